/*
 * Implemented by the page passed to LocationHelper.startLocation, which casts it.
 */
package com.peldelia.returntrip.utils;

/**
 * 定位结果：成功时是城市名，失败时是错误说明
 */
public interface LocationResultCallback {

	void onLocationResult(String result, boolean success);
}
