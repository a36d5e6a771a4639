/*
 * Shows one cargo post, fetched by the "waybillId" extra: route, pickup date, cargo name, weight
 * and volume, payment, receipt and insurance flags, owner photo and score, and either box types or
 * the ship length, width and depth. onCreate sets the layout and calls initViews, which binds
 * every view before loadDetails sends the request and wires the score and history links. The offer
 * button is given the launching extras. showGoodsDetails writes a GoodsDetailsModel into those
 * views, and because some fields share view ids, later styling there overrides earlier styling on
 * the same view.
 */
package com.peldelia.returntrip.app.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.ShipCase;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.utils.StringUtils;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShipGoodsDetails extends BaseActivity{

	private TextView depthText;

	private LinearLayout lengthWidthLayout;

	private LinearLayout depthLayout;

	private LinearLayout boxTypeLayout;

	private TextView lengthWidthText;

	private TextView startAddress;//装港

	private TextView endAddress;//卸港

	private TextView pickDate;//取货时间

	private TextView goodsName;//品名

	private TextView volumeWeight;//重量和体积

	private TextView onlinePayment;//运费支付

	private TextView invoiceYes;//是否开票

	private TextView demand;

	private TextView insurance;//货物保险

	private TextView goodsMessage;//留言

	private TextView boxType;//箱型

	private String waybillId;

	private TextView onlinePaymentView;

	private TextView insuranceView;

	private TextView demandView;

	private TextView button;

	private CircleImageView ownerPhoto;

	private TextView ownerName;//货主姓名

	private TextView grade;//货主评分

	private TextView history;//装卸记录

	private TitleBar titleBar;

	/****页面初始化****/
	private	void initViews(){
		// The launching intent must carry extras; getExtras returns null otherwise and the next
		// line throws.
		Bundle bundle = getIntent().getExtras();
		waybillId = bundle.getString("waybillId");
		titleBar = findView(R.id.title);
		titleBar.setTitle("货源详情");
		titleBar.setBackBtn2FinishPage(this);

		depthText = findView(R.id.tv_depth);
		lengthWidthText = findView(R.id.tv_length_width);
		depthLayout = findView(R.id.ll_depth);
		lengthWidthLayout = findView(R.id.ll_length_width);
		boxTypeLayout = findView(R.id.ll_box_type);
		startAddress = findView(R.id.tv_start_address);
		endAddress = findView(R.id.tv_end_address);
		pickDate= findView(R.id.tv_pick_date);
		goodsName = findView(R.id.tv_goods_name);
		volumeWeight = findView(R.id.tv_volume_and_weight);
		startAddress = findView(R.id.tv_start_address);
		onlinePayment = findView(R.id.tv_online_payment);
		invoiceYes = findView(R.id.tv_invoice_yes);
		demand = findView(R.id.tv_demand);
		insurance = findView(R.id.tv_insurance);
		goodsMessage = findView(R.id.tv_goods_msg);
		boxType = findView(R.id.tv_box_type);
		ownerPhoto = findView(R.id.iv_goodsowner_pic);
		ownerName = findView(R.id.tv_goodsowner_name);
		grade = findView(R.id.tv_grade);
		grade.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		history = findView(R.id.tv_history);
		history.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		button = findView(R.id.tv_button);
		// These three use the same ids as onlinePayment, insurance and demand above, so each pair
		// refers to one and the same view.
		onlinePaymentView = findView(R.id.tv_online_payment);
		insuranceView = findView(R.id.tv_insurance);
		demandView = findView(R.id.tv_demand);


		// Called only after all views are bound, because it attaches listeners to grade and
		// history.
		loadDetails();
		button.setOnClickListener(new ShipGoodsOfferClickListener(this,bundle));

	}

	GoodsDetailsModel goodsDetails;

	/**
	 * 显示数据
	 */
	public void showGoodsDetails(GoodsDetailsModel model){
		grade.setText("货主评分："+model.getCommentScore());
		// Each address line puts a fixed label and spacing before the port and detail address
		// joined by StringUtils.joinAddress.
		startAddress.setText("装港         "+StringUtils.joinAddress(model.getStartAddress(), model.getStartDetailAddress()));
		endAddress.setText("卸港         "+StringUtils.joinAddress(model.getEndAddress(), model.getEndDetailAddress()));
		pickDate.setText(model.getPickDatePro());
		goodsName.setText(model.getCargoName());
		volumeWeight.setText(model.getCargoWeight()
				+ "吨" + model.getCargoVolume() + "方");
		// A flag equal to "1" gives the highlighted background with white text; any other value,
		// null included, gives the other background with #23AFFC text. Demand and invoice both
		// follow getIsReceipt.
		onlinePayment.setBackgroundResource("1".equals(model
				.getPayType())? R.mipmap.position_btn_normal:R.mipmap.lianxi_btn_normal);
		demand.setBackgroundResource("1".equals(model
				.getIsReceipt())? R.mipmap.position_btn_normal:R.mipmap.lianxi_btn_normal);
		invoiceYes.setBackgroundResource("1".equals(model
				.getIsReceipt())? R.mipmap.position_btn_normal:R.mipmap.lianxi_btn_normal);
		insurance.setBackgroundResource("1".equals(model
				.getIsBuyInsurance())? R.mipmap.position_btn_normal:R.mipmap.lianxi_btn_normal);
		//控制字体颜色
		onlinePayment.setTextColor("1".equals(model.getPayType())?Color.WHITE:Color.parseColor("#23AFFC"));
		demand.setTextColor("1".equals(model
				.getIsReceipt())?Color.WHITE:Color.parseColor("#23AFFC"));
		invoiceYes.setTextColor("1".equals(model
				.getIsReceipt())?Color.WHITE:Color.parseColor("#23AFFC"));
		insurance.setTextColor("1".equals(model.getIsBuyInsurance())?Color.WHITE:Color.parseColor("#23AFFC"));

		ownerName.setText(model.getUserName());
		//货主头像
		Picasso.with(this).load(ImageUrlUtils.getImageUrl(model.getUserPhoto()))
				.placeholder(R.mipmap.default_img_normal)
				.error(R.mipmap.default_img_normal).into(ownerPhoto);

		List<ShipCase> list = model.getAppWaybillBoxsList();
		boolean isAppWaybillBoxsList = false;
		String boxTypeString = "";
		// A null list is treated like an empty one: no box text is built and the ship dimension
		// rows are shown instead.
		if(list != null){
			for(int i=0; i<list.size(); i++){
				ShipCase box = list.get(i);
				// Entries are joined as name*count separated by five spaces, so boxes "A" x2 and
				// "B" x1 give "A*2     B*1".
				if(!TextUtils.isEmpty(boxTypeString)){
					boxTypeString += "     ";
				}
				boxTypeString += box.getBoxTypeName()+"*"+box.getNum();
				isAppWaybillBoxsList = true;
			}
		}

		if(!isAppWaybillBoxsList){
			depthLayout.setVisibility(View.VISIBLE);
			lengthWidthLayout.setVisibility(View.VISIBLE);
			boxTypeLayout.setVisibility(View.GONE);

			// e.g. length 50 and width 12 show as "50米 12米".
			lengthWidthText.setText(model.getShipLength()+"米 "+model.getShipWidth()+"米");
			depthText.setText(model.getShipDepth()+"米");
		}else{
			depthLayout.setVisibility(View.GONE);
			lengthWidthLayout.setVisibility(View.GONE);
			boxTypeLayout.setVisibility(View.VISIBLE);

			boxType.setText(boxTypeString);
		}

		goodsMessage.setText(model.getLeaveComments());

		// Restyles the same views as the per-flag block above: payType "1" highlights payment and
		// un-highlights insurance, "2" does the reverse whatever getIsBuyInsurance holds, and null
		// or any other value keeps the earlier styling. Example: payType "2" with
		// getIsBuyInsurance "0" first styles insurance plain, then highlights it here.
		if(model.getPayType()!=null){
			if("1".equals(model.getPayType())){
				onlinePaymentView.setBackgroundResource(R.mipmap.position_btn_normal);
				onlinePaymentView.setTextColor(getColorValue(R.color.white));

				insuranceView.setTextColor(getColorValue(R.color.blue));
				insuranceView.setBackgroundResource(R.mipmap.lianxi_btn_normal);
			}else if("2".equals(model.getPayType())){
				insuranceView.setBackgroundResource(R.mipmap.position_btn_normal);
				onlinePaymentView.setBackgroundResource(R.mipmap.lianxi_btn_normal);

				onlinePaymentView.setTextColor(getColorValue(R.color.blue));
				insuranceView.setTextColor(getColorValue(R.color.white));
			}
		}

	}

	/****请求数据并设置事件****/
	public void loadDetails() {
		// Sends the lookup for waybillId with a handler holding this activity; the listeners below
		// are attached right after sending.
		HttpRequest.getInstance(this).getSeaGetById(
				waybillId, new ShipGoodsDetailsResponseHandler(this));
		/****  查看评论 ****/
		grade.setOnClickListener(new ShipGoodsGradeClickListener(this));
		/****  装货/卸货记录 ****/
		history.setOnClickListener(new ShipGoodsHistoryClickListener(this));
	}


	/**
	 * Opens the login screen, passing null as the first argument of openActivity.
	 */
	final void  goToLogin(){
		openActivity(null, LoginActivity.class );
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ship_goods_details);
		initViews();
	}

}
