/*
 * Shows the wallet screen with six rows for balance details, recharging, withdrawals, bank card,
 * and changing or recovering the payment password. onResume checks the user's check status each
 * time the screen comes to the front. Only status "2" attaches the row click handlers and requests
 * the wallet through HttpRequest, with WalletResponseHandler receiving the reply. Any other status
 * shows a toast and sets the balance to "￥0". While status is not "2", the rows have no handlers,
 * so tapping them does nothing.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.MyWalletModel;

/**
 * 我的钱包页面
 */
public class MyWalletAtivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rlMyMoney, rlRecharge, rlWithdrawals, rlBankCard, rlModifyPwd, rlFindPwd;
    TextView tvMyMoney, tvFreezeMoney, tvCanUseMoney;
    MyWalletModel walletModel;

    /**
     * Only finds views and sets the title; click handlers are attached later, from onResume.
     */
    private void initViews() {
        showTitle(getString(R.string.text_wallet));
        rlMyMoney = findView(R.id.rl_mymoney);
        rlRecharge = findView(R.id.rl_recharge);
        rlWithdrawals = findView(R.id.rl_withdrawals);
        rlBankCard = findView(R.id.rl_bank_card);
        rlModifyPwd = findView(R.id.rl_modify_pwd);
        rlFindPwd = findView(R.id.rl_find_pwd);
        tvMyMoney = findView(R.id.tv_mymoney);
        tvFreezeMoney = findView(R.id.tv_freeze_money);
        tvCanUseMoney = findView(R.id.tv_canuse_money);
    }

    /**
     * Setting the same listener again replaces it, so calling this on every resume does not stack
     * handlers.
     */
    private void bindListeners() {
        rlMyMoney.setOnClickListener(this);
        rlRecharge.setOnClickListener(this);
        rlWithdrawals.setOnClickListener(this);
        rlBankCard.setOnClickListener(this);
        rlModifyPwd.setOnClickListener(this);
        rlFindPwd.setOnClickListener(this);
    }

    /**
     * The request result goes to a WalletResponseHandler that holds this activity.
     */
    public void loadWallet() {
        HttpRequest.getInstance(this).getMyWallet(new WalletResponseHandler(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_mymoney:
                //我的余额
                openActivity(null, WalletDetailListActivity.class);
                break;
            case R.id.rl_recharge:
                //充值
                openActivity(null, RechargeActivity.class);
                break;
            case R.id.rl_withdrawals:
                //提现
                openActivity(null, WithdrawActivity.class);
                break;
            case R.id.rl_bank_card:
                //修改银行卡
                openActivity(null, MyBankCard.class);
                break;
            // This case has no break, so it falls through and both password rows open
            // ResetPaymentpwd with setpwdtype "1".
            case R.id.rl_modify_pwd:
                //修改支付密码：同找回，核对身份证后设新密码
            case R.id.rl_find_pwd:
                //找回支付密码
                Bundle b = new Bundle();
                b.putString("setpwdtype", "1");
                openActivity(b, ResetPaymentpwd.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Comparing with "2".equals avoids a null check on the status; null or any other value
        // takes the else branch.
        if ("2".equals(AppContext.getInstance().getUserInfo().getCheckStatus())) {
            bindListeners();
            loadWallet();
        } else {
            showToast("请先认证后才操作");
            // Only the balance view is reset; the frozen and usable amounts keep whatever they
            // showed before.
            tvMyMoney.setText("￥0");
        }
    }
}
