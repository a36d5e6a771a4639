/*
 * Base for the app's screens: each activity registers with AppSession in onCreate, unregisters in
 * onDestroy, and fetches an HttpRequest. It also offers helpers for navigation, confirmation
 * dialogs, toasts, loading dialogs and the soft keyboard. Dialog buttons are wired to small
 * listener classes that hold the activity, and showConfirmDialog routes non-call choices back to
 * onActionSelected for subclasses. Toasts from any thread go through toastHandler, which shows
 * them on the main thread. The back key pops the fragment back stack first; on NewMainActivity it
 * needs two presses within two seconds to exit, with AppConfig.locationReady as the flag that
 * ExitResetHandler clears.
 */
package com.peldelia.returntrip.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppSession;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.peldelia.returntrip.widget.LoadingDialog;
import com.peldelia.returntrip.widget.OnRightClickListener;
import com.peldelia.returntrip.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressLint({ "HandlerLeak", "InflateParams" })
public abstract class BaseActivity extends android.support.v4.app.FragmentActivity {

	// Static and shared by every instance: each onCreate overwrites it, so it holds the name of
	// the most recently created activity.
	public static String shortClassName;
	protected LoadingDialog loadingDialog;
	protected HttpRequest httpRequest;
	// Set to this in onCreate and again in onResume; openActivity and several dialog helpers build
	// on it, so they rely on onCreate having run.
	private Context context;

	Toast toast;
	// These codes match the cases in BaseActivityHandler: 0x100 shows msg.obj as a toast and 0x101
	// finishes the activity.
	protected final int msgToast = 0x100;
	protected final int msgFinish = 0x101;
	protected boolean allowBackFinish = true;

	protected boolean isBusy = false;

	// Created in a field initializer while the activity is built on the main thread, so its
	// messages and posted tasks run there.
	Handler toastHandler = new BaseActivityHandler(this);

	// A delayed message to this handler clears AppConfig.locationReady, which ends the two-second
	// window for a second back press.
	Handler exitHandler = new ExitResetHandler(this);

	/**
	 * 对话框按钮回调，由子类实现
	 */
	protected void onActionSelected(int pos, String param) {
	}

	/**
	 * 带参数的跳转
	 */
	public void openActivity(Bundle args, Class<?> activity) {
		Intent intent = new Intent();
		intent.setClass(context, activity);
		// SINGLE_TOP reuses the target if it is already on top of the task instead of stacking a
		// second copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (args != null) {
			intent.putExtras(args);
		}
		startActivity(intent);
	}

	public void openActivityWithData(Class<?> clazz, Object beanBaseClass, boolean hasFadeAnim) {
		Intent intent = new Intent(this, clazz);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (beanBaseClass != null) {
			// The cast throws ClassCastException if the object is not Serializable; the value is
			// stored under the key "data".
			intent.putExtra("data", (Serializable) beanBaseClass);
		}
		startActivity(intent);
		if (hasFadeAnim) {
			// Called right after startActivity so the transition applies to this launch.
			applyFadeTransition();
		}
	}

	private void applyFadeTransition() {
		// Both the entering and the leaving screen use fade_in.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_in);
	}

	/**
	 * 设置标题右侧按钮的文本和事件
	 *
	 */
	public void setTitleWithAction(String text, OnRightClickListener listener) {
		TitleBar view = (TitleBar) findViewById(R.id.title);
		// Layouts without an R.id.title view make this a no-op.
		if (view != null) {
			view.setRightButton(text, listener);
		}
	}

	/**
	 * 显示确认框
	 */
	public void showDialogWithListener(String title, String leftBtn, String rightBtn, View.OnClickListener btnClickListener) {
		// The right button runs the caller's listener through DelegatingClickListener; the left
		// button's listener does nothing itself.
		new CustomAlertDialog(context).build().setMessage(title).setPositiveButton(rightBtn, new DelegatingClickListener(this, btnClickListener))
				.setNegativeButton(leftBtn, new DialogNeutralListener(this)).show();
	}

	public void showAuthDialog(String title, int type) {
		// type is passed on to AuthentClickListener, where 0 opens AuthentActivity and any other
		// value opens AuthentShipActivity.
		new CustomAlertDialog(context).build().setMessage(title).setPositiveButton("马上去认证", new AuthentClickListener(this, type))
				.setNegativeButton("暂时不认证", new SkipAuthListener(this)).show();
	}

	/**
	 * 显示确认框
	 */
	public void showConfirmDialog(String title, String key, int position, String param) {
		// With position 1 the positive button dials param as a phone number; any other position
		// calls onActionSelected(position, param).
		new CustomAlertDialog(this).build().setMessage(title).setPositiveButton(key, new DialogCallListener(this, position, param))
				.setNegativeButton("取消", new DialogCancelListener(this)).show();
	}

	/**
	 * 显示确认框
	 */
	public void showConfirmDialogWithListener(String title, String key, int position, String param, View.OnClickListener listenr) {
		// The positive button runs the given listener directly, without wrapping it.
		new CustomAlertDialog(this).build().setMessage(title).setPositiveButton(key, listenr)
				.setNegativeButton("取消", new DialogCancelWithListener(this)).show();
	}

	public void updateTitle(String title, boolean isCancel) {
		TitleBar view = (TitleBar) findViewById(R.id.title);
		if (view != null) {
			view.setTitle(title);
			// The back button is added only when isCancel is true; showTitle always passes true.
			if (isCancel) {
				((TitleBar) findViewById(R.id.title)).showBackButton();
			}
		}
	}

	/**
	 * 显示图片
	 * 
	 * @param imgPaths
	 *            图片地址集合
	 * @param index
	 *            List图片索引
	 */
	public void showPhotos(ArrayList<String> imgPaths, int index) {
		Intent intent = new Intent();
		Bundle b = new Bundle();
		// The list and the starting index travel under the keys "photos" and "cur_item".
		b.putStringArrayList("photos", imgPaths);
		b.putInt("cur_item", index);
		intent.putExtras(b);
		openActivity(b, PhotoViewActivity.class);
	}

	/**
	 * 查找指定ID的View
	 */
	@SuppressWarnings("unchecked")
	protected <T extends View> T findView(int id) {
		return (T) findViewById(id);
	}

	/**
	 * 弹出Toast消息
	 */
	public void showMessageRes(int resId) {
		// Goes through postToast, so it can be called from a background thread.
		postToast(getString(resId));
	}

	/**
	 * 显示标题
	 */
	public void showTitle(String title) {
		updateTitle(title, true);
	}

	/**
	 * 获取颜色值
	 *
	 */
	public int getColorValue(int id) {
		return this.getResources().getColor(id);
	}

	/**
	 * 应用程序可以不在UI线程内执行Toast显示
	 */
	public void postToast(String msg) {
		// msg is sent as the message object and turned into text with toString() on the main
		// thread, so it must not be null.
		toastHandler.obtainMessage(msgToast, msg).sendToTarget();
	}

	/**
	 * 系统信息提示的Toast
	 */
	public void showToast(String msg) {
		// Unlike postToast, the toast is built on the calling thread, so call this from the main
		// thread.
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示图片
	 */
	public void showPhoto(String path) {
		ArrayList<String> photos = new ArrayList<String>();
		photos.add(path);
		// A single path becomes a one-item list opened at index 0.
		showPhotos(photos, 0);
	}

	/**
	 * 显示进度条Dialog
	 *
	 */
	public void showLoading(String msg) {
		try {
			// A new dialog is made only when none is showing; while one is up, a new msg is
			// ignored. Exceptions, such as showing after the window is gone, are only printed.
			if (loadingDialog == null || loadingDialog.isShowing() == false) {
				loadingDialog = new LoadingDialog(this, msg, true);
				if (loadingDialog != null) {
					loadingDialog.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showLoginDialog(String title) {
		// The positive button opens LoginActivity; cancel does nothing itself.
		new CustomAlertDialog(context).build().setMessage(title).setPositiveButton("登陆", new LoginClickListener(this))
				.setNegativeButton("取消", new LoginCancelListener(this)).show();
	}

	/**
	 * 隐藏系统键盘
	 */
	public void hideSoftInput(View inputView) {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The view must be attached to a window to supply a token; a null view throws
		// NullPointerException.
		inputManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
	}

	/**
	 * 延时显示系统键盘
	 * 
	 */
	public void showKeyboardDelayed() {
		final InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Runs after 250 ms on the main thread through toastHandler.
		toastHandler.postDelayed(new ShowKeyboardTask(this, inputManager), 250);
	}

	public void hideKeyboard() {
		final InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Nothing happens when no view has focus, since there is no window token to hide from.
		if (inputManager != null && this.getCurrentFocus() != null) {
			inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
		}
	}

	public void dismissLoading() {
		// Does nothing when no dialog exists or it is already hidden, so onDestroy can call it
		// unconditionally.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, before the helpers below that depend on it.
		context = this;
		String str = getClass().getName().toString();
		// For example, "com.peldelia.returntrip.app.ui.LoginActivity" gives ".LoginActivity", keeping
		// the leading dot.
		shortClassName = str.substring(str.lastIndexOf("."), str.length());

		// 注册到应用程序实例
		AppSession.getInstance().register(this);

		// 初始化网络请求
		httpRequest = HttpRequest.getInstance(this);
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super.onDestroy so it does not outlive the activity's
		// window.
		dismissLoading();
		super.onDestroy();
		// 将Activity从当前Session注销
		AppSession.getInstance().unregister(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 拦截返回键，先弹出Fragment回退栈
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// When getSupportFragmentManager().getBackStackEntryCount() exceeds 1, back goes to getSupportFragmentManager().popBackStack() and the event is consumed.
			if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
				getSupportFragmentManager().popBackStack();
				ret = true;
			} else {
				// context is this activity, so the check asks whether the current screen is
				// NewMainActivity.
				if (context instanceof NewMainActivity) {
					// First press: the flag is false, so a toast shows, a reset is queued for 2000
					// ms and the flag becomes true. A second press within those two seconds sees
					// true and exits the app; after that, ExitResetHandler sets it back to false.
					if (AppConfig.locationReady) {
						AppSession.getInstance().exit();
					} else {
						showToast("再按一次退出应用");
						exitHandler.sendEmptyMessageDelayed(0, 2000);
						AppConfig.locationReady = true;
					}
				} else {
					// Any other screen closes on back once its back stack holds one entry or none.
					finish();
				}
			}
			break;
		}
		// true only when getSupportFragmentManager().popBackStack() took back. Every other key returns false without calling
		// super.onKeyDown.
		return ret;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		// Refreshed before super.onResume so helpers used during resume see this activity.
		context = this;
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
