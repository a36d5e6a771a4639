/*
 * Lets the user top up a balance: preset tiles fill the amount field, and the recharge button
 * opens a choice popup whose selected index goes to payMethodCallback. recharge2 sends the amount
 * and a pay type code to the server. startPay then asks for provider-specific payment data, and
 * buildPayReq turns a WeChat response model into an SDK PayReq. The WeChat API object is created
 * and registered in onCreate, before any pay step can use it.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.callbacks.VarargCallback;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.WXPayModel;
import com.peldelia.returntrip.utils.pay.PayManager;
import com.peldelia.returntrip.widget.ChoosePopup;
import com.peldelia.returntrip.widget.TitleBar;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private EditText ed_money;
    private Button btn_recharge;
    private TitleBar titleBar;
    /**
     * The popup shows these names in this order, so the index it reports back depends on this
     * ordering.
     */
    private String[] payMethodNames = {  "微信支付", "支付宝支付"};
    PayManager payHelper;
    IWXAPI wxApi;
    ChoosePopup   payMethodDialog=null;
    Handler  payHandler=new PayStatusHandler(this);
    VarargCallback<Integer> payMethodCallback =new PayCodeCallback(this);;
    private void initViews(){
        titleBar = findView(R.id.title);
        titleBar.setTitle("充值");
        titleBar.setBackBtn2FinishPage(this);
        btn_recharge= findView(R.id.btn_recharge);
        ed_money= findView(R.id.ed_money);
        tv1= findView(R.id.tv1);
        tv2= findView(R.id.tv2);
        tv3= findView(R.id.tv3);
        tv4= findView(R.id.tv4);
        tv5= findView(R.id.tv5);
        tv6= findView(R.id.tv6);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        btn_recharge.setOnClickListener(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Creates the WeChat SDK entry point and registers the app id with it before initViews, so
        // wxApi is set by the time any button is tapped.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",false);
        wxApi.registerApp("YOUR_WX_APP_ID");
        initViews();
    }

    /**
     * Copies the server-signed fields into a PayReq; packageValue is fixed to "Sign=WXPay", the
     * value the WeChat app-pay request uses. If reading the model throws, for example on a null
     * entity, a fresh empty PayReq is returned instead of null.
     */
    public PayReq buildPayReq(WXPayModel entity) {
        PayReq req = new PayReq();
        try {
            req.appId = entity.getAppid();
            req.partnerId = entity.getPartnerid();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = entity.getNoncestr();
            req.timeStamp = entity.getTimestamp();
            req.sign = entity.getSign();
            req.prepayId = entity.getPrepayid();
        } catch (Exception e) {
            req = new PayReq();
            e.printStackTrace();
        }
        return req;
    }
    /**
     * Sends the current user id, the amount field's text exactly as typed and the pay type code;
     * PayResultHandler receives the reply.
     */
    public void recharge2(String typeCode){
        HttpRequest.getInstance(this).recharge(AppContext.getInstance().getAppUserId2(), 	ed_money.getText().toString(),
                typeCode, new PayResultHandler(this));
    }
    /**
     * Creates a new PayManager on every call, then branches on the type code: "1" requests Alipay
     * order data and any other code requests WeChat data, both for the given order id.
     */
    public void startPay(String typeCode, String orderId) {
        payHelper =new PayManager(this);
        if ("1".equals(typeCode)) {
        	   HttpRequest.getInstance(this).getAlipay("1", orderId, new RechargeQueryHandler(this));
        }else{  
        HttpRequest.getInstance(this).getWxAlipay("1", orderId, new WeChatPayHandler(this));
        } 
    }
    @Override
    public void onClick(View v) {
        // Tiles map to fixed amounts: tv1 100, tv2 300, tv3 500, tv4 1000, tv5 3000 and tv6 5000.
        // The recharge button builds a new popup on each tap.
        switch (v.getId()) {
            case R.id.tv1:
                ed_money.setText("100");
                break;
            case R.id.tv2:
                ed_money.setText("300");
                break;
            case R.id.tv4:
                ed_money.setText("1000");
                break;
            case R.id.tv5:
                ed_money.setText("3000");
                break;
            case R.id.tv3:
                ed_money.setText("500");
                break;
            case R.id.tv6:
                ed_money.setText("5000");
                break;
            case R.id.btn_recharge:
            	payMethodDialog=new  ChoosePopup(this, "请选择支付方式", payMethodNames, true, payMethodCallback);
            	payMethodDialog.show();
                break;

            default:
                break;
        }
    }
}
