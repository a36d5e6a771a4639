/*
 * Ship version of the quote page: the user enters a price for a goods item and confirms it through
 * a wallet payment-password popup. initView registers a receiver for the "Refresh" broadcast,
 * reads goodsId from the intent, binds the title bar, confirm and recharge actions, and loads the
 * wallet. showPayment records the amount and opens the popup that bindPopupViews fills.
 * reportPrice sends the quote, and onDestroy unregisters the receiver.
 */
package com.peldelia.returntrip.app.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.MyWalletModel;
import com.peldelia.returntrip.utils.AppUtils;
import com.peldelia.returntrip.utils.PopupHelper;
import com.peldelia.returntrip.utils.PopupViewBinder;
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.peldelia.returntrip.widget.TitleBar;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * 船只报价页面
 */
public class OfferShipActivity extends BaseActivity implements PopupViewBinder {
    private TitleBar titleBar;
    /**
     * These fields are package-private, unlike the private views, so same-package classes given
     * this activity can reach them.
     */
    EditText moneyInput;
    PopupHelper payPopup;
    private ImageView cancelButton;
    private TextView confirmButton;
    private TextView popupMoneyText;
    TextView myMoneyText;
    private TextView rechargeText;

    /**
     * Assigned only in showPayment, so reportPrice sends null if it runs before the popup has
     * opened.
     */
    private String moneyAmount;
    MyWalletModel wallet;
    private GridPasswordView passwordView;
    private String goodsId;

    /**
     * Sends the user id, goodsId, the captured amount, the fixed "200" shown in the popup and the
     * MD5 hash of the password. ShipPriceResponseHandler handles the reply.
     */
    void reportPrice(String password) {
        HttpRequest.getInstance(this).report(AppContext.getInstance().getAppUserId2()
                , goodsId, moneyAmount, "200",
                AppUtils.md5(password), new ShipPriceResponseHandler(this));
    }

    private void initView() {
        // refreshReceiver is a field initializer, so it already exists when onCreate reaches this
        // line. Each registration here is matched by the unregisterReceiver call in onDestroy.
        registerReceiver(refreshReceiver, new IntentFilter("Refresh"));
        titleBar = findView(R.id.title);
        titleBar.setTitle("报价");
        moneyInput = findView(R.id.et_getmoney);
        myMoneyText = findView(R.id.my_money);
        rechargeText = findView(R.id.tv_recharge);
        payPopup = PopupHelper.getInstance();
        // The launching intent must carry extras holding "goodsId"; otherwise getExtras() returns
        // null and this line throws.
        goodsId = getIntent().getExtras().getString("goodsId");

        titleBar.setBackBtn2FinishPage(this);
        titleBar.setRightImage(R.mipmap.iconfont_wenti, new OfferShipDismissListener(this));
        confirmButton = findView(R.id.tv_button);
        confirmButton.setOnClickListener(new OfferShipPayClickListener(this));
        rechargeText.setOnClickListener(new OfferShipRechargeClickListener(this));

        loadWallet();
    }

    //=====================支付相关=================================================
    //显示popup window值记录此项
    final void showPayment() {
        // The amount is fixed at this point, so edits to moneyInput after the popup opens are not
        // reported.
        moneyAmount = moneyInput.getText().toString();
        // This activity is both the context and the PopupViewBinder, so bindPopupViews wires up
        // the popup's views.
        payPopup.showPopup(this, this, moneyInput, R.layout.poppayment);
        payPopup.togglePopup(moneyInput);
    }

    @Override
    public void bindPopupViews(final PopupWindow popupWindow, View popupView, View parent) {
        cancelButton = (ImageView) popupView.findViewById(R.id.iv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupMoneyText = (TextView) popupView.findViewById(R.id.tv_money);
        passwordView = (GridPasswordView) popupView.findViewById(R.id.off_pwd);
        forgetPwdText = (TextView) popupView.findViewById(R.id.tv_forgetpwd);

        TextView myMoneyPop = (TextView) popupView.findViewById(R.id.my_pop_money);
        // Copies the balance text currently on the page into the popup.
        myMoneyPop.setText(myMoneyText.getText().toString());
        // The fixed "200" shown here matches the value reportPrice sends.
        popupMoneyText.setText("200");
        forgetPwdText.setOnClickListener(new ShipPaymentPwdResetClickListener(this));

        passwordView.setOnPasswordChangedListener(new ShipPayPwdInputListener(this));
    }

    /**
     * Although declared after bindPopupViews, this is an ordinary field, and bindPopupViews
     * assigns it.
     */
    private TextView forgetPwdText;

    public void askForCertification() {
        new CustomAlertDialog(this).build().
                setMessage("实名认证后才能使用该功能")
                .setPositiveButton("马上去认证", new OfferShipAuthClickListener(this))
                .setNegativeButton("暂时不认证", new OfferShipIdleClickListener(this))
                .show();
    }

    public void showSetPasswordDialog() {

        new CustomAlertDialog(this).build()
                .setMessage("设置支付密码后才能使用该功能")
                .setPositiveButton("马上去设置", new OfferShipPaymentPwdResetClickListener(this))
                .setNegativeButton("暂时不设置", new OfferShipBlankClickListener(this))
                .show();
    }

    /**
     * The vehicle page's default-vehicle check becomes a default-ship check here, with
     * AddShipClickListener as the positive action.
     */
    public void showSetDefaultShipDialog() {

        new CustomAlertDialog(this).build()
                .setMessage("设置默认船只后才能报价")
                .setPositiveButton("马上去设置", new AddShipClickListener(this))
                .setNegativeButton("暂时不设置", new OfferShipStubClickListener(this))
                .show();
    }




    //==============================================

    public void loadWallet() {
        // OfferShipWalletHandler receives the wallet response; initView calls this after
        // myMoneyText is bound.
        HttpRequest.getInstance(this).getMyWallet(new OfferShipWalletHandler(this));
    }

    private BroadcastReceiver refreshReceiver = new OfferShipReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_offer);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, undoing the registration made in initView.
        unregisterReceiver(refreshReceiver);
    }
}
