/*
 * Shows a screen where a vehicle plate is entered as a province code plus a plate number. Tapping
 * either text view asks the shared PopupHelper to show a popup anchored on that view and then
 * toggles it. The two bind methods fill popup content: a grid of provinces from R.array.province,
 * or an input box with a commit button. The listeners they create receive the anchor view, while
 * the title bar's save button goes to ConfirmAddressListener.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.adapter.CarInfoAdapter;
import com.peldelia.returntrip.utils.PopupActionListener;
import com.peldelia.returntrip.utils.PopupHelper;
import com.peldelia.returntrip.utils.PopupViewBinder;
import com.peldelia.returntrip.widget.TitleBar;

import java.util.Arrays;
import java.util.List;

/**
 * 添加车牌号
 */
public class ProAddressActivity extends BaseActivity implements
		View.OnClickListener, PopupActionListener, PopupViewBinder {
	private CarInfoAdapter adapter;
	// 选择省份
	private GridView provinceGrid;
	private String[] provinces;
	List<String> provinceList;
	EditText inputEdit;

	private TitleBar titleBar;
	TextView areaCodeView;
	TextView carCodeView;
	PopupHelper popupHelper;
	
	@Override
	public void bindPopupViews(PopupWindow popupWindow, final View popupView,
			View anchor) {
		// 省份窗口
		provinces = getResources().getStringArray(R.array.province);
		// Arrays.asList returns a fixed-size list backed by the provinces array, so the adapter
		// cannot add or remove items from it.
		provinceList = Arrays.asList(provinces);

		provinceGrid = (GridView) popupView.findViewById(R.id.gridpri);
		// A new adapter and list are built each time the popup content is bound, so the grid
		// always shows the current resource array.
		adapter = new CarInfoAdapter(ProAddressActivity.this, provinceList,
				0);
		provinceGrid.setAdapter(adapter);
		TextView textView = (TextView) popupView.findViewById(R.id.textRight);
		// The right-hand label in the popup layout is hidden because the province popup does not
		// use it.
		textView.setVisibility(View.INVISIBLE);
		// The anchor is handed to the item listener, so a chosen province is tied to the view that
		// opened the popup.
		provinceGrid
				.setOnItemClickListener(new AddressItemClickListener(this,anchor));
	}
	@Override
	public void bindPopup(PopupWindow popupWindow, final View popupView,
			View anchor) {
		// 添加车牌号码窗口输入框
		inputEdit = (EditText) popupView.findViewById(R.id.et_info);
		Button btnCommit = (Button) popupView.findViewById(R.id.btn_sure);
		// The commit button gets the same anchor, tying the entered number to the text view that
		// opened the input popup.
		btnCommit
				.setOnClickListener(new CopyAddressClickListener(this,anchor));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_area_code:// 车牌省份代号
			// The popup is set up through showProvincePopup before togglePopup is called on the
			// same anchor; this activity is passed twice, as the two listener and binder roles.
			popupHelper.showProvincePopup(this, this, areaCodeView);
			popupHelper.togglePopup(areaCodeView);
			break;
		case R.id.tv_car_code:// 车牌号
			popupHelper.showInputPopup(this, this, carCodeView,
					R.layout.input_carinfo_layout,
					getString(R.string.inputlicenseplatenumber));
			popupHelper.togglePopup(carCodeView);
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_proaddress);
		// The helper comes from getInstance, so popups are driven through one shared helper object
		// rather than one per activity.
		popupHelper = PopupHelper.getInstance();
		
		titleBar = findView(R.id.title);
		areaCodeView = findView(R.id.tv_area_code);
		carCodeView = findView(R.id.tv_car_code);

		// title
		titleBar.setBackBtn2FinishPage(this);
		titleBar.setTitle("车牌号");
		// The save button is handled by ConfirmAddressListener, not by onClick, which only opens
		// the two popups.
		titleBar.setRightButton("保存",new ConfirmAddressListener(this));
		areaCodeView.setOnClickListener(this);
		carCodeView.setOnClickListener(this);
	}

}
