/*
 * Collects a ship listing (loading and arrival times, voyage number, route, ports, freight and
 * remarks) into a SendShipModel and posts it through HttpRequest. onCreate also requests the
 * user's default ship, and setShipDetail turns that detail into isPriceByBox. That flag switches
 * the freight row between a per-box price screen (request 101) and a plain decimal popup. Text
 * rows share one PopupHelper whose popup is wired in bindPopup with the row that opened it; port
 * rows use lazily built PortPickers, and date rows get a fresh DateTimePicker on each tap. Submit
 * runs validateInput on the model's dates, then checks the TextViews and length limits before
 * sending.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.SendShipModel;
import com.peldelia.returntrip.model.other.ShipDetailModel;
import com.peldelia.returntrip.model.other.ShipSettingPrice;
import com.peldelia.returntrip.utils.OnCitySelectedListener;
import com.peldelia.returntrip.utils.PopupActionListener;
import com.peldelia.returntrip.utils.PopupHelper;
import com.peldelia.returntrip.utils.StringUtils;
import com.peldelia.returntrip.widget.DateTimePicker;
import com.peldelia.returntrip.widget.InputCallback;
import com.peldelia.returntrip.widget.OnPortSelectedListener;
import com.peldelia.returntrip.widget.PortPicker;
import com.peldelia.returntrip.widget.TitleBar;

import java.util.List;

public class SendShipActivity extends BaseActivity implements View.OnClickListener, PopupActionListener,OnCitySelectedListener,InputCallback {
	TextView startAddressText;
	TextView gotoAddressText;
	TextView hopeMoneyText;
	TextView priceText;
	private TextView remarksText;
	private DateTimePicker timePicker;
	private Button submitButton;
	PopupHelper inputDialog;
	private PortPicker startAddressPopup;
	private PortPicker gotoAddressPopup;
	private boolean isPriceByBox;//true：按箱型设置运费
	/**
	 * Set in bindPopup to the popup's text box; being package-visible, other classes in this
	 * package can read it.
	 */
	EditText infoEdit;
	private TitleBar titleBar;
	private RelativeLayout arrivalTimeLayout;
	private RelativeLayout returnTimeLayout;
	private RelativeLayout voyageNumberLayout;
	private RelativeLayout routeLayout;
	private RelativeLayout startAddressLayout;
	private RelativeLayout gotoAddressLayout;
	private RelativeLayout hopeMoneyLayout;

	private RelativeLayout remarksLayout;

	TextView arrivalTimeText;
	TextView returnTimeText;
	TextView voyageNumberText;

    SendShipModel sendShipModel = new SendShipModel();

    private void initViews() {
        titleBar= findView(R.id.title);
        titleBar.setTitle("我要发布");
        titleBar.setBackBtn2FinishPage(this);

        arrivalTimeLayout= findView(R.id.rl_arrival_time);
        voyageNumberLayout= findView(R.id.rl_voyage_number);
        routeLayout= findView(R.id.rl_route);

        returnTimeLayout= findView(R.id.rl_return_time);
        startAddressLayout= findView(R.id.rl_start_address);
        gotoAddressLayout= findView(R.id.rl_goto_address);
        hopeMoneyLayout= findView(R.id.rl_hope_money);
        remarksLayout= findView(R.id.rl_remarks);

        arrivalTimeText= findView(R.id.tv_arrival_time);
        voyageNumberText = findView(R.id.tv_voyage_number);
        // From here the field names do not follow the view ids. startAddressText holds the route
        // view, gotoAddressText the start-address view, hopeMoneyText the destination view and
        // priceText the freight view. onClick's checks use these fields, so keep this mapping in
        // mind when editing either side.
        startAddressText= findView(R.id.tv_route);

        returnTimeText= findView(R.id.tv_return_time);
        gotoAddressText= findView(R.id.tv_start_address);
        hopeMoneyText= findView(R.id.tv_goto_address);
        priceText= findView(R.id.tv_hope_money);

        remarksText= findView(R.id.tv_remarks);
        submitButton= findView(R.id.btnSure);
        sendShipModel.setAppUserId(AppContext.getInstance().getAppUserId2());
        inputDialog=PopupHelper.getInstance();
	}

	private void initListeners() {
		titleBar.setBackBtn2FinishPage(this);
		arrivalTimeLayout.setOnClickListener(this);
		voyageNumberLayout.setOnClickListener(this);
		routeLayout.setOnClickListener(this);
		returnTimeLayout.setOnClickListener(this);
		startAddressLayout.setOnClickListener(this);
		gotoAddressLayout.setOnClickListener(this);
		hopeMoneyLayout.setOnClickListener(this);
		remarksLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	//校验到达时间不早于装货时间
	private boolean validateInput() {
		boolean flag = true;
		// The dates are read from the model, not the TextViews, so they must already be stored
		// there when submit is pressed.
		if (TextUtils.isEmpty(sendShipModel.getReturnDatePro())) {
			showToast("请选择装货时间");
			return false;
		}
		if(TextUtils.isEmpty(sendShipModel.getReachDatePro())) {
			showToast("请选择到达时间");
			return false;
		}
		// Any parse failure, such as a non-numeric day range, lands in the empty catch and leaves
		// flag true, so the input passes.
		try {
			// Stripping the dashes turns each date into one number that compares with < and >, as
			// long as each part has the same width in both strings. gotoDate holds returnDatePro
			// and returnDate holds reachDatePro.
			long gotoDate = Long.parseLong(sendShipModel.getReturnDatePro().replaceAll("-",""));
			long returnDate = Long.parseLong(sendShipModel.getReachDatePro().replaceAll("-",""));
			// The day ranges only break ties: with equal dates, a start range greater than the end
			// range fails, e.g. 2 against 1.
			long dayStart=Long.parseLong(sendShipModel.getReturnDayRange());
			long dayEnd=Long.parseLong(sendShipModel.getReachDayRange());
			if(gotoDate==returnDate&&dayStart>dayEnd){
                showToast("请选择正确的时间");
				flag = false;
				return flag;
			}
			if(gotoDate>returnDate) {
                showToast("请选择正确的时间");
				flag = false;
                return flag;
			}
		}catch (Exception e){

		}
		return flag;
	}

	private void showStartAddressPopup(){
		// Built once and anchored to the title bar, so later taps reopen the same picker; the
		// destination picker below works the same way.
		if(startAddressPopup==null)startAddressPopup=new PortPicker(this, titleBar, shipAddressListener);
		startAddressPopup.showDropDown();
	}

	private void showGotoAddressPopup(){
		if(gotoAddressPopup==null)gotoAddressPopup=new PortPicker(this, titleBar, gotoAddressListener);
		gotoAddressPopup.showDropDown();
	}

	OnPortSelectedListener shipAddressListener =new SendShipStartPortCallback(this);

	OnPortSelectedListener gotoAddressListener =new SendShipEndPortCallback(this);

    void setShipDetail(ShipDetailModel shipDetailModel) {
        // A null detail leaves isPriceByBox as it was. Before any detail arrives it is false, so
        // the freight row uses the decimal popup.
        if (null != shipDetailModel) {
			this.isPriceByBox = StringUtils.isBoxPricing(shipDetailModel.getShipModel());
        }
        Log.e("==",isPriceByBox+"=2");
    }

    private void loadDefaultShip() {
        httpRequest.getDefaultShip(AppContext.getInstance().getAppUserId2(), new SendShipDetailResponseHandler(this));
    }

    private void submitShip() {
        HttpRequest.getInstance(this).sendShipInfo(sendShipModel, new SendShipSubmitResponseHandler(this));
    }

    @Override
    public void bindPopup(final PopupWindow popupWindow, View rootView, final View triggerView) {
		// Receives the inflated popup's root view. The EditText is kept in infoEdit, and the
		// confirm listener also gets triggerView, so it knows which row opened the popup.
		infoEdit=(EditText)rootView.findViewById(R.id.et_info);
		Button confirmBtn=(Button)rootView.findViewById(R.id.btn_sure);
		confirmBtn.setOnClickListener(new SendShipFieldClickListener(this,triggerView));
    }

    @Override
    public void onCitySelected(View view, int step, String displayText, String adCode) {
    }

    @Override
    public void callback(String content) {
    }

    @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 super.onActivityResult(requestCode, resultCode, data);
		 // 确保返回
		 if (data == null) {
			 return;
		 }
		 switch (requestCode) {
            case 101:
                // Unchecked cast of the list sent back by ShipSettingPriceActivity. Only the
                // presence of an Intent is checked, not resultCode.
                List<ShipSettingPrice> settingPriceList = (List<ShipSettingPrice>) data.getSerializableExtra("data");
                String tmpPrice = "", showPrice = "";
                for (ShipSettingPrice shipSettingPrice : settingPriceList) {
                    // A separator is added only after something has been appended, so there is
                    // none at the start. Entries (a,10,2) and (b,20,1) give 'a:10:2|b:20:1' for
                    // the model and 'A*10*2,B*20*1' for display, where A and B are the getType
                    // values.
                    if (!TextUtils.isEmpty(tmpPrice))
                        tmpPrice += "|";
                    if (!TextUtils.isEmpty(showPrice))
                        showPrice += ",";
                    tmpPrice += shipSettingPrice.getType_value() + ":" + shipSettingPrice.getPrice() + ":" + shipSettingPrice.getNum();
                    showPrice += shipSettingPrice.getType() + "*" + shipSettingPrice.getPrice() + "*" + shipSettingPrice.getNum();

                }
                // An empty list stores and shows empty strings, which makes the freight check in
                // onClick fail.
                sendShipModel.setBoxAndPriceAndNums(tmpPrice);
                priceText.setText(showPrice);
                break;
			case 1:
				String remarks=data.getStringExtra("remarks");
				remarksText.setText(remarks);
				sendShipModel.setLeaveComments(remarks);
				break;
		 }
	 }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnSure:
				// Date checks run before the empty-field checks, so a missing date is reported
				// first.
				if(validateInput()){
					if (
							TextUtils.isEmpty(returnTimeText.getText().toString())
									|| TextUtils.isEmpty(gotoAddressText.getText().toString())
									|| TextUtils.isEmpty(hopeMoneyText.getText().toString())
									|| TextUtils.isEmpty(priceText.getText().toString())
							) {
						showToast(getResources()
								.getString(R.string.please_input_all));
						return;
					}

					// Limits count chars of the displayed text: voyage and route allow at most 20,
					// remarks at most 100.
					if (voyageNumberText.getText().toString().length()>20) {
						showToast("航次输入最多20个字符");
						return;
					}
					if (startAddressText.getText().toString().length()>20) {
						showToast("航线输入最多20个字符");
						return;
					}
					if (remarksText.getText().toString().length() > 100) {
						showToast("留言输入最多100个字符");
						return;
					}

					submitShip();
				}

				break;
			case R.id.rl_start_address:
                showStartAddressPopup();
                break;
            case R.id.rl_arrival_time:
                // A new picker is built on every tap. This arrival-time row gets
                // SendShipReturnDateCallback, and the return-time row gets
                // SendShipReachDateCallback.
                timePicker = new DateTimePicker(this, false, new SendShipReturnDateCallback(this));
				timePicker.show();
                break;
			case R.id.rl_return_time:
					timePicker = new DateTimePicker(this, false, new SendShipReachDateCallback(this));
					timePicker.show();
					break;
            case R.id.rl_voyage_number:
                // This activity is passed as the PopupActionListener, so bindPopup wires the
                // popup's confirm button. The TextView argument identifies the row, and
                // togglePopup opens the popup on it.
                inputDialog.showInputPopup(this, this, voyageNumberText, R.layout.input_info_layout, "请输入航次");
                inputDialog.togglePopup(voyageNumberText);
                break;
            case R.id.rl_route:
                inputDialog.showInputPopup(this, this, startAddressText, R.layout.input_info_layout, "请输入航线");
                inputDialog.togglePopup(startAddressText);
                break;
            case R.id.rl_goto_address:
                showGotoAddressPopup();
                break;
            case R.id.rl_hope_money:
					// Box pricing opens a separate screen whose list comes back under request 101;
					// otherwise the shared popup opens on priceText with the decimal-input layout.
					if(isPriceByBox){//按箱型设置运费
                        Intent intent = new Intent(this, ShipSettingPriceActivity.class);
                        startActivityForResult(intent, 101);
                    }else{
                        inputDialog.showInputPopup(this, this, priceText, R.layout.input_info_layout_decimal, "请输入运费");
                        inputDialog.togglePopup(priceText);
                    }
                break;
            case R.id.rl_remarks:
				Intent intent=new Intent(SendShipActivity.this,RemarksActivity.class);
				startActivityForResult(intent, 1);
				break;
		}

    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_ship);
		initViews();
		initListeners();
        // Started after the views and listeners exist, so a tap on the freight row before the
        // reply still finds isPriceByBox false.
        loadDefaultShip();
	}
}
