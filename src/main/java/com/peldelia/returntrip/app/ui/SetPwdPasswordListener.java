/*
 * Passes the password from the grid view to SetPwdActivity once exactly six characters have been
 * entered. Shorter input and the input-finish event do nothing.
 */
package com.peldelia.returntrip.app.ui;

class SetPwdPasswordListener implements com.jungly.gridpasswordview.GridPasswordView.OnPasswordChangedListener {

    final SetPwdActivity activity;

    SetPwdPasswordListener(SetPwdActivity setPwdActivity) {
        activity = setPwdActivity;
    }

    @Override
    public void onTextChanged(String password) {
        if (password.length() == 6) {
            activity.setPassword(password);
        }
    }

    @Override
    public void onInputFinish(String password) {

    }
}
