/*
 * Shows the details of one order, which arrives as a Serializable OrderModel under the "model"
 * extra of the launching intent. onCreate sets the layout, then runs initViews to look up the
 * views, bindClickListeners to attach the address listener, and loadOrder to fill the text fields.
 * loadOrder also styles the payment, receipt, invoice and insurance badges, and picks the title
 * and bottom buttons from the waybill status code. It then appends the sorted status log rows and
 * shows a map at the owner's coordinates. The helpers share the order field and the view fields,
 * so views must be looked up before any of them runs.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.fragment.MapFragment;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.enums.PaymentMethod;
import com.peldelia.returntrip.enums.TimeType;
import com.peldelia.returntrip.model.other.OrderModel;
import com.peldelia.returntrip.model.other.WaybillStatusLog;
import com.peldelia.returntrip.utils.JsonUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {
	TextView carerText;
	TextView getTimeText;
	TextView goodsNameText;
	TextView weightVolumeText;
	TextView carTypeText;
	TextView shipTypeText;
	LinearLayout shipTypeLayout;
	TextView messageText;
	TextView payText;
	TextView receiptText;
	TextView invoiceText;
	TextView insuranceText;
	TextView orderNumberText;
	TextView startHintText;

	TextView startAddressText;
	TextView startUserText;

	TextView receiveHintText;
	TextView receiveAddressText;
	TextView receiveUserText;

	RelativeLayout startLayout;
	RelativeLayout receiveLayout;

	LinearLayout leftLayout;
	LinearLayout centerLayout;
	LinearLayout rightLayout;
	LinearLayout logLayout;

	TextView leftText;
	TextView centerText;
	TextView rightText;

	/**
	 * Assigned only in loadOrder; fillTransportLogs and showSignedButtons read this field rather
	 * than a parameter, so they must run after it is set.
	 */
	OrderModel order = null;
	/**
	 * A single listener instance serves both the start and the receive address rows; see
	 * bindClickListeners.
	 */
	View.OnClickListener addressClickListener = new OrderMapClickListener(this);

	/**
	 * Orders the parsed status logs in fillTransportLogs before their rows are inflated, so the
	 * on-screen order follows this comparator, not the JSON order.
	 */
	private Comparator<WaybillStatusLog> logComparator = new WaybillStatusLogComparator(
			this);
	/**
	 * Read by every show*Buttons method. A subclass can overwrite it in initViews, because
	 * onCreate calls initViews before loadOrder builds the buttons.
	 */
	protected String contactDriverLabel = "联系司机";
	protected String contactDriverConfirmLabel = "是否联系该司机";

	/**
	 * replace() swaps out whatever fragment is already in R.id.ly_map, so calling this again shows
	 * the new point instead of stacking a second map.
	 */
	private void showMap(double lat, double lng) {
		MapFragment mapFragment = new MapFragment(lat, lng, "");
		getSupportFragmentManager().beginTransaction().replace(R.id.ly_map, mapFragment).show(mapFragment).commit();
	}

	/**
	 * Checks the status against five OrderState codes in turn, and the first match picks the
	 * button set. equals is called on the constant, so a null or unknown status matches nothing
	 * and leaves the buttons as the layout defines them.
	 */
	private void showStatusButtons(OrderModel order) {
		if (OrderState.ORDER_WAIT_CARGO_COMFIRM.code.equals(order.getWaybillStatus())) {
			showWaitCargoConfirmButtons();
		} else if (OrderState.ORDER_WAIT_GETGOODS.code.equals(order.getWaybillStatus())) {
			showWaitGetGoodsButtons();
		} else if (OrderState.ORDER_STATE_TRANSPORT.code
				.equals(order.getWaybillStatus())) {
			showTransportButtons();
		} else if (OrderState.ORDER_STATE_ARRIVED.code.equals(order.getWaybillStatus())) {
			showArrivedButtons();
		} else if (OrderState.ORDER_STATE_SIGNED.code.equals(order.getWaybillStatus())) {
			showSignedButtons();
		}
	}

	/**
	 * Sends the current user id, the user type turned into a string by concatenation, the waybill
	 * number and the new status. The reply goes to an OrderStatusResponseHandler built with this
	 * activity and the extra status argument.
	 */
	void updateOrderStatus(OrderModel model, String newStatus,
			String status) {
		httpRequest.updateWaybillStatus(AppContext.getInstance().getAppUserId2(), AppContext.getInstance().getUserType() + "",
				model.getWaybillNo(), newStatus,
				new OrderStatusResponseHandler(this, status));
	}

	private void setPayStatus(String payStatus) {
		// Only the ONLINE code gives the online label; every other value, including null, falls to
		// OFFLINE.
		if (PaymentMethod.ONLINE.code.equals(payStatus)) {
			payText.setText(PaymentMethod.ONLINE.label);
		} else {
			payText.setText(PaymentMethod.OFFLINE.label);
		}
	}

	/**
	 * Maps the same five status codes as showStatusButtons to their labels; for any other status
	 * the title is left unchanged.
	 */
	private void showStatusLabel(OrderModel order) {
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

	private void setReceiptStyle(String isReceipt) {
		// "2" gives an outlined badge with cyan text, and any other value, including null, gives a
		// filled badge with white text. The cast requires receiptText's parent to be a
		// LinearLayout, otherwise a ClassCastException is thrown.
		if ("2".equals(isReceipt)) {
			((LinearLayout) receiptText.getParent())
					.setBackgroundResource(R.drawable.stroke_cyan);
			receiptText.setTextColor(getColorValue(R.color.cyan));
		} else {
			((LinearLayout) receiptText.getParent())
					.setBackgroundResource(R.drawable.btn_solid_cyan);
			receiptText.setTextColor(getColorValue(R.color.white));
		}
	}

	private void bindClickListeners() {
		startLayout.setOnClickListener(addressClickListener);
		receiveLayout.setOnClickListener(addressClickListener);
	}

	private void setInsuranceStatus(String isBuyInsurance) {
		// A non-empty value other than "0" is shown as an amount: "50" shows a filled badge
		// reading 保险, a newline, then 50元. Null, "" and "0" show the outlined 未购买保险 badge.
		if (!"0".equals(isBuyInsurance) && !TextUtils.isEmpty(isBuyInsurance)) {
			((LinearLayout) insuranceText.getParent())
					.setBackgroundResource(R.drawable.btn_solid_cyan);
			insuranceText.setTextColor(getColorValue(R.color.white));
			insuranceText.setText("保险\n" + isBuyInsurance + "元");
		} else {
			((LinearLayout) insuranceText.getParent())
					.setBackgroundResource(R.drawable.stroke_cyan);
			insuranceText.setTextColor(getColorValue(R.color.cyan));
			insuranceText.setText("未购买保险");
		}
	}

	/**
	 * Each parsed log becomes one item_transport_log row, with its type label from
	 * TimeType.labelOf and its time from getCreateDatePro. Rows are only appended, so logLayout
	 * keeps any rows added earlier.
	 */
	private void fillTransportLogs() {
		List<WaybillStatusLog> logs = JsonUtils.parseArray(
				order.getResponseWaybillStatusLogs(), WaybillStatusLog.class);
		// Sorts the parsed list in place.
		Collections.sort(logs, logComparator);
		for (WaybillStatusLog log : logs) {
			View v = View.inflate(this, R.layout.item_transport_log, null);
			((TextView) v.findViewById(R.id.tv_log_type)).setText(TimeType
					.labelOf(log.getWaybillStatus()));
			((TextView) v.findViewById(R.id.tv_log_time)).setText(log
					.getCreateDatePro());
			logLayout.addView(v);
		}

	}

	private void setInvoiceStyle(String isInvoice) {
		// The mapping is the reverse of the receipt badge: "1" is filled with white text, and
		// anything else is outlined in cyan.
		if ("1".equals(isInvoice)) {
			((LinearLayout) invoiceText.getParent())
					.setBackgroundResource(R.drawable.btn_solid_cyan);
			invoiceText.setTextColor(getColorValue(R.color.white));
		} else {
			((LinearLayout) invoiceText.getParent())
					.setBackgroundResource(R.drawable.stroke_cyan);
			invoiceText.setTextColor(getColorValue(R.color.cyan));
		}
	}

	// 待提货
	private void showWaitGetGoodsButtons() {
		// The center slot is INVISIBLE rather than GONE, so it keeps its space and the left and
		// right buttons stay in their positions.
		leftLayout.setVisibility(View.VISIBLE);
		centerLayout.setVisibility(View.INVISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
		leftLayout.setBackgroundResource(R.drawable.btn_solid_cyan);
		leftText.setText(contactDriverLabel);
		leftText.setTextColor(getResources().getColor(R.color.white));
		leftLayout.setOnClickListener(new OrderContactCallDialogTrigger(this));
		rightLayout.setBackgroundResource(R.drawable.stroke_cyan);
		rightText.setText("取货确认");
		rightText.setTextColor(getResources().getColor(R.color.cyan));
		rightLayout.setOnClickListener(new PickupConfirmClickListener(this));
	}

	/**
	 * Same look and labels as showWaitGetGoodsButtons, but the left and right buttons get their
	 * own listener classes.
	 */
	private void showWaitCargoConfirmButtons() {
		leftLayout.setVisibility(View.VISIBLE);
		centerLayout.setVisibility(View.INVISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
		leftLayout.setBackgroundResource(R.drawable.btn_solid_cyan);
		leftText.setText(contactDriverLabel);
		leftText.setTextColor(getResources().getColor(R.color.white));
		leftLayout.setOnClickListener(new OrderContactCallDialogHandler(this));
		rightLayout.setBackgroundResource(R.drawable.stroke_cyan);
		rightText.setText("取货确认");
		rightText.setTextColor(getResources().getColor(R.color.cyan));
		rightLayout.setOnClickListener(new OrderPickupConfirmClickListener(this));
	}

	// 运输中
	private void showTransportButtons() {
		// Only the center contact button shows; the hidden side slots keep their space, so it
		// stays centered.
		leftLayout.setVisibility(View.INVISIBLE);
		centerLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.INVISIBLE);
		centerLayout.setBackgroundResource(R.drawable.stroke_orange);
		centerText.setText(contactDriverLabel);
		centerText.setTextColor(getResources().getColor(R.color.orange));
		centerLayout.setOnClickListener(new OrderContactCallDialogPresenter(this));
	}

	// 已到达
	private void showArrivedButtons() {
		// The left contact button is outlined orange, and the right sign-for-delivery button is
		// filled orange.
		leftLayout.setVisibility(View.VISIBLE);
		centerLayout.setVisibility(View.INVISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
		leftLayout.setBackgroundResource(R.drawable.stroke_orange);
		leftText.setText(contactDriverLabel);
		leftText.setTextColor(getColorValue(R.color.orange));
		leftLayout.setOnClickListener(new OrderContactCallDialogListener(this));

		rightLayout.setBackgroundResource(R.drawable.btn_solid_orange);
		rightText.setText("签收确认");
		rightText.setTextColor(getResources().getColor(R.color.white));
		rightLayout
				.setOnClickListener(new OrderConfirmReceiptClickListener(this));
	}

	// 已签收
	private void showSignedButtons() {
		leftLayout.setVisibility(View.VISIBLE);
		centerLayout.setVisibility(View.INVISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
		leftLayout.setBackgroundResource(R.drawable.stroke_orange);
		leftText.setText(contactDriverLabel);
		leftText.setTextColor(getColorValue(R.color.orange));
		leftLayout.setOnClickListener(new OrderContactCallDialogOpener(this));

		// The right button's text and background depend on the receipt flag first, then on
		// remarks. It gets a click listener only in the last branch, when a receipt is needed and
		// remarks is not "1".
		rightText.setTextColor(getColorValue(R.color.white));
		// "2" means no receipt is needed, so a gray button with no listener is shown.
		if ("2".equals(order.getIsReceipt())) {
			rightText.setText("不需回单");
			rightLayout.setBackgroundResource(R.drawable.btn_solid_gray);
		} else {
			// Remarks "1" marks the receipt as already received, so a gray button with no listener
			// is shown.
			if ("1".equals(order.getRemarks())) {
				rightText.setText("收到回单");
				rightLayout.setBackgroundResource(R.drawable.btn_solid_gray);
			} else {
				rightText.setText("确认签收回单");
				rightLayout.setBackgroundResource(R.drawable.btn_solid_cyan);
				rightLayout
						.setOnClickListener(new ReceiptConfirmClickListener(this));
			}
		}

	}

	/**
	 * Protected so a subclass can run extra setup after super.initViews(). bindClickListeners and
	 * loadOrder dereference the fields set here, so onCreate must call this first.
	 */
	protected void initViews() {
		carerText = findView(R.id.tv_carer);
		getTimeText = findView(R.id.tv_get_time);
		goodsNameText = findView(R.id.tv_goods_name);
		weightVolumeText = findView(R.id.tv_weight_volume);
		carTypeText = findView(R.id.tv_car_type);
		messageText = findView(R.id.tv_message);
		payText = findView(R.id.tv_pay);
		receiptText = findView(R.id.tv_receipt);
		insuranceText = findView(R.id.tv_insurance);
		orderNumberText = findView(R.id.tv_order_number);
		startHintText = findView(R.id.tv_start_hint);

		startAddressText = findView(R.id.tv_start_adress);
		startUserText = findView(R.id.tv_start_user);
		receiveHintText = findView(R.id.tv_receive_hint);
		receiveAddressText = findView(R.id.tv_receive_adress);
		receiveUserText = findView(R.id.tv_receive_user);
		startLayout = findView(R.id.ly_start);
		receiveLayout = findView(R.id.ly_receive);

		invoiceText = findView(R.id.tv_invoice);
		shipTypeLayout = findView(R.id.ly_ship_type);
		shipTypeText = findView(R.id.tv_ship_type);

		leftLayout = findView(R.id.ly_left);
		centerLayout = findView(R.id.ly_center);
		rightLayout = findView(R.id.ly_right);

		leftText = findView(R.id.tv_left);
		leftText = (TextView) leftLayout.getChildAt(0);
		centerText = findView(R.id.tv_center);
		rightText = findView(R.id.tv_right);

		logLayout = findView(R.id.ly_log);

		// Adds a title-bar action labelled 投诉, handled by OrderComplaintCallback.
		setTitleWithAction("投诉", new OrderComplaintCallback(this));
	}

	protected void loadOrder() {
		// Without extras nothing is filled and order stays null. With extras, "model" is expected
		// to hold an OrderModel.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			order = (OrderModel) bundle.getSerializable("model");
			showStatusLabel(order);
			carerText.setText(order.getOwnersNickName());
			// Hides the hint lines and shows the address and contact lines in their place, since
			// an order is now available.
			startHintText.setVisibility(View.GONE);
			startAddressText.setVisibility(View.VISIBLE);
			startUserText.setVisibility(View.VISIBLE);

			receiveHintText.setVisibility(View.GONE);
			receiveAddressText.setVisibility(View.VISIBLE);
			receiveUserText.setVisibility(View.VISIBLE);

			startAddressText.setText(order.getFullStartAddress());
			// Formats as 发货人, the name, then the phone in full-width parentheses after 手机号; the
			// receiver line below uses the same pattern.
			startUserText.setText("发货人 " + order.getShipperName() + "（手机号"
					+ order.getShipperPhone() + "）");
			receiveAddressText.setText(order.getFullEndAddress());
			receiveUserText.setText("收货人 " + order.getConsigneeName() + "（手机号"
					+ order.getConsigneePhone() + "）");
			getTimeText.setText(order.getPickDatePro() + " "
					+ order.getPickDayRange());
			goodsNameText.setText(order.getCargoType());
			weightVolumeText.setText(order.getCargoWeight() + "吨 "
					+ order.getCargoVolume() + "方");
			carTypeText.setText(order.getCarModel() + " "
					+ order.getCarLength() + "米");
			messageText.setText(order.getLeaveComments());
			orderNumberText.setText(order.getWaybillNo());

			setPayStatus(order.getPayType());
			setReceiptStyle(order.getIsReceipt());
			setInvoiceStyle(order.getIsInvoice());

			setInsuranceStatus(order.getIsBuyInsurance());
			// Runs after the base fields are filled; it uses contactDriverLabel as set during
			// initViews.
			showStatusButtons(order);
			fillTransportLogs();

			// Double.parseDouble throws on a null or non-numeric string, so the owner latitude and
			// longitude must be numeric text.
			showMap(Double.parseDouble(order.getOwnersLat()),
					Double.parseDouble(order.getOwnersLng()));
			// Only signed orders get a second title action, 评价, with a grading listener.
			if (OrderState.ORDER_STATE_SIGNED.code.equals(order.getWaybillStatus())) {
				TextView tvRight2 = findView(R.id.tvRight2);
				tvRight2.setText("评价");
				tvRight2.setVisibility(View.VISIBLE);
				tvRight2.setOnClickListener(new OrderGradeClickListener(this));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before initViews, because findView looks views up in this
		// layout.
		setContentView(R.layout.activity_goods_detail);
		initViews();
		bindClickListeners();
		loadOrder();

	}
}
