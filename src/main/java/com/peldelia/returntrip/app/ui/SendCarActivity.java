/*
 * Collects a vehicle-listing form (time, start and destination address, expected fare and remarks)
 * and posts it as a SendCarModel through HttpRequest. Tapping a row opens an input for it: a date
 * picker, a city picker, a money popup or the remarks screen. The address, fare and remarks
 * callbacks here each write both the visible TextView and the matching model field, so the model
 * fills in as the user goes. Submit checks only the TextViews, then sends the model as it stands.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.SendCarModel;
import com.peldelia.returntrip.utils.CityPickerHelper;
import com.peldelia.returntrip.utils.OnCitySelectedListener;
import com.peldelia.returntrip.widget.DateTimePicker;
import com.peldelia.returntrip.widget.InputCallback;
import com.peldelia.returntrip.widget.InputPopup;
import com.peldelia.returntrip.widget.TitleBar;

public class SendCarActivity extends BaseActivity implements View.OnClickListener,
	OnCitySelectedListener, InputCallback {
	private TitleBar titleBar;
	private RelativeLayout returnTimeLayout;
	private RelativeLayout startAddressLayout;
	private RelativeLayout gotoAddressLayout;
	private RelativeLayout hopeMoneyLayout;
	private RelativeLayout remarksLayout;

	private TextView startAddressText;
	private TextView gotoAddressText;
	private TextView hopeMoneyText;
	private TextView remarksText;
	TextView timeText;
	private Button submitButton;

	private DateTimePicker timePicker;

	private CityPickerHelper addressPicker;
	private InputPopup moneyDialog;
    /**
     * One model instance is shared by every callback, so a value from an earlier pick stays in it
     * until it is overwritten.
     */
    SendCarModel sendCarModel = new SendCarModel();

    private void initViews() {
        titleBar= findView(R.id.title);
        titleBar.setTitle("发布车源");
        titleBar.setBackBtn2FinishPage(this);

        returnTimeLayout= findView(R.id.rl_return_time);
        startAddressLayout= findView(R.id.rl_start_address);
        gotoAddressLayout= findView(R.id.rl_goto_address);
        hopeMoneyLayout= findView(R.id.rl_hope_money);
        remarksLayout= findView(R.id.rl_remarks);

        timeText= findView(R.id.tv_time);
        startAddressText= findView(R.id.tv_start_address);
        gotoAddressText= findView(R.id.tv_goto_address);
        hopeMoneyText= findView(R.id.tv_hope_money);
        remarksText= findView(R.id.tv_remarks);
        submitButton= findView(R.id.btnSure);

        // Set before any listener is attached, so the user id is already in the model whenever
        // submit runs.
        sendCarModel.setAppUserId(AppContext.getInstance().getAppUserId2());
	}

	private void initListeners() {
		titleBar.setBackBtn2FinishPage(this);
		returnTimeLayout.setOnClickListener(this);
		startAddressLayout.setOnClickListener(this);
		gotoAddressLayout.setOnClickListener(this);
		hopeMoneyLayout.setOnClickListener(this);
		remarksLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

    @Override
    public void onCitySelected(View view, int step, String displayText, String adCode) {
        // The picker hands back the TextView passed to showPicker, so the id checks below tell
        // which address is being built.
        TextView tv = (TextView) view;
        if(view.getId()==R.id.tv_start_address) {
            // Appends rather than replaces. onClick clears the text before opening the picker, so
            // successive steps build one string: step 1 'A' then step 2 'B' gives 'AB'. The model
            // is rewritten with the full text after each step.
            tv.setText(startAddressText.getText().toString() + displayText);
            sendCarModel.setStartAddress(tv.getText().toString());
        }
        if(view.getId()==R.id.tv_goto_address){
            tv.setText(gotoAddressText.getText().toString() + displayText);
            sendCarModel.setEndAddress(tv.getText().toString());
        }
        switch(step){
            case 1:
                if(tv.getId()==R.id.tv_start_address) {
                }
                break;
            case 2:
                if(tv.getId()==R.id.tv_start_address) {
                }
                break;
            case 3:
                if(tv.getId()==R.id.tv_start_address) {
                }
                break;
        }

    }


    @Override
    public void callback(String content) {
        // The display gets the currency suffix but the model keeps the raw input, so entering 300
        // shows '300元' while expectPrice is '300'.
        hopeMoneyText.setText(content+"元");
		sendCarModel.setExpectPrice(content);

    }

    @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 super.onActivityResult(requestCode, resultCode, data);
		 // 确保返回
		 if (data == null) {
			 // With no returned Intent the previous remarks stay. The result code is not looked
			 // at, so any returned Intent is read.
			 return;
		 }
		 switch (requestCode) {
			 case 1://remarks
				 String remarks=data.getStringExtra("remarks");
				 remarksText.setText(remarks);
				 sendCarModel.setLeaveComments(remarks);
				 break;
		 }
	 }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnSure:
                // Only these four TextViews are required; remarks may be empty.
                if (TextUtils.isEmpty(timeText.getText().toString())
                        ||TextUtils.isEmpty(startAddressText.getText().toString())
                        || TextUtils.isEmpty(gotoAddressText.getText().toString())
                        || TextUtils.isEmpty(hopeMoneyText.getText().toString())) {
                    showToast(getResources()
                            .getString(R.string.please_input_all));
                    return;
                }
                // Counts chars of the displayed remarks: 100 passes, 101 is rejected.
                if (remarksText.getText().toString().length()>100) {
                    showToast("留言输入最多100个字符");
                    return;
                }
                submitTransportBack();
                break;
            case R.id.rl_start_address:
					// Cleared first because onCitySelected appends each picked level to the
					// current text.
					startAddressText.setText("");
					// The picker comes from getInstance and serves both address rows; the TextView
					// argument decides which row the result goes to.
					if(addressPicker==null) addressPicker = CityPickerHelper.getInstance();
					addressPicker.showPicker(this, startAddressText, this);
					break;
            case R.id.rl_return_time:
				// Created once and reused, so later taps reopen the same picker.
				if(timePicker==null) timePicker = new DateTimePicker(this, false, new SendCarDatePickedCallback(this));
				timePicker.show();
                break;
            case R.id.rl_goto_address:
                gotoAddressText.setText("");
					if(addressPicker==null) addressPicker = CityPickerHelper.getInstance();
					addressPicker.showPicker(this, gotoAddressText, this);
					break;
            case R.id.rl_hope_money:
					// The last argument registers this activity as the InputCallback, so the
					// entered text arrives in callback.
					if(moneyDialog==null) moneyDialog=new InputPopup(this, "请输入期望运费", "", 2, this);
					moneyDialog.show();
					break;
            case R.id.rl_remarks:
				Intent intent=new Intent(SendCarActivity.this,RemarksActivity.class);
				// Request code 1 ties the result to the remarks branch of onActivityResult.
				startActivityForResult(intent, 1);
                break;
        }

    }

    private void submitTransportBack() {
        // Sends the model as filled so far; SendCarResponseHandler receives the reply.
        HttpRequest.getInstance(this).getTransportBack(sendCarModel, new SendCarResponseHandler(this));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks views up, and initListeners needs the
		// views that initViews stored.
		setContentView(R.layout.activity_sendcar);
		initViews();
		initListeners();
	}

}
