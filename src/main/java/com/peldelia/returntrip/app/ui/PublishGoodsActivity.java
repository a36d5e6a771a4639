/*
 * Collects the details of a goods shipment into publishModel and lets the user publish them.
 * onCreate finds every view, then attaches listener objects that were created as fields, each
 * holding this activity. Sender and receiver addresses come back from other screens through
 * onActivityResult, chosen by request code 100 or 101, and are copied onto both the labels and the
 * model. validateInput checks the chosen pick-up and arrival times before publishing.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.callbacks.VarargCallback;
import com.peldelia.returntrip.enums.PaymentMethod;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.AddressModel;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.utils.DateUtils;
import com.peldelia.returntrip.widget.DateTimePicker;
import com.peldelia.returntrip.widget.InputCallback;
import com.peldelia.returntrip.widget.InputPopup;
import com.peldelia.returntrip.widget.OnWeightVolumeListener;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.TypeSelectPopup;
import com.peldelia.returntrip.widget.WeightVolumePopup;
import com.peldelia.returntrip.widget.WheelPicker;

import java.util.Date;

/**
 * 发布陆运
 */

public class PublishGoodsActivity extends BaseActivity {

	// 出发地
	private final int startAddressRequest = 100;
	// 目的地
	private final int receiveAddressRequest = 101;

	TextView weightVolumeText;
	TextView goodsNameText;
	TextView messageText;

	TextView insuranceText;
	TextView receiptText;
	TextView pickTimeText;
	TextView arriveTimeText;
	TextView modifyTimeText;
	TextView modifyArriveTimeText;
	TextView carTypeText;
	TextView goodsNameLabel;

	TextView startHintText;
	TextView startAddressText;
	TextView startUserText;

	TextView receiveHintText;
	TextView receiveAddressText;
	TextView receiveUserText;
	TextView goodsTypeText;

	TextView invoiceText;

	LinearLayout pickTimeLayout;
	LinearLayout arriveTimeLayout;
	LinearLayout goodsTypeLayout;
	LinearLayout carTypeLayout;
	LinearLayout goodsNameLayout;
	LinearLayout weightVolumeLayout;
	LinearLayout payLayout;
	LinearLayout messageLayout;
	LinearLayout insuranceLayout;
	LinearLayout receiptLayout;
	LinearLayout invoiceLayout;

	RelativeLayout startLayout;
	RelativeLayout receiveLayout;

	InputPopup cargoNamePopup;
	InputPopup cargoValuePopup;
	WeightVolumePopup weightVolumePopup;
	WheelPicker pickTimeDialog;
	WheelPicker arriveTimeDialog;

	InputPopup commentsPopup;
	DateTimePicker dateTimePicker = null;

	TypeSelectPopup carModelPopup = null;

	TypeSelectPopup carLengthPopup = null;
	TypeSelectPopup cargoTypePopup = null;

	TextView payText;

	Button publishButton;

	/**
	 * 新增货物信息时的信息
	 */
	GoodsDetailsModel publishModel = new GoodsDetailsModel();

	/**
	 * Only looks up views and sets the title; click handling is attached afterwards by
	 * bindListeners.
	 */
	private void initViews() {
		pickTimeLayout = findView(R.id.ly_time);
		arriveTimeLayout = findView(R.id.ly_arrive_time);
		startLayout = findView(R.id.ly_start);
		receiveLayout = findView(R.id.ly_receive);
		carTypeLayout = findView(R.id.ly_car_type);
		goodsNameLayout = findView(R.id.ly_goods_name);
		weightVolumeLayout = findView(R.id.ly_weight_volume);
		messageLayout = findView(R.id.ly_message);
		payLayout = findView(R.id.ly_pay);
		payText = findView(R.id.tv_pay);

		weightVolumeText = findView(R.id.tv_weiht_volume);
		goodsNameText = findView(R.id.tv_goods_name);
		messageText = findView(R.id.tv_message);

		insuranceLayout = findView(R.id.ly_insurance);
		insuranceText = findView(R.id.tv_insurance);
		receiptLayout = findView(R.id.ly_receipt);
		receiptText = findView(R.id.tv_receipt);

		pickTimeText = findView(R.id.tv_takegoods_time);
		arriveTimeText = findView(R.id.tv_arrive_time);
		modifyTimeText = findView(R.id.tv_modify_time);
		modifyArriveTimeText = findView(R.id.tv_modify_arrive_time);
		startHintText = findView(R.id.tv_start_hint);
		startAddressText = findView(R.id.tv_start_adress);
		startUserText = findView(R.id.tv_start_user);

		receiveHintText = findView(R.id.tv_receive_hint);
		receiveAddressText = findView(R.id.tv_receive_adress);
		receiveUserText = findView(R.id.tv_receive_user);

		carTypeText = findView(R.id.tv_type);
		// This looks up the same id as goodsNameText, so both fields refer to one view.
		goodsNameLabel = findView(R.id.tv_goods_name);
		publishButton = findView(R.id.btn_publish);

		goodsTypeLayout = findView(R.id.ly_goods_type);
		goodsTypeText = findView(R.id.tv_goods_type);

		invoiceLayout = findView(R.id.ly_invoice);
		invoiceText = findView(R.id.tv_invoice);

		// When the launching intent's "action" extra equals "action_publish_recommend", only the
		// publish button's text changes here.
		if ("action_publish_recommend".equals(getIntent().getStringExtra("action"))) {
			publishButton.setText("发布并推送");
		}

		TitleBar titleBar = (TitleBar) findViewById(R.id.title);
		// The title bar is optional in the layout: when it is absent, the title and back handler
		// are skipped.
		if(titleBar != null){
			titleBar.setTitle("陆运");
			titleBar.setBackBtn(new CloseActivityListener(PublishGoodsActivity.this));
		}
	}

	/**
	 * Every listener referenced here is an instance field created when the activity object is
	 * constructed, so all of them exist by the time onCreate calls this.
	 */
	private void bindListeners() {
		weightVolumeLayout.setOnClickListener(cargoSizeClickListener);
		payLayout.setOnClickListener(payTypeClickListener);
		goodsNameLayout.setOnClickListener(cargoNameClickListener);
		messageLayout.setOnClickListener(leaveCommentsClickListener);
		insuranceLayout.setOnClickListener(cargoValueClickListener);
		receiptLayout.setOnClickListener(receiptToggleListener);
		carTypeLayout.setOnClickListener(carModelClickListener);
		pickTimeLayout.setOnClickListener(pickupTimeClickListener);
		arriveTimeLayout.setOnClickListener(reachTimeClickListener);
		startLayout.setOnClickListener(senderAddressClickListener);
		receiveLayout.setOnClickListener(receiverAddressClickListener);
		publishButton.setOnClickListener(publishClickListener);
		goodsTypeLayout.setOnClickListener(goodsTypeClickListener);
		invoiceLayout.setOnClickListener(invoiceToggleListener);
	}

	/**
	 * Each listener is built with the activity itself, so it can read and write publishModel and
	 * the view fields.
	 */
	View.OnClickListener invoiceToggleListener = new InvoiceToggleListener(
			PublishGoodsActivity.this);

	View.OnClickListener goodsTypeClickListener = new CargoTypeClickListener(
			PublishGoodsActivity.this);

	View.OnClickListener publishClickListener = new PublishClickListener2(
			PublishGoodsActivity.this);

	CustomAsyncResponehandler publishResponseHandler = new PublishResponseHandler(
			PublishGoodsActivity.this);

	View.OnClickListener senderAddressClickListener = new SenderAddressClickListener(
			PublishGoodsActivity.this);

	View.OnClickListener receiverAddressClickListener = new ReceiverAddressClickListener(
			PublishGoodsActivity.this);

	/**
	 * Returns true only when both dates are set, can be parsed, and the arrival is not earlier
	 * than the pick-up; every failed check shows a toast and returns false.
	 */
	final boolean validateInput() {
		boolean result = false;
		if (TextUtils.isEmpty(publishModel.getPickDatePro())) {
			showToast("请选择装货时间");
		} else if (TextUtils.isEmpty(publishModel.getReachDatePro())) {
			showToast("请选择到达时间");
		} else {
			try {
				// dates are compared as numbers with the dashes removed
				String orignPickDate = publishModel.getPickDatePro().replaceAll("-", "");
				long pickDateValue = Long.parseLong(orignPickDate);

				String orignReachDate = publishModel.getReachDatePro().replaceAll("-", "");
				long reachDateValue = Long.parseLong(orignReachDate);

				// Day ranges are the strings "1", "2" or "3" from dayRangeValues, so parsing them
				// gives the order morning < afternoon < evening.
				long pickDayRange = Long.parseLong(publishModel.getPickDayRange());
				long reachDayRange = Long.parseLong(publishModel.getReachDayRange());

				// On the same date, a pick-up range of 3 (evening) with an arrival range of 1
				// (morning) is rejected, while equal ranges pass.
				if (pickDateValue == reachDateValue
						&& pickDayRange > reachDayRange) {
					showToast("请选择正确的时间");
				} else if (pickDateValue > reachDateValue) {
					showToast("请选择正确的时间");
				} else {
					result = true;
				}
			}catch (Exception e){}
		}
		// A NumberFormatException or a null value inside the try is swallowed, so the result stays
		// false and no toast is shown for that case.
		return result;
	}

	String[] dateProOptions = null;

	/**
	 * Labels and values are paired by index: label 0 goes with "1", label 1 with "2", and label 2
	 * with "3".
	 */
	String[] dayRangeLabels = new String[] {"上午", "下午", "晚上"};
	String[] dayRangeValues = new String[] {"1", "2", "3"};



	View.OnClickListener pickupTimeClickListener = new TimeClickListener(
			PublishGoodsActivity.this);

	View.OnClickListener reachTimeClickListener = new ArriveTimeClickListener(
			PublishGoodsActivity.this);

	final int dayCount = 7;
	/**
	 * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, one day; this fits in an int before it is
	 * stored as a long.
	 */
	final long dayMillis = 24 * 60 * 60 * 1000;

	/**
	 * Builds dayCount (7) labels starting from the current moment: index 0 is today and index 6 is
	 * six days ahead. Multiplying by the long dayMillis keeps the arithmetic in long.
	 */
	final String[] buildDateLabels() {
		String[] dateLabels = new String[dayCount];
		long baseTime = System.currentTimeMillis();
		for (int i = 0; i < dateLabels.length; ++i) {
			Date day = new Date(i * dayMillis + baseTime);
			dateLabels[i] = DateUtils.formatDay(day);
		}
		return dateLabels;
	}

	VarargCallback pickDateRangeCallback = new PickDateRangeCallback(
			PublishGoodsActivity.this);

	VarargCallback pickReachDateCallback = new PickReachDateCallback(
			PublishGoodsActivity.this);

	String carModelValue = "";
	String carModelLabel = "";

	View.OnClickListener carModelClickListener = new CarModelClickListener(
			PublishGoodsActivity.this);

	/**
	 * The popup is created on the first call and reused afterwards, so its callback and state
	 * persist between shows.
	 */
	final void showCarLengthPopup() {
		if (carLengthPopup == null) {
			carLengthPopup = new TypeSelectPopup(this,
					new CarLengthDictCallback(PublishGoodsActivity.this),
					1);
		}
		carLengthPopup.show();
	}

	View.OnClickListener receiptToggleListener = new ReceiptToggleListener(
			PublishGoodsActivity.this);

	View.OnClickListener cargoValueClickListener = new CargoValueClickListener(
			PublishGoodsActivity.this);

	InputCallback insuranceCallback = new InsuranceCallback(
			PublishGoodsActivity.this);

	View.OnClickListener leaveCommentsClickListener = new LeaveCommentsClickListener(
			PublishGoodsActivity.this);

	InputCallback leaveCommentsCallback = new LeaveCommentsCallback(
			PublishGoodsActivity.this);

	View.OnClickListener cargoNameClickListener = new CargoNameClickListener(
			PublishGoodsActivity.this);

	InputCallback cargoNameCallback = new CargoNameCallback(
			PublishGoodsActivity.this);
	View.OnClickListener cargoSizeClickListener = new CargoSizeClickListener(
			PublishGoodsActivity.this);

	OnWeightVolumeListener cargoSizeCallback = new CargoSizeCallback2(
			PublishGoodsActivity.this);

	/**
	 * Pay type
	 *
	 */
	String [] payTypeLabels = new String[]{
			PaymentMethod.ONLINE.label,
			PaymentMethod.OFFLINE.label
	};

	/**
	 * Paired by index with payTypeLabels: index 0 is the online method and index 1 is the offline
	 * one, so a chosen index maps to both label and code.
	 */
	String [] payTypeValues = new String[]{
			PaymentMethod.ONLINE.code,
			PaymentMethod.OFFLINE.code
	};


	View.OnClickListener payTypeClickListener = new PayTypeClickListener(PublishGoodsActivity.this);

	VarargCallback<Integer> payTypeCallback = new PayTypeCallback(
			PublishGoodsActivity.this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored. For an OK result the "address" extra is read
		// before the request code is checked.
		if (resultCode == Activity.RESULT_OK) {
			// 选择地址
			AddressModel addressModel = (AddressModel) data
					.getSerializableExtra("address");
			switch (requestCode) {
				// Request 100 fills the sender side: coordinates, detail and short address, and
				// the shipper's name and phone go into publishModel.
				case startAddressRequest:
					startHintText.setVisibility(View.GONE);
					startAddressText.setVisibility(View.VISIBLE);
					startUserText.setVisibility(View.VISIBLE);
					startAddressText.setText(addressModel.getFullAddress());
					startUserText.setText("发货人 " + addressModel.getName() + "（手机号"
							+ addressModel.getPhone() + "）");
					publishModel.setStartLat(addressModel.getLat());
					publishModel.setStartLng(addressModel.getLng());
					publishModel.setStartDetailAddress(addressModel.getDetailAddress());
					publishModel.setStartAddress(addressModel.getAddress());
					publishModel.setShipperName(addressModel.getName());
					publishModel.setShipperPhone(addressModel.getPhone());

					// The chosen AddressModel is kept as the layout's tag, so it stays with the
					// view after this method returns.
					startLayout.setTag(addressModel);
					break;
				// Request 101 mirrors the sender case for the receiver, filling the consignee
				// fields and the end coordinates.
				case receiveAddressRequest:
					receiveHintText.setVisibility(View.GONE);
					receiveAddressText.setVisibility(View.VISIBLE);
					receiveUserText.setVisibility(View.VISIBLE);
					receiveAddressText.setText(addressModel.getFullAddress());
					receiveUserText.setText("收货人 " + addressModel.getName()
							+ "（手机号" + addressModel.getPhone() + "）");

					publishModel.setEndLat(addressModel.getLat());
					publishModel.setEndLng(addressModel.getLng());
					publishModel.setEndDetailAddress(addressModel.getDetailAddress());
					publishModel.setEndAddress(addressModel.getAddress());
					publishModel.setConsigneeName(addressModel.getName());
					publishModel.setConsigneePhone(addressModel.getPhone());

					receiveLayout.setTag(addressModel);
					break;
			}
		}
		// The superclass is called for every result, including those not handled above.
		super.onActivityResult(requestCode, resultCode, data);  
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_goods);
		initViews();
		bindListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back finishes the screen with the hold and slide-out-top animation and consumes the key;
		// every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.activity_hold,
					R.anim.activity_out_top);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
