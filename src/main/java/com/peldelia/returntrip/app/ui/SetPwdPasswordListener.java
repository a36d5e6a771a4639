package com.peldelia.returntrip.app.ui;

class SetPwdPasswordListener implements com.jungly.gridpasswordview.h {

    final SetPwdActivity activity;

    SetPwdPasswordListener(SetPwdActivity setPwdActivity) {
        activity = setPwdActivity;
    }

    @Override
    public void a(String password) {
        // Passes the password on only at exactly six characters. Shorter input is ignored.
        if (password.length() == 6) {
            activity.setPassword(password);
        }
    }

    @Override
    public void b(String password) {

    }
}
