/*
 * Shows a pending order passed in as a serialized OrderModel under "detail", with a title action
 * that opens a cancel dialog, tappable start and receive address rows, and a compete button wired
 * to CompeteCarerClickListener. initViews must find every view first, because bindListeners and
 * bindOrder both use them, and bindOrder sets the order field that handlers built with this
 * activity can read. The update helpers turn flag strings from the order into styled labels. When
 * a started activity returns RESULT_OK, this page passes RESULT_OK back and closes.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.enums.PaymentMethod;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.OrderModel;

/**
 * onCreate calls bindListeners and bindOrder, and subclasses change the wiring and binding
 * by overriding those two methods.
 */
public class GoodsUnprocessDetailActivity extends BaseActivity {
	TextView getTimeView;
	TextView goodsNameView;
	TextView weightVolumeView;
	TextView carTypeView;
	TextView messageView;
	TextView payView;
	TextView receiptView;
	TextView insuranceView;
	TextView startHintView;
	TextView receiveHintView;
	TextView startAddressView;
	TextView startUserView;
	TextView receiveAddressView;
	TextView receiveUser;
	Button competeButton;
	RelativeLayout startLayout;
	RelativeLayout receiveLayout;
	TextView invoiceView;
	LinearLayout shipTypeLayout;
	TextView shipTypeView;
	/**
	 * Stays null until bindOrder finds extras; if no extras were passed, anything reading it sees
	 * null.
	 */
	OrderModel order = null;
	CustomAsyncResponehandler orderCallback = new CancelOrderResponseHandler(
			this);
	View.OnClickListener addressClickListener = new MapAddressClickListener(this);

	/**
	 * Only "2" shows the outlined style; any other value, including null or empty, shows the solid
	 * style. The style goes on the parent view, which must be a LinearLayout or the cast throws.
	 */
	private void updateReceipt(String receipt) {
		if ("2".equals(receipt)) {
			((LinearLayout) receiptView.getParent())
					.setBackgroundResource(R.drawable.stroke_cyan);
			receiptView.setTextColor(this.getColorValue(R.color.cyan));
		} else {
			((LinearLayout) receiptView.getParent())
					.setBackgroundResource(R.drawable.btn_solid_cyan);
			receiptView.setTextColor(this.getColorValue(R.color.white));
		}
	}

	/**
	 * Any value other than the online code, including null, shows the offline label.
	 */
	private void updatePay(String payment) {
		if (PaymentMethod.ONLINE.code.equals(payment)) {
			payView.setText(PaymentMethod.ONLINE.label);
		} else {
			payView.setText(PaymentMethod.OFFLINE.label);
		}
	}

	private void initViews() {
		showTitle("待确认");
		setTitleWithAction("取消订单", new CancelOrderDialogCallback(this));
		getTimeView = findView(R.id.tv_get_time);
		goodsNameView = findView(R.id.tv_goods_name);
		weightVolumeView = findView(R.id.tv_weight_volume);
		carTypeView = findView(R.id.tv_car_type);
		messageView = findView(R.id.tv_message);
		payView = findView(R.id.tv_pay);
		receiptView = findView(R.id.tv_receipt);
		insuranceView = findView(R.id.tv_insurance);
		startHintView = findView(R.id.tv_start_hint);
		receiveHintView = findView(R.id.tv_receive_hint);
		startAddressView = findView(R.id.tv_start_adress);
		startUserView = findView(R.id.tv_start_user);
		receiveAddressView = findView(R.id.tv_receive_adress);
		receiveUser = findView(R.id.tv_receive_user);
		competeButton = findView(R.id.btn_compete);
		startLayout = findView(R.id.ly_start);
		receiveLayout = findView(R.id.ly_receive);
		invoiceView = findView(R.id.tv_invoice);
		shipTypeView = findView(R.id.tv_ship_type);
		shipTypeLayout = findView(R.id.ly_ship_type);
		// Starts in the filled state: hints are hidden, and the address and contact text views are
		// visible.
		startHintView.setVisibility(View.GONE);
		receiveHintView.setVisibility(View.GONE);
		startAddressView.setVisibility(View.VISIBLE);
		startUserView.setVisibility(View.VISIBLE);
		receiveUser.setVisibility(View.VISIBLE);
		receiveAddressView.setVisibility(View.VISIBLE);
	}

	private void updateInsurance(String insurance) {
		// Null, empty and "0" all show not insured; any other text, e.g. "2", shows insured.
		if ("0".equals(insurance) || TextUtils.isEmpty(insurance)) {
			((LinearLayout) insuranceView.getParent())
					.setBackgroundResource(R.drawable.stroke_cyan);
			insuranceView.setTextColor(this.getColorValue(R.color.cyan));
			insuranceView.setText("未购买保险");
		} else {
			((LinearLayout) insuranceView.getParent())
					.setBackgroundResource(R.drawable.btn_solid_cyan);
			insuranceView.setTextColor(this.getColorValue(R.color.white));
			insuranceView.setText("已购保险");
		}
	}

	private void updateInvoice(String invoice) {
		// Only "1" gets the solid style; null or any other value gets the outline.
		if ("1".equals(invoice)) {
			((LinearLayout) invoiceView.getParent())
					.setBackgroundResource(R.drawable.btn_solid_cyan);
			invoiceView.setTextColor(this.getColorValue(R.color.white));
		} else {
			((LinearLayout) invoiceView.getParent())
					.setBackgroundResource(R.drawable.stroke_cyan);
			invoiceView.setTextColor(this.getColorValue(R.color.cyan));
		}
	}

	/**
	 * Subclasses override this and call super first, then replace the compete listener. Both
	 * address rows share one listener.
	 */
	protected void bindListeners() {
		startLayout.setOnClickListener(addressClickListener);
		receiveLayout.setOnClickListener(addressClickListener);
		competeButton.setOnClickListener(new CompeteCarerClickListener(this));
	}

	protected void bindOrder() {
		Bundle bundle = this.getIntent().getExtras();
		if (null != bundle) {
			// The bundle must hold an OrderModel under "detail"; otherwise order is null and the
			// getters below throw.
			order = (OrderModel) bundle.getSerializable("detail");
			getTimeView.setText(order.getPickDatePro() + " "
					+ order.getPickDayRange());
			startAddressView.setText(order.getStartFullAddress());
			startUserView.setText(order.getShipperName() + "（手机号"
					+ order.getShipperPhone() + "）");
			receiveAddressView.setText(order.getEndFullAddress());
			receiveUser.setText(order.getConsigneeName() + "（手机号"
					+ order.getConsigneePhone() + "）");
			goodsNameView.setText(order.getCargoType());

			// Weight comes first here, e.g. weight 3 and volume 12 give 3吨12方, the reverse of the
			// order GoodsDetails uses.
			weightVolumeView.setText(order.getCargoWeight() + "吨"
					+ order.getCargoVolume() + "方");
			carTypeView.setText(order.getCarModel() + " "
					+ order.getCarLength() + "米");

			messageView.setText(order.getLeaveComments());
			// The pay text is forced white; updatePay then picks the label from the pay type.
			payView.setTextColor(this.getColorValue(R.color.white));
			if (PaymentMethod.ONLINE.code.equals(order.getPayType())) {
				payView.setText(PaymentMethod.ONLINE.label);
			} else {
				payView.setText(PaymentMethod.OFFLINE.label);
			}
			updateReceipt(order.getIsReceipt());
			updatePay(order.getPayType());
			updateInsurance(order.getIsBuyInsurance()); // 保险
			updateInvoice(order.getIsInvoice());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK from a child activity, whatever its request code, closes this page and
		// reports RESULT_OK to the caller.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unprocess_detail);
		initViews();
		bindListeners();
		bindOrder();
	}

}
