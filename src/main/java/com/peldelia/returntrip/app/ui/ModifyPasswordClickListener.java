/*
 * Handles the change-password button. It checks the typed old password against the stored one and
 * requires a non-empty new password. It then asks the server to reset the password for the current
 * phone number. Each check failure shows a toast and sends no request.
 */
package com.peldelia.returntrip.app.ui;

import android.text.TextUtils;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.utils.AppUtils;
import com.peldelia.returntrip.utils.UserPrefs;

class ModifyPasswordClickListener implements View.OnClickListener {
    final ModifyPasswordActivity activity;

    ModifyPasswordClickListener(ModifyPasswordActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String oldPwd = activity.oldPasswordInput.getText().toString();
        String savePwd = UserPrefs.getInstance(activity).getPassword();
        // The stored value is compared with AppUtils.md5 of the typed text, so the saved password
        // is kept in that hashed form.
        if (!savePwd.equals(AppUtils.md5(oldPwd))) {
            activity.showToast("输入原密码不正确");
        } else {
            String newPwd = activity.newPasswordInput.getText().toString();
            if (TextUtils.isEmpty(newPwd)) {
                activity.showToast("请输入新密码");
            } else {
                // The new password is sent hashed the same way. The reply is handled by
                // ModifyPasswordResponseHandler, which reaches the activity through this listener.
                activity.httpRequest.resetPassword(AppContext.getInstance().getPhone2(), AppUtils.md5(newPwd), new ModifyPasswordResponseHandler(this));
            }
        }
    }

}
