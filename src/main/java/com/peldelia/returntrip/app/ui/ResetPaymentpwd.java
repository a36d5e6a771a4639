/*
 * First step of resetting the payment password. The user types an ID card number, and the next
 * button stores it in cardNumber and sends an auth request chosen by the stored user type.
 * Responses go to handler objects built with this activity. onCreate also reads the "setpwdtype"
 * and "type" extras (type defaults to 0) and shows the stored nickname.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.widget.TitleBar;

/**
 * 支付密码重置
 */
public class ResetPaymentpwd extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private EditText cardNumberEdit;//身份证
    private TextView nickNameView;//昵称
    private Button nextButton;//下一步按钮

    String cardNumber;//身份证号码
    public int authType;
    String setPwdType;

    CustomAsyncResponehandler authCallback = new PaymentPwdCargoAuthHandler(this);

    /**
     * Picks the auth request by stored user type: 1 uses httpRequest.getAuth, 3 uses getAuthShip,
     * and any other value uses getCarAuth. All three send the app user id.
     */
    public void loadAuth() {//判断身份
        // 1 货主，3 船主，其他车主
        if (1 == AppContext.getInstance()
                .getUserType2()) {
            // This branch uses the inherited httpRequest field and the shared authCallback, while
            // the other two build a new handler on every call.
            httpRequest.getAuth(AppContext.getInstance().getAppUserId2(),
                    authCallback);
        } else if (3 == AppContext
                .getInstance().getUserType2()) {
            HttpRequest.getInstance(this).getAuthShip(
                    AppContext.getInstance().getAppUserId2(), new PaymentPwdCarIdVerifyHandler(this));
        } else {
            HttpRequest.getInstance(this).getCarAuth(
                    AppContext.getInstance().getAppUserId2(), new PaymentPwdIdCardHandler(this));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Read at click time, so cardNumber holds whatever was typed when the request went
                // out.
                cardNumber = cardNumberEdit.getText().toString();
                loadAuth();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpwd);

        titleBar = findView(R.id.title);
        titleBar.setBackBtn2FinishPage(this);
        titleBar.setTitle("身份验证");

        cardNumberEdit = findView(R.id.et_usercard_number);
        nickNameView = findView(R.id.tv_username);
        nextButton = findView(R.id.btn_next);

        setPwdType = getIntent().getStringExtra("setpwdtype");
        authType = getIntent().getIntExtra("type", 0);

        // The nickname comes from AppContext's stored user info once, at creation.
        nickNameView.setText(AppContext.getInstance().getUserInfo()
                .getNickName());

        nextButton.setOnClickListener(this);
    }
}
