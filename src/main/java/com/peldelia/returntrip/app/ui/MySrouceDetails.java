/*
 * Shows the details of one car source that the launching Intent passes under the "data" extra.
 * onCreate sets the layout and then runs initViews. initViews reads the MySourceModel, writes its
 * fields into the text views and loads its front, side and back photos with Picasso. It also gives
 * the delete view a listener that holds this activity.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.MySourceModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.TitleBar;
import com.squareup.picasso.Picasso;

/**
 * 车源详情页面
 *
 */
public class MySrouceDetails extends BaseActivity {

    private TitleBar titleBar ;
    private TextView tvAddress,tvTime,tvHopeMoney,tvModel,tvVw, tvCarNumber,tvMsg,tvDelete;
    private ImageView ivCarFront,ivCarSide,ivBg ;
    MySourceModel sourceModel ;
    /**
     * Finds every view first and only then fills it, so that each view reference is set before it
     * is used.
     */
    private void initViews() {
        titleBar = findView(R.id.title) ;
        titleBar.setTitle("车源详情");
        titleBar.setBackBtn2FinishPage(this);
        // The "data" extra must hold a MySourceModel; if it is missing, sourceModel is null and
        // the first getter call below throws.
        sourceModel = (MySourceModel) getIntent().getSerializableExtra("data");
        tvAddress = findView(R.id.tv_address);
        tvTime = findView(R.id.tv_time);
        tvHopeMoney = findView(R.id.tv_hopemoney);
        tvModel = findView(R.id.tv_model);
        tvVw = findView(R.id.tv_vw);
        tvCarNumber = findView(R.id.tv_carnumber);
        tvMsg = findView(R.id.tv_msg);
        tvDelete = findView(R.id.tv_delete);
        ivCarFront = findView(R.id.iv_carfrom);
        ivCarSide = findView(R.id.iv_carsidle);
        ivBg = findView(R.id.iv_bg);
        // The start and end addresses are joined with no separator, so "A" and "B" show as "AB".
        tvAddress.setText(sourceModel.getStartAddress()+sourceModel.getEndAddress());
        // The return date and the day range are separated by two spaces.
        tvTime.setText(sourceModel.getReturnDatePro()+"  "+sourceModel.getReturnDayRange());
        tvHopeMoney.setText(sourceModel.getExpectPrice());
        // The length gets the metre unit appended, e.g. "4.2" shows as model + "4.2米".
        tvModel.setText(sourceModel.getCarModel()+sourceModel.getCarLength()+"米");
        tvVw.setText(sourceModel.getCargoWeight()+sourceModel.getCargoVolume());
        tvCarNumber.setText(sourceModel.getPlateNo());
        tvMsg.setText(sourceModel.getLeaveComments());
        // Each stored image path goes through ImageUrlUtils.getFullUrl before loading, and the
        // same default image shows both while loading and when the load fails.
        Picasso.with(this).load(ImageUrlUtils.getFullUrl(sourceModel.getCarFrontUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(ivCarFront);
        Picasso.with(this).load(ImageUrlUtils.getFullUrl(sourceModel.getCarSideUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(ivCarSide);
        // The back photo goes into the ivBg view.
        Picasso.with(this).load(ImageUrlUtils.getFullUrl(sourceModel.getCarBackUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(ivBg);
        // The listener is built with this activity, which it can use as its context.
        tvDelete.setOnClickListener(new SourceDeleteClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its findView lookups search
        // this layout.
        setContentView(R.layout.activity_sourcedetails);
        initViews();
    }
}
