/*
 * Shows the user's own waybills in a refreshable list and lets a chosen waybill be pushed for a
 * car. initViews reads a car id and an action from the intent and builds a list fragment filtered
 * by waybill type, 20 items per page, then places it in the container. A successful result from a
 * child screen pushes the returned waybill id along with carId and reloads the list.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.RecommendAdapter;
import com.peldelia.returntrip.app.fragment.RefreshListBuilder;
import com.peldelia.returntrip.app.fragment.RefreshListFragment;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.OrderModel;
import com.peldelia.returntrip.app.ApiUrls;

public class RecommendActivity extends BaseActivity {

	String  carId = "";
	Button addButton ;
	RefreshListFragment waybillListFragment;
	String waybillType="1" ;
	View.OnClickListener  addClickListener =new PublishRecommendClickListener(this);
	private void initViews(){
		showTitle("我的货源");
		addButton = findView(R.id.btn_add_address);
		addButton.setText("发布新货源");
		addButton.setOnClickListener(addClickListener);
		Bundle bundle = getIntent().getExtras();
		// With no extras the method stops here, so no list fragment is created and carId stays
		// empty.
		if (bundle == null) return;
		carId = bundle.getString("car_id");

		// The action defaults to "land", which gives type "1"; any other action gives "2", and
		// both the adapter and the request parameter use that value.
		String action = bundle.getString("action", "land");
		if ("land".equals(action)) {
			waybillType="1";
		} else {
			waybillType="2";
		}
		waybillListFragment = new RefreshListBuilder()
		.setUrl(ApiUrls.WEB_HOST + "returntrip/app/Waybill/myWaybillsList")
		.setAdapter(new RecommendAdapter(this, carId,waybillType))
		.setTargetClass(OrderModel.class)
		.addParam("appUserId", AppContext.getInstance().getAppUserId2())
		.addParam("pageSize", 20)
		.addParam("waybillType", waybillType)
		.build();

		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.ly_container, waybillListFragment)
		.show(waybillListFragment)
		.commit();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);

		initViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any OK result is handled whatever the request code; the returned id goes to pushToCarer
		// together with carId.
		if (resultCode == RESULT_OK) {
			String waybillId = data.getStringExtra("model_waybill_id");
			httpRequest.pushToCarer(carId, waybillId, pushResponseHandler);
			waybillListFragment.refreshData();
		}
	}
	/**
	 * As a field initializer it is set when the activity is constructed, before onActivityResult
	 * can run, even though it is declared below that method.
	 */
	CustomAsyncResponehandler  pushResponseHandler =new RecommendResponseHandler(this);
	
}
