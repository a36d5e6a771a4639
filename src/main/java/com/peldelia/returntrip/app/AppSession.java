/*
 * Tracks the open activities of this session in one shared list so they can be finished one at a
 * time, by class, or all at once. Only activities passed to register are tracked.
 */
package com.peldelia.returntrip.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前会话中打开的Activity栈
 */
public class AppSession {

	private static final AppSession instance = new AppSession();

	private final List<Activity> activities = new ArrayList<Activity>();

	public static AppSession getInstance() {
		return instance;
	}

	public void register(Activity activity) {
		activities.add(activity);
	}

	public void unregister(Activity activity) {
		activities.remove(activity);
	}

	public void finishActivity(Activity activity) {
		activities.remove(activity);
		activity.finish();
	}

	public void finishActivityClass(Class<?> cls) {
		// Iterates a copy because finishActivity removes from activities. The class must match
		// exactly, so subclasses stay open.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	public void finishAllActivities() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}

	/**
	 * 关闭会话中的全部页面
	 */
	public void clear() {
		finishAllActivities();
	}

	/**
	 * 清除当前登录用户
	 */
	public void clearSession() {
		// Only drops the user; open pages stay, unlike with clear and exit.
		AppContext.getInstance().clearUserInfo();
	}

	public void exit() {
		finishAllActivities();
	}
}
