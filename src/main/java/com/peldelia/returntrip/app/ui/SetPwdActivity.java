/*
 * Sets or resets a payment password entered in a GridPasswordView, whose SetPwdPasswordListener is
 * given this activity. The public setPassword sends an MD5 hash of the password, not the password
 * itself, with the user id and with the card number and name read from the Intent;
 * SetPwdResponseHandler receives the reply.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.utils.AppUtils;
import com.peldelia.returntrip.widget.TitleBar;
import com.jungly.gridpasswordview.GridPasswordView;

public class SetPwdActivity extends BaseActivity {
    private TitleBar titleBar;
    private String setPwdType;
    public int pwdType;
    GridPasswordView pwdView;
    private String userCardNumber;
    private String userName;

    public void setPassword(String pwd) {
        HttpRequest.getInstance(this).setPwd(AppContext.getInstance().getAppUserId2(),
                AppUtils.md5(pwd), userCardNumber, userName, new SetPwdResponseHandler(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpwd);

        titleBar=findView(R.id.title);
        titleBar.setBackBtn2FinishPage(this);


        // Defaults to 0 when no 'type' extra was sent; it is public, so other classes can read it.
        pwdType = getIntent().getIntExtra("type", 0);

        pwdView = findView(R.id.off_pwd);
        userCardNumber=getIntent().getStringExtra("userCardNumber");
        userName=getIntent().getStringExtra("userName");
        setPwdType=getIntent().getStringExtra("setpwdtype");
        // Only the string '1' selects the reset title; a missing extra gives null, and null or any
        // other value gives the set title.
        if("1".equals(setPwdType)){
            titleBar.setTitle("重置支付密码");
        }else{
            titleBar.setTitle("设置支付密码");
        }

        pwdView.setOnPasswordChangedListener(new SetPwdPasswordListener(this));
    }
}
