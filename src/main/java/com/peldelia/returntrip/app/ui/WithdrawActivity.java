package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.MyWalletModel;
import com.peldelia.returntrip.utils.JsonUtils;

/**
 * 提现：显示可提现金额，到账账号从银行账号列表中选择
 */
public class WithdrawActivity extends BaseActivity {

    TextView tvCanUseMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        showTitle("提现");
        tvCanUseMoney = (TextView) findView(R.id.tv_canuse_money);
        findView(R.id.rl_bank_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(null, ChooseBankaccountActivity.class);
            }
        });
        httpRequest.getMyWallet(new CustomAsyncResponehandler() {
            @Override
            public void onSuccess(ResponeModel responeModel) {
                if (responeModel.isStatus()) {
                    MyWalletModel walletModel = JsonUtils.parseObject(responeModel.getResultData(), MyWalletModel.class);
                    tvCanUseMoney.setText("可提现金额：￥" + walletModel.getCanUseMoney());
                }
            }

            @Override
            public void onFailure(Throwable error, String msg) {
                showToast(msg);
            }
        });
    }
}
