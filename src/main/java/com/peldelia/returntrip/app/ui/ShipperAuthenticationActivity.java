package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.AppPaths;
import com.peldelia.returntrip.enums.CheckStatus;
import com.peldelia.returntrip.model.other.CargoAuthModel;
import com.peldelia.returntrip.utils.BitmapUtils;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.ChoosePopup;
import com.peldelia.returntrip.widget.InputPopup;
import com.peldelia.returntrip.widget.TitleBar;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

/**
 * 货主认证：真实姓名、身份证号、推荐人，以及我的照片和身份证正反面。ShipperAuthLoadHandler loads the stored
 * record; submit uploads the newly picked photos one after another and then saves the record.
 */
public class ShipperAuthenticationActivity extends BaseActivity implements View.OnClickListener {

    final int cameraRequestCode = 100;
    final int galleryRequestCode = 101;

    private TitleBar titleBar;
    private TextView examStateText;
    private LinearLayout realNameLayout;
    private LinearLayout idNumLayout;
    private LinearLayout referrerLayout;
    TextView realNameView;
    TextView idNumView;
    TextView recommendView;
    ImageView userPicView;
    ImageView idFrontView;
    ImageView idBackView;
    Button submitButton;

    CargoAuthModel authInfo = new CargoAuthModel();
    ChoosePopup photoChooser;
    String[] pickOptions = new String[]{"拍照", "从相册选择"};
    /**
     * The photo slot the chooser was opened for, numbered as the upload steps: 1 my photo, 2 ID
     * card front, 3 ID card back.
     */
    int pickTarget = 0;
    /**
     * Local files picked for the slots, indexed by step. A slot left empty keeps its stored URL.
     */
    private String[] photoPaths = new String[4];
    /**
     * The upload in progress; steps 1 to 3 upload a photo and any later step saves the record.
     */
    int uploadStep = 1;

    private void initViews() {
        titleBar = findView(R.id.title);
        titleBar.setTitle("货主认证");
        titleBar.setBackBtn2FinishPage(this);

        examStateText = findView(R.id.tv_exam_state);
        realNameLayout = findView(R.id.ll_username);
        idNumLayout = findView(R.id.ll_identity_num);
        referrerLayout = findView(R.id.ll_referrer);
        realNameView = findView(R.id.tv_real_name);
        idNumView = findView(R.id.tv_identity_num);
        recommendView = findView(R.id.tv_referrer);
        userPicView = findView(R.id.iv_user_pic);
        idFrontView = findView(R.id.iv_identity_pic);
        idBackView = findView(R.id.iv_identity_pic_meal);
        submitButton = findView(R.id.btn_submit);

        photoChooser = new ChoosePopup(this, null, pickOptions, true, new ShipperPhotoChoiceListener(this));
        // The record is tied to the logged-in user until the stored one is loaded.
        authInfo.setAppUserId(AppContext.getInstance().getAppUserId2());
    }

    /**
     * Makes the fields and photo slots editable and the submit button start the upload chain.
     */
    void bindClickListeners() {
        realNameLayout.setOnClickListener(this);
        idNumLayout.setOnClickListener(this);
        referrerLayout.setOnClickListener(this);
        userPicView.setOnClickListener(this);
        idFrontView.setOnClickListener(this);
        idBackView.setOnClickListener(this);
        submitButton.setOnClickListener(new UploadMyPhotoClickListener(this));
    }

    /**
     * Shows the loaded record: its texts, its check status and its three photos.
     */
    void showAuthInfo() {
        examStateText.setText(CheckStatus.labelOf(authInfo.getCheckStatus()));
        realNameView.setText(authInfo.getRealName());
        idNumView.setText(authInfo.getIdCardNo());
        recommendView.setText(authInfo.getReferrer());
        showStoredPhoto(authInfo.getMyPhoto(), userPicView);
        showStoredPhoto(authInfo.getIdCardPositiveUrl(), idFrontView);
        showStoredPhoto(authInfo.getIdCardReverseUrl(), idBackView);
    }

    private void showStoredPhoto(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this)
                    .load(ImageUrlUtils.getImageUrl(url))
                    .placeholder(R.mipmap.default_img_normal)
                    .error(R.mipmap.default_img_normal)
                    .into(imageView);
        }
    }

    /**
     * Uploads the photo picked for the current step, or skips a step with no new photo. After the
     * third photo the record is saved with addIdentityAuth.
     */
    void uploadAndSubmit() {
        if (uploadStep <= 3) {
            if (TextUtils.isEmpty(photoPaths[uploadStep])) {
                uploadStep++;
                uploadAndSubmit();
                return;
            }
            showLoading("正在上传图片");
            httpRequest.uploadFile(new File(photoPaths[uploadStep]), new UploadPhotoResponseHandler(this));
        } else {
            httpRequest.addIdentityAuth(authInfo, new SubmitAuthResponseHandler(this));
        }
    }

    /**
     * Keeps the picked file for the slot and shows it there.
     */
    private void setPickedPhoto(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        photoPaths[pickTarget] = path;
        ImageView imageView = pickTarget == 1 ? userPicView : pickTarget == 2 ? idFrontView : idBackView;
        imageView.setImageBitmap(BitmapUtils.decodeSampledBitmap(this, path));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == cameraRequestCode) {
            // The camera hands back a small bitmap in the "data" extra; it is kept as a JPEG file.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            String path = AppPaths.photoDir + File.separator + BitmapUtils.getTimestampName() + ".jpg";
            try {
                BitmapUtils.saveBitmapToFile(this, path, bitmap, 80);
                setPickedPhoto(path);
            } catch (IOException e) {
                e.printStackTrace();
                showMessageRes(R.string.operationFailedByNoStorageCard);
            }
        } else if (requestCode == galleryRequestCode) {
            setPickedPhoto(BitmapUtils.getRealPathFromUri(this, data.getData()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_username:
                new InputPopup(this, getString(R.string.inputName), authInfo.getRealName(), new RealNameCallback(this)).show();
                break;
            case R.id.ll_identity_num:
                new InputPopup(this, getString(R.string.inputIdentity), authInfo.getIdCardNo(), new IdCardNoCallback(this)).show();
                break;
            case R.id.ll_referrer:
                new InputPopup(this, "请输入推荐人", authInfo.getReferrer(), new ReferrerCallback(this)).show();
                break;
            case R.id.iv_user_pic:
                pickTarget = 1;
                photoChooser.show();
                break;
            case R.id.iv_identity_pic:
                pickTarget = 2;
                photoChooser.show();
                break;
            case R.id.iv_identity_pic_meal:
                pickTarget = 3;
                photoChooser.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipper_authentication);
        initViews();
        httpRequest.getAuth(AppContext.getInstance().getAppUserId2(), new ShipperAuthLoadHandler(this));
    }
}
