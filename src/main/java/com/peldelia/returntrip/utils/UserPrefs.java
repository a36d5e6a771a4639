/*
 * Thin wrapper over the private shared preferences file "user_prefs", holding the login phone and
 * password, the profile nickname and head picture, and the push message switch. Each getInstance
 * call builds a new wrapper over the same file, and the setters write in the background through
 * apply.
 */
package com.peldelia.returntrip.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在本机的登录信息和设置
 */
public class UserPrefs {

	private final SharedPreferences prefs;

	private UserPrefs(Context context) {
		// The application context is used, so the wrapper never holds an activity.
		prefs = context.getApplicationContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
	}

	public static UserPrefs getInstance(Context context) {
		return new UserPrefs(context);
	}

	public String getPhoneNumber() {
		return prefs.getString("phone", null);
	}

	public void setPhoneNumber(String phone) {
		prefs.edit().putString("phone", phone).apply();
	}

	public String getPassword() {
		return prefs.getString("password", null);
	}

	public void setPassword(String password) {
		prefs.edit().putString("password", password).apply();
	}

	public String getNickname() {
		return prefs.getString("nickname", "");
	}

	public String getHeadPic() {
		return prefs.getString("head_pic", "");
	}

	public boolean isPushMessage() {
		return prefs.getBoolean("push_message", true);
	}

	public void setPushMessage(boolean push) {
		prefs.edit().putBoolean("push_message", push).apply();
	}
}
