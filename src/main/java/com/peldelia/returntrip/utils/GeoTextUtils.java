/*
 * Small conversions for map and form text. They copy a search point's latitude and longitude into
 * a map LatLng, format a number with two decimals and read trimmed EditText content.
 */
package com.peldelia.returntrip.utils;

import android.widget.EditText;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.text.DecimalFormat;

/**
 * 地理文本工具
 */
public class GeoTextUtils {
	
	/**
	 * 搜索结果转坐标
	 */
	public static LatLng toLatLng(LatLonPoint point){
		return new LatLng(point.getLatitude(),point.getLongitude());
	}
	
	/**
	 * 格式化2个小数
	 */
	public static String formatDecimal(double amounts){
		 // The #0.00 pattern keeps a leading zero and exactly two decimals: 0.5 becomes 0.50, and
		 // 3.14159 becomes 3.14.
		 DecimalFormat df = new DecimalFormat("#0.00");
		 return df.format(amounts);
	}
	
	public static String getTrimmedText(EditText editText){
		// A null field, null text or whitespace-only text all return empty text.
		if ((editText == null) || (editText.getText() == null) || (editText.getText().toString().trim().equals("")))
		      return "";
		    return editText.getText().toString().trim();
	}
	
}
