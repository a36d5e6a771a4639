/*
 * Shows one wallet flow record passed under the intent extra "model": its flow label, signed
 * amount, payment channel, order number, time and the balance after the flow. The label and the
 * channel text are looked up in the AccountFlowType and PaymentChannel enums.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.enums.AccountFlowType;
import com.peldelia.returntrip.enums.CashFlowType;
import com.peldelia.returntrip.enums.PaymentChannel;
import com.peldelia.returntrip.model.other.WalletDetailModel;

/**
 * 钱包流水详情，记录在"model"中传入
 */
public class WalletDetailActivity extends BaseActivity {

    TextView tvType, tvMoney, tvPayType, tvOrderNo, tvDate, tvBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        showTitle("明细详情");
        tvType = findView(R.id.tv_type);
        tvMoney = findView(R.id.tv_money);
        tvPayType = findView(R.id.tv_pay_type);
        tvOrderNo = findView(R.id.tv_order_no);
        tvDate = findView(R.id.tv_date);
        tvBalance = findView(R.id.tv_balance);
        WalletDetailModel item = (WalletDetailModel) getIntent().getSerializableExtra("model");
        // Without the extra, the views keep whatever text the layout gives them.
        if (item != null) {
            // For example, an INCOME record with price 12.50 shows "+12.50" below, while any other
            // incomeExpenses value, null included, shows "-12.50".
            tvType.setText(AccountFlowType.getFlowLabel(item.getOrderType(), item.getIncomeExpenses()));
            // Same sign rule as the list: only INCOME is shown with "+".
            tvMoney.setText((CashFlowType.INCOME.code.equals(item.getIncomeExpenses()) ? "+" : "-") + item.getPrice());
            tvPayType.setText("支付方式：" + PaymentChannel.labelOf(item.getPayType()));
            tvOrderNo.setText("订单号：" + item.getOrderNo());
            tvDate.setText("时间：" + item.getCreateDatePro());
            tvBalance.setText("余额：￥" + item.getBalance());
        }
    }
}
