/*
 * Splash screen. On create it clears stored user info, starts ContactService, posts message 0 to
 * its handler after 3000 ms and starts auto login. openMainWhenReady opens the main screen only on
 * its second call, so two separate events must call it first. The guest branch of autoLogin is one
 * such call. A RESULT_OK from a launched activity skips the count and opens the main screen at
 * once.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.UserInfoModel;
import com.peldelia.returntrip.service.ContactService;
import com.peldelia.returntrip.utils.UserPrefs;

public class WellComeActivity extends BaseActivity {

    private Handler splashHandler = new WelcomeMessageHandler(this);
    /**
     * Counts calls to openMainWhenReady; it is never reset, and the activity finishes when the
     * count reaches 2.
     */
    int launchCount = 0;

    //进入主页
    final void openMainWhenReady() {
        launchCount++;
        // The first call only increments the count. The second call records the screen size into
        // the static AppConfig fields just before the main screen opens.
        if (launchCount >= 2) {
            //获取屏幕宽高
            WindowManager windowManager = getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            AppConfig.screenWidth = displayMetrics.widthPixels;
            AppConfig.screenHeight = displayMetrics.heightPixels;
            openActivity(null, NewMainActivity.class);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, opening the main screen directly without touching
        // launchCount; any other result code leaves the splash waiting.
        switch (resultCode) {
            case RESULT_OK:
                openActivity(null, NewMainActivity.class);
                finish();
                break;
        }
    }

    public void autoLogin() {
        String phoneNum = UserPrefs.getInstance(this).getPhoneNumber();
        String userPswd = UserPrefs.getInstance(this).getPassword();

        // Both the saved phone number and the password must be non-empty to try a login. Otherwise
        // a guest profile with user type "5", check status "1" and empty photo and nickname is
        // stored, and one readiness call is made.
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(userPswd)) {
            //登陆
            HttpRequest
                    .getInstance(this)
                    .login(phoneNum, userPswd, new LoginResponseHandler(this));

        } else {
            //设置未登录状态
            UserInfoModel userInfoModel = new UserInfoModel();
            userInfoModel.setUserType("5");
            userInfoModel.setCheckStatus("1");
            userInfoModel.setPhoto("");
            userInfoModel.setNickName("");
            AppContext.getInstance().setUserInfo(userInfoModel);
            openMainWhenReady();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        splashHandler.sendEmptyMessageDelayed(0, 3000);
        // Clearing happens before autoLogin, which can store the guest profile right away; the
        // opposite order would wipe that profile.
        AppContext.getInstance().clearUserInfo();
        startService(new Intent(this, ContactService.class));
        autoLogin();
    }
}
