/*
 * Shows one ship's return-trip post: route, voyage, ship specs, owner photo and score, and either
 * a per-box price table or a single expected price. onCreate binds the views and attaches click
 * listeners, then reads the launching intent's extras. A ReturnShipModel under "model" is shown
 * as-is, while one under "data" is shown with a confirm listener on the button and the model's own
 * price. With neither, the post is requested by its "action" string through responseHandler. Views
 * must be bound before showShipDetail runs, since it writes straight into the view fields, and a
 * successful result from any child activity closes this one with RESULT_OK.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.BoxModel;
import com.peldelia.returntrip.model.other.ReturnShipModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.utils.JsonUtils;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShipDetailActivity extends BaseActivity {

	LinearLayout shipPriceLayout;

    TextView price;

    ImageView shipImage;

	ReturnShipModel returnShip;

	ImageView phoneImage;

	CircleImageView userPhoto;

	TextView startAddress;

	TextView endAddress;

	TextView startPort;

	TextView endPort;

	TextView line;

	TextView etd;

	TextView lineNumber;

	TextView eta;

	TextView shipTonnage;

	TextView shipName;

	TextView shipType;

	TextView shipSize;

	TextView shipWeight;

	TextView shipperGrade;

	TextView shipperHistory;

	TextView nickName;

	TextView leaveMessage;
	
	Button recommendButton;

	TableLayout boxTable;

	/**
	 * Built once with this activity as its argument; onCreate hands it to the request only when
	 * the extras carry no ship model under either key.
	 */
	CustomAsyncResponehandler responseHandler = new ShipDetailResponseHandler2(
			this);

	/**
	 * Parses the JSON text into BoxModel rows and appends one inflated row per box (type name,
	 * price, count) to the table; a null or empty parse result leaves the table untouched. Rows
	 * are only appended, never cleared, so calling this twice on the same table shows each box
	 * twice.
	 */
	private void addBoxDetails(TableLayout boxListTable, String appReturnPostBoxs) {
		List<BoxModel> list = JsonUtils.parseArray(appReturnPostBoxs,
				BoxModel.class);
		if (list == null || list.isEmpty())
			return;
		for (BoxModel model : list) {
			View view = View.inflate(ShipDetailActivity.this,
					R.layout.layout_box_detail, null);
			((TextView) view.findViewById(R.id.tv_type))
					.setText(model.getBoxTypeName());
			((TextView) view.findViewById(R.id.tv_price)).setText(model
					.getPrice());
			((TextView) view.findViewById(R.id.tv_count)).setText(model
					.getNum());
			boxListTable.addView(view);
		}
	}

	/**
	 * Copies the displayed fields from the model into the bound views, then chooses which price
	 * block to show.
	 */
	void showShipDetail(ReturnShipModel returnShipModel) {
		// 船舶图片和船主头像
		Picasso.with(this)
				.load(ImageUrlUtils.getImageUrl(returnShipModel.getShipFrontUrl()))
				.placeholder(R.mipmap.default_img_normal)
				.error(R.mipmap.default_img_normal).into(shipImage);

		Picasso.with(this).load(ImageUrlUtils.getImageUrl(returnShipModel.getPhoto()))
				.placeholder(R.mipmap.default_img_normal)
				.error(R.mipmap.default_img_normal).into(userPhoto);
		startAddress.setText(returnShipModel.getStartAddress());
		endAddress.setText(returnShipModel.getEndAddress());
		startPort.setText("装港：" + returnShipModel.getStartAddress());
		endPort.setText("卸港：" + returnShipModel.getEndAddress());
		line.setText("航线：" + returnShipModel.getAirLine());
		lineNumber.setText("航次：" + returnShipModel.getAirNum());
		etd.setText("ETD：" + returnShipModel.getReturnDatePro());
		eta.setText("ETA：" + returnShipModel.getReturnDatePro());
		shipName.setText(returnShipModel.getShipName());
		shipType.setText(returnShipModel.getShipModel());
		// Units are appended to the raw values, e.g. tonnage 500 shows as "500吨" and length 60
		// with width 12 shows as "60米/12米".
		shipTonnage.setText(returnShipModel.getShipTonnage() + "吨");
		shipWeight.setText(returnShipModel.getShipDepth() + "米");
		shipSize.setText(returnShipModel.getShipLength() + "米/"
				+ returnShipModel.getShipWidth() + "米");
		nickName.setText(returnShipModel.getNickName());
		leaveMessage.setText(returnShipModel.getLeaveComments());
		shipperGrade.setText("船主综合评分：" + returnShipModel.getCommentScore());
		// 显示价格
		String shiptype = returnShipModel.getShipModel();
		// Container ships show the per-box table built from getAppReturnPostBoxs and hide the
		// single price; every other ship type shows the expected price and hides the table. When
		// the chosen source is empty, both blocks are hidden.
		if ("集装箱船".equals(shiptype)) {
			if (TextUtils.isEmpty(returnShipModel.getAppReturnPostBoxs())) {
				boxTable.setVisibility(View.GONE);
				shipPriceLayout.setVisibility(View.GONE);
			} else {
				shipPriceLayout.setVisibility(View.GONE);
				boxTable.setVisibility(View.VISIBLE);
				addBoxDetails(boxTable, returnShipModel.getAppReturnPostBoxs());
			}
		} else {
			if (TextUtils.isEmpty(returnShipModel.getExpectPrice())) {
				boxTable.setVisibility(View.GONE);
				shipPriceLayout.setVisibility(View.GONE);
			} else {
				shipPriceLayout.setVisibility(View.VISIBLE);
				boxTable.setVisibility(View.GONE);
				// Only fills the price while the view is still blank, so a price already shown is
				// kept.
				if (TextUtils.isEmpty(price.getText().toString()))
					price.setText(returnShipModel.getExpectPrice() + "元");

			}
		}
	}

	/**
	 * Any child returning RESULT_OK, whatever the request code, is passed on to this screen's
	 * caller and this screen closes; other result codes leave it open.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			this.setResult(RESULT_OK);
			finish();
		}
	}

	/****
	 * 页面初始化
	 ****/
	private void initViews() {
        shipPriceLayout = findView(R.id.ly_ship_price);
        price = findView(R.id.tv_price);
		shipImage = findView(R.id.iv_ship);
		phoneImage = findView(R.id.iv_phone);
		startAddress = findView(R.id.tv_address_start);
		endAddress = findView(R.id.tv_address_dis);
		startPort = findView(R.id.tv_start_port);
		endPort = findView(R.id.tv_end_port);
		line = findView(R.id.tv_line);
		etd = findView(R.id.tv_etd);
		lineNumber = findView(R.id.tv_line_number);
		eta = findView(R.id.tv_eta);
		shipName = findView(R.id.tv_ship_name);
		shipType = findView(R.id.tv_ship_type);
		shipTonnage = findView(R.id.tv_ship_tonnage);
		shipSize = findView(R.id.tv_ship_size);
		shipWeight = findView(R.id.tv_ship_weight);
		userPhoto = findView(R.id.iv_user);
		shipperGrade = findView(R.id.tv_shipper_grade);
		shipperHistory = findView(R.id.tv_shipper_history);
		recommendButton = findView(R.id.btn_recommend);
		nickName = findView(R.id.tv_name);
		boxTable = findView(R.id.ly_boxs);
		leaveMessage = findView(R.id.tv_message);
		// setFlags replaces the whole paint flag set with only the underline flag, which drops
		// anti-aliasing, so the next call turns it back on; the history link is handled the same
		// way.
		shipperGrade.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		shipperGrade.getPaint().setAntiAlias(true);
		shipperHistory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		shipperHistory.getPaint().setAntiAlias(true);

	}

	/**** 以下为页面事件处理 ****/
	private void bindListeners() {
		/**** 推荐按钮事件处理 ****/
		recommendButton
				.setOnClickListener(new ShipDetailLoginOrRecommendClickListener(this));

		/**** 历史记录事件处理 ****/
		shipperHistory
				.setOnClickListener(new ShipDetailHistoryClickListener(this));

		/**** 查看评论事件处理 ****/
		shipperGrade.setOnClickListener(new ShipDetailGradeClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ship_detail);
		initViews();
		bindListeners();

		// With no extras at all, nothing is shown or requested and the layout stays empty.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {

			// The "model" key is tried first; the "data" key is read only when this yields null.
			returnShip = (ReturnShipModel) bundle.getSerializable("model");
			if (returnShip != null) {
				showTitle("船舶详情");
				// These sections are hidden before showShipDetail runs, so for a container ship
				// with box data the table it makes visible again stays visible; swapping the order
				// would hide it.
				findViewById(R.id.layout1).setVisibility(View.GONE);
				findViewById(R.id.layout2).setVisibility(View.GONE);
				findViewById(R.id.layout3).setVisibility(View.GONE);
				findViewById(R.id.ly_boxs).setVisibility(View.GONE);
				findViewById(R.id.view_divide).setVisibility(View.GONE);

				showShipDetail(returnShip);
			} else {
				returnShip = (ReturnShipModel) bundle.getSerializable("data");
				if (returnShip != null) {
					showTitle("船舶详情");
					findViewById(R.id.layout1).setVisibility(View.GONE);
					findViewById(R.id.layout2).setVisibility(View.GONE);
					findViewById(R.id.layout3).setVisibility(View.GONE);
					findViewById(R.id.ly_boxs).setVisibility(View.GONE);
					findViewById(R.id.view_divide).setVisibility(View.GONE);

					showShipDetail(returnShip);
					// Replaces the listener set in bindListeners, since a view keeps only its last
					// click listener.
					recommendButton.setText("选他");
					recommendButton
							.setOnClickListener(new ShipDetailConfirmClickListener(
									this));
					// Runs after showShipDetail, so it overwrites any expected price that method
					// wrote with the model's own price.
					price.setText(returnShip.getPrice() + "元");
				} 
				// 无船舶数据时按 action 请求船源详情
				else {
					showTitle("船源详情");
					String action = bundle.getString("action");
					// showShipDetail is not called in this branch; the views keep their laid-out
					// content until the response is handled.
					httpRequest.getReturnPostShip(action, responseHandler);
				}

			}
		}

	}

}
