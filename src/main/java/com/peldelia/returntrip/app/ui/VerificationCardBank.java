/*
 * Verifies a bank card by SMS. The card number, ID number and reserved phone are read from the
 * launching intent, and the account name comes from the stored user info. The code countdown for
 * that phone starts as soon as the views are ready. On submit, the typed code is checked through
 * SMSSDK, whose event handler passes SDK events on to a main-thread Handler. Every SMSSDK event
 * handler is dropped when the screen is destroyed.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.widget.OnActionCallback;
import com.peldelia.returntrip.widget.TimeTextView;
import com.peldelia.returntrip.widget.TitleBar;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**
 * 验证银行卡：短信验证码校验通过后验证银行卡，验证通过后添加银行卡
 */
public class VerificationCardBank extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private TextView phoneText;
    private EditText codeEdit;
    private TimeTextView countdownView;
    private Button submitButton;

    /** 银行卡号 */
    String cardNumber;
    /** 身份证号 */
    String userCardNumber;
    /** 开户姓名 */
    String nickName;
    /** 银行预留手机号 */
    String userPhone;

    /** 短信事件转到界面 */
    Handler uiHandler = new VerifyCardHandler(this);
    /**
     * This is registered with SMSSDK only in onClick, after a code has been submitted, and is
     * removed together with all other handlers in onDestroy.
     */
    EventHandler smsEventHandler = new SmsEventHandler3(this);
    /** 银行卡验证回调 */
    CustomAsyncResponehandler verifyHandler = new AddBankCardResponseHandler(this);
    /** 添加银行卡回调 */
    CustomAsyncResponehandler sendCodeHandler = new BankCardAddedResponseHandler(this);
    OnActionCallback sendCodeListener = new SendSmsCodeListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_card_bank);
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        initViews();
    }

    private void initViews() {
        titleBar = findView(R.id.title);
        titleBar.setTitle("验证银行卡");
        titleBar.setBackBtn2FinishPage(this);
        phoneText = findView(R.id.tv_phone);
        codeEdit = findView(R.id.et_code);
        countdownView = findView(R.id.tv_get_code);
        submitButton = findView(R.id.btn_submit);
        cardNumber = getIntent().getStringExtra("cardNumber");
        userCardNumber = getIntent().getStringExtra("userCardNumber");
        userPhone = getIntent().getStringExtra("userPhone");
        // 开户姓名与添加银行卡页面显示的姓名相同
        nickName = AppContext.getInstance().getUserInfo().getNickName();
        phoneText.setText(userPhone);
        // The first code is requested right away for the reserved phone, through sendCodeListener,
        // with no tap from the user.
        countdownView.startCountdownWithPhone(userPhone, sendCodeListener);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String code = codeEdit.getText().toString().trim();
        // An empty or blank code stops here with a toast, and nothing is sent to SMSSDK.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // 校验结果由smsEventHandler交给uiHandler，通过后验证银行卡
        SMSSDK.submitVerificationCode("86", userPhone, code);
        // The event handler is registered only after the code is submitted. The check pairs
        // userPhone with country code 86.
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterAllEventHandler removes every SMSSDK handler, not only smsEventHandler.
        SMSSDK.unregisterAllEventHandler();
    }
}
