/*
 * Builds text from the two strings joined by one underscore, then draws that underscore as the
 * arrow_right image. The span covers only the separator at index sourececnName.length(). For
 * example, inputs A and B give A_B, with index 1 shown as the arrow.
 */
package com.peldelia.returntrip.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.peldelia.returntrip.R;

import java.util.regex.Pattern;

/**
 * 该类实现的是在字符串中插入图片
 */
@SuppressLint("SimpleDateFormat")
public class SpannableUtils {
	/**
	 * 正则表达式，用于匹配1到3个汉字
	 */
	private static Pattern chinesePattern = Pattern
			.compile("[\u4E00-\u9FA5]{1,3}");

	public static SpannableStringBuilder buildSpannable(Context context,
			String sourececnName, String sourceenName) {
		SpannableStringBuilder emoji = new SpannableStringBuilder(sourececnName
				+ "_" + sourceenName);
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		int height = (int) dm.heightPixels;
		Drawable drawable = context.getResources().getDrawable(
				R.mipmap.arrow_right);
		// ImageSpan needs drawable bounds to draw; here the drawable's minimum width and height
		// are used.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		ImageSpan imageSpan = new ImageSpan(drawable,
				ImageSpan.ALIGN_BOTTOM);
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
		// edge.
		emoji.setSpan(imageSpan, sourececnName.length(),
				sourececnName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		emoji.append("");
		return emoji;
	}

}
