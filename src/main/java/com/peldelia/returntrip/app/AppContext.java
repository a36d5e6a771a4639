/*
 * Holds the process-wide Application object. onCreate publishes the instance, records the screen
 * width, copies the city database out of assets and starts push handling. The class also keeps the
 * logged-in user and that user's list of identities, and clearUserInfo drops both together.
 */
package com.peldelia.returntrip.app;

import android.app.Application;

import com.peldelia.returntrip.app.jpush.JPushManager;
import com.peldelia.returntrip.app.jpush.MessageNotifier;
import com.peldelia.returntrip.model.other.UserInfoModel;
import com.peldelia.returntrip.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序实例：当前用户和他的各个身份
 */
public class AppContext extends Application {

	private static AppContext instance;

	/** 省市区数据库的位置，启动时从assets复制 */
	public static String dbPath;
	public static int screen_width;

	private UserInfoModel userInfo;
	private List<UserInfoModel> userList = new ArrayList<UserInfoModel>();

	public static AppContext getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so that anything started below can already reach getInstance; before onCreate
		// runs, getInstance returns null.
		instance = this;
		screen_width = getResources().getDisplayMetrics().widthPixels;
		dbPath = getDatabasePath("city.db").getPath();
		FileUtils.copyAsset(this, "city.db", dbPath);
		JPushManager.getInstance(this).init();
		// 推送消息以通知显示
		JPushManager.addListener(new MessageNotifier(this));
	}

	public UserInfoModel getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfoModel userInfo) {
		this.userInfo = userInfo;
	}

	public List<UserInfoModel> getUserList() {
		return userList;
	}

	public void setUserList(List<UserInfoModel> userList) {
		this.userList = userList;
	}

	public void clearUserInfo() {
		userInfo = null;
		// A new list rather than clear(), so a list handed out earlier by getUserList keeps its
		// entries.
		userList = new ArrayList<UserInfoModel>();
	}

	/** 当前身份：1 货主，2 车主，3 船老大，4/5/6 各自的游客 */
	public String getUserType() {
		return userInfo == null ? null : userInfo.getUserType();
	}

	public int getUserType2() {
		// With no user or no type this yields 5; a type that isn't a decimal integer makes
		// parseInt throw NumberFormatException.
		return userInfo == null || userInfo.getUserType() == null ? 5 : Integer.parseInt(userInfo.getUserType());
	}

	public String getAppUserId2() {
		return userInfo == null ? null : userInfo.getAppUserId();
	}

	public String getPhone2() {
		return userInfo == null ? null : userInfo.getPhone();
	}
}
