/*
 * Role chooser that shows one row for each role type ("1", "2", "3") found in AppContext's user
 * list, ticks the row matching the current user's type, and hands row and enter-button taps to
 * ChooseStatusClickListener. onCreate reads the current user before showUserTypes uses it, then
 * binds the listeners. The back key is consumed, so this screen cannot be left with it. A
 * RESULT_OK from a screen started here reruns showUserTypes against the current user list.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.UserInfoModel;

/**
 * 身份选择页面类
 */

public class ChooseStatusActivity extends BaseActivity {

	/**
	 * Each per-role field holds the last entry of that type in the user list, or stays null when
	 * the list has no such role.
	 */
	UserInfoModel currentUser, goodsownerUser, carownerUser, shipownerUser;
	LinearLayout lyGoodsowner, lyCarowner, lyShipowner;
	ImageView ivGoodsowner, ivCarowner, ivShipowner;
	Button btnEnter;
	//当前选择的身份view，点击其他的取消勾选
	View selectedView = null;
	//点击事件，包括身份选择和点击完成事件
	View.OnClickListener identityClickListener = new ChooseStatusClickListener(ChooseStatusActivity.this);
	//服务器响应
	CustomAsyncResponehandler userInfoResponseHandler = new RegisterResponseHandler(ChooseStatusActivity.this);
/**
 * 界面布局初始化
 */
	private void initViews() {
	    updateTitle("\u9009\u62e9\u8eab\u4efd", false);
        lyGoodsowner = findView(R.id.ly_goodsowner);
        lyCarowner = findView(R.id.ly_carowner);
        lyShipowner = findView(R.id.ly_shipowner);
        ivGoodsowner = findView(R.id.iv_goodsowner);
        ivCarowner = findView(R.id.iv_carowner);
        ivShipowner = findView(R.id.iv_shipowner);
        btnEnter = findView(R.id.btn_enter);

	}

	/**
	 * Rows are only ever made visible and ticks only ever set here, so a later call can add rows
	 * but never hides one or clears a tick. Types other than "1" to "3" are ignored, and with no
	 * current user nothing is ticked.
	 */
	final void showUserTypes() {
        for (UserInfoModel model : AppContext.getInstance().getUserList()) {
            // Putting the constant first in equals tolerates an entry whose user type is null;
            // such an entry matches no branch.
            if ("1".equals(model.getUserType())) {
                lyGoodsowner.setVisibility(View.VISIBLE);
                goodsownerUser = model;
                if (currentUser != null) {
                    if (model.getUserType().equals(currentUser.getUserType())) {
                        ivGoodsowner.setImageResource(R.mipmap.select_icon_pressed);
                    }
                }
            } else if ("2".equals(model.getUserType())) {
                lyCarowner.setVisibility(View.VISIBLE);
                carownerUser = model;
                if (currentUser != null) {
                    if (model.getUserType().equals(currentUser.getUserType())) {
                        ivCarowner.setImageResource(R.mipmap.select_icon_pressed);
                    }
                }
            } else if ("3".equals(model.getUserType())) {
                lyShipowner.setVisibility(View.VISIBLE);
                shipownerUser = model;
                if (currentUser != null) {
                    if (model.getUserType().equals(currentUser.getUserType())) {
                        ivShipowner.setImageResource(R.mipmap.select_icon_pressed);
                    }
                }
            }
        }
    }

	/**
	 * 绑定监听器
     */
	private void initListeners() {
		lyGoodsowner.setOnClickListener(identityClickListener);
		lyCarowner.setOnClickListener(identityClickListener);
		lyShipowner.setOnClickListener(identityClickListener);
		btnEnter.setOnClickListener(identityClickListener);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any successful child result refreshes the rows.
        if (resultCode == Activity.RESULT_OK) {
            showUserTypes();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_status);
        currentUser = AppContext.getInstance().getUserInfo();
        initViews();
        showUserTypes();
        initListeners();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity never finishes through it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
