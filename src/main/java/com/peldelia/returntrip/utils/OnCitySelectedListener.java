package com.peldelia.returntrip.utils;

import android.view.View;

/**
 * 城市选择结果：type 1 省，2 市，3 区县（或"全市"），4 清空
 */
public interface OnCitySelectedListener {

	void onCitySelected(View anchor, int type, String name, String id);
}
