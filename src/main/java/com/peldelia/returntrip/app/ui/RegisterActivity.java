/*
 * Collects a phone number, password and confirmation, SMS verification code and user identity for
 * registration, then passes the code to SMSSDK to be checked. onCreate runs initViews,
 * initArguments, bindListeners and initSms in that order. The views must exist before
 * initArguments fills them from the intent, and smsEventHandler must be set before a register
 * click hands it to SMSSDK.registerEventHandler. The chosen identity lives in userTypeCode, which
 * is set either from the intent's "type" extra or through identityDialog and identityCallback. The
 * handler and callback fields are built at construction with a reference to this activity, and
 * onDestroy unregisters all SMS event handlers.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.callbacks.VarargCallback;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.UserInfoModel;
import com.peldelia.returntrip.utils.PopupHelper;
import com.peldelia.returntrip.utils.ValidationUtils;
import com.peldelia.returntrip.utils.validation.PhoneValidator;
import com.peldelia.returntrip.widget.ChoosePopup;
import com.peldelia.returntrip.widget.OnActionCallback;
import com.peldelia.returntrip.widget.TimeTextView;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements
        View.OnClickListener {


    private TextView statementView;//协议
    EditText phoneEdit;//电话号码
    String phone;
    String password;
    String verifyCode;

    UserInfoModel userInfo;// 注册用户数据
    private PopupHelper appHelper;

    private int userType = 1;//用户身份
    TextView userTypeView;//用户身份
    /**
     * An empty value means no identity has been chosen yet, and onClick refuses to register until
     * this holds one of userTypeCodes.
     */
    String userTypeCode = "";
    /**
     * Parallel to userTypeCodes: index i of the names matches index i of the codes, and
     * initArguments maps type 1, 2, 3 to indices 0, 1, 2.
     */
    String[] userTypeNames = new String[]{"我是货主", "我是车主", "我是船主"};
    String[] userTypeCodes = new String[]{"1", "2", "3"};
    ChoosePopup identityDialog = null;

    private EditText passwordEdit;//密码
    private EditText confirmPasswordEdit;//确认密码
    private EditText verifyCodeEdit;//验证码
    private Button registerButton;//注册按钮
    private TimeTextView countdownView;//验证码
    private boolean verifying = false;

    EventHandler smsEventHandler;


    Handler handler = new RegisterMessageHandler(this);

    VarargCallback<Integer> identityCallback = new CountryCodeSelectListener(this);

    OnActionCallback countdownListener = new SendSmsCodeAction(this);

    CustomAsyncResponehandler responseHandler = new RegisterResponseHandler2(this);


    /**
     * When extras are present, the caller supplies the phone (under the "action" key) and the
     * identity, and both fields are then locked. A type outside 1 to 3 matches no case, so
     * userTypeCode stays empty.
     */
    private void initArguments() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            String mobile = data.getString("action", "");
            phoneEdit.setText(mobile);
            phoneEdit.setEnabled(false);
            switch (data.getInt("type", 1)) {
                case 1: {
                    userTypeView.setText(userTypeNames[0]);
                    userTypeCode = userTypeCodes[0];
                }
                break;
                case 2: {
                    userTypeView.setText(userTypeNames[1]);
                    userTypeCode = userTypeCodes[1];
                }
                break;
                case 3: {
                    userTypeView.setText(userTypeNames[2]);
                    userTypeCode = userTypeCodes[2];
                }
                break;
            }
            userTypeView.setEnabled(false);
        } else {
            // With no extras, the identity dialog opens once, 500 ms later, on this thread's looper.
            new Handler().postDelayed(new RegisterRunnable(this), 500);
        }
    }

    /***
     * 初始化短信SDK
     */
    private void initSms() {
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        smsEventHandler = new SmsEventHandler2(this);
    }

    private void bindListeners() {
        registerButton.setOnClickListener(this);
        statementView.setOnClickListener(this);
    }

    public void initViews() {
        showTitle("注册");
        statementView = findView(R.id.tv_statement);
        phoneEdit = findView(R.id.et_editPhoneNumber);
        passwordEdit = findView(R.id.et_editPassword);
        confirmPasswordEdit = findView(R.id.et_confirm_password);
        userTypeView = (TextView) findViewById(R.id.tv_user_type);
        appHelper = PopupHelper.getInstance();
        registerButton = findView(R.id.btn_register);
        countdownView = findView(R.id.tv_get_verifynumber);
        verifyCodeEdit = findView(R.id.et_editVeryPhoneNumber);

        // Built once here; clicks on userTypeView only show it, and the selection comes back
        // through identityCallback.
        identityDialog = new ChoosePopup(this, "请选择您的身份", userTypeNames, true, identityCallback);

        userTypeView.setOnClickListener(this);
        // The countdown view is tied to phoneEdit, and the action that sends a code runs through
        // countdownListener.
        countdownView.startCountdownWithEdit(phoneEdit, countdownListener);
    }

    @Override
    public void onClick(View v) {
        // All three inputs are read on every click, including clicks on the statement and identity
        // views.
        phone = phoneEdit.getText().toString();
        password = passwordEdit.getText().toString();
        verifyCode = verifyCodeEdit.getText().toString();

        if (v == registerButton) {//注册操作
            // Checks run in order: phone format, password validity and match, non-empty code, then
            // chosen identity. The first failure shows a toast and returns.
            if (!PhoneValidator.isPhoneNumber(phone)) {
                //提示输入正确的手机号码
                showToast("请输入正确的手机号码");
                return;
            }
            // Both entries must pass isValidPassword before they are compared. Two valid but
            // different passwords therefore get "请输入相同的密码", and an invalid one gets the resource
            // string.
            if (ValidationUtils.isValidPassword(passwordEdit.getText().toString()) && ValidationUtils.isValidPassword(confirmPasswordEdit.getText().toString())) {
                if (!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                    showToast("请输入相同的密码");
                    return;
                }
            } else {
                showToast(getString(R.string.string_please_input_right_psd));
                return;
            }
            if (TextUtils.isEmpty(verifyCode)) {
                showToast("请输入正确的验证码");
                return;
            }
            if (TextUtils.isEmpty(userTypeCode)) {
                showToast("请选择身份");
                return;
            }
            // Submitted with country code "86". The result is delivered to smsEventHandler, which
            // is registered on each register click that passes every check.
            SMSSDK.submitVerificationCode("86", phone, verifyCode);
            SMSSDK.registerEventHandler(smsEventHandler);
        } else if (v == statementView) {
            openActivity(null, AgreementActivity.class);
        } else if (v == userTypeView) {
            identityDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        initViews();

        initArguments();

        bindListeners();

        initSms();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every handler registered with SMSSDK, including any added by repeated register
        // clicks.
        SMSSDK.unregisterAllEventHandler();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
