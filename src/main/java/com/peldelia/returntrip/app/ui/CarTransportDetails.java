/*
 * Waybill detail screen for a carrier. onCreate calls initViews, which reads the status string,
 * position and serialized CarOrder from the intent extras, finds every view and calls fillData,
 * then bindListeners wires the three call texts. fillData sets the title and right button from the
 * order's own waybill status, fills the text fields, parses the status log JSON into statusTimes
 * to fill the time rows, styles four yes/no labels, and shows or hides rows and the confirm button
 * from the separate orderStatus extra. Clicks open the map screen, dial confirmations, pickup or
 * delivery confirmations whose action codes reach onActionSelected and then updateOrderStatus2, or
 * the grade screen.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.CarOrder;
import com.peldelia.returntrip.model.other.OrderStutasTime;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.utils.JsonUtils;
import com.peldelia.returntrip.utils.StringUtils;
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单详情
 */
public class CarTransportDetails extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private TextView call1Text;
    private TextView call2Text;
    private TextView contactText;
    private TextView sureButton;
    private TextView startAddressText; // 发货人地址
    private TextView endAddressText; // 收货人地址
    private TextView startUserText; // 发货人姓名及电话
    private TextView endUserText; // 收货人姓名及电话
    private TextView getGoodsDateText; // 取货日期
    private TextView goodsNameText; // 货物名称
    private TextView volumeWeightText; // 重量体积
    private TextView carTypeText; // 车辆类型
    private TextView goodsMsgText; // 货主留言
    private TextView evaluateText; // 评价货主
    private RelativeLayout startAddressLayout; // 发货人地址布局
    private RelativeLayout endAddressLayout; // 收货人地址布局
    private String orderStatus; // 运单状态
    private TextView onlinePayText; // 在线支付
    private TextView demandText; // 要求回单
    private TextView insuranceText; // 购买保险
    private TextView invoiceText; // 提供发票
    private TextView ownerNameText; // 货主名称
    private CircleImageView ownerPicView; // 货主头像
    private TextView offerText; // 出价
    private TextView bondText; // 保证金
    private TextView waybillNoText; // 运单编号
    private TextView releaseTimeText; // 揭榜时间
    private LinearLayout buttonLayout;// 底下按钮布局
    private LinearLayout releaseTimeLayout; // 揭榜时间布局
    private LinearLayout endTimeLayout; // 要求到货时间布局
    private LinearLayout getGoodsTimeLayout;// 取货时间布局
    private LinearLayout hasServiceTimeLayout; //运单完成时间布局
    private TextView endTimeText; // 要求到货时间
    private TextView getGoodsTimeText;// 取货时间

    private TextView hasServiceTimeText;//运单完成时间

    private TextView signTimeText; //签收时间
    /**
     * Read from the "position" extra in initViews.
     */
    private int position;
    /**
     * Set from the "orderDetails" extra in initViews; every fill and click method dereferences it.
     */
    CarOrder order;

    /**
     * Starts as an empty list, so the size check in fillData still works when the order carries no
     * status log.
     */
    private List<OrderStutasTime> statusTimes = new ArrayList<OrderStutasTime>();

    /**
     * Compares each known state code against the order's status by calling equals on the code, so
     * a null status matches nothing; for any unlisted status no showTitle call is made and the
     * title set in initViews stays.
     */
    private void setStatusText(CarOrder order) {
        if (OrderState.ORDER_WAIT_CARGO_COMFIRM.code.equals(order.getWaybillStatus())) {
            showTitle(OrderState.ORDER_WAIT_CARGO_COMFIRM.label);// 待货主确认
        } else if (OrderState.ORDER_WAIT_GETGOODS.code.equals(order.getWaybillStatus())) {
            showTitle(OrderState.ORDER_WAIT_GETGOODS.label);// 待取货
        } else if (OrderState.ORDER_STATE_TRANSPORT.code.equals(order.getWaybillStatus())) {
            showTitle(OrderState.ORDER_STATE_TRANSPORT.label); // 运输中
        } else if (OrderState.ORDER_STATE_ARRIVED.code.equals(order.getWaybillStatus())) {
            showTitle(OrderState.ORDER_STATE_ARRIVED.label);// 待签收
        } else if (OrderState.ORDER_STATE_SIGNED.code.equals(order.getWaybillStatus())) {
            showTitle(OrderState.ORDER_STATE_SIGNED.label); // 已完成
        }
    }

    /**
     * Package-visible; sends the current user id and the waybill number, with a
     * CancelQuoteCallback bound to this activity receiving the result.
     */
    void cancelQuotedPrice2(String waybillNo) {
        HttpRequest.getInstance(this).cancelQuotedPrice(AppContext.getInstance().getAppUserId2(), waybillNo,
                new CancelQuoteCallback(this));
    }

    /**
     * The numeric status is sent as its decimal string, so status 5 becomes "5", alongside the
     * fixed second argument "2" and the current user id; TransportDetailCallback gets the
     * response.
     */
    private void updateOrderStatus2(final String mes, final int status, final String waybillNo) {
        HttpRequest.getInstance(this).updateWaybillStatus(AppContext.getInstance().getAppUserId2(), "2",
                waybillNo, String.valueOf(status), new TransportDetailCallback(this));

    }

    /**
     * A null pay type leaves the label as laid out; "1" selects one fixed text and any other value
     * the other, both with the same solid cyan background and white text.
     */
    private void setPayTypeStyle(CarOrder order) {
        if (order.getPayType() != null) {
            if ("1".equals(order.getPayType())) { // 在线支付
                onlinePayText.setBackgroundResource(R.drawable.btn_solid_cyan);
                onlinePayText.setTextColor(getColorValue(R.color.white));
                onlinePayText.setText("\u5728\u7ebf\u652f\u4ed8");
            } else {
                // 货到付款
                onlinePayText.setBackgroundResource(R.drawable.btn_solid_cyan);
                onlinePayText.setTextColor(getColorValue(R.color.white));
                onlinePayText.setText("\u8d27\u5230\u4ed8\u6b3e");
            }
        }
    }

    /**
     * "1" gives solid cyan with white text, any other non-null value gives a cyan outline with
     * cyan text, and null leaves the layout's style.
     */
    private void setInsuranceStyle(CarOrder order) {
        if (order.getIsBuyInsurance() != null) {
            if ("1".equals(order.getIsBuyInsurance())) {
                // 购买了保险
                insuranceText.setTextColor(getColorValue(R.color.white));
                insuranceText.setBackgroundResource(R.drawable.btn_solid_cyan);
            } else {// 没有购买保险
                insuranceText.setBackgroundResource(R.drawable.stroke_cyan);
                insuranceText.setTextColor(getColorValue(R.color.cyan));
            }
        }
    }

    // 设置要求返回单据值
    private void setReceiptStyle(CarOrder order) {
        // Same three-way rule as insurance: "1" solid, other non-null outlined, null untouched.
        if (order.getIsReceipt() != null) {
            if ("1".equals(order.getIsReceipt())) {
                // 要求回单
                demandText.setTextColor(getColorValue(R.color.white));
                demandText.setBackgroundResource(R.drawable.btn_solid_cyan);
            } else {
                demandText.setBackgroundResource(R.drawable.stroke_cyan);
                demandText.setTextColor(getColorValue(R.color.cyan));
            }
        }
    }

    // 设置是否提供发票
    private void setInvoiceStyle(CarOrder order) {
        // Same rule as the receipt and insurance labels.
        if (order.getIsInvoice() != null) {
            if ("1".equals(order.getIsInvoice())) {
                // 提供发票
                invoiceText.setTextColor(getColorValue(R.color.white));
                invoiceText.setBackgroundResource(R.drawable.btn_solid_cyan);
            } else {
                invoiceText.setBackgroundResource(R.drawable.stroke_cyan);
                invoiceText.setTextColor(getColorValue(R.color.cyan));
            }
        }
    }

    /**
     * 事件绑定
     */
    private void bindListeners() {
        // Only the three call texts are bound here; the confirm button, address rows and evaluate
        // text are bound at the end of fillData.
        call1Text.setOnClickListener(this);
        call2Text.setOnClickListener(this);
        contactText.setOnClickListener(this);
    }

    /**
     * 控件初始化
     */
    private void initViews() {
        titleBar = findView(R.id.title);
        titleBar.setBackBtn2FinishPage(this);

        evaluateText = findView(R.id.tv_evaluate);// 评价货主
        // initViews needs extras carrying "order_stutas", "position" and the serialized
        // "orderDetails" order; the status string is kept apart from the order's own status.
        final Bundle bundle = getIntent().getExtras();
        orderStatus = bundle.getString("order_stutas");
        position = bundle.getInt("position");
        order = (CarOrder) bundle.getSerializable("orderDetails"); // 获取订单详情

        // 设置标题
        if (!StringUtils.isEmpty(bundle.getString("order_title"))) {
            titleBar.setTitle(bundle.getString("order_title"));
        } else {
            titleBar.setTitle("\u53d6\u8d27\u8be6\u60c5");
        }

        call1Text = findView(R.id.tv_call1);
        call2Text = findView(R.id.tv_call2);
        contactText = findView(R.id.tv_contact);
        sureButton = findView(R.id.tv_sure);
        startAddressText = findView(R.id.tv_start_address);
        endAddressText = findView(R.id.tv_end_address);
        startUserText = findView(R.id.tv_start_user_and_phone);
        endUserText = findView(R.id.tv_end_user_and_phone);
        getGoodsDateText = findView(R.id.tv_getgoods_date);
        goodsNameText = findView(R.id.tv_goods_name);
        volumeWeightText = findView(R.id.tv_volume_and_weight);
        carTypeText = findView(R.id.tv_car_type);
        goodsMsgText = findView(R.id.tv_goods_msg);
        onlinePayText = findView(R.id.tv_online_payment);
        demandText = findView(R.id.tv_demand);
        insuranceText = findView(R.id.tv_insurance);
        ownerNameText = findView(R.id.tv_goodsowner_name);
        offerText = findView(R.id.tv_offer);
        bondText = findView(R.id.tv_bond);
        waybillNoText = findView(R.id.tv_numberwaybill);
        releaseTimeText = findView(R.id.tv_release_time);
        endTimeText = findView(R.id.tv_end_time);
        getGoodsTimeText = findView(R.id.tv_getgoods_time);
        hasServiceTimeText = findView(R.id.tv_has_service_time); // 运单完成时间
        signTimeText = findView(R.id.tv_she_time);
        ownerPicView = findView(R.id.iv_goodsowner_pic);
        buttonLayout = findView(R.id.ll_button);// 底部按钮布局
        releaseTimeLayout = findView(R.id.ll_release_time);
        endTimeLayout = findView(R.id.ll_end_time);
        getGoodsTimeLayout = findView(R.id.ll_getgoods_time);
        hasServiceTimeLayout = findView(R.id.ll_has_service_time);//完成时间布局

        startAddressLayout = findView(R.id.rl_start_address);
        endAddressLayout = findView(R.id.rl_end_address);
        invoiceText = findView(R.id.tv_invoice); // 发票
        // Runs last because fillData uses every view found above.
        fillData(); // 填充界面控制
    }

    // 填充界面
    private void fillData() {
        // May replace the title chosen in initViews when the order's status is one of the listed
        // states.
        setStatusText(order);
        // 未处理的运单可取消，其余可投诉
        if (!OrderState.ORDER_STATE_UNPROCESS.code.equals(order.getWaybillStatus())) {
            titleBar.setRightButton("\u6295\u8bc9", new ComplaintCallback(this));
        } else {
            titleBar.setRightButton("\u53d6\u6d88", new CancelCallback(this));
        }
        // 设置评价货主按钮的显示
        evaluateText.setVisibility(OrderState.ORDER_STATE_SIGNED.code.equals(order.getWaybillStatus()) ? View.VISIBLE : View.GONE);

        // 起始地
        startAddressText.setText(order.getStartAddress() + order.getStartDetailAddress());
        // 目标地
        endAddressText.setText(order.getEndAddress() + order.getEndDetailAddress());
        // Name and phone are wrapped in fixed texts by concatenation, so a missing value prints as
        // "null".
        startUserText.setText("\u53d1\u8d27\u4eba" + order.getShipperName() + "\uff08\u624b\u673a\u53f7\uff1a" + order.getShipperPhone() + "\uff09"); // 发货人

        endUserText.setText("\u6536\u8d27\u4eba" + order.getConsigneeName() + "\uff08\u624b\u673a\u53f7\uff1a" + order.getConsigneePhone() + "\uff09"); // 收货人
        getGoodsDateText.setText(order.getPickDatePro() + order.getPickDayRange()); // 取货日期
        goodsNameText.setText(order.getCargoType());// 货物类型
        // Volume comes before weight, each followed by its own unit suffix; volume 10 and weight 2
        // give "10", a suffix, "2", a suffix.
        volumeWeightText.setText(order.getCargoVolume() + "\u65b9" + order.getCargoWeight() + "\u5428");
        offerText.setText(order.getPrice());
        bondText.setText(order.getCautionMoney()); // 保证金

        ownerNameText.setText(order.getCargoNickName()); // 货主昵称
        goodsMsgText.setText(order.getLeaveComments());// 货主留言
        carTypeText.setText(order.getCarModel() + " " + order.getCarLength() + "\u7c73");
        Picasso.with(this).load(ImageUrlUtils.getImageUrl(order.getCargoPhoto()))
                .placeholder(R.mipmap.default_img_normal).error(R.mipmap.default_img_normal).into(ownerPicView);
        waybillNoText.setText(order.getWaybillNo());
        // 状态日期
        if (order.getResponseWaybillStatusLogs() != null) {
            // When the log is null the list keeps its earlier value, the empty list from
            // construction.
            statusTimes = JsonUtils.parseArray(order.getResponseWaybillStatusLogs(), OrderStutasTime.class);
        }
        if (statusTimes.size() > 0) {
            // Each entry fills one time row by its status: "1" the release row, "2" the
            // required-arrival row, "3" the pickup row, "5" the completion row; other statuses are
            // skipped, and when several entries share a status the last one wins because setText
            // overwrites.
            for (OrderStutasTime time : statusTimes) {
                if ("1".equals(time.getWaybillStatus())) { // 已发布
                    releaseTimeText.setText(time.getCreateDatePro());
                } else if ("2".equals(time.getWaybillStatus())) { // 待取货
                    endTimeText.setText(time.getCreateDatePro());
                } else if ("3".equals(time.getWaybillStatus())) { // 运输中
                    getGoodsTimeText.setText(time.getCreateDatePro());
                } else if ("5".equals(time.getWaybillStatus())) { // 运单完成
                    hasServiceTimeText.setText(time.getCreateDatePro());
                }
            }
        }
        setPayTypeStyle(order); // 在线支付、货到付款样式
        setInsuranceStyle(order); // 购买保险样式
        setReceiptStyle(order); // 要求返回单据样式
        setInvoiceStyle(order); // 是否提供发票样式

        // 1：待接单 2：待取货 /4、待交货 5、运单完成
        if ("1".equals(orderStatus)) { // 待接单
            endTimeLayout.setVisibility(View.GONE); // 要求到货时间布局隐藏
            getGoodsTimeLayout.setVisibility(View.GONE); // 取货时间布局隐藏
            hasServiceTimeLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        } else if ("2".equals(orderStatus)) { // 待取货
            sureButton.setText("\u53d6\u8d27\u786e\u8ba4");
            getGoodsTimeLayout.setVisibility(View.GONE);
            hasServiceTimeLayout.setVisibility(View.GONE);
            endTimeLayout.setVisibility(View.VISIBLE);
        } else if ("4".equals(orderStatus)) { // 待交货
            sureButton.setText("\u4ea4\u8d27\u7b7e\u5230");
            getGoodsTimeLayout.setVisibility(View.VISIBLE);
            hasServiceTimeLayout.setVisibility(View.GONE);
            endTimeLayout.setVisibility(View.VISIBLE);
        } else if ("5".equals(orderStatus)) { // 运单完成
            sureButton.setVisibility(View.GONE);
            getGoodsTimeLayout.setVisibility(View.VISIBLE);
            hasServiceTimeLayout.setVisibility(View.VISIBLE);
            endTimeLayout.setVisibility(View.VISIBLE);
        } else {
            sureButton.setVisibility(View.GONE);
        }
        // Bound even when the button is hidden; onClick then acts only for status "2" or "4".
        sureButton.setOnClickListener(this);
        startAddressLayout.setOnClickListener(this);
        endAddressLayout.setOnClickListener(this);
        evaluateText.setOnClickListener(this);
    }

    /**
     * Handles the action codes passed to showConfirmDialogWithListener in onClick: 3, for pickup,
     * sends status 3, and 4, for delivery, sends status 5 with the waybill number as data; other
     * codes, such as 1 used by the dial dialogs, do nothing here.
     */
    @Override
    protected void onActionSelected(int action, String data) {
        switch (action) {
            case 3:
                updateOrderStatus2("\u53d6\u8d27\u6210\u529f", 3, data);
                break;
            case 4:
                updateOrderStatus2("\u4ea4\u8d27\u6210\u529f", 5, data);
                break;
        }
    }

    /**
     * Asks for confirmation before cancelling the quote; the positive button runs
     * WaybillCancelListener and the negative one NoopClickListener, both built with this activity.
     */
    public void onRightAction() {
        new CustomAlertDialog(this).build().setMessage("\u662f\u5426\u9700\u8981\u7acb\u5373\u53d6\u6d88\u62a5\u4ef7")
                .setPositiveButton("\u786e\u5b9a", new WaybillCancelListener(this))
                .setNegativeButton("\u518d\u8003\u8651\u4f1a", new NoopClickListener(this)).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_address: // 发货人地址
                Bundle bundle1 = new Bundle();
                bundle1.putString("addressName", order.getStartAddress());
                bundle1.putString("mapType", "\u53d1\u8d27\u4eba\u4f4d\u7f6e");
                // Double.valueOf throws if the coordinate string is null or not a number; the
                // "longtitude" key is spelled as the map screen must read it.
                bundle1.putDouble("latitude", Double.valueOf(order.getStartLat()));
                bundle1.putDouble("longtitude",
                        Double.valueOf(order.getStartLng()));
                openActivity(bundle1, MapAddressActivity.class);
                break;
            case R.id.tv_call1:
                // Action code 1 carries the phone number as the dialog's data.
                showConfirmDialog("\u786e\u8ba4\u62e8\u901a" + order.getShipperName() + "\uff1f", "\u62e8\u53f7", 1, order.getShipperPhone());
                break;
            case R.id.rl_end_address:// 收货人地址
                Bundle bundle2 = new Bundle();
                bundle2.putString("addressName", order.getEndAddress());
                bundle2.putString("mapType", "\u6536\u8d27\u4eba\u4f4d\u7f6e");
                bundle2.putDouble("latitude", Double.valueOf(order.getEndLat()));
                bundle2.putDouble("longtitude",
                        Double.valueOf(order.getEndLng()));
                openActivity(bundle2, MapAddressActivity.class);
                break;
            case R.id.tv_call2:
                showConfirmDialog("\u786e\u8ba4\u62e8\u901a" + order.getConsigneeName() + "\uff1f", "\u62e8\u53f7", 1, order.getConsigneePhone());
                break;
            case R.id.tv_contact:// 联系货主
                showConfirmDialog("\u786e\u8ba4\u62e8\u901a" + order.getCargoNickName() + "\uff1f", "\u62e8\u53f7", 1, order.getCargoOrOwnersPhone());
                break;
            case R.id.tv_sure: // 确认取货或交货
                // Only statuses "2" and "4" open a confirmation; their action codes 3 and 4 are
                // the ones onActionSelected maps to status updates.
                if ("2".equals(orderStatus)) { // 待取货
                    showConfirmDialogWithListener("\u786e\u8ba4\u53d6\u8d27\uff1f", "\u786e\u8ba4", 3, order.getWaybillNo(), new TransportType3Listener(this));
                } else if ("4".equals(orderStatus)) { // 待交货
                    showConfirmDialogWithListener("\u786e\u8ba4\u4ea4\u8d27\uff1f", "\u786e\u8ba4", 4, order.getWaybillNo(), new TransportType4Listener(this));
                }
                break;
            case R.id.tv_evaluate: // 评价货主
                // Action 3 is passed with the owner's user id and waybill number so the grade
                // screen knows what is being rated.
                Bundle bundle3 = new Bundle(); // 信息传递：货主ID、运单编号、类型
                bundle3.putString("beappuserid", order.getCargoAppUserId());
                bundle3.putString("waybill_no", order.getWaybillNo());
                bundle3.putInt("action", 3);
                openActivity(bundle3, GradeActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * initViews must run before bindListeners, because bindListeners uses the views found there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_transport_details);
        initViews();// 初始化
        bindListeners(); // 事件绑定
    }
}
