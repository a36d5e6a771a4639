/*
 * Shows returning ships in a child RefreshListFragment, filtered by start port, end port,
 * transport date and tonnage. The listeners are created in the constructor but touch the views and
 * the list fragment only when they fire, so they depend on initViews having run. Each filter
 * stores a request parameter with addParam and then calls refreshData. The list fragment is built
 * from a URL, an adapter, a fixed page size of 20 and a result class, then placed in this
 * fragment's container through a child fragment transaction.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.adapter.FindShipAdapter;
import com.peldelia.returntrip.app.ui.NearShipActivity;
import com.peldelia.returntrip.callbacks.ErrorCallback;
import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.model.other.PortModel;
import com.peldelia.returntrip.model.other.ReturnShipModel;
import com.peldelia.returntrip.widget.Callback;
import com.peldelia.returntrip.widget.DateTimePicker;
import com.peldelia.returntrip.widget.OnLeftClickListener;
import com.peldelia.returntrip.widget.OnPortSelectedListener;
import com.peldelia.returntrip.widget.OnRightClickListener;
import com.peldelia.returntrip.widget.PortPicker;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.TypeSelectPopup;
import com.peldelia.returntrip.app.ApiUrls;

public class FindShipFragment extends BaseFragment{


	private TitleBar titleBar;
	TextView startAddressView,endAddressView, timeView, carTypeView;
	
	OnRightClickListener nearListener;
	
	View.OnClickListener filterClickListener;

	View filterView;
	
	/**
	 * Created in initViews. Every filter callback writes its parameters here and refreshes it.
	 */
	RefreshListFragment shipListFragment;
	
	private DateTimePicker datePicker;
	
	/**
	 * Separate pickers keep separate callbacks, so each writes only its own parameter,
	 * startAddress or endAddress.
	 */
	PortPicker startPortPopup, endPortPopup;
	
	TypeSelectPopup tonnagePopup; // 吨位

	OnPortSelectedListener startPortCallback, endPortCallback;
	
	/**
	 * Listeners created here read the view and list fields only when invoked, so they can exist
	 * before initViews has assigned those fields.
	 */
	public FindShipFragment() {
		nearListener = new OnRightClickListener() {
			@Override
			public void onAction() {
				openActivity(null, NearShipActivity.class);
			}
		};
		
		filterClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Compared by identity against the four filter views. Any other view is ignored.
				if(v == startAddressView) {
					showStartPortPicker();
				} else if(v == endAddressView) {
					showEndPortPicker();
				} else if(v == timeView) {
					showDatePicker();
				} else if(v == carTypeView) {
					showTonnagePicker();
				}
			}
		};
		
		startPortCallback = new OnPortSelectedListener() {
			@Override
			public void onPortSelected(PortModel model) {
				startAddressView.setText(model.getHarbourName());
				// The parameter stays on the list fragment, so later refreshes and pages keep this
				// start port until another is picked.
				shipListFragment.addParam("startAddress", model.getHarbourName());
				shipListFragment.refreshData();
			}
		};
		
		endPortCallback = new OnPortSelectedListener() {
			@Override
			public void onPortSelected(PortModel model) {
				endAddressView.setText(model.getHarbourName());
				shipListFragment.addParam("endAddress", model.getHarbourName());
				shipListFragment.refreshData();
			}
		};
	}
	
	/**
	 * 吨位
	 */
	final void showTonnagePicker() {
		// Built once. Every later pick sets shipTonnage to the item value and shows its label.
		if (tonnagePopup == null) {
			tonnagePopup = new TypeSelectPopup(getActivity(), new Callback() {
				public void select(DictModel t) {
					shipListFragment.addParam("shipTonnage", String.valueOf(t.getValue()));
					shipListFragment.refreshData();
					carTypeView.setText(t.getLabel());
				}

				@Override
				public void onBack(Object t) {
					select((DictModel) t);
				}
			}, 4);
		}
		tonnagePopup.show();
	}
	
	final void showStartPortPicker() {
		if(startPortPopup == null){
			// Anchored to filterView, so this must not run before initViews has found that view.
			startPortPopup = new PortPicker(getActivity(), filterView, startPortCallback);
		}
		startPortPopup.showDropDown();
	}
	
	final void showEndPortPicker() {
		if(endPortPopup == null){
			endPortPopup = new PortPicker(getActivity(), filterView, endPortCallback);
		}
		endPortPopup.showDropDown();
	}
	
	final void showDatePicker() {
		if (datePicker == null) {
			datePicker = new DateTimePicker(getActivity(), false, new ErrorCallback() {
				@Override
				public void onFailure(Object msg, String date, String remark, int position) {
					// Position -1 resets both date parameters to empty strings rather than
					// removing them, and restores the placeholder.
					if (position == -1) {
						timeView.setText("运输时间");

						shipListFragment.addParam("returnDatePro", "");
						shipListFragment.addParam("returnDayRange", "");
					}else {
						timeView.setText(date + remark);
						
						shipListFragment.addParam("returnDatePro", date);
						
						// Day range is "1" for 上午, "2" for 下午 and "3" for any other remark.
						String sendTime = "3";
						if("上午".equals(remark)) {
							sendTime = "1";
						} else if("下午".equals(remark)) {
							sendTime = "2";
						}
						shipListFragment.addParam("returnDayRange", sendTime);
					}
					
					shipListFragment.refreshData();
				}
			});
		}
	   datePicker.show();
	}

	@Override
	protected void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setTitle("找船");
		titleBar.setRightButton("附近", nearListener);
		titleBar.setBackBtn(new OnLeftClickListener() {
			@Override
			public void onAction() {
				getActivity().finish();
			}
		});
		
		startAddressView = (TextView) findViewById(R.id.tv_start_address);
		endAddressView = (TextView) findViewById(R.id.tv_end_address);
		timeView = (TextView) findViewById(R.id.tv_time);
		carTypeView = (TextView) findViewById(R.id.tv_car_type);
		
		filterView = (View) findViewById(R.id.ly_filter);
		
		startAddressView.setText("出发港");
		endAddressView.setText("目的港");
		timeView.setText("运输时间");
		carTypeView.setText("吨位");
		
		// Results are parsed into ReturnShipModel and shown through FindShipAdapter. pageSize 20
		// goes with every request as a fixed parameter.
		shipListFragment = new RefreshListBuilder().setUrl(ApiUrls.WEB_HOST + "returntrip/app/returnPost/findReturnPostShip")
		.setAdapter(new FindShipAdapter(activity))
		.addParam("pageSize", 20)
		.setTargetClass(ReturnShipModel.class)
		.build();
		
		// The child fragment manager keeps the list fragment's lifecycle inside this fragment.
		// replace swaps out anything already in the container.
		android.support.v4.app.FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.ly_container_nearcar,
		shipListFragment);
		fragmentTransaction.commit();	
	}

	@Override
	protected void bindClickListeners() {
		this.startAddressView.setOnClickListener(filterClickListener);
		this.endAddressView.setOnClickListener(filterClickListener);
		this.timeView.setOnClickListener(filterClickListener);
		this.carTypeView.setOnClickListener(filterClickListener);
	}
	
	/**
	 * Left empty because the child list fragment handles its own refresh and paging.
	 */
	@Override
	protected void setupRefreshAndBanner() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_near_car, null);
		return rootView;
	}


}
