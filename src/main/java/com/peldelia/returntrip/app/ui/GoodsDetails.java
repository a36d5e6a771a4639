/*
 * Shows a cargo listing fetched by waybill id. initViews reads the id from the intent extras,
 * binds the views and calls loadDetails, which requests the details over HTTP through
 * GoodsDetailsResponseHandler. bindData is the public entry that fills the views from a
 * GoodsDetailsModel. Four helpers turn the model's string flags into styled labels. The offer
 * button hands the original extras bundle to GoodsDetailsOfferClickListener, and gotoLogin opens
 * LoginActivity.
 */
package com.peldelia.returntrip.app.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

/**
 * 货源详情
 */
public class GoodsDetails extends BaseActivity {

	private TextView endAddressTxt;
	private TextView startAddressTxt;
	private TextView pickDateTextV;
	private TextView pickEndDateTextV;
	private TextView goodsNameTextV;

	private TextView truckTypeTextV;

	private TextView truckTypeTextV2;
	private TextView goodsMsgTxt;
	private CircleImageView headImg;
	private TextView goodsownerNameTxt;
	private TextView ifOnLineTxt;
	private TextView ifInsuranceTxt;
	private TextView ifInstantReceiptTxt;
	private TextView ifInvoiceTxt;

	private TextView gradeTxt;

	private TextView historyTxt;

	GoodsDetailsModel details;
	private String waybillId;

	private TextView yes;

	private TitleBar mTitleBar;

	/**
	 * A null pay type leaves the label as laid out. "1" shows online payment, and any other
	 * non-null value, including an empty string, shows cash on delivery; both branches use the
	 * same solid cyan style.
	 */
	private void showPayType(GoodsDetailsModel model) {
		if (null != model.getPayType()) {
			if ("1".equals(model.getPayType())) {
				ifOnLineTxt.setBackgroundResource(R.drawable.btn_solid_cyan);
				ifOnLineTxt.setTextColor(getColorValue(R.color.white));
				ifOnLineTxt.setText("在线支付");
			} else {
				ifOnLineTxt.setBackgroundResource(R.drawable.btn_solid_cyan);
				ifOnLineTxt.setTextColor(getColorValue(R.color.white));
				ifOnLineTxt.setText("货到付款");
			}

		}

	}

	/**
	 * Parses the flag as an integer and treats unparsable text as 0. Any positive value, e.g. "2",
	 * gets the solid style, while 0, negatives or text such as "yes" get the outlined style. Null
	 * leaves the label as laid out.
	 */
	private void showInsurance(GoodsDetailsModel model) {
		if (null != model.getIsBuyInsurance()) {
			int isBuyInsurance = 0;
			try {
				isBuyInsurance = Integer.valueOf(model.getIsBuyInsurance());
			} catch (Exception e) {
				isBuyInsurance = 0;
			}
			if (isBuyInsurance > 0) {
				ifInsuranceTxt.setTextColor(getColorValue(R.color.white));
				ifInsuranceTxt.setBackgroundResource(R.drawable.btn_solid_cyan);
			} else {
				ifInsuranceTxt.setBackgroundResource(R.drawable.stroke_cyan);
				ifInsuranceTxt.setTextColor(getColorValue(R.color.cyan));
			}

		}

	}

	/**
	 * Only the exact string "1" counts as set; null leaves the label untouched.
	 */
	private void showReceipt(GoodsDetailsModel model) {
		if (null != model.getIsReceipt()) {
			if ("1".equals(model.getIsReceipt())) {
				ifInstantReceiptTxt.setTextColor(getColorValue(R.color.white));
				ifInstantReceiptTxt
						.setBackgroundResource(R.drawable.btn_solid_cyan);
			} else {
				ifInstantReceiptTxt
						.setBackgroundResource(R.drawable.stroke_cyan);
				ifInstantReceiptTxt.setTextColor(getColorValue(R.color.cyan));
			}

		}
	}

	/**
	 * Same rule as showReceipt: "1" gives white text on solid cyan, and other non-null values give
	 * the cyan outline.
	 */
	private void showInvoice(GoodsDetailsModel model) {
		if (null != model.getIsInvoice()) {
			if ("1".equals(model.getIsInvoice())) {
				ifInvoiceTxt.setTextColor(getColorValue(R.color.white));
				ifInvoiceTxt.setBackgroundResource(R.drawable.btn_solid_cyan);
			} else {
				ifInvoiceTxt.setBackgroundResource(R.drawable.stroke_cyan);
				ifInvoiceTxt.setTextColor(getColorValue(R.color.cyan));
			}

		}

	}

	/**
	 * Passes no extras to LoginActivity.
	 */
	final void gotoLogin() {
		openActivity(null, LoginActivity.class);
	}

	private void initViews() {

		// Precondition: the launching intent carries extras with a waybillId string; a null bundle
		// throws here.
		Bundle bundle = getIntent().getExtras();
		waybillId = bundle.getString("waybillId");
		mTitleBar = findView(com.peldelia.returntrip.R.id.title);
		mTitleBar.setTitle("货源详情");
		mTitleBar.setBackBtn2FinishPage(this);
		startAddressTxt = findView(com.peldelia.returntrip.R.id.tv_start_address);
		endAddressTxt = findView(com.peldelia.returntrip.R.id.tv_end_address);
		pickDateTextV = findView(com.peldelia.returntrip.R.id.tv_getgoods_date);
		pickEndDateTextV = findView(com.peldelia.returntrip.R.id.tv_getgoods_end_date);
		goodsNameTextV = findView(com.peldelia.returntrip.R.id.tv_goods_name);
		truckTypeTextV = findView(com.peldelia.returntrip.R.id.tv_volume_and_weight);
		truckTypeTextV2 = findView(com.peldelia.returntrip.R.id.tv_car_type);
		goodsMsgTxt = findView(com.peldelia.returntrip.R.id.tv_goods_msg);
		goodsownerNameTxt = findView(com.peldelia.returntrip.R.id.tv_goodsowner_name);
		headImg = findView(com.peldelia.returntrip.R.id.iv_goodsowner_pic);
		yes = findView(com.peldelia.returntrip.R.id.tv_button);
		ifOnLineTxt = findView(com.peldelia.returntrip.R.id.tv_online_payment);
		ifInsuranceTxt = findView(com.peldelia.returntrip.R.id.tv_insurance);
		ifInstantReceiptTxt = findView(com.peldelia.returntrip.R.id.tv_demand);
		ifInvoiceTxt = findView(R.id.tv_invoice);
		gradeTxt = findView(com.peldelia.returntrip.R.id.tv_grade);
		gradeTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 加下划线
		historyTxt = findView(com.peldelia.returntrip.R.id.tv_history);
		historyTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// Must run after gradeTxt and historyTxt are found, because loadDetails also attaches
		// their click listeners.
		loadDetails();
		yes.setOnClickListener(new GoodsDetailsOfferClickListener(
				this, bundle));
	}

	public void bindData(GoodsDetailsModel model) {

		// Pieces are joined by string concatenation, so a null field shows as the word null; e.g.
		// a null score gives 货主评分：null.
		gradeTxt.setText("货主评分：" + model.getCommentScore());
		startAddressTxt.setText(model.getStartAddress()
				+ model.getStartDetailAddress());
		endAddressTxt.setText(model.getEndAddress()
				+ model.getEndDetailAddress());
		pickDateTextV.setText(model.getPickDatePro() + " "
				+ model.getPickDayRange());
		pickEndDateTextV.setText(model.getReachDatePro() + " "
				+ model.getReachDayRange());
		goodsNameTextV.setText(model.getCargoName());
		// Volume comes first, then weight; e.g. volume 12 and weight 3 give 12方3吨.
		truckTypeTextV.setText(model.getCargoVolume() + "方"
				+ model.getCargoWeight() + "吨");
		truckTypeTextV2.setText(model.getCarModel() + " "
				+ model.getCarLength() + "米");
		goodsMsgTxt.setText(model.getLeaveComments());
		goodsownerNameTxt.setText(model.getUserName());
		// Picasso shows the default image while loading and again if the photo fails to load.
		Picasso.with(this)
				.load(ImageUrlUtils.getImageUrl(model.getUserPhoto()))
				.placeholder(R.mipmap.default_img_normal)
				.error(R.mipmap.default_img_normal).into(headImg);
		showPayType(model);
		showInsurance(model);
		showReceipt(model);
		showInvoice(model);
	}

	/**
	 * Starts the request and then wires the grade and history links, so both listeners are set
	 * before any response arrives.
	 */
	public void loadDetails() {
		HttpRequest.getInstance(this).getGoodsdetails(waybillId,
				new GoodsDetailsResponseHandler(this));
		gradeTxt.setOnClickListener(new GoodsGradeClickListener(this));
		historyTxt.setOnClickListener(new GoodsHistoryClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_details);
		initViews();
	}

}
