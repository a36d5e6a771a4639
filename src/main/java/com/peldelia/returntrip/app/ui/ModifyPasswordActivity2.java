/*
 * Reuses the forgot-password flow as a change-password screen for the signed-in user. The stored
 * phone number is filled in and locked, and the title and button text are changed.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.AppSession;
import com.peldelia.returntrip.utils.UserPrefs;

public class ModifyPasswordActivity2 extends ForgetPasswordActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle("密码修改");
        btn_submit.setText("确定");
        et_mobile.setText(UserPrefs.getInstance(this).getPhoneNumber());
        et_mobile.setEnabled(false);
    }

    /**
     * After a successful reset it clears the session, the saved password and phone number, and the
     * in-memory user, then opens the login screen, so no stored credentials remain.
     */
    @Override
    public void onPasswordReset() {
        showToast("修改密码成功，请重新登录");
        AppSession.getInstance().clear();
        UserPrefs.getInstance(ModifyPasswordActivity2.this).setPassword("");
        UserPrefs.getInstance(ModifyPasswordActivity2.this).setPhoneNumber("");
        AppContext.getInstance().setUserInfo(null);
        openActivity(null, LoginActivity.class);
    }
}
