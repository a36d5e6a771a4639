/*
 * Stateless static helpers that each work on their own, taking a Context wherever they need
 * resources or system services. They build a loading dialog, hash text to hex MD5, show a centred
 * toast and test network availability.
 */
package com.peldelia.returntrip.utils;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peldelia.returntrip.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 应用工具类
 */
public class AppUtils {
	/**
	 * 得到自定义的progressDialog
	 */
	public static Dialog createLoadingDialog(Context context, String msg,
			boolean mCancelable) {
		// 首先得到整个View
		View view = LayoutInflater.from(context).inflate(
				R.layout.widget_loading_dialog, null);
		// 获取整个布局
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
		// 页面中的LoadingView
		ImageView img = (ImageView) view.findViewById(R.id.img);
		TextView tipTextView = (TextView) view.findViewById(R.id.tipTextView);
		// 加载动画
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.loading_animation);
		// 使用ImageView显示动画
		img.startAnimation(animation);
		// 提示文字
		tipTextView.setText(msg);

		// 自定义dialog
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		loadingDialog.setCancelable(mCancelable);// 设置是否可以通过点击Back键取消
		// 设置布局
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		// The animation is already running on the image; the caller shows and dismisses the
		// returned dialog.
		return loadingDialog;
	}

	/**
	 * 取字符串的md5值
	 * 
	 * @param s
	 *            需要取md5的字符串
	 * @return 返回32位md5串
	 */
	public static String md5(String s) {
		byte[] btInput = null;
		try {
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			// Hashing the UTF-8 bytes makes the digest independent of the platform's default
			// charset.
			btInput = mdInst.digest(s.getBytes("UTF-8"));

			StringBuilder sb = new StringBuilder(btInput.length * 2);
			for (byte bb : btInput) {
				// toHexString drops leading zeros, so a zero is added for bytes below 0x10. For
				// example, 0x0a gives "a" and becomes "0a", which keeps 16 bytes at 32 hex
				// characters.
				if ((bb & 0xff) < 0x10) {
					sb.append("0");
				}
				// Masking with 0xff turns a negative byte such as -1 into 255, giving "ff" instead
				// of a sign-extended int.
				sb.append(Integer.toHexString(bb & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException nsae) {
			// Both checked exceptions are rethrown unchecked, so callers never declare or catch
			// them.
			throw new RuntimeException("Huh, MD5 should be supported?", nsae);
		} catch (UnsupportedEncodingException uee) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", uee);
		}
	}

	/**
	 * 显示自定义的Toast消息(在屏幕的中间位置)
	 */
	public static void showToast(Context context, String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		// Gravity.CENTER with zero offsets places the toast in the middle of the screen.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * 检查网络是否可用
	 */
	public static boolean isNetworkAvailable(Context paramContext) {
		// A null context returns false, and so does having no active network; otherwise the active
		// network's isAvailable decides.
		if (paramContext != null) {
			ConnectivityManager manager = (ConnectivityManager) paramContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo localNetworkInfo = manager.getActiveNetworkInfo();
			if (localNetworkInfo != null)
				return localNetworkInfo.isAvailable();
		}
		return false;
	}
}
