/*
 * Runs a withdrawal. It loads the wallet to learn the withdrawable amount and checks the typed
 * amount against it. It then asks for the pay password in a popup and sends the withdrawal for the
 * bank card id carried in the intent. The amount check and the card check both happen before the
 * popup opens, and the request is sent only from the popup's callback. Success closes the screen,
 * while a false status or a network failure is shown as a toast.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.callbacks.VarargCallback;
import com.peldelia.returntrip.enums.AccountFlowType;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.MyWalletModel;
import com.peldelia.returntrip.utils.AppUtils;
import com.peldelia.returntrip.utils.JsonUtils;
import com.peldelia.returntrip.widget.PayPasswordPopup;

import java.math.BigDecimal;

/**
 * 提现：输入金额（大于0且不超过可提现金额），输入支付密码后提交；从银行卡列表打开时带上该卡（"myBankcardId"），
 * 否则到账账号从我的银行卡中选择（选中的卡重新打开提现）
 */
public class WithdrawActivity extends BaseActivity {

    TextView tvCanUseMoney;
    EditText etMoney;
    /** 可提现金额 */
    BigDecimal canUseMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        showTitle("提现");
        tvCanUseMoney = findView(R.id.tv_canuse_money);
        etMoney = findView(R.id.et_getmoney);
        findView(R.id.rl_bank_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing an account opens the bank card list, and this instance finishes at the
                // same time.
                openActivity(null, MyBankCard.class);
                finish();
            }
        });
        findView(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayPassword();
            }
        });
        httpRequest.getMyWallet(new CustomAsyncResponehandler() {
            @Override
            public void onSuccess(ResponeModel responeModel) {
                if (responeModel.isStatus()) {
                    MyWalletModel walletModel = JsonUtils.parseObject(responeModel.getResultData(), MyWalletModel.class);
                    tvCanUseMoney.setText("可提现金额：￥" + walletModel.getCanUseMoney());
                    // canUseMoney stays null until this status-true answer arrives, so every
                    // amount is rejected before then. BigDecimal keeps the comparison exact:
                    // 100.10 and 100.1 compare equal.
                    canUseMoney = new BigDecimal(walletModel.getCanUseMoney());
                }
            }

            @Override
            public void onFailure(Throwable error, String msg) {
                showToast(msg);
            }
        });
    }

    /** 金额有效时弹出支付密码框，输满6位后提交提现 */
    void showPayPassword() {
        final String money = etMoney.getText().toString().trim();
        BigDecimal amount;
        try {
            // An empty or non-numeric entry such as "1.2.3" throws NumberFormatException here and
            // is reported as a missing amount.
            amount = new BigDecimal(money);
        } catch (NumberFormatException e) {
            showToast("请输入提现金额");
            return;
        }
        // Worked case with 100.00 withdrawable: "0" and "-5" fail the sign test, "100.01" fails
        // compareTo, and "100" passes. The text money, not the parsed value, is what gets sent.
        if (amount.signum() <= 0 || canUseMoney == null || amount.compareTo(canUseMoney) > 0) {
            showToast("提现金额须大于0且不超过可提现金额");
            return;
        }
        // The card id is read from the launching intent, so a screen opened without it can never
        // submit.
        if (getIntent().getStringExtra("myBankcardId") == null) {
            showToast("请选择到账银行卡");
            return;
        }
        // The popup receives the flow type code and the amount. Its callback gets the entered
        // password as the first value.
        new PayPasswordPopup(this, AccountFlowType.WITHDRAW.code, money, new VarargCallback<String>() {
            @Override
            public void onReceive(String... params) {
                // The password is MD5-hashed by AppUtils before sending, and the user id and card
                // id are read again at send time.
                httpRequest.withdraw(AppContext.getInstance().getAppUserId2(), money, AppUtils.md5(params[0]),
                        getIntent().getStringExtra("myBankcardId"), new CustomAsyncResponehandler() {
                            @Override
                            public void onSuccess(ResponeModel responeModel) {
                                if (responeModel.isStatus()) {
                                    showToast("提现成功");
                                    finish();
                                } else {
                                    showToast(responeModel.getResultMessage());
                                }
                            }

                            @Override
                            public void onFailure(Throwable error, String msg) {
                                showToast(msg);
                            }
                        });
            }
        }).show();
    }
}
