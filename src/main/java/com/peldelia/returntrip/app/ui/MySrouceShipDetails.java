/*
 * Shows the details of one ship source that the launching Intent passes under the "data" extra.
 * initViews reads the MySourceShipModel, fills the route, voyage, date and ship-size views, and
 * loads the ship photo and the owner photo with Picasso. It then shows one of two sections. If an
 * expected price is set, the price section is shown. Otherwise the container section is shown,
 * with a list backed by ShipCaseAdapter over the model's box entries. The score, history and
 * delete views each get a listener built with this activity.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.adapter.ShipCaseAdapter;
import com.peldelia.returntrip.model.other.MySourceShipModel;
import com.peldelia.returntrip.utils.SpannableUtils;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

/**
 * 我的船源详情
 */
public class MySrouceShipDetails extends BaseActivity {

	private ListView listView ;
	private TitleBar titleBar ;
	MySourceShipModel shipModel ;
	private TextView tvTitleAddress, tvTitleEndAddress, tvLoadingPort, tvUnloadingPort, tvRoute, tvVoyageNumber,
			tvEtd, tvEta, tvShipName, tvShipType, tvShipSize, tvEatDeepWater, tvRealName, tvComprehensiveScore,
			tvSingleHistory, tvButton ,tvPrice;
	private CircleImageView  goodsPersonIcon,ivAvatar;
	private LinearLayout llOtherShip, llContainer;
	private ShipCaseAdapter caseAdapter ;


	private void initViews() {
		listView = findView(R.id.lv) ;
		titleBar = findView(R.id.title);
		titleBar.setTitle("船源详情");
		titleBar.setBackBtn2FinishPage(this);
		// The "data" extra must hold a MySourceShipModel; if it is missing, shipModel is null and
		// the getters below throw.
		shipModel = (MySourceShipModel) getIntent().getSerializableExtra("data");
		tvTitleAddress = findView(R.id.tv_title_address);
		tvTitleEndAddress = findView(R.id.tv_title_end_address);
		tvLoadingPort = findView(R.id.tv_loading_port);
		tvUnloadingPort = findView(R.id.tv_unloading_port);
		tvRoute = findView(R.id.tv_route);
		tvVoyageNumber = findView(R.id.tv_voyage_number);
		tvEtd = findView(R.id.tv_etd);
		tvEta = findView(R.id.tv_eta);
		tvShipName = findView(R.id.tv_ship_name);
		tvShipType = findView(R.id.tv_ship_type);
		tvShipSize = findView(R.id.tv_v_w);
		tvEatDeepWater = findView(R.id.tv_eat_deep_water);
		tvRealName = findView(R.id.tv_name);
		tvComprehensiveScore = findView(R.id.tv_comprehensive_score);
		tvSingleHistory = findView(R.id.tv_single_history);
		tvButton = findView(R.id.tv_button);
		goodsPersonIcon = findView(R.id.goods_person_icon);
		ivAvatar = findView(R.id.iv_avater);
		listView = findView(R.id.lv);
		tvPrice = findView(R.id.tv_price);
		llOtherShip = findView(R.id.ll_other_ship);
		llContainer = findView(R.id.ll_container);

		// The title combines the start and end addresses through SpannableUtils.buildSpannable.
		// The same two addresses also fill the loading and unloading port views.
		tvTitleAddress.setText(SpannableUtils.buildSpannable(this,shipModel.getStartAddress(),
				shipModel.getEndAddress()));
		tvLoadingPort.setText(shipModel.getStartAddress());
		tvUnloadingPort.setText(shipModel.getEndAddress());
		tvRoute.setText(shipModel.getAirLine());
		tvVoyageNumber.setText(shipModel.getAirNum());
		// The departure and arrival views are both filled from the same return date and day range,
		// separated by two spaces.
		tvEtd.setText(shipModel.getReturnDatePro()+"  "+shipModel.getReturnDayRange());
		tvEta.setText(shipModel.getReturnDatePro()+"  "+shipModel.getReturnDayRange());
		tvShipName.setText(shipModel.getShipName());
		tvShipType.setText(shipModel.getShipModel());
		// The size shows as length*width in metres, e.g. length 50 and width 10 give "50*10米".
		tvShipSize.setText(shipModel.getShipLength()+"*"+shipModel.getShipWidth()+"米");
		tvEatDeepWater.setText(shipModel.getShipDepth()+"米");
		tvRealName.setText(shipModel.getRealName());
		// The ship front photo is shown in the goodsPersonIcon circle view, and the owner's photo
		// below it in ivAvatar.
		Picasso.with(this).load(ImageUrlUtils.getFullUrl(shipModel.getShipFrontUrl()))
				.placeholder(R.mipmap.default_img_normal)
				.error(R.mipmap.default_img_normal)
				.into(goodsPersonIcon);
		Picasso.with(this).load(ImageUrlUtils.getFullUrl(shipModel.getMyPhoto()))
				.placeholder(R.mipmap.default_img_normal)
				.error(R.mipmap.default_img_normal)
				.into(ivAvatar);

		// TextUtils.isEmpty treats both null and "" as empty, so only a real price string selects
		// the price section.
		if(!TextUtils.isEmpty(shipModel.getExpectPrice())){
			llOtherShip.setVisibility(View.VISIBLE);
			llContainer.setVisibility(View.GONE);
			tvPrice.setText(shipModel.getExpectPrice());
		}else{
			llOtherShip.setVisibility(View.GONE);
			llContainer.setVisibility(View.VISIBLE);
			// The adapter is created only in this branch, so caseAdapter stays null whenever a
			// price is shown.
			caseAdapter = new ShipCaseAdapter(this,shipModel.getAppReturnPostBoxs());
			listView.setAdapter(caseAdapter);
		}

		// Each of these listeners receives this activity.
		tvComprehensiveScore.setOnClickListener(new ShipGradeClickListener(this));
		tvSingleHistory.setOnClickListener(new ShipHistoryClickListener(this));
		tvButton.setOnClickListener(new ShipDetailsDeleteClickListener(this));

	}
	
   @Override
protected void onCreate(Bundle savedInstanceState) {
	// The layout is set before initViews so that its view lookups resolve.
	super.onCreate(savedInstanceState);
	// The layout must come before initViews so the view lookups resolve.
	setContentView(R.layout.activity_source_ship_details);
	initViews();
}
	
	
}
