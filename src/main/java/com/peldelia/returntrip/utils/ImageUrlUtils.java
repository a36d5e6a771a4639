package com.peldelia.returntrip.utils;

import android.content.Context;
import android.text.TextUtils;

import com.peldelia.returntrip.app.ApiUrls;

/**
 * 图片地址：服务器给出的相对路径补上图片服务器地址
 */
public class ImageUrlUtils {

	/**
	 * A path that is already absolute ("http://", "https://") is kept; a relative one is put after
	 * ApiUrls.WEB_HOST, e.g. "upload/a.jpg" or "/upload/a.jpg" give WEB_HOST + "upload/a.jpg". A null
	 * or empty path gives null, which Picasso shows as its placeholder.
	 */
	public static String getImageUrl(String path) {
		if (TextUtils.isEmpty(path))
			return null;
		if (path.startsWith("http://") || path.startsWith("https://"))
			return path;
		return ApiUrls.WEB_HOST + (path.startsWith("/") ? path.substring(1) : path);
	}

	public static String getFullUrl(String path) {
		return getImageUrl(path);
	}

	public static String prefixUrl(String path) {
		return getImageUrl(path);
	}

	public static String toFullUrl(String path) {
		return getImageUrl(path);
	}

	public static String toImageUrl(String path) {
		return getImageUrl(path);
	}

	public static String buildImageUrl(String path) {
		return getImageUrl(path);
	}

	public static String buildUrl(String path) {
		return getImageUrl(path);
	}

	public static String getUrl(String path) {
		return getImageUrl(path);
	}

	public static int dpToPx(Context context, int dp) {
		return Utils.dp2px(context, dp);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
