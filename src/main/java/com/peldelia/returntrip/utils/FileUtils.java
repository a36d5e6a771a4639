/*
 * Static file helpers. They create a directory and report a FileStatus, save a bitmap as JPEG to
 * mounted external storage, check the storage state and copy an asset out to a path. copyAsset
 * uses createDirectory for the parent folder. The two writers treat an existing target oppositely:
 * copyAsset keeps it, while saveBitmap deletes and rewrites it.
 */
package com.peldelia.returntrip.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件逻辑相关工具类
 */
public class FileUtils {
	/**
	 * 创建文件目录
	 */
	public static FileStatus createDirectory(String dirPath) {
		File directory = new File(dirPath);
		// An existing path returns EXITS even if it is a plain file. mkdir creates only the last
		// segment, so a missing parent gives ERROR.
		if (directory.exists()) {
			return FileStatus.EXITS;
		}
		if (directory.mkdir()) {
			return FileStatus.SUCCESS;
		}
		return FileStatus.ERROR;
	}

	/**
	 * 保存图片
	 * 
	 * @throws IOException
	 */
	public static void saveBitmap(Bitmap bm, String dirPath, String fileName)
			throws IOException {
		Log.e("", "保存图片");
		String postfix = null;
		File dirFile = new File(dirPath);
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		// When external storage is not mounted, it returns without writing and without an error.
		if (!sdCardExist)
			return;
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			dirFile.mkdir();
		}
		// Appends .jpg unless the name already ends in exactly .jpg. For example, photo becomes
		// photo.jpg, photo.jpg stays as it is, and photo.png becomes photo.png.jpg.
		if (fileName.length() >= 4 && fileName.lastIndexOf('.') != -1) {
			String fileEnd = fileName.substring(fileName.lastIndexOf('.'));
			if (".jpg".equals(fileEnd))
				postfix = fileEnd;
		}
		File myCaptureFile = new File(dirPath, fileName
				+ (postfix == null ? ".jpg" : ""));
		if (myCaptureFile.exists()) {
			myCaptureFile.delete();
		}
		// finally closes the stream even if compression throws, and the IOException still reaches
		// the caller.
		FileOutputStream fos = new FileOutputStream(myCaptureFile);
		try {
			// Always written as JPEG at quality 90.
			bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.flush();
		} finally {
			fos.close();
		}
		Log.e("", "已经保存");
	}

	/**
	 * SD卡是否处于装载状态
	 */
	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
	}

	/**
	 * 拷贝assets中的文件到指定路径
	 * 
	 * @param copyFileName
	 *            要拷贝的assets文件名称
	 * @param toFilePath
	 *            目标文件路径
	 * @return 是否成功
	 */
	public static boolean copyAsset(Context context, String copyFileName,
			String toFilePath) {
		boolean result = true;
		File file = new File(toFilePath);
		// toFilePath must contain a separator, because lastIndexOf returning -1 makes substring
		// throw.
		createDirectory(toFilePath.substring(0,
				toFilePath.lastIndexOf(File.separator)));
		// An existing target is left untouched and still counts as success.
		if (!file.exists()) {
			try {
				InputStream is = context.getAssets().open(copyFileName);
				FileOutputStream fos = null;
				try {
				fos = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int byteCount = 0;
				while ((byteCount = is.read(buffer)) != -1) {// 循环从输入流读取
																// buffer字节
					fos.write(buffer, 0, byteCount);// 将读取的输入流写入到输出流
					fos.flush();// 刷新缓冲区
				}
				} finally {
					// The nested finally closes the input stream even when closing the output
					// throws.
					try {
						if (fos != null)
							fos.close();
					} finally {
						is.close();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				// Any error opening, reading or writing is printed and turns the result into
				// false.
				result = false;
			}
		}
		return result;
	}
}
