/*
 * Shows the mediation result of a complaint, read from a ComplaintModel passed as the "action"
 * intent extra. bindData picks a land layout (waybill type "1") or a ship layout. In each, the two
 * evidence labels name cargo owner, vehicle owner or ship owner, depending on the user's type and
 * on whether the current user filed the complaint. The complaint's and the appeal's '|'-separated
 * image lists are loaded remotely into two rows. tv_import2 is shown only to a respondent who has
 * submitted neither appeal images nor appeal text; a tap on it goes to OpenComplaintClickListener.
 */
package com.peldelia.returntrip.app.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.model.other.BoxModel;
import com.peldelia.returntrip.model.other.ComplaintModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.utils.JsonUtils;
import com.peldelia.returntrip.widget.TagTextView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * @description 运单调解结果界面
 */
public class ComplaintResultActivity extends BaseActivity {

    TextView tv_getgoods_time, tv_start_address, tv_end_address, tv_other, tv_reason, tv_result,
            tv_carowner_text, tv_import2, tv_ship_type;
    TagTextView tv_goods_state;
    /**
     * ly_goodsowner receives the complaint's images and ly_carowner receives the appeal's images,
     * whichever party filed them.
     */
    LinearLayout ly_goodsowner, ly_carowner, ly_ship_type;

    ImageView iv_trans;

    ComplaintModel complaintModel;

    /**
     * Attached only to tv_import2, in bindListeners.
     */
    View.OnClickListener click = new OpenComplaintClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arbitration);
        showTitle("运单调解结果");
        // Views must be found before bindData fills them; listeners are bound afterwards.
        initializeProperties();
        bindData();
        bindListeners();
    }

    private void initializeProperties() {

        ly_goodsowner = findView(R.id.ly_goodsowner);
        ly_carowner = findView(R.id.ly_carowner);
        tv_getgoods_time = findView(R.id.tv_getgoods_time);
        tv_start_address = findView(R.id.tv_start_address);
        tv_end_address = findView(R.id.tv_end_address);
        tv_other = findView(R.id.tv_other);
        tv_reason = findView(R.id.tv_reason);
        tv_result = findView(R.id.tv_result);
        tv_carowner_text = findView(R.id.tv_carowner_text);
        iv_trans = findView(R.id.iv_trans);
        tv_goods_state = findView(R.id.tv_goods_state);
        tv_import2 = findView(R.id.tv_import2);
        ly_ship_type = findView(R.id.ly_ship_type);
        tv_ship_type = findView(R.id.tv_ship_type);
    }

    /**
     * Builds a square thumbnail sized from R.dimen.ship_icon_height. It converts the given path
     * with ImageUrlUtils.toFullUrl and lets Picasso load it, showing the default car image both
     * while loading and when loading fails.
     */
    private ImageView getCameraImageView(String path) {
        ImageView img = new ImageView(ComplaintResultActivity.this);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = (int) getResources().getDimension(R.dimen.ship_icon_height);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = ImageUrlUtils.dpToPx(this, 10);
        img.setLayoutParams(params);
        Picasso.with(ComplaintResultActivity.this).
                load(ImageUrlUtils.toFullUrl(path)).
                placeholder(R.mipmap.default_img_car).
                error(R.mipmap.default_img_car).
                into(img);
        return img;
    }

    private void bindData() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // Every later line reads complaintModel, so the "action" extra must hold a
            // ComplaintModel whenever extras are present.
            complaintModel = (ComplaintModel) data.getSerializable("action");
            tv_getgoods_time.setText(complaintModel.getPickDatePro() + " " +
                    complaintModel.getPickDayRange());
            // Waybill type "1" is the land layout with full addresses, vehicle model, length and
            // cargo type. Every other value takes the ship branch below.
            if ("1".equals(complaintModel.getWaybillType())) {
                tv_start_address.setText(complaintModel.getStartFullAddress());
                tv_end_address.setText(complaintModel.getEndFullAddress());
                tv_other.setText(complaintModel.getCarModel() + " 需" + complaintModel.getCarLength()
                        + "米 " + complaintModel.getCargoType());

                iv_trans.setVisibility(View.VISIBLE);
                iv_trans.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.order_land));

                // Label rule for land waybills. For user type 2, the complainant sees cargo-owner
                // (货主方) evidence labels and the respondent sees vehicle-owner (车主方) labels. For
                // any other user type the two are swapped.
                if (AppContext.getInstance().getUserType2() == 2) {
                    // The current user counts as the complainant when their id equals the model's
                    // appUserId. This call needs getAppUserId2() to be non-null.
                    if (AppContext.getInstance().getAppUserId2()
                            .equals(complaintModel.getAppUserId())) {// 判断当前人是否是投诉方
                        // 是投诉方
                        TextView text = (TextView) findViewById(R.id.tv_text7);
                        text.setText("货主方提供证据照片：");
                        TextView text2 = (TextView) findViewById(R.id.tv_text8);
                        text2.setText("货主方提供证据文字：");

                        tv_import2.setVisibility(View.GONE);
                    } else {
                        // 被投诉方
                        TextView text = (TextView) findViewById(R.id.tv_text7);
                        text.setText("车主方提供证据照片：");
                        TextView text2 = (TextView) findViewById(R.id.tv_text8);
                        text2.setText("车主方提供证据文字：");

                        // Lets the respondent add evidence only while both appeal image and appeal
                        // reason are empty. For example, text with no photos already hides it.
                        if (TextUtils.isEmpty(complaintModel.getAppealImg())
                                && TextUtils.isEmpty(complaintModel.getAppealReason())) {
                            tv_import2.setVisibility(View.VISIBLE);
                        } else {
                            tv_import2.setVisibility(View.GONE);
                        }
                    }

                } else {
                    if (AppContext.getInstance().getAppUserId2()
                            .equals(complaintModel.getAppUserId())) {// 判断当前人是否是投诉方
                        // 是投诉方
                        TextView text = (TextView) findViewById(R.id.tv_text7);
                        text.setText("车主方提供证据照片：");
                        TextView text2 = (TextView) findViewById(R.id.tv_text8);
                        text2.setText("车主方提供证据文字：");

                        tv_import2.setVisibility(View.GONE);
                    } else {
                        // 被投诉方
                        TextView text = (TextView) findViewById(R.id.tv_text7);
                        text.setText("货主方提供证据照片：");
                        TextView text2 = (TextView) findViewById(R.id.tv_text8);
                        text2.setText("货主方提供证据文字：");

                        if (TextUtils.isEmpty(complaintModel.getAppealImg())
                                && TextUtils.isEmpty(complaintModel.getAppealReason())) {
                            tv_import2.setVisibility(View.VISIBLE);
                        } else {
                            tv_import2.setVisibility(View.GONE);
                        }
                    }

                }
            } else {

                tv_other.setText(complaintModel.getCargoType() + " " +
                        formatBoxes(complaintModel));
                iv_trans.setVisibility(View.VISIBLE);
                iv_trans.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.order_sea));

                // Same rule for ship waybills, keyed on user type 3. The complainant sees
                // cargo-owner labels and the respondent sees ship-owner (船主方) labels; other user
                // types see them swapped.
                if (AppContext.getInstance().getUserType2() == 3) {
                    if (AppContext.getInstance().getAppUserId2()
                            .equals(complaintModel.getAppUserId())) {// 判断当前人是否是投诉方
                        // 是投诉方
                        TextView text = (TextView) findViewById(R.id.tv_text7);
                        text.setText("货主方提供证据照片：");
                        TextView text2 = (TextView) findViewById(R.id.tv_text8);
                        text2.setText("货主方提供证据文字：");

                        tv_import2.setVisibility(View.GONE);
                    } else {
                        // 被投诉方
                        TextView text = (TextView) findViewById(R.id.tv_text7);
                        text.setText("船主方提供证据照片：");
                        TextView text2 = (TextView) findViewById(R.id.tv_text8);
                        text2.setText("船主方提供证据文字：");

                        if (TextUtils.isEmpty(complaintModel.getAppealImg())
                                && TextUtils.isEmpty(complaintModel.getAppealReason())) {
                            tv_import2.setVisibility(View.VISIBLE);
                        } else {
                            tv_import2.setVisibility(View.GONE);
                        }
                    }

                } else {
                    if (AppContext.getInstance().getAppUserId2()
                            .equals(complaintModel.getAppUserId())) {// 判断当前人是否是投诉方
                        // 是投诉方
                        TextView text = (TextView) findViewById(R.id.tv_text7);
                        text.setText("船主方提供证据照片：");
                        TextView text2 = (TextView) findViewById(R.id.tv_text8);
                        text2.setText("船主方提供证据文字：");

                        tv_import2.setVisibility(View.GONE);
                    } else {
                        // 被投诉方
                        TextView text = (TextView) findViewById(R.id.tv_text7);
                        text.setText("货主方提供证据照片：");
                        TextView text2 = (TextView) findViewById(R.id.tv_text8);
                        text2.setText("货主方提供证据文字：");

                        if (TextUtils.isEmpty(complaintModel.getAppealImg())
                                && TextUtils.isEmpty(complaintModel.getAppealReason())) {
                            tv_import2.setVisibility(View.VISIBLE);
                        } else {
                            tv_import2.setVisibility(View.GONE);
                        }
                    }

                }

                // The ship-type row is shown only in this non-land branch.
                ly_ship_type.setVisibility(View.VISIBLE);
                // A container ship (集装箱船) shows the short addresses and the box summary. Any other
                // model shows full addresses and its dimensions. For example, 散货船 with length 50,
                // width 10 and depth 3 gives "散货船 长50米宽10米 吃水3米".
                if ("集装箱船".equals(complaintModel.getShipModel())) {
                    tv_start_address.setText(complaintModel.getStartAddress());
                    tv_end_address.setText(complaintModel.getEndAddress());
                    tv_other.setText(complaintModel.getCargoType() + " 需" + formatBoxSummary(complaintModel));
                    tv_ship_type.setText(complaintModel.getShipModel());
                } else {
                    tv_start_address.setText(complaintModel.getStartFullAddress());
                    tv_end_address.setText(complaintModel.getEndFullAddress());
                    tv_other.setText(complaintModel.getCargoType());
                    tv_ship_type.setText(complaintModel.getShipModel() + " 长" +
                            complaintModel.getShipLength() + "米宽" + complaintModel.getShipWidth()
                            + "米 吃水" + complaintModel.getShipDepth() + "米");
                }

            }
            // The status code is mapped to an OrderState tab, for both land and ship waybills.
            tv_goods_state.setTab(OrderState.fromCode(complaintModel.getWaybillStatus()));

            tv_reason.setText(complaintModel.getReason());
            if (!TextUtils.isEmpty(complaintModel.getImg())) {
                // split takes a regex, so the pipe is escaped. For example, "a.jpg|b.jpg" adds two
                // thumbnails. Trailing empty pieces are dropped, so "a.jpg|" adds one. An empty
                // string is excluded by the isEmpty check above.
                String[] all_img1 = complaintModel.getImg().split("\\|");
                if (all_img1.length > 0) {
                    for (int m = 0; m < all_img1.length; m++) {
                        ly_goodsowner.addView(getCameraImageView(ImageUrlUtils.toFullUrl(all_img1[m])));
                    }
                }
            }

            if (!TextUtils.isEmpty(complaintModel.getAppealImg())) {
                // Appeal images use the same '|'-separated format and go into ly_carowner.
                String[] all_img2 = complaintModel.getAppealImg().split("\\|");
                if (all_img2.length > 0) {
                    for (int m = 0; m < all_img2.length; m++) {
                        ly_carowner.addView(getCameraImageView(ImageUrlUtils.toFullUrl(all_img2[m])));
                    }
                }
            }

            // Both texts are set whether or not they are empty.
            tv_carowner_text.setText(complaintModel.getAppealReason());
            tv_result.setText(complaintModel.getResultReanson());
        }
    }

    private void bindListeners() {
        tv_import2.setOnClickListener(click);
    }

    /**
     * Appends "type*num," for every box, keeping the trailing comma. For example, boxes 20GP×2 and
     * 40HQ×1 give "20GP*2,40HQ*1,". A null or empty parse result gives "".
     */
    private String formatBoxes(ComplaintModel orderModel) {
        List<BoxModel> boxs = (List<BoxModel>) JsonUtils.parseArray(
                orderModel.getAppWaybillBoxs(), BoxModel.class);

        StringBuffer buffer = new StringBuffer();

        if (boxs == null || boxs.isEmpty()) {
            return buffer.toString();
        }
        for (BoxModel box : boxs) {
            buffer.append(box.getBoxTypeName() + "*" + box.getNum() + ",");
        }
        return buffer.toString();
    }

    /**
     * Like formatBoxes but puts commas only between entries. The same two boxes give
     * "20GP*2,40HQ*1"; a single box gives "20GP*2".
     */
    private String formatBoxSummary(ComplaintModel orderModel) {
        StringBuffer buffer = new StringBuffer();
        List<BoxModel> boxs = (List<BoxModel>) JsonUtils.parseArray(
                orderModel.getAppWaybillBoxs(), BoxModel.class);

        if (boxs == null || boxs.isEmpty()) {
            return buffer.toString();
        }

        for (int i = 0; i < boxs.size(); i++) {
            BoxModel box = boxs.get(i);
            buffer.append(box.getBoxTypeName()).append("*").append(box.getNum());
            if (i < boxs.size() - 1) {
                buffer.append(",");
            }
        }

        return buffer.toString();
    }

}
