package com.peldelia.returntrip.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片：取样解码、保存、文件名
 */
public class BitmapUtils {

	/**
	 * The largest power of two that keeps both sides at or above the requested size, e.g. 4000x3000
	 * toward 540x960 gives 2. An unknown requested size (0 or less) gives 1.
	 */
	public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		if (reqWidth <= 0 || reqHeight <= 0)
			return inSampleSize;
		while (width / (inSampleSize * 2) >= reqWidth && height / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}

	/**
	 * Decodes the file scaled down toward half the screen on each side; null when the file cannot
	 * be decoded.
	 */
	public static Bitmap decodeSampledBitmap(Context context, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight,
				metrics.widthPixels / 2, metrics.heightPixels / 2);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * The file path behind a "file" or media "content" uri; null when the uri has none.
	 */
	public static String getRealPathFromUri(Context context, Uri uri) {
		if (uri == null)
			return null;
		if ("file".equals(uri.getScheme()))
			return uri.getPath();
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst())
				path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
			cursor.close();
		}
		return path;
	}

	/**
	 * A file name from the current time to the millisecond, e.g. "20240105143012345".
	 */
	public static String getTimestampName() {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
	}

	/**
	 * Writes the bitmap as JPEG to the given path, making the folder first.
	 */
	public static void saveBitmapToFile(Context context, String path, Bitmap bitmap, int quality)
			throws IOException {
		File file = new File(path);
		File folder = file.getParentFile();
		if (folder != null && !folder.exists())
			folder.mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.flush();
		} finally {
			out.close();
		}
	}

	/**
	 * Writes the bitmap as JPEG (quality 80) under the name in the app's private files folder
	 * (getFilesDir()).
	 */
	public static void saveBitmapPrivate(Context context, String fileName, Bitmap bitmap)
			throws IOException {
		OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.flush();
		} finally {
			out.close();
		}
	}
}
