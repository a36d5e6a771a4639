package com.peldelia.returntrip.utils;

/**
 * 文件IO状态
 */
public enum FileStatus {
	SUCCESS, // 成功
	/**
	 * Returned whenever the path exists, whether it is a file or a directory.
	 */
	EXITS, // 文件已经存在
	ERROR; // 错误
}
