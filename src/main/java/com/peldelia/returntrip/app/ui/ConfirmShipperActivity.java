/*
 * Shows a ship owner's quote and lets the cargo owner hand the waybill to that ship owner after
 * paying. It reuses the driver-confirmation layout: the vehicle, plate and name fields are hidden,
 * and the button reads 确定船主并支付. bindData reads a QuotePriceShipModel from the "data" extra and
 * requests the wallet balance. It sets the amount due from the waybill pay type. The pay popup
 * receives the pay type and lastPayDes, and reports to ShipperGiveWayBillCallback.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.QuotePriceShipModel;
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.peldelia.returntrip.widget.PayPasswordPopup;

/**
 * @description 确定船主界面
 */
public class ConfirmShipperActivity extends BaseActivity {

    TextView tv_price, tv_earnest_money, tv_car, tv_license, tv_carer_name, tv_earnest_money2,
            tv_wallet, tv_charge;
    Button btn_confirm;
    QuotePriceShipModel quoteModel = null;

    /**
     * The amount due: the quoted price when the pay type is "1", otherwise the deposit. It is ""
     * until bindData runs.
     */
    String lastPayDes = "";
    View.OnClickListener click = new ShipperActionClickListener(this);
    CustomAsyncResponehandler callback = new ShipperGiveWayBillResponseHandler(this);

    /**
     * Colours only s2 red. For example, ("船主报价", "5000", "元") makes a span from 4 to 8.
     */
    private SpannableString getRichText(String s1, String s2, String s3) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(s1);
        int start = buffer.length();
        buffer.append(s2);
        int end = buffer.length();
        StringBuffer buffer2 = buffer.append(s3);

        SpannableString ss = new SpannableString(buffer2.toString());
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置的文字颜色
        return ss;
    }

    final void showConfirmDialog() {
        new CustomAlertDialog(this).build().setMessage("是否确定把订单给该船主？")
                .setPositiveButton("确定", new ShipperConfirmClickListener(this))
                .setNegativeButton("取消", new ShipperNoOpClickListener(this)).show();
    }

    /**
     * Needs quoteModel to have been set by bindData.
     */
    final void showPayDialog() {
        new PayPasswordPopup(this, quoteModel.getWaybillPayType(), lastPayDes, new ShipperGiveWayBillCallback(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_carer);
        initializeProperties();
        bindListeners();
        bindData();
    }

    private void initializeProperties() {
        showTitle("确定船主");
        tv_price = findView(R.id.tv_price);
        tv_earnest_money = findView(R.id.tv_earnest_money);
        tv_car = findView(R.id.tv_car);
        tv_license = findView(R.id.tv_license);
        tv_carer_name = findView(R.id.tv_carer_name);
        tv_earnest_money2 = findView(R.id.tv_earnest_money2);
        tv_wallet = findView(R.id.tv_wallet);
        tv_charge = findView(R.id.tv_charge);
        btn_confirm = findView(R.id.btn_confirm);
    }

    private void bindListeners() {
        btn_confirm.setOnClickListener(click);
        tv_charge.setOnClickListener(click);
    }

    private void bindData() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            quoteModel = (QuotePriceShipModel) data.getSerializable("data");
            tv_price.setText(getRichText("船主报价", quoteModel.getPrice(), "元"));
            tv_earnest_money.setText(getRichText("保证金", quoteModel.getCautionMoney(), "元"));

            btn_confirm.setText("确定船主并支付");

            // These views exist in the shared layout but have no ship equivalent here.
            tv_car.setVisibility(View.GONE);
            tv_license.setVisibility(View.GONE);
            tv_carer_name.setVisibility(View.GONE);

            // The balance arrives asynchronously in ShipperWalletBalanceHandler.
            httpRequest.getMyWallet(new ShipperWalletBalanceHandler(this));
            if ("1".equals(quoteModel.getWaybillPayType())) {
                ((TextView) findViewById(R.id.tv_paytype)).setText("需预付运费");
                lastPayDes = quoteModel.getPrice();
            } else {
                ((TextView) findViewById(R.id.tv_paytype)).setText("需预付保证金");
                lastPayDes = quoteModel.getCautionMoney();
            }
            // Shows the amount due after the U+FFE5 fullwidth yen/yuan sign.
            tv_earnest_money2.setText("\uffe5" + lastPayDes);
        }
    }
}
