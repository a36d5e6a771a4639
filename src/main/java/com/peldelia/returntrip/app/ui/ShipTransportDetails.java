/*
 * Shows one ship transport waybill handed in through the intent extras and lets the user act on
 * it. onCreate inflates the layout. initViews then finds the views, reads the "orderDetails"
 * CarOrder plus the "order_stutas" and "order_title" extras, and calls bindOrderData, which fills
 * every field and picks which rows and buttons are visible. Taps all go through onClick: address
 * rows open MapAddressActivity, call buttons raise a confirm dialog with the phone number, and the
 * confirm button asks before sending status 3 (pickup) or 5 (delivery) through HttpRequest. The
 * order's own waybillStatus sets the title and the right title button, while the separate
 * orderStatus extra sets the time rows and the action button.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.CarOrder;
import com.peldelia.returntrip.model.other.OrderStutasTime;
import com.peldelia.returntrip.model.other.ShipCase;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.utils.JsonUtils;
import com.peldelia.returntrip.utils.StringUtils;
import com.peldelia.returntrip.widget.CustomAlertDialog;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ShipTransportDetails extends BaseActivity implements OnClickListener {
	private TitleBar titleBar;
	/**
	 * Status code from the "order_stutas" extra, compared against "1", "2", "4" and "5". It is
	 * separate from order.getWaybillStatus() and decides both the action button's text and which
	 * confirmation tv_sure raises.
	 */
	private String orderStatus;
	private int position;
	private TextView tvCall1;
	private TextView tvCall2;
	private TextView tvContact;
	private TextView tvSure;// 确定的btn
	private TextView tvShipType;
	private TextView tvEvaluate; // 评价按钮
	private TextView tvStartAddress;
	private TextView tvEndAddress;
	private TextView tvStartUserAndPhone; // 发货人和手机号
	private TextView tvEndUserAndPhone;// 收货人和手机号
	private TextView tvGetGoodsDate; // 取货日期
	private TextView tvGoodsName; // 货物名称
	private TextView tvVolumeAndWeight; // 方和吨
	private TextView tvCarType; // 箱型
	private TextView tvGoodsMsg;// 货主留言
	private TextView tvOnlinePayment;
	private TextView tvDemand; // 是否需要回单
	private TextView tvInsurance; // 是否购买保险
	private TextView tvGoodsOwnerName; // 货主名
	private TextView tvOffer; // 报价
	private TextView tvBond;// 保证金
	private TextView tvNumberWaybill;
	private TextView tvReleaseTime;
	private TextView tvEndTime;
	private TextView tvGetGoodsTime; // 取货时间
	private TextView tvHasServiceTime; // 已服务
	private TextView tvSheTime;
	private CircleImageView ivGoodsOwnerPic;
	private LinearLayout llButton;
	private TextView tvLengthWidth;
	private TextView tvDepth;
	private LinearLayout llReleaseTime;
	private LinearLayout llEndTime;
	private LinearLayout llGetGoodsTime; // 取货时间
	private LinearLayout llHasServiceTime;
	private LinearLayout llLengthWidth; // 船长宽
	private LinearLayout llDepth; // 船深度
	private LinearLayout llCarType; // 箱型

	private RelativeLayout rlStartAddress;

	private RelativeLayout rlEndAddress;

	private TextView tvInvoice;

	/**
	 * Waybill deserialized from the "orderDetails" extra. bindOrderData and every click handler
	 * read it, so the extra must be present or the screen fails while binding.
	 */
	CarOrder order;

	/**
	 * Starts empty so the size check in bindOrderData still works when the order carries no status
	 * logs.
	 */
	private List<OrderStutasTime> orderStatusTimes = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ship_transport_details);

		initViews();
		setClickListeners();

	
	}

	/**
	 * Sets only the title, using the label of whichever of five OrderState values matches the
	 * waybill status. Any other status keeps the title that initViews set from the extra or the
	 * default.
	 */
	private void applyStatusButton(CarOrder order) {
		if (OrderState.ORDER_WAIT_CARGO_COMFIRM.code.equals(order.getWaybillStatus())) {

			showTitle(OrderState.ORDER_WAIT_CARGO_COMFIRM.label);

		} else if (OrderState.ORDER_WAIT_GETGOODS.code.equals(order.getWaybillStatus())) {
			showTitle(OrderState.ORDER_WAIT_GETGOODS.label);

		} else if (OrderState.ORDER_STATE_TRANSPORT.code.equals(order.getWaybillStatus())) {
			showTitle(OrderState.ORDER_STATE_TRANSPORT.label);

		} else if (OrderState.ORDER_STATE_ARRIVED.code.equals(order.getWaybillStatus())) {
			showTitle(OrderState.ORDER_STATE_ARRIVED.label);

		} else if (OrderState.ORDER_STATE_SIGNED.code.equals(order.getWaybillStatus())) {
			showTitle(OrderState.ORDER_STATE_SIGNED.label);
		}

	}

	/**
	 * Asks the server to withdraw the current user's quote on this waybill. The reply goes to
	 * CancelQuoteResponseHandler, which holds this activity.
	 */
	void cancelQuotedPrice3(String waybill_no) {
		HttpRequest.getInstance(this).cancelQuotedPrice(AppContext.getInstance().getAppUserId2(), waybill_no,
				new CancelQuoteResponseHandler(this));
	}

	/**
	 * Sends the new state as a decimal string, so state 3 becomes "3", together with the user id,
	 * a fixed "3" and the waybill number. The reply is handled by ShipTransportResponseHandler.
	 */
	private void updateOrderStatus3(String message, int state, String waybillNo) {

		HttpRequest.getInstance(this).updateWaybillStatus(AppContext.getInstance().getAppUserId2(), "3",
				waybillNo, String.valueOf(state), new ShipTransportResponseHandler(this));
	}

	/**
	 * 在线支付状态
	 * 
	 * @param order
	 */
	private void setPayTypeStyle(CarOrder order) {
		// A null pay type leaves the view as laid out. "1" shows online payment and any other
		// value shows cash on delivery; both branches use the same filled style, so only the text
		// differs.
		if (order.getPayType() != null) {
			if ("1".equals(order.getPayType())) {
				tvOnlinePayment.setBackgroundResource(R.drawable.btn_solid_cyan);
				tvOnlinePayment.setTextColor(getColorValue(R.color.white));

				tvOnlinePayment.setText("在线支付");

			} else {
				tvOnlinePayment.setBackgroundResource(R.drawable.btn_solid_cyan);
				tvOnlinePayment.setTextColor(getColorValue(R.color.white));

				tvOnlinePayment.setText("货到付款");

			}
		}
	}

	/**
	 * 保险状态
	 * 
	 * @param order
	 */

	private void setInsuranceStyle(CarOrder order) {

		// The flag is parsed as an integer. Text that cannot be parsed throws, the exception is
		// swallowed, and num stays 0. For example "2" gives the filled style, while "0" or "abc"
		// gives the outlined style.
		if (order.getIsBuyInsurance() != null) {
			int num = 0;
			try {
				num = Integer.valueOf(order.getIsBuyInsurance());
			} catch (Exception e) {
			}
			if (num > 0) {
				tvInsurance.setTextColor(getColorValue(R.color.white));
				tvInsurance.setBackgroundResource(R.drawable.btn_solid_cyan);

			} else {

				tvInsurance.setBackgroundResource(R.drawable.stroke_cyan);

				tvInsurance.setTextColor(getColorValue(R.color.cyan));

			}
		}
	}

	/**
	 * Only the exact string "1" gets the filled style; any other non-null value gets the outline;
	 * null leaves the view untouched.
	 */
	private void setReceiptStyle(CarOrder order) {
		if (order.getIsReceipt() != null) {
			if ("1".equals(order.getIsReceipt())) {
				tvDemand.setTextColor(getColorValue(R.color.white));
				tvDemand.setBackgroundResource(R.drawable.btn_solid_cyan);

			} else {

				tvDemand.setBackgroundResource(R.drawable.stroke_cyan);

				tvDemand.setTextColor(getColorValue(R.color.cyan));

			}
		}
	}

	/**
	 * Same rule as the receipt flag: "1" is filled, any other non-null value is outlined, and null
	 * changes nothing.
	 */
	private void setInvoiceStyle(CarOrder order) {
		if (order.getIsInvoice() != null) {
			if ("1".equals(order.getIsInvoice())) {
				tvInvoice.setTextColor(getColorValue(R.color.white));
				tvInvoice.setBackgroundResource(R.drawable.btn_solid_cyan);

			} else {

				tvInvoice.setBackgroundResource(R.drawable.stroke_cyan);

				tvInvoice.setTextColor(getColorValue(R.color.cyan));

			}

		}
	}

	/**
	 * Must run after initViews, because these fields are null until findView fills them. The
	 * confirm button, address rows and evaluate button get their listeners at the end of
	 * bindOrderData instead.
	 */
	private void setClickListeners() {
		tvCall1.setOnClickListener(this);
		tvCall2.setOnClickListener(this);
		tvContact.setOnClickListener(this);

	}

	private void initViews() {
		titleBar = findView(R.id.title);
		titleBar.setBackBtn2FinishPage(this);
		Bundle bundle = getIntent().getExtras();
		// getExtras returns null when the intent carries no extras, so this screen needs its
		// extras to open.
		orderStatus = bundle.getString("order_stutas");

		position = bundle.getInt("position");
		order = (CarOrder) bundle.getSerializable("orderDetails");
		// A non-empty "order_title" extra wins; otherwise the title falls back to the
		// pickup-details text.
		if (!StringUtils.isEmpty(bundle.getString("order_title"))) {
			titleBar.setTitle(bundle.getString("order_title"));
		} else {
			titleBar.setTitle("取货详情");
		}

		tvDepth = findView(R.id.tv_depth);
		tvLengthWidth = findView(R.id.tv_length_width);
		llDepth = findView(R.id.ll_depth);
		llLengthWidth = findView(R.id.ll_length_width);
		llCarType = findView(R.id.ll_car_type);
		tvCall1 = findView(R.id.tv_call1);
		tvCall2 = findView(R.id.tv_call2);
		tvContact = findView(R.id.tv_contact);
		tvSure = findView(R.id.tv_sure);
		tvShipType = findView(R.id.tv_ship_type);
		tvEvaluate = findView(R.id.tv_evaluate);
		tvStartAddress = findView(R.id.tv_start_address);
		tvEndAddress = findView(R.id.tv_end_address);
		tvStartUserAndPhone = findView(R.id.tv_start_user_and_phone);
		tvEndUserAndPhone = findView(R.id.tv_end_user_and_phone);
		tvGetGoodsDate = findView(R.id.tv_getgoods_date);
		tvGoodsName = findView(R.id.tv_goods_name);
		tvVolumeAndWeight = findView(R.id.tv_volume_and_weight);
		tvCarType = findView(R.id.tv_car_type);
		tvGoodsMsg = findView(R.id.tv_goods_msg);
		tvOnlinePayment = findView(R.id.tv_online_payment);
		tvDemand = findView(R.id.tv_demand);
		tvInsurance = findView(R.id.tv_insurance);
		tvGoodsOwnerName = findView(R.id.tv_goodsowner_name);
		tvOffer = findView(R.id.tv_offer);
		tvBond = findView(R.id.tv_bond);
		tvNumberWaybill = findView(R.id.tv_numberwaybill);
		tvReleaseTime = findView(R.id.tv_release_time);
		tvEndTime = findView(R.id.tv_end_time);
		tvGetGoodsTime = findView(R.id.tv_getgoods_time);
		tvHasServiceTime = findView(R.id.tv_has_service_time);
		tvSheTime = findView(R.id.tv_she_time);
		ivGoodsOwnerPic = findView(R.id.iv_goodsowner_pic);
		llButton = findView(R.id.ll_button);
		llReleaseTime = findView(R.id.ll_release_time);
		llEndTime = findView(R.id.ll_end_time);
		llGetGoodsTime = findView(R.id.ll_getgoods_time);
		llHasServiceTime = findView(R.id.ll_has_service_time);
		rlStartAddress = findView(R.id.rl_start_address);
		rlEndAddress = findView(R.id.rl_end_address);
		tvInvoice = findView(R.id.tv_invoice);

		// Called last, because binding writes into every view looked up above.
		bindOrderData();
	}

	private void bindOrderData() {
		applyStatusButton(order);
		String string = order.getWaybillStatus();
		// Only an unprocessed waybill gets a cancel button in the title bar; every other status
		// gets a complaint button.
		if (OrderState.ORDER_STATE_UNPROCESS.code.equals(string)) {
			titleBar.setRightButton("取消", new ShipTransportRefreshCallback(this));
		} else {
			titleBar.setRightButton("投诉", new ShipTransportComplaintCallback(this));
		}

		// 评价
		tvEvaluate.setVisibility(OrderState.ORDER_STATE_SIGNED.code.equals(order.getWaybillStatus()) ? View.VISIBLE
				: View.GONE);

		tvShipType.setText(order.getShipModel());
		// The region and detail address are joined by StringUtils.concat and prefixed with the
		// loading or unloading port label.
		tvStartAddress.setText("装港" + "  " + StringUtils.concat(order.getStartAddress(), order.getStartDetailAddress()));
		tvEndAddress.setText("卸港" + "  " + StringUtils.concat(order.getEndAddress(), order.getEndDetailAddress()));

		tvStartUserAndPhone.setText("发货人" + order.getShipperName() + "（手机号：" + order.getShipperPhone() + "）");
		tvEndUserAndPhone.setText("收货人" + order.getConsigneeName() + "（手机号：" + order.getConsigneePhone() + "）");
		// Pick date and day range are joined with no separator between them.
		tvGetGoodsDate.setText(order.getPickDatePro() + order.getPickDayRange());
		tvGoodsName.setText(order.getCargoType());
		tvVolumeAndWeight.setText(order.getCargoVolume() + "方" + order.getCargoWeight() + "吨");

		// Builds a space-separated list of box types. For example, boxes A with num 2 and B with
		// num 1 give "A*2 B*1", since a space is added only once carType already has text.
		String carType = "";

		boolean notEmpty = false;
		if (null != order.getAppWaybillBoxs()) {
			for (ShipCase appWaybillBox : order.getAppWaybillBoxs()) {
				if (!TextUtils.isEmpty(carType)) {
					carType += " ";
				}
				carType += appWaybillBox.getBoxTypeName() + "*" + appWaybillBox.getNum();
				notEmpty = true;
			}
		}
		// No boxes means either a null or an empty list. In that case the hull length, width and
		// depth rows show instead of the box row; for example, length 50 and width 10 give "50米
		// 10米".
		if (!notEmpty) {
			llDepth.setVisibility(View.VISIBLE);

			llLengthWidth.setVisibility(View.VISIBLE);

			llCarType.setVisibility(View.GONE);
			tvLengthWidth.setText(order.getShipLength() + "米 " + order.getShipWidth() + "米");
			tvDepth.setText(order.getShipDepth() + "米");

		} else {
			llDepth.setVisibility(View.GONE);

			llLengthWidth.setVisibility(View.GONE);

			llCarType.setVisibility(View.VISIBLE);
			tvCarType.setText(carType);
		}

		tvOffer.setText(order.getPrice());
		tvBond.setText(order.getCautionMoney());
		tvGoodsOwnerName.setText(order.getCargoNickName());
		tvGoodsMsg.setText(order.getLeaveComments());

		// Picasso shows the default image while loading and also when the cargo owner's photo
		// fails to load.
		Picasso.with(this).load(ImageUrlUtils.getImageUrl(order.getCargoPhoto())).placeholder(R.mipmap.default_img_normal)
				.error(R.mipmap.default_img_normal).into(ivGoodsOwnerPic);

		tvNumberWaybill.setText(order.getWaybillNo());

		// The logs arrive as a JSON array string. When they are null the list keeps its empty
		// initial value and the loop below is skipped.
		if (order.getResponseWaybillStatusLogs() != null)
			orderStatusTimes = JsonUtils.parseArray(order.getResponseWaybillStatusLogs(), OrderStutasTime.class);
		if (orderStatusTimes.size() > 0) {
			// Each log fills one time row: status 1 is the release time, 2 the end time, 3 the
			// pickup time and 5 the served time. Other statuses are ignored, and a later log with
			// the same status overwrites an earlier one.
			for (OrderStutasTime time : orderStatusTimes) {
				if ("1".equals(time.getWaybillStatus())) {
					tvReleaseTime.setText(time.getCreateDatePro());
				} else if ("2".equals(time.getWaybillStatus())) {
					tvEndTime.setText(time.getCreateDatePro());
				} else if ("3".equals(time.getWaybillStatus())) {
					tvGetGoodsTime.setText(time.getCreateDatePro());
				} else {
					if ("5".equals(time.getWaybillStatus())) {
						tvHasServiceTime.setText(time.getCreateDatePro());
					}
				}
			}

		}

		setPayTypeStyle(order);
		setInsuranceStyle(order);
		setReceiptStyle(order);
		setInvoiceStyle(order);
		// "1" hides the later time rows and the whole button bar. "2" labels the button as pickup
		// confirmation, "4" as delivery sign-in, and "5" hides the button while showing every time
		// row. Any other value, "3" included, hides only the button.
		if ("1".equals(orderStatus)) {
			llEndTime.setVisibility(View.GONE);
			llGetGoodsTime.setVisibility(View.GONE);
			llHasServiceTime.setVisibility(View.GONE);
			llButton.setVisibility(View.GONE);
		} else if ("2".equals(orderStatus)) {
			tvSure.setText("取货确认");

			llGetGoodsTime.setVisibility(View.GONE);
			llHasServiceTime.setVisibility(View.GONE);
			llEndTime.setVisibility(View.VISIBLE);
		} else if ("4".equals(orderStatus)) {
			tvSure.setText("交货签到");
			llGetGoodsTime.setVisibility(View.VISIBLE);
			llHasServiceTime.setVisibility(View.GONE);
			llEndTime.setVisibility(View.VISIBLE);
		} else if ("5".equals(orderStatus)) {
			tvSure.setVisibility(View.GONE);
			llGetGoodsTime.setVisibility(View.VISIBLE);
			llHasServiceTime.setVisibility(View.VISIBLE);
			llEndTime.setVisibility(View.VISIBLE);
		} else {
			tvSure.setVisibility(View.GONE);
		}

		tvSure.setOnClickListener(this);
		rlStartAddress.setOnClickListener(this);
		rlEndAddress.setOnClickListener(this);
		tvEvaluate.setOnClickListener(this);

	}

	/**
	 * Does nothing; used as the negative button of the cancel-quote dialog.
	 */
	OnClickListener shipTransportNoopClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	/**
	 * Sends state 3 (pickup) for this order's waybill when the pickup confirmation is accepted.
	 */
	OnClickListener shipTransportCancelClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			updateOrderStatus3("取货成功", 3, order.getWaybillNo());
		}
	};

	/**
	 * Sends state 5 (delivery) for this order's waybill when the delivery confirmation is
	 * accepted.
	 */
	OnClickListener shipTransportOtherClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			updateOrderStatus3("交货成功", 5, order.getWaybillNo());

		}
	};

	/**
	 * Withdraws the quote on this order's waybill; used as the positive button in
	 * confirmCancelQuote.
	 */
	OnClickListener waybillNoClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			cancelQuotedPrice3(order.getWaybillNo());
		}
	};

	/**
	 * Action codes 3 and 4 are the same ones onClick passes to showConfirmDialogWithListener. Code
	 * 3 sends state 3 and code 4 sends state 5 for the waybill number given in Id; any other code
	 * does nothing.
	 */
	@Override
	protected void onActionSelected(int position, String Id) {
		Log.e("==", "确定4");
		switch (position) {
		case 3:
			this.updateOrderStatus3("取货成功", 3, Id);
			break;
		case 4:
			this.updateOrderStatus3("交货成功", 5, Id);
			break;
		default:
			break;
		}
	}

	/**
	 * Asks before withdrawing the quote: the positive button cancels it and the negative button
	 * just closes the dialog.
	 */
	public void confirmCancelQuote() {
		new CustomAlertDialog(ShipTransportDetails.this).build()

		.setMessage("是否需要立即取消报价").setPositiveButton("确定", waybillNoClickListener)
				.setNegativeButton("再考虑会", shipTransportNoopClickListener).show();

	}

	@Override
	public void onClick(View v) {

		Bundle bundle;
		switch (v.getId()) {
		case R.id.rl_start_address:
			bundle = new Bundle();
			bundle.putString("addressName", order.getStartAddress());
			bundle.putString("mapType", "发货人位置");
			// Coordinates are stored as strings, so a null or non-numeric latitude or longitude
			// throws here before the map opens.
			bundle.putDouble("latitude", Double.valueOf(order.getStartLat()));
			bundle.putDouble("longtitude", Double.valueOf(order.getStartLng()));
			openActivity(bundle, MapAddressActivity.class);
			break;
		case R.id.tv_call1:
			// Passes the shipper's phone to showConfirmDialog with action code 1. The two cases
			// below do the same for the consignee and the cargo owner.
			showConfirmDialog("确认拨通" + order.getShipperName() + "？", "拨号", 1, order.getShipperPhone());

			break;
		case R.id.rl_end_address:
			bundle = new Bundle();
			bundle.putString("addressName", order.getEndAddress());
			bundle.putString("mapType", "收货人位置");
			bundle.putDouble("latitude", Double.valueOf(order.getEndLat()));
			bundle.putDouble("longtitude", Double.valueOf(order.getEndLng()));
			openActivity(bundle, MapAddressActivity.class);
			break;
		case R.id.tv_call2:
			showConfirmDialog("确认拨通" + order.getConsigneeName() + "？", "拨号", 1, order.getConsigneePhone());
			break;
		case R.id.tv_contact:
			showConfirmDialog("确认拨通" + order.getCargoNickName() + "？", "拨号", 1, order.getCargoOrOwnersPhone());
			break;
		case R.id.tv_sure:
			Log.e("==", "确定");
			// Acts only for orderStatus "2" and "4", the two cases where bindOrderData leaves the
			// button visible. The action code and the listener passed here decide which status
			// gets sent.
			if ("2".equals(orderStatus)) {
				/**
				 * 取货确认
				 */
				showConfirmDialogWithListener("确认取货？", "确认", 3, order.getWaybillNo(),
						shipTransportCancelClickListener);

			} else if ("4".equals(orderStatus)) {
				/**
				 * 交货签到
				 */
				showConfirmDialogWithListener("确认交货？", "确认", 4, order.getWaybillNo(),
						shipTransportOtherClickListener);

			}
			break;

		case R.id.tv_evaluate: // 评价

			// The rating screen receives the cargo owner's user id, the waybill number and action
			// 4.
			Bundle b = new Bundle();
			b.putString("beappuserid", order.getCargoAppUserId());
			b.putString("waybill_no", order.getWaybillNo());
			b.putInt("action", 4);
			openActivity(b, GradeActivity.class);
			break;
		default:
			break;
		}

	}
}
