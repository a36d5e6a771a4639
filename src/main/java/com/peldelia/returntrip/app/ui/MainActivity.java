/*
 * Hosts the bottom-tab home screen, whose behavior depends on the stored user type. createPage
 * picks a MainTabHandler subclass for types 1 to 6, and onClick forwards each tab click to that
 * handler's matching method. switchFragment changes the visible fragment in ly_container by hiding
 * the current one and adding or showing the new one. onCreate and onNewIntent both run initTabs,
 * which picks the starting tab from the "action" extra and animates the menu in. onActivityResult
 * passes results to the current fragment, and RESULT_OK with request code 100 reopens the orders
 * tab.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.fragment.BaseFragment;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.enums.TabStyles;
import com.peldelia.returntrip.utils.LocationResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 主Activity
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
		LocationResultCallback {

	/**
	 * Emptied whenever a new intent arrives.
	 */
	Map<Integer, Fragment> fragmentCache = new HashMap<Integer, Fragment>();

	Fragment currentFragment = null;

	FragmentManager fragmentManager;

	/**
	 * Highlights the clicked tab at the end of switchFragment and is released in onDestroy when it
	 * is non-null.
	 */
	TabStyles navigator;

	/**
	 * Looked up by user type in createPage before a new handler is built.
	 */
	Map<Integer,MainTabHandler> pageCache = new HashMap<Integer,MainTabHandler>();

	MainTabHandler currentPage;

	/**
	 * Returns the cached handler for this type, or builds one for types 1 to 6; any other value
	 * returns null.
	 */
	private MainTabHandler createPage(int userType) {
		MainTabHandler mainPage = pageCache.get(userType);
		if (mainPage == null) {
			if (userType == 1) { // 货主
				mainPage = new MainConsignorTabHandler(this);
			} else if (userType == 4) { // 游客-找车
				mainPage = new MainConsignorGuestTabHandler(this);
			} else if (userType == 5) { //游客-找船
				mainPage = new MainDepartureGuestTabHandler(this);
			} else if (userType == 2) { // 车主
				mainPage = new MainDepartureTabHandler(this);
			} else if (userType == 6) { // 游客-找货
				mainPage = new MainShipGuestTabHandler(this);
			} else if (userType == 3) { // 船老大
				mainPage = new MainShipTabHandler(this);
			}
		}
		return mainPage;
	}

	/**
	 * 查找相关页面元素
	 */
	private void initViews() {
		contentContainer = findView(R.id.ly_container);
		tabTruck = findView(R.id.ly1);
		labelTruck = findView(R.id.tv1);
		iconTruck = findView(R.id.iv1);
		tabShip = findView(R.id.ly2);
		labelShip = findView(R.id.tv2);
		iconShip = findView(R.id.iv2);
		tabExtra = findView(R.id.ly3);
		tabOrders = findView(R.id.ly4);
		labelOrders = findView(R.id.tv4);
		iconOrders = findView(R.id.iv4);
		tabMine = findView(R.id.ly5);
		labelMine = findView(R.id.tv5);
		iconMine = findView(R.id.iv5);
		menuLayout = findView(R.id.ly_menu);
		// The menu and publish tab start out invisible so that showMenuAnimated can reveal them
		// with an animation.
		menuLayout.setVisibility(View.INVISIBLE);
		tabExtra.setVisibility(View.INVISIBLE);
	}

	/**
	 * 设置监听器
	 */
	private void bindClickListeners() {
		tabTruck.setOnClickListener(this);
		tabShip.setOnClickListener(this);
		tabExtra.setOnClickListener(this);
		tabOrders.setOnClickListener(this);
		tabMine.setOnClickListener(this);
	}

	int currentTab;

	LinearLayout tabOrders;
	LinearLayout tabMine;
	LinearLayout tabTruck;
	LinearLayout tabShip;
	LinearLayout tabExtra;
	LinearLayout menuLayout;
	FrameLayout contentContainer;
	TextView labelTruck;
	TextView labelShip;
	TextView labelOrders;
	TextView labelMine;
	ImageView iconTruck;
	ImageView iconShip;
	ImageView iconOrders;
	ImageView iconMine;

	/**
	 * 按用户类型初始化底部标签页，并根据action选中标签
	 */
	private void initTabs() {
		// The same user type value both selects the handler and is stored as currentTab.
		currentTab = AppContext.getInstance().getUserType2();//[1货主2车主3船老大]
		currentPage = createPage(currentTab);
		currentPage.applyTabStyle();
		bindClickListeners();
		String action = "";
		// Reads the intent field, which onCreate and onNewIntent set before calling initTabs.
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			action = bundle.getString("action");
		}
		// For example, the action "我" clicks tabMine. An unknown or missing action falls back to
		// tabTruck. performClick goes through onClick to the current handler.
		if ("我的运单".equals(action)) {
			tabOrders.performClick();
		} else if ("我".equals(action)) {
			tabMine.performClick();
		} else if ("货找车".equals(action)) {
			tabTruck.performClick();
		} else if ("货找船".equals(action)) {
			tabShip.performClick();
		} else {
			tabTruck.performClick();
		}
		// Runs on every initTabs call, so a new intent replays the 500 ms slide-up and fade-in.
		showMenuAnimated();
	}

	private void showMenuAnimated() {
		menuLayout.setVisibility(View.VISIBLE);
		tabExtra.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.bottom2up_in);
		anim.setDuration(500);
		menuLayout.startAnimation(anim);
		Animation anim2 = AnimationUtils.loadAnimation(this,
				R.anim.alpha_in);
		anim2.setDuration(500);
		tabExtra.startAnimation(anim2);
	}

	/**
	 * 将fragment添加的主界面中
	 * @param fragment 要显示的fragment
     * @param v 被点击的标签
     */
	public void switchFragment(Fragment fragment, View v) {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		// On the first call, replace clears the container. Later calls hide the old fragment
		// instead of removing it, so it stays attached. A fragment that is already added is shown,
		// not added twice. Passing the current fragment again commits nothing but still reselects
		// the tab.
		if (currentFragment == null) {
			currentFragment = fragment;
			ft.replace(R.id.ly_container, currentFragment).show(
					currentFragment).commit();
		} else if (currentFragment != fragment) {
			// / 检测添加
			if (!fragment.isAdded()) {
				ft.hide(currentFragment).add(
						R.id.ly_container, fragment).commit();
			} else {
				ft.hide(currentFragment).show(fragment).commit();
			}
			currentFragment = fragment;
		}
		navigator.selectTab(v);
	}

	@Override
	public void onLocationResult(String result, boolean ok) {
		dismissLoading();
		if (ok) {
			AppConfig.city = result;
		} else {
			showToast(result);
		}
		initTabs();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Only a current fragment that is a BaseFragment receives the forwarded result.
		if (currentFragment instanceof  BaseFragment) {
			((BaseFragment) currentFragment).onActivityResult(requestCode, resultCode, intent);
		}

		// Request code 100 with RESULT_OK opens the orders tab through the current handler.
		if (resultCode == RESULT_OK && 100 == requestCode) {
			currentPage.onOrdersTabClick(tabOrders);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == tabTruck) {
			currentPage.onHomeTabClick(v);
		} else if (v == tabShip) {
			currentPage.onRouteTabClick(v);
		} else if (v == tabExtra) {
			currentPage.onPublishTabClick(v);
		} else if (v == tabOrders) {
			currentPage.onOrdersTabClick(v);
		} else if (v == tabMine) {
			currentPage.onProfileTabClick(v);
		}
	}

	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		fragmentManager= getSupportFragmentManager();
		initViews();
		intent = getIntent();

		intent.getExtras();
		initTabs();
	}

	@Override
	protected void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		intent = newIntent;
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			String action = bundle.getString("action");
			// For user types 4 and 5, the action sets the user info type: "货找车" sets "4" and
			// anything else sets "5". This happens before initTabs runs.
			if (AppContext.getInstance().getUserType2() == 5|| AppContext.getInstance().getUserType2()==4) {
					if ("货找车".equals(action)) {
						AppContext.getInstance().getUserInfo().setUserType("4");
					} else {
						AppContext.getInstance().getUserInfo().setUserType("5");
					}
			}

		}
		// Cached fragments are discarded before the tabs are rebuilt for the new intent.
		fragmentCache.clear();
		initTabs();
	}

	@Override
	protected void onDestroy() {
		if (navigator != null)
			navigator.release(this);
		super.onDestroy();
	}
}
