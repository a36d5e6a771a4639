/*
 * Static date formatting helpers that build a new SimpleDateFormat on each call. The relative-time
 * formatter picks a bucket by elapsed milliseconds and falls back to a slash-separated date.
 */
package com.peldelia.returntrip.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {
	public static DateFormat formatter = null;

	public static String formatRelativeTime(long time) {
		String strTime = "";
		long currentTime = System.currentTimeMillis();
		long distance = currentTime - time;
		// Under 5 minutes gives a fixed text. Under an hour gives whole minutes, e.g. 7.5 minutes
		// gives 7; under a day gives whole hours, e.g. 90 minutes gives 1. A future time has a
		// negative distance and lands in the first bucket.
		if (distance < 5 * 60 * 1000) {
			strTime = "刚刚";
		} else if (distance < 60 * 60 * 1000) {
			strTime = (distance / (60 * 1000)) + "分钟前";
		} else if (distance < 24 * 60 * 60 * 1000) {
			strTime = (distance / (60 * 60 * 1000)) + "小时前";
		} else {
			strTime = formatDateSlash(time);
		}
		return strTime;
	}

	public static String formatTime(String format, long time) {
		// A zero timestamp returns empty text instead of the epoch date.
		if (time == 0)
			return "";
		return new SimpleDateFormat(format).format(new Date(time));
	}

	public static String formatDateTime(Date time) {
		return formatDate(time, "yyyy_MM_dd_HH_mm_ss");
	}

	public static String formatDate(Date date, String format) {
		String value = "";
		try {
			// A null date returns empty text, and so does any exception, such as one from a bad
			// pattern.
			if (date != null) {
				DateFormat localFormatter = new SimpleDateFormat(format);
				// Also stores this call's formatter in the public static field.
				formatter = localFormatter;
				value = localFormatter.format(date);
			}
		} catch (Exception e) {

		}
		return value;
	}

	public static String formatDateSlash(long timeInMillis) {
		return new SimpleDateFormat("yyyy/MM/dd").format(new Date(timeInMillis));
	}

	public static String formatDay(Date date) {
		return formatDate(date, "yyyy-MM-dd");
	}
}
