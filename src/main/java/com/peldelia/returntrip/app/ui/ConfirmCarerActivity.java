/*
 * Shows a driver's quote and lets the cargo owner hand the waybill to that driver after paying.
 * bindData reads a QuotePriceCarModel from the "data" extra and fills the price, deposit and
 * vehicle fields. It requests the wallet balance and picks the amount due from the waybill pay
 * type. showConfirmDialog and showPayDialog are invoked from the listener classes. The pay popup
 * receives the pay type and lastPayDes, and reports to CarerGiveWayBillCallback.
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
import com.peldelia.returntrip.model.other.QuotePriceCarModel;
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.peldelia.returntrip.widget.PayPasswordPopup;

/**
 * @description 确定司机界面
 */
public class ConfirmCarerActivity extends BaseActivity {

    TextView tv_price, tv_earnest_money, tv_car, tv_license, tv_carer_name, tv_earnest_money2,
            tv_wallet, tv_charge;
    Button btn_confirm;
    QuotePriceCarModel quoteModel = null;

    /**
     * The amount due: the quoted price when the pay type is "1", otherwise the deposit. It stays
     * empty until bindData runs.
     */
    String lastPayDes = "";
    View.OnClickListener click = new CarerActionClickListener(this);
    CustomAsyncResponehandler callback = new CarerGiveWayBillResponseHandler(this);

    /**
     * Joins s1, s2 and s3 and colours only s2 red. For example, ("司机报价", "300", "元") makes a span
     * from 4 to 7, covering "300".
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
        new CustomAlertDialog(this).build().setMessage("是否确定把订单给该司机？")
                .setPositiveButton("确定", new CarerConfirmClickListener(this))
                .setNegativeButton("取消", new CarerNoOpClickListener(this)).show();
    }

    /**
     * Needs quoteModel, so it only works after bindData has read the "data" extra.
     */
    final void showPayDialog() {
        new PayPasswordPopup(this, quoteModel.getWaybillPayType(), lastPayDes, new CarerGiveWayBillCallback(this)).show();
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
        showTitle("确定司机");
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
            quoteModel = (QuotePriceCarModel) data.getSerializable("data");
            tv_price.setText(getRichText("司机报价", quoteModel.getPrice(), "元"));
            tv_earnest_money.setText(getRichText("保证金", quoteModel.getCautionMoney(), "元"));
            tv_car.setText(quoteModel.getCarModel() + " " + quoteModel.getCarLength() + "米 "
                    + quoteModel.getCargoWeight() + "吨");
            tv_license.setText(quoteModel.getPlateNo());
            tv_carer_name.setText(quoteModel.getNickName());
            // The balance request is asynchronous; CarerWalletBalanceHandler receives the reply.
            httpRequest.getMyWallet(new CarerWalletBalanceHandler(this));
            if ("1".equals(quoteModel.getWaybillPayType())) {
                ((TextView) findViewById(R.id.tv_paytype)).setText("需预付运费");
                lastPayDes = quoteModel.getPrice();
            } else {
                ((TextView) findViewById(R.id.tv_paytype)).setText("需预付保证金");
                lastPayDes = quoteModel.getCautionMoney();
            }
            // Prefixes the amount with the fullwidth yen/yuan sign U+FFE5.
            tv_earnest_money2.setText("\uffe5" + lastPayDes);
        }
    }
}
