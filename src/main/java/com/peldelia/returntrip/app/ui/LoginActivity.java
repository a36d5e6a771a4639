/*
 * Phone-and-password login screen. onCreate finds the views and then binds clicks to onClick,
 * which sends the login button to validateAndLogin and the two text links to registration and
 * password recovery. validateAndLogin checks both fields for emptiness and then format. Only then
 * does doLogin show a loading dialog and call HttpRequest.login with the username and an MD5
 * digest of the password, with LoginResultHandler receiving the result. saveCredentials stores the
 * phone number and the same digest in UserPrefs. When a launched activity returns RESULT_OK,
 * NewMainActivity is opened and this screen closes.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.utils.AppUtils;
import com.peldelia.returntrip.utils.UserPrefs;
import com.peldelia.returntrip.utils.ValidationUtils;
import com.peldelia.returntrip.widget.TitleBar;

// * 登录
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private Button btnLogin;
    private TextView tvGoRegister;
    private TextView tvFindPassword;
    private EditText etPhone;
    private EditText etPassword;
    
    /**
     * 实际的登录方法
     * @param username 用户名
     * @param password 密码
     */
    private void doLogin(String username, String password) {
        showLoading(getString(R.string.logining));
        // The password is passed as its MD5 digest, the same form saveCredentials later stores.
        HttpRequest.getInstance(this).login(username, AppUtils.md5(password),new LoginResultHandler(this));
    }

    /**
     * 登录成功后保存账户用户名和密码
     */
    final void saveCredentials() {
        // Hides the dialog that doLogin opened, then reads the fields as they are now, not the
        // values that were passed to doLogin.
        dismissLoading();
        UserPrefs.getInstance(this).setPhoneNumber(etPhone.getText().toString());
        // Only the MD5 digest of the password is stored, never the plain text.
        UserPrefs.getInstance(LoginActivity.this).setPassword(AppUtils.md5(etPassword.getText().toString()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted here; only the result code decides.
        if(resultCode == RESULT_OK){
            openActivity(null,NewMainActivity.class);
            finish();
        }
    }

    /**
     *   查找相关页面元素
     */
    private void initViews() {

        titleBar = findView(R.id.title);
        titleBar.setTitle("登录");
        // The back button is handled by LoginRedirectCallback, not by a plain finish.
        titleBar.setBackBtn(new LoginRedirectCallback(this));

        btnLogin= findView(R.id.btn_login);
        tvGoRegister= findView(R.id.tv_go_register);
        tvFindPassword= findView(R.id.find_password);
        etPhone= findView(R.id.login_phone);
        etPassword= findView(R.id.login_password);
    }

    /**
     * 为按钮设置点击事件监听器
     */
    private void bindListeners() {
        btnLogin.setOnClickListener(this);
        tvGoRegister.setOnClickListener(this);
        tvFindPassword.setOnClickListener(this);

    }

    /**
     *  判断输入格式是否合法（手机号码、密码）
     */
    private void validateAndLogin() {
        final String phoneNo = etPhone.getText().toString();
        final String loginPassword = etPassword.getText().toString();
        // With both fields filled, the phone format is checked before the password, so each
        // attempt shows at most one toast.
        if(!TextUtils.isEmpty(phoneNo) && !TextUtils.isEmpty(loginPassword)){
          if(!ValidationUtils.isMobileOrNumber(phoneNo)){
              showToast(getString(R.string.string_please_input_right_user));
          } else if (!ValidationUtils.isValidPassword(loginPassword))
              showToast(getString(R.string.string_please_input_right_psd));
            else {
              doLogin(phoneNo, loginPassword);
          }
        }else{
            // When both fields are empty, one combined prompt is shown; otherwise the prompt names
            // the single missing field.
            if(TextUtils.isEmpty(phoneNo) && TextUtils.isEmpty(loginPassword)){
                showToast(getString(R.string.string_please_inputuserpsd));
            }else if(TextUtils.isEmpty(phoneNo)){
                showToast(getString(R.string.string_please_inputuser));
            }else if(TextUtils.isEmpty(loginPassword)){
                showToast(getString(R.string.string_please_inputpsd));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on views with other ids do nothing.
        switch (v.getId()) {
            // 登录
            case R.id.btn_login:
                validateAndLogin();
                break;
            // 跳转到注册页面
            case R.id.tv_go_register:
                openActivity(null, RegisterActivity.class);
                break;
            // 跳转到找回密码页面
            case R.id.find_password:
                openActivity(null, ForgetPasswordActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
        // Listeners are bound after initViews, because they are attached to the views it finds.
        bindListeners();
    }
}
