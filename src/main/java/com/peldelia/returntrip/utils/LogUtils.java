package com.peldelia.returntrip.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

	/**
	 * Logs at error level only when show is true.
	 */
	public static void logError(String tag, String message, boolean show) {
		if (show)
			Log.e(tag, message);
	}
}
