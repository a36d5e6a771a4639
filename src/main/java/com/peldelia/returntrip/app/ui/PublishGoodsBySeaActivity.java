/*
 * Collects a sea-freight goods listing through a form of tappable rows, each wired to a listener
 * or callback object built with this activity. Results flow back into the shared goodsModel.
 * Address pickers return through onActivityResult, which also stores each AddressModel as the tag
 * of its row layout. The validate methods later read those tags and the model's date fields. On
 * the first problem they show a toast and return false; on success they copy coordinates into
 * goodsModel. initViews must run before bindClickListeners, because binding dereferences the
 * layouts that initViews looks up.
 */
package com.peldelia.returntrip.app.ui;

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
import com.peldelia.returntrip.widget.InputCallback;
import com.peldelia.returntrip.widget.InputPopup;
import com.peldelia.returntrip.widget.OnPortSelectedListener;
import com.peldelia.returntrip.widget.OnWeightVolumeListener;
import com.peldelia.returntrip.widget.PortPicker;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.TypeSelectPopup;
import com.peldelia.returntrip.widget.WeightVolumePopup;
import com.peldelia.returntrip.widget.WheelPicker;

import java.util.Date;

public class PublishGoodsBySeaActivity extends BaseActivity{
	TextView  payView,weightVolumeView,insuranceView,receiptView,takeGoodsTimeView,modifyTimeView,modifyArriveTimeView,arriveTimeView,goodsTypeView,invoiceView;
	TextView startPortView,endPortView;
	TextView goodsTypeHintView,messageView;
	TextView  shipTypeView,shipDepthView;
	WheelPicker pickTimeDialog,arriveTimeDialog;
	TextView  lengthWidthView;
	TextView  needTypeView;
	TextView startHintView,startAddressView,startUserView,receiveHintView,receiveAddressView,receiveUserView;   
	Button   publishButton;   // 发布
	RelativeLayout   startAddressLayout,receiveAddressLayout; 
	
	PortPicker  lengthWidthPicker,shipTypePicker;
	TypeSelectPopup   reachDateDialog;
	BoxTypeSection shipModeSwitcher;
	InputPopup   invoiceSelector,weightSelector,insuranceSelector;
	WeightVolumePopup shipDepthPicker,shipLengthPicker;
	/**
	 * 需要的部件
	 */
	LinearLayout shipDepthLayout,lengthWidthLayout,needTypeLayout,timeLayout,	arriveTimeLayout,
			shipTypeLayout,goodsTypeLayout,weightVolumeLayout, payLayout,insuranceLayout,  receiptLayout,invoiceLayout,
			 startPortLayout,endPortLayout,messageLayout;
	/**
	 * Both request codes are constant variables, so they can serve as case labels in
	 * onActivityResult; the address screen must be started with these same values for its result
	 * to be handled.
	 */
	private final int startAddressRequestCode = 100;
	private final int receiveAddressRequestCode = 101;
	/**
	 * Single model filled in piece by piece by onActivityResult and the validate methods, holding
	 * the form state for the life of the activity.
	 */
	GoodsDetailsModel   goodsModel=new GoodsDetailsModel();
	
	TypeSelectPopup pickDateDialog = null;
	View.OnClickListener    lengthWidthClickListener =new  ShipSizeClickListener(this);
	OnWeightVolumeListener   needTypeDialog=new ShipSizeCallback(this);
	View.OnClickListener  shipDepthClickListener =new ShipDepthClickListener(this);
	InputCallback payTypeDialog=new ShipDepthCallback(this);
	// 船型
	View.OnClickListener shipTypeClickListener =new ShipModelClickListener(this);
	// 货物类型
	View.OnClickListener  goodsTypeClickListener = new CargoTypeClickListener2(this);
	
	View.OnClickListener  messageClickListener=new CommentsClickListener(this);
	InputCallback  insurancePickerDialog= new CommentsCallback(this);
	// 发布
	View.OnClickListener  publishClickListener =new SubmitClickListener(this);
	CustomAsyncResponehandler publishResponseHandler=new PublishResponseHandler2(this);
	 View.OnClickListener weightVolumeClickListener =new CargoSizeClickListener2(this);
	
	OnWeightVolumeListener containerTypeDialog= new CargoSizeCallback3(this);
	
	/**
	 * Parallel arrays: the label at each index pairs with the code at the same index, so both must
	 * keep the same order and length.
	 */
	String[] needTypeLabels={PaymentMethod.ONLINE.label,
			PaymentMethod.OFFLINE.label};
	String[] needTypeValues = {PaymentMethod.ONLINE.code, PaymentMethod.OFFLINE.code};
	View.OnClickListener payClickListener = new PaymentTypeClickListener(this);
	VarargCallback<Integer>  payTypeCallback = new PaymentTypeCallback(this);
	// 保险
	View.OnClickListener insuranceClickListener = new CargoValueClickListener2(this);
	InputCallback   receiptPickerDialog = new InsuranceCallback2(this);
	// 回单
	View.OnClickListener receiptClickListener=new ReceiptToggleListener2(this);
	// 发票
	View.OnClickListener  invoiceClickListener =new InvoiceToggleListener2(this);
	/**
	 * Switches the form between two modes by value. With "2" it shows the box-type section,
	 * relabels the row and hides needTypeLayout. Any other value, including null, hides the
	 * section and shows needTypeLayout again.
	 */
	void updateNeedTypeView(String value) {
		if("2".equals(value)){
			shipModeSwitcher.show();
			needTypeView.setText("所需箱型");
			needTypeLayout.setVisibility(View.GONE);
		}else{
			shipModeSwitcher.hide();
			needTypeView.setText("所需船数据");
			needTypeLayout.setVisibility(View.VISIBLE);
		}
	}
	String[] timeOptions =null;
	/**
	 * Period names and codes are matched by index, e.g. index 1 pairs 下午 with "2".
	 */
	String[] dayPeriodNames = {"上午","下午","晚上"};
	String[] dayPeriodValues = {"1", "2", "3"};
	View.OnClickListener pickTimeClickListener = new PickupDateClickListener(this);
	// 到达时间选择
	View.OnClickListener    arriveTimeClickListener=new ReachDateClickListener(this);
	// 七天的时间间隔
	final int dateRangeDays=7;
	/**
	 * This is 86,400,000 ms; the product is computed in int arithmetic, which holds it well below
	 * the int limit before it widens to long.
	 */
	final long dayMillis = 24 * 60 * 60 * 1000;
	/**
	 * Builds labels for today and the next six days: entry i is the current time plus i days,
	 * formatted by DateUtils.formatDay, so i = 0 is today and i = 6 is six days ahead. The base
	 * time is read once, so every entry shares one reference instant.
	 */
	final String[] buildDateOptions() {
		String[] dates = new String[dateRangeDays];
		long basis = System.currentTimeMillis();
		for (int i = 0; i < dateRangeDays; i++) {
			dates[i] = DateUtils.formatDay(new Date(basis + dayMillis * i));
		}
		return dates;
	}
	
	VarargCallback takeGoodsTimeCallback = new PickupDateCallback(this);
	VarargCallback  arriveTimeCallback=new ReachDateCallback(this);
	// 始发地
	View.OnClickListener startAddressClickListener=new StartAddressClickListener(this);
	// 目的地
	View.OnClickListener receiveAddressClickListener=new EndAddressClickListener(this);
	 
	/**
	 * 始发港口
	 */
	View.OnClickListener  startPortClickListener  =new StartPortClickListener(this);
	OnPortSelectedListener     goodsPickerDialog2 =new StartPortCallback(this);
	
	
	/**
	 * 操作目的港
	 */
	View.OnClickListener  endPortClickListener=new EndPortClickListener(this);
	/**
	 * 回调 --终到港口
	 */
	OnPortSelectedListener    endPortDialog2 =new EndPortCallback(this);
	
	
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_sea);
		initViews();
		bindClickListeners();
	}
	/**
	 * Looks up every form view, sets the port hints and creates the box-type section; all of this,
	 * including the button relabel, sits inside the title bar null check.
	 */
	private void initViews(){
		TitleBar titlebar = (TitleBar) findViewById(R.id.title);
		if(titlebar!=null){
			titlebar.setTitle("海运");
			titlebar.setBackBtn(new ActivityCloseCallback(this));
		lengthWidthLayout = findView(R.id.ly_length_width);
		lengthWidthView = findView(R.id.tv_length_width);
		shipDepthLayout = findView(R.id.ly_ship_deapth);
		shipDepthView= findView(R.id.tv_ship_deapth);
		needTypeView = findView(R.id.tv_need_type);
		needTypeLayout = findView(R.id.ly_type);
		
		timeLayout = findView(R.id.ly_time);
		
		startAddressLayout = findView(R.id.ly_start);
		receiveAddressLayout = findView(R.id.ly_receive);
		arriveTimeLayout = findView(R.id.ly_arrive_time);
		
		startPortLayout = findView(R.id.ly_start_port) ;
		endPortLayout  = findView(R.id.ly_end_port) ;
		
		goodsTypeLayout = findView(R.id.ly_goods_type) ;
		goodsTypeView= findView(R.id.tv_goods_type);
		takeGoodsTimeView= findView(R.id.tv_takegoods_time);
		arriveTimeView = findView(R.id.tv_arrive_time) ;
		modifyTimeView= findView(R.id.tv_modify_time);
		modifyArriveTimeView= findView(R.id.tv_modify_arrive_time);
		weightVolumeLayout = findView(R.id.ly_weight_volume) ;
		weightVolumeView= findView(R.id.tv_weiht_volume);
		// 支付方式
		payLayout = findView(R.id.ly_pay) ;
		payView= findView(R.id.tv_pay) ;
		
		startHintView = findView(R.id.tv_start_hint);
		startAddressView = findView(R.id.tv_start_adress) ;
		startUserView= findView(R.id.tv_start_user); 
		receiveHintView = findView(R.id.tv_receive_hint); 
		receiveAddressView = findView(R.id.tv_receive_adress);
		receiveUserView = findView(R.id.tv_receive_user);
		// 保险
		insuranceLayout = findView(R.id.ly_insurance) ;
		insuranceView = findView(R.id.tv_insurance);
		// 回单
		receiptLayout= findView(R.id.ly_receipt) ;
		receiptView= findView(R.id.tv_receipt);
		// 发票
		invoiceLayout= findView(R.id.ly_invoice);
		invoiceView = findView(R.id.tv_invoice);
		// 发布按钮
		publishButton = findView(R.id.btn_publish);
		startPortView = findView(R.id.tv_start_port) ;
		endPortView = findView(R.id.tv_end_port) ;
		goodsTypeHintView = findView(R.id.tv_goods_type) ;
		messageLayout  = findView(R.id.ly_message);
		messageView = findView(R.id.tv_message);
		shipTypeLayout= findView(R.id.ly_ship_type);
		shipTypeView= findView(R.id.tv_ship_type);
		
		 startHintView.setText("装港");
		 receiveHintView.setText("卸港");
				// Created only after the views exist; updateNeedTypeView dereferences it, so it
				// must be set before that method runs.
				shipModeSwitcher=new BoxTypeSection(this);
		Intent intent=getIntent();
		// The constant-first equals tolerates a missing extra: only the exact action
		// "action_publish_recommend" relabels the publish button, and any other or absent action
		// keeps the layout's text.
		if("action_publish_recommend".equals(intent.getStringExtra("action")))
		publishButton.setText("发布并推送");
		}
		
	}
	/**
	 * Attaches each row's listener; every layout field must already be assigned by initViews, or
	 * setOnClickListener throws a NullPointerException.
	 */
	private void bindClickListeners(){
		weightVolumeLayout.setOnClickListener(weightVolumeClickListener);
		payLayout.setOnClickListener  (payClickListener);
	// 保险 
		insuranceLayout.setOnClickListener(insuranceClickListener);
	// 回单
		receiptLayout.setOnClickListener(receiptClickListener);
		// 发票
		invoiceLayout .setOnClickListener(invoiceClickListener);
		// 装货时间
	timeLayout.setOnClickListener(pickTimeClickListener);
	// 卸货时间
	   arriveTimeLayout.setOnClickListener(arriveTimeClickListener);
	   // 始发地港口
	   startPortLayout.setOnClickListener(startPortClickListener);
	   // 到达目的地港口
	     endPortLayout .setOnClickListener(endPortClickListener);
	   // 发布
		publishButton.setOnClickListener(publishClickListener);
		goodsTypeLayout.setOnClickListener(goodsTypeClickListener);
		messageLayout.setOnClickListener(messageClickListener);
		 startAddressLayout.setOnClickListener(startAddressClickListener);
		 receiveAddressLayout.setOnClickListener(receiveAddressClickListener);
		 
		 shipTypeLayout.setOnClickListener(shipTypeClickListener);
		 shipDepthLayout.setOnClickListener(shipDepthClickListener);
		 lengthWidthLayout.setOnClickListener(lengthWidthClickListener);
	}
	
	/**
	 * 获得地址信息
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are handled, and cancelled ones go straight to super; the chosen
		// AddressModel is read from the "address" extra.
		if (resultCode == RESULT_OK) {
			AddressModel model = (AddressModel) data.getSerializableExtra("address");
			switch (requestCode) {
			// Start side: hides the hint and shows the address and shipper lines, then copies the
			// shipper details into goodsModel. The model is kept as the layout tag so the validate
			// methods can read its coordinates later.
			case startAddressRequestCode:
				startHintView.setVisibility(View.GONE);
				startAddressView.setVisibility(View.VISIBLE);
				startUserView.setVisibility(View.VISIBLE);
				startAddressView.setText(model.getFullAddress());
				startUserView.setText("发货人 " + model.getName() + "（手机号" + model.getPhone() + "）");
				goodsModel.setStartDetailAddress(model.getDetailAddress());
				goodsModel.setStartAddress(model.getAddress());
				goodsModel.setShipperName(model.getName());
				goodsModel.setShipperPhone(model.getPhone());
				startAddressLayout.setTag(model);
				break;
			// The receiving side mirrors the start case but fills the consignee fields; any other
			// request code changes nothing.
			case receiveAddressRequestCode:
				receiveHintView.setVisibility(View.GONE);
				receiveAddressView.setVisibility(View.VISIBLE);
				receiveUserView.setVisibility(View.VISIBLE);
				receiveAddressView.setText(model.getFullAddress());
				receiveUserView.setText("收货人 " + model.getName() + "（手机号" + model.getPhone() + "）");
				goodsModel.setEndDetailAddress(model.getDetailAddress());
				goodsModel.setEndAddress(model.getAddress());
				goodsModel.setConsigneeName(model.getName());
				goodsModel.setConsigneePhone(model.getPhone());
				receiveAddressLayout.setTag(model);
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Requires a start AddressModel with a non-empty latitude. On success it copies that lat/lng
	 * pair into goodsModel; otherwise it toasts and returns false without touching the model.
	 * Unlike validateStartAddress, it ignores the detail coordinates.
	 */
	final boolean   validateStartPort(){
		boolean bl=true;
		AddressModel  addressModel=(AddressModel)startAddressLayout.getTag();
		if(addressModel == null||TextUtils.isEmpty(addressModel.getLat())){
			showToast("请选择装货港口");
			bl=false;
		}else{
			goodsModel.setStartLat(addressModel.getLat());
			goodsModel.setStartLng(addressModel.getLng());
		}
		return bl;
	}
	
	/**
	 * 验证卸货地址
	 */
	final boolean    validateReceivePort(){
		// Same rule as validateStartPort, applied to the receiving tag and writing the end
		// coordinates.
		boolean bl=true;
		AddressModel  addressModel=(AddressModel)receiveAddressLayout.getTag();
		if(addressModel == null||TextUtils.isEmpty(addressModel.getLat())){
			showToast("请选择卸货港口");
			bl=false;
		}else{
			goodsModel.setEndLat(addressModel.getLat());
			goodsModel.setEndLng(addressModel.getLng());
		}
		return bl;
	}
	/**
	 * Accepts the start tag if either the detail or the plain latitude is present, and prefers the
	 * detail pair. With a detail latitude set, the detail lat/lng go into goodsModel; with only a
	 * plain latitude, the plain pair is used. A null tag, or both latitudes empty, fails with a
	 * toast.
	 */
	final boolean validateStartAddress() {
		boolean ok = true;
		AddressModel  addressModel=(AddressModel)startAddressLayout.getTag();
		if (addressModel == null
				|| (TextUtils.isEmpty(addressModel.getDetailLat()) 
						&& TextUtils
						.isEmpty(addressModel.getLat()))) {
			ok = false;
			showToast("请选择装货港口");
		}else{
			if (!TextUtils.isEmpty(addressModel.getDetailLat())) {
				goodsModel.setStartLat(addressModel.getDetailLat());
				goodsModel.setStartLng(addressModel.getDetailLng());
			}else{
				goodsModel.setStartLat(addressModel.getLat());
				goodsModel.setStartLng(addressModel.getLng());
			}
		}
		return ok;
	}
	/**
	 * Same selection rule as validateStartAddress, applied to the receiving tag and the end
	 * coordinates.
	 */
	final boolean validateReceiveAddress() {
		boolean ok = true;
		AddressModel  addressModel=(AddressModel)receiveAddressLayout.getTag();
		if (addressModel == null
				|| (TextUtils.isEmpty(addressModel.getDetailLat()) 
						&& TextUtils
						.isEmpty(addressModel.getLat()))) {
			ok = false;
			showToast("请选择卸货港口");
		}else{
			
			if (!TextUtils.isEmpty(addressModel.getDetailLat())) {
				goodsModel.setEndLat(addressModel.getDetailLat());
				goodsModel.setEndLng(addressModel.getDetailLng());
			}else{
				goodsModel.setEndLat(addressModel.getLat());
				goodsModel.setEndLng(addressModel.getLng());
			}
		}
		return ok;
	}
	
	/**
	 * Requires a pick date and then a reach date, checked in that order so only the first missing
	 * one is toasted. Each date is compared by stripping dashes and parsing the rest as a long,
	 * e.g. "12-05" becomes 1205. On equal dates the day-range values decide, so a pick range of 3
	 * against a reach range of 2 fails, and a later pick date also fails. Any parse failure, such
	 * as a null day range, is caught and leaves the result true.
	 */
	final boolean validateDates() {
		boolean valid = true;
		if (TextUtils.isEmpty(goodsModel.getPickDatePro())) {
			showToast("请选择装货时间");
			valid = false;
		} else if (TextUtils.isEmpty(goodsModel.getReachDatePro())) {
			showToast("请选择到达时间");
			valid = false;
		} else {
			try {
				long picktime = Long.parseLong(goodsModel.getPickDatePro().replaceAll("-", ""));
				long reachTime = Long.parseLong(goodsModel.getReachDatePro().replaceAll("-", ""));
				long pickTimeDays = Long.parseLong(goodsModel.getPickDayRange());
				long reachTimeDays = Long.parseLong(goodsModel.getReachDayRange());
				if (picktime == reachTime && pickTimeDays > reachTimeDays) {
					valid = false;
					showToast("请选择正确的时间");
				} else if (picktime > reachTime) {
					valid = false;
					showToast("请选择正确的时间");
				}
			} catch (Exception e) {
			}
		}
		return valid;
	}
	/**
	 * Back finishes the activity and plays the hold/out-top animation pair; calling
	 * overridePendingTransition right after finish applies it to this exit. Every other key goes
	 * to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			overridePendingTransition(R.anim.activity_hold, R.anim.activity_out_top);
			handled = true;
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
