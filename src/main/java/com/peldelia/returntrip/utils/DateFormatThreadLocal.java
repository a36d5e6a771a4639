/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat, created on that thread's first get,
 * because SimpleDateFormat is not thread-safe.
 */
package com.peldelia.returntrip.utils;

import java.text.SimpleDateFormat;

final class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {
	protected SimpleDateFormat newFormat() {
		return new SimpleDateFormat("yyyy-MM-dd");
	}

	@Override
	protected SimpleDateFormat initialValue() {
		return newFormat();
	}
}
