/*
 * Shows the details of one return-trip vehicle post. onCreate inflates the layout, finds the
 * views, wires the grade, history and recommend listeners, then puts the post id from the intent
 * extras into a fresh ReturnCarModel and requests the detail through httpRequest with
 * detailResponseHandler. refreshViews copies whatever returnCarModel holds at call time into the
 * text views, loads four images with Picasso and attaches the image click listeners, so it must
 * run only after that model is filled. refreshViews is package-visible and final, so classes in
 * the same package can trigger the redraw.
 */
package com.peldelia.returntrip.app.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.ReturnCarModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.squareup.picasso.Picasso;

/**
 * 回程车详情
 */
public class CarDetailBackCarActivity extends BaseActivity {
    /**
     * Found in initViews; gradeText and historyText are also underlined there and made clickable
     * in bindListeners.
     */
    TextView gradeText;
    ImageView backCarImage;
    TextView historyText;
    ImageView carImage;
    ImageView frontCarImage;
    ImageView sideCarImage;

    /**
     * 回程车模型
     */
    ReturnCarModel returnCarModel;
    /**
     * 路线
     */
    TextView addressText;
    /**
     * 日期
     */
    TextView dateText;
    /**
     * 价格
     */
    TextView priceText;
    /**
     * 车类型
     */
    TextView typeText;
    /**
     * 重量体积
     */
    TextView weightVolumeText;
    /**
     * 车主
     */
    TextView nameText;
    /**
     * 车牌
     */
    TextView licenseText;
    /**
     * 车主留言
     */
    TextView messageText;

    /**
     * 推荐按钮
     */
    Button recommendButton;
    // 车辆图片的查看监听
    View.OnClickListener imageClickListener = new CarBackPhotosListener(this);
    /**
     * 接口回调
     */
    CustomAsyncResponehandler detailResponseHandler = new CarBackDetailCallback(this);

    /**
     * Must run after setContentView, because findView looks up ids in the inflated layout; a fixed
     * title text is set first.
     */
    private void initViews() {
        showTitle("\u56de\u7a0b\u8f66\u8be6\u60c5");
        typeText = findView(R.id.tv_type);
        weightVolumeText = findView(R.id.tv_weiht_volume);
        licenseText = findView(R.id.tv_license);
        nameText = findView(R.id.tv_name);
        recommendButton = findView(R.id.btn_recommend);
        addressText = findView(R.id.tv_address);
        dateText = findView(R.id.tv_date);
        priceText = findView(R.id.tv_price);
        messageText = findView(R.id.tv_message);
        carImage = findView(R.id.iv_car);
        frontCarImage = findView(R.id.iv_front_car);
        sideCarImage = findView(R.id.iv_side_car);
        backCarImage = findView(R.id.iv_back_car);
        gradeText = findView(R.id.tv_grade);
        // 评分加下划线
        gradeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        historyText = findView(R.id.tv_history);
        // 履历加下划线

        historyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Needs the views found by initViews first, or these fields are still null.
     */
    private void bindListeners() {
        // Each listener is built with this activity, so the listeners can reach its fields such as
        // returnCarModel.
        recommendButton.setOnClickListener(new CarBackRecommendListener(this));// 推荐
        gradeText.setOnClickListener(new CarBackGradeListener(this)); // 查看评价
        historyText.setOnClickListener(new CarBackHistoryListener(this));// 查看车主履历
    }

    final void refreshViews() {
        // Plain string concatenation, so a missing address prints as "null"; start "A" and end "B"
        // give "A-B".
        addressText.setText(returnCarModel.getStartAddress() + "-" + returnCarModel.getEndAddress());
        dateText.setText(returnCarModel.getReturnDatePro() + " " + returnCarModel.getReturnDayRange());
        priceText.setText("\uffe5" + returnCarModel.getExpectPrice());
        // Model and length are joined by a space and followed by a fixed unit suffix; model "X"
        // with length 4.2 gives "X 4.2" plus the suffix.
        typeText.setText(returnCarModel.getCarModel() + " " + returnCarModel.getCarLength() + "\u7c73");
        weightVolumeText.setText(returnCarModel.getCargoWeight() + "\u5428 " + returnCarModel.getCargoVolume() + "\u65b9");
        licenseText.setText(returnCarModel.getPlateNo());
        nameText.setText(returnCarModel.getNickName());
        gradeText.setText("\u8f66\u4e3b\u8bc4\u5206\uff1a" + returnCarModel.getCommentScore()); // 评分
        messageText.setText(returnCarModel.getLeaveComments()); // 车主留言

        // The placeholder shows while loading and the same image replaces it if the load fails;
        // the avatar uses the normal default, while the three car views below use the car default.
        Picasso.with(this).load(ImageUrlUtils.getImageUrl(returnCarModel.getPhoto()))
                .placeholder(R.mipmap.default_img_normal).error(R.mipmap.default_img_normal).into(carImage); // 用户头像

        Picasso.with(this).load(ImageUrlUtils.getImageUrl(returnCarModel.getCarFrontUrl()))
                .placeholder(R.mipmap.default_img_car).error(R.mipmap.default_img_car).into(frontCarImage); // 前视图

        Picasso.with(this).load(ImageUrlUtils.getImageUrl(returnCarModel.getCarSideUrl()))
                .placeholder(R.mipmap.default_img_car).error(R.mipmap.default_img_car).into(sideCarImage); // 侧视图

        Picasso.with(this).load(ImageUrlUtils.getImageUrl(returnCarModel.getCarBackUrl()))
                .placeholder(R.mipmap.default_img_car).error(R.mipmap.default_img_car).into(backCarImage); // 尾视图

        // 前视图、侧视图、尾视图的图片查看监听
        frontCarImage.setOnClickListener(imageClickListener);
        // One shared listener instance serves all three car-view images.
        sideCarImage.setOnClickListener(imageClickListener);
        backCarImage.setOnClickListener(imageClickListener);
        // 用户头像查看监听
        carImage.setOnClickListener(new CarBackPhotoListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail_backcar);
        initViews();
        bindListeners();
        // The post id arrives only through the "return_post_id" extra; when extras exist, a new
        // model is created holding just that id until the detail response fills the rest.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            returnCarModel = new ReturnCarModel();
            returnCarModel.setReturnPostId(bundle.getString("return_post_id"));
        }
        // The request is sent after the views and listeners are set up, so the response handler
        // finds them ready.
        httpRequest.gerReturnCarDetail(returnCarModel.getReturnPostId(), detailResponseHandler);
    }
}
