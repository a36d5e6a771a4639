/*
 * Settings screen. initViews sets the title bar, registers this activity as the click listener for
 * the logout button and the feedback, about and change-password rows, and sets the push switch
 * from the stored preference before attaching its change listener. onClick dispatches on the view
 * id to open another screen; logout clears AppSession, opens the login screen, then clears the
 * stored phone number and password in UserPrefs.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppSession;
import com.peldelia.returntrip.utils.UserPrefs;
import com.peldelia.returntrip.widget.SwitchView;
import com.peldelia.returntrip.widget.TitleBar;

/**
 * 设置页面
 */
public class CarSettingActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private Button logoutButton; // 退出登录按钮
    private SwitchView messageSwitch; // 推送消息开关

    private RelativeLayout feedbackLayout; // 意见反馈布局

    private void initViews() {
        titleBar = findView(R.id.title);
        titleBar.setTitle(getString(R.string.text_setting));
        titleBar.setBackBtn2FinishPage(this);

        logoutButton = findView(R.id.btn_login_out);
        logoutButton.setOnClickListener(this);

        feedbackLayout = findView(R.id.rl_feedback);
        feedbackLayout.setOnClickListener(this);

        findView(R.id.ly_about).setOnClickListener(this);
        findView(R.id.rl_modify_psw).setOnClickListener(this);

        // 初始推送消息开关状态
        messageSwitch = findView(R.id.sv_message);
        // The stored flag is applied before the change listener is attached at the end of this
        // method, so setting the initial state happens with no state listener registered.
        if (UserPrefs.getInstance(this).isPushMessage()) {
            messageSwitch.setOpened(true);
        } else {
            messageSwitch.setOpened(false);
        }
        messageSwitch.setOnStateChangedListener(new CarSettingSwitchListener(this));
    }

    /**
     * Only the phone number and password are nulled; other stored preferences, such as the push
     * flag, are kept.
     */
    private void clearUserData() {
        UserPrefs.getInstance(this).setPhoneNumber(null);
        UserPrefs.getInstance(this).setPassword(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_about:// 关于
                openActivity(null, AboutActivity.class);
                break;
            case R.id.rl_feedback: // 意见反馈
                openActivity(null, FeedbackActivity.class);
                break;
            case R.id.btn_login_out:// 退出登录
                // Order is session clear, open login, then credential wipe, so by the time the
                // login screen is requested the in-memory session is already empty.
                AppSession.getInstance().clear();
                openActivity(null, LoginActivity.class);
                clearUserData(); // 清除用户信息
                break;
            case R.id.rl_modify_psw:// 修改密码
                openActivity(null, ModifyPasswordActivity2.class);
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carsetting);
        initViews();

    }
}
