/*
 * Runs the driver verification screen: it loads the user's stored car authentication record into
 * an editable CarIdentityModel, lets the user replace the photos and field values, and posts the
 * model back to the server. Each photo slot follows the same path. A click stores a slot code in
 * pendingPhotoType and opens photoChooser. The camera or gallery result then goes to the system
 * crop activity, which writes to the single imagePath file. That file is uploaded, and
 * showPhotoUrl uses the same slot code to decide which model field and view take the returned URL.
 * The helper listeners created in the constructor are handed this activity and reach its
 * package-visible fields.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.AppPaths;
import com.peldelia.returntrip.callbacks.VarargCallback;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.CarIdInfoModel;
import com.peldelia.returntrip.model.other.CarIdentityModel;
import com.peldelia.returntrip.utils.BitmapUtils;
import com.peldelia.returntrip.utils.FileUtils;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.utils.PopupActionListener;
import com.peldelia.returntrip.utils.PopupHelper;
import com.peldelia.returntrip.widget.ChoosePopup;
import com.peldelia.returntrip.widget.InputCallback;
import com.peldelia.returntrip.widget.InputPopup;
import com.peldelia.returntrip.widget.OnWeightVolumeListener;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.TypeSelectPopup;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

public class AuthentActivity extends BaseActivity implements View.OnClickListener,
        PopupActionListener {

    private ImageView identityBackView;
    private ImageView identityFrontView;
    private ImageView identityTabIndicator;
    private ImageView qualityPicView;
    private ImageView carPic3View;
    TextView realNameText;
    EditText infoEditText;
    private TextView vehicleTabText;
    TextView identityNumText;
    private LinearLayout carPic2Layout;
    TextView carLengthText;
    private RelativeLayout identityTab;
    private LinearLayout identityNumLayout;
    private LinearLayout carPic1Layout;
    /**
     * Request codes 100 to 102 tell onActivityResult which step of the photo path is returning.
     * The plate number picker uses the literal 103 instead of a field.
     */
    private final int galleryRequestCode;
    private LinearLayout leftPanel;
    PopupHelper popupHelper;
    private ImageView carPic2View;
    TextView cargoVolumeText;
    private LinearLayout carLengthLayout;
    private final int cropRequestCode;
    private TextView identityTabText;
    private ImageView operationPicView;
    private LinearLayout carModelLayout;
    private LinearLayout carPic3Layout;
    private LinearLayout carNumberLayout;
    private TextView identityFrontHint;
    private CircleImageView userPicView;
    private LinearLayout usernameLayout;
    private LinearLayout rightPanel;
    private RelativeLayout vehicleTab;
    private TypeSelectPopup pickerDialog;
    /**
     * The two labels shown by photoChooser. The index of the chosen label reaches
     * pickOptionListener, so their order must match what that listener expects.
     */
    String[] pickOptions;
    View.OnClickListener carHeightClickListener;

    private LinearLayout authStateLayout;
    private TextView examStateText;
    private ImageView cargoPicView;
    private ImageView vehicleTabIndicator;
    private TitleBar titleBar;
    /**
     * Last record received from the server. It stays null until fillAuthentInfo runs, which is why
     * every verified-view click in onClick guards it and falls back to an empty URL.
     */
    private CarIdInfoModel carInfo;
    TextView cargoWeightText;
    TextView carModelText;
    InputPopup carModelPicker;
    private final int cameraRequestCode;
    private TextView submitButton;
    private TextView identityBackHint;
    private LinearLayout carWidthLayout;
    private ImageView carPic1View;
    private TextView plateNoText;
    InputCallback carWidthListener;
    /**
     * Every crop writes to this one fixed path and every upload reads it, so only one photo can be
     * in progress at a time. A later crop overwrites the earlier file.
     */
    private String imagePath;
    // Photo slot the next uploaded image belongs to (1 = user photo ... 9 = ID card back)
    private int pendingPhotoType ;
    private LinearLayout carHeightLayout;

    /**
     * Holds what submitAuthent sends. It starts empty, is filled from the server record by
     * fillAuthentInfo, and is then changed field by field by uploads, pickers and the plate number
     * result.
     */
    CarIdentityModel authentModel;
    ChoosePopup photoChooser;
    VarargCallback<Integer> pickOptionListener;
    OnWeightVolumeListener popupResultListener;
    View.OnClickListener carWidthClickListener;

    InputCallback carLengthClickListener;
    InputPopup carLengthPicker;

    /**
     * The listener objects are built here rather than as fields in initViews because their
     * constructors only need this activity, not the views. initViews later reads pickOptions and
     * pickOptionListener to build photoChooser.
     */
    public AuthentActivity() {
        cameraRequestCode = 100;
        galleryRequestCode = 101;
        cropRequestCode = 102;
        imagePath = AppPaths.rootDir + AppPaths.userPhotoDir + ".jpg";
        pickOptions = new String[]{"拍照", "从相册选择"};
        // Zero means no slot has been chosen yet. onClick sets it to 1 to 9 before opening the
        // chooser.
        pendingPhotoType = 0;
        authentModel = new CarIdentityModel();
        pickOptionListener = new PhotoChoiceListener(this);
        popupResultListener = new CargoSizeCallback(this);
        carHeightClickListener = new CargoVolumeClickListener(this);
        carWidthListener = new CargoVolumeCallback(this);
        carWidthClickListener = new CargoWeightClickListener(this);
        carLengthClickListener = new CargoWeightCallback(this);
    }

    /**
     * Asks the system crop activity to cut the chosen image and write it to imagePath as JPEG. The
     * result returns under cropRequestCode.
     */
    private void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");
        // Only the user photo (slot 1) is forced to a square 320 by 320 output. All other slots
        // keep whatever aspect and size the user crops to.
        if (pendingPhotoType == 1) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 320);
            intent.putExtra("outputY", 320);
        }

        // The cropped image is written to imagePath instead of being returned as a bitmap
        intent.putExtra("return-data", false);

        // The crop output target is built from imagePath, so the file the crop activity writes is
        // the one uploadPhoto later reads.
        Uri outUri = Uri.parse("file:///" + imagePath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, cropRequestCode);
    }

    /**
     * Shows a record fetched by loadCarAuth and copies its values into authentModel. Because of
     * that copy, a submit with no edits sends the server's own values back.
     */
    void fillAuthentInfo(CarIdInfoModel carInfo) {
        this.carInfo = carInfo;
        String checkStatus = carInfo.getCheckStatus();
        // Status "1" shows pending, "2" shows verified, and "3" shows rejected with the reason
        // appended. Any other value leaves the label and background as they were.
        if ("1".equals(checkStatus)) {
            examStateText.setText("待审核");
            authStateLayout.setBackgroundColor(getColorValue(R.color.orange_yellow));
        } else if ("2".equals(checkStatus)) {
            examStateText.setText("已认证");
            authStateLayout.setBackgroundColor(getColorValue(R.color.green));
        } else if ("3".equals(checkStatus)) {
            examStateText.setText("未通过" + carInfo.getRejectReason());
            authStateLayout.setBackgroundColor(getColorValue(R.color.orange));
        }


        // Each Picasso load shows default_img_normal while loading and on error, so an empty or
        // failed URL still leaves a visible placeholder.
        Picasso.with(this)
                .load(ImageUrlUtils.getFullUrl(carInfo.getMyPhoto()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(userPicView);

        // authentModel keeps the raw car model and length values, while the text views further
        // down show the getCarModelName and getCarLengthName display values.
        authentModel.setMyPhoto(carInfo.getMyPhoto());
        authentModel.setRealName(carInfo.getRealName());
        authentModel.setIdCardNo(carInfo.getIdCardNo());
        authentModel.setIdCardPositiveUrl(carInfo.getIdCardPositiveUrl());
        authentModel.setIdCardReverseUrl(carInfo.getIdCardReverseUrl());
        authentModel.setDrivingLicenseUrl(carInfo.getDrivingLicenseUrl());
        authentModel.setCargoWeight(carInfo.getCargoWeight());
        authentModel.setCarModel(carInfo.getCarModel());
        authentModel.setCarLength(carInfo.getCarLength());
        authentModel.setCargoVolume(carInfo.getCargoVolume());
        authentModel.setPlateNo(carInfo.getPlateNo());
        authentModel.setCarFrontUrl(carInfo.getCarFrontUrl());
        authentModel.setCarSideUrl(carInfo.getCarSideUrl());
        authentModel.setCarBackUrl(carInfo.getCarBackUrl());
        authentModel.setOperateUrl(carInfo.getOperateUrl());
        authentModel.setSpecialQualifieUrl(carInfo.getSpecialQualifieUrl());

        realNameText.setText(carInfo.getRealName());
        identityNumText.setText(carInfo.getIdCardNo());
        // The two ID card sides are loaded only when a URL exists, and the hint text over each is
        // hidden only then. This way an empty slot keeps its hint.
        if (!TextUtils.isEmpty(carInfo.getIdCardPositiveUrl())) {
            Picasso.with(this)
                    .load(ImageUrlUtils.getFullUrl(carInfo.getIdCardPositiveUrl()))
                    .placeholder(R.mipmap.default_img_normal)
                    .error(R.mipmap.default_img_normal)
                    .into(identityFrontView);
            identityFrontHint.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(carInfo.getIdCardReverseUrl())) {
            Picasso.with(this)
                    .load(ImageUrlUtils.getFullUrl(carInfo.getIdCardReverseUrl()))
                    .placeholder(R.mipmap.default_img_normal)
                    .error(R.mipmap.default_img_normal)
                    .into(identityBackView);
            identityBackHint.setVisibility(View.GONE);
        }
        Picasso.with(this)
                .load(ImageUrlUtils.getFullUrl(carInfo.getDrivingLicenseUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(cargoPicView);
        carModelText.setText(carInfo.getCarModelName());
        // Units are appended by string concatenation, so a null getter result shows as the text
        // "null" before the unit. For example, a volume of 12 shows as "12方".
        carLengthText.setText(carInfo.getCarLengthName() + "米");
        cargoVolumeText.setText(carInfo.getCargoVolume() + "方");
        cargoWeightText.setText(carInfo.getCargoWeight() + "吨");
        plateNoText.setText(carInfo.getPlateNo());


        Picasso.with(this)
                .load(ImageUrlUtils.getFullUrl(carInfo.getCarFrontUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(carPic1View);

        Picasso.with(this)
                .load(ImageUrlUtils.getFullUrl(carInfo.getCarSideUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(carPic2View);

        Picasso.with(this)
                .load(ImageUrlUtils.getFullUrl(carInfo.getCarBackUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(carPic3View);
        Picasso.with(this)
                .load(ImageUrlUtils.getFullUrl(carInfo.getOperateUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(operationPicView);
        Picasso.with(this)
                .load(ImageUrlUtils.getFullUrl(carInfo.getSpecialQualifieUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(qualityPicView);
    }

    /**
     * Uploads the file at the imagePath field, which the crop step wrote. The result goes to
     * UploadImageHandler, which receives this activity.
     */
    private void uploadPhoto(final String imgPath, Bitmap photoBitmap) {

        showLoading("正在上传图片");//显示进度
        try {
            // The uploaded file is always the shared imagePath, whatever path is passed in as the
            // first argument.
            File uploadfile = new File(imagePath);
            HttpRequest.getInstance(this).uploadFile(uploadfile,new UploadImageHandler(this));
        } catch (
                NullPointerException e
                )

        {

            // A NullPointerException thrown while building or sending the upload ends the method
            // with no message to the user.
            return;
        }

    }

    /**
     * Binds every view, then fetches the current record from the server through
     * loadCarAuth before wiring the clicks.
     */
    private void initViews() {

        titleBar = findView(R.id.title);
        titleBar.setTitle(getString(R.string.text_states));
        titleBar.setBackBtn2FinishPage(this);


        leftPanel = findView(R.id.llleft);
        rightPanel = findView(R.id.llright);

        vehicleTab = ((RelativeLayout) findView(R.id.vehicle_authentication));
        identityTab = ((RelativeLayout) findView(R.id.identity_authentication));

        userPicView = findView(R.id.iv_user_pic);
        identityFrontView = findView(R.id.iv_identity_pic);
        identityBackView = findView(R.id.iv_identity_pic_meal);
        cargoPicView = findView(R.id.iv_cargo_pic);
        examStateText = findView(R.id.tv_exam_state);

        carPic1View = findView(R.id.iv_carpic1);
        carPic2View = findView(R.id.iv_carpic2);
        carPic3View = findView(R.id.iv_carpic3);

        identityFrontHint = findView(R.id.tv_identity_pic);
        identityBackHint = findView(R.id.tv_identity_pic_meal);
        realNameText = findView(R.id.tv_real_name);
        identityNumText = findView(R.id.tv_identity_num);
        usernameLayout = ((LinearLayout) findView(R.id.ll_username));
        identityNumLayout = ((LinearLayout) findView(R.id.ll_identity_num));
        carModelLayout = ((LinearLayout) findView(R.id.ll_carmodel));
        carWidthLayout = ((LinearLayout) findView(R.id.llcarw));
        carHeightLayout = ((LinearLayout) findView(R.id.llcarv));
        carNumberLayout = findView(R.id.ll_car_number);

        carPic1Layout = ((LinearLayout) findView(R.id.ll_carpic1));
        carPic2Layout = ((LinearLayout) findView(R.id.ll_carpic2));
        carPic3Layout = ((LinearLayout) findView(R.id.ll_carpic3));
        carLengthLayout = ((LinearLayout) findView(R.id.llcar_length));
        carLengthText = ((TextView) findView(R.id.tv_length));
        submitButton = findView(R.id.tv_button);

        authStateLayout = ((LinearLayout) findView(R.id.ly_authentication_state));
        cargoWeightText = findView(R.id.tv_v_w);
        carModelText = findView(R.id.tv_carmodel);
        plateNoText = findView(R.id.tv_car_number);
        cargoVolumeText = findView(R.id.tv_v);

        operationPicView = findView(R.id.iv_operation_pic);
        qualityPicView = findView(R.id.iv_quality_pic);

        popupHelper = PopupHelper.getInstance();
        // photoChooser is built once and reused for every photo slot. Which slot a choice applies
        // to depends only on pendingPhotoType at the time it is shown.
        photoChooser = new ChoosePopup(this, null, pickOptions, true, this.pickOptionListener);
        // The user id is set here, once. fillAuthentInfo does not overwrite it, so every submit
        // carries the current user's id.
        authentModel.setAppUserId(AppContext.getInstance().getAppUserId2());
        identityTabText = findView(R.id.tv1);
        vehicleTabText = findView(R.id.tv2);
        identityTabIndicator = findView(R.id.iv1);
        vehicleTabIndicator = findView(R.id.iv2);

        this.identityTab.setOnClickListener(this);
        this.vehicleTab.setOnClickListener(this);
        loadCarAuth();
        bindClickListeners();

    }

    /**
     * Reads the locally cached user status, not the record fetched by loadCarAuth. "2" is
     * the same verified value that fillAuthentInfo shows as 已认证.
     */
    private boolean isVerified() {
        return "2".equals(AppContext.getInstance().getUserInfo().getCheckStatus());
    }

    /**
     * Wiring depends on the cached status, which is read once. If the status changes while the
     * screen is open, the listeners are not rewired.
     */
    private void bindClickListeners() {

        // Editable fields only accept clicks while the account is not yet verified
        if (!isVerified()) {
            usernameLayout.setOnClickListener(this);
            identityNumLayout.setOnClickListener(this);
            carModelLayout.setOnClickListener(this);
            carWidthLayout.setOnClickListener(carWidthClickListener);
            carHeightLayout.setOnClickListener(carHeightClickListener);
            carNumberLayout.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            carLengthLayout.setOnClickListener(this);
        }
        // Photo slots are clickable in both states. When verified, onClick opens the stored image
        // in a viewer. Otherwise it opens the photo chooser.
        userPicView.setOnClickListener(this);
        identityBackView.setOnClickListener(this);
        identityFrontView.setOnClickListener(this);
        cargoPicView.setOnClickListener(this);
        qualityPicView.setOnClickListener(this);
        operationPicView.setOnClickListener(this);
        carPic1Layout.setOnClickListener(this);
        carPic2Layout.setOnClickListener(this);
        carPic3Layout.setOnClickListener(this);
    }


    /**
     * Opens the type picker in mode 1. Mode 2 is used for the car model, so the mode argument
     * decides which list TypeSelectPopup shows.
     */
    private void showCarLengthPicker() {
        this.pickerDialog = new TypeSelectPopup(this, new CarLengthPickListener(this), 1);
        this.pickerDialog.show();
    }

    /**
     * Posts whatever authentModel holds at the moment of the click, including values that were
     * never edited. AuthentSubmitHandler receives the reply.
     */
    private void submitAuthent() {
        HttpRequest.getInstance(this).postAuthen(authentModel,new AuthentSubmitHandler(this));

    }

    /**
     * Saves the camera bitmap under a timestamp name. It uses the photo folder under
     * AppPaths.rootDir when an SD card is mounted, and the app's private files directory
     * otherwise. It returns a file URI for the crop step, or null on failure.
     */
    public Uri saveCameraPhoto(Bundle data) {
        // This bitmap comes from the camera result extras under the key "data".
        Bitmap bitmap = (Bitmap) data.get("data");
        String filename = BitmapUtils.getTimestampName() + ".jpg";
        Uri uri = null;

        try {
            if (FileUtils.isSdCardMounted()) {
                // The image is written at quality 80. The URI on the next lines is rebuilt from
                // the same folder and file name, so it points at the file just written.
                BitmapUtils.saveBitmapToFile(this, AppPaths.rootDir + "photo" + File.separator + filename, bitmap, 80);
                File folder = new File(AppPaths.rootDir + "photo");
                uri = Uri.fromFile(new File(folder, filename));
            } else {
                BitmapUtils.saveBitmapPrivate(this, filename, bitmap);
                File folder = new File(getFilesDir().getPath());
                uri = Uri.fromFile(new File(folder, filename));
            }
        } catch (IOException e) {
            e.printStackTrace();
            this.showMessageRes(R.string.operationFailedByNoStorageCard);
        }

        return uri;
    }

    /**
     * Maps an uploaded image's server URL to a slot using pendingPhotoType. Slot codes: 1 user
     * photo, 2 ID card front, 3 driving licence, 4 to 6 car front, side and back, 7 special
     * qualification, 8 operation permit, 9 ID card back. These codes must stay in step with the
     * ones onClick sets.
     */
    public void showPhotoUrl(String serverUrl) {

        ImageView imageView = null;
        // Only the two ID card slots (2 and 9) also hide their hint text, matching how
        // fillAuthentInfo treats them.
        if (this.pendingPhotoType == 1) {
            authentModel.setMyPhoto(serverUrl);
            imageView = userPicView;
        } else if (this.pendingPhotoType == 2) {
            authentModel.setIdCardPositiveUrl(serverUrl);
            identityFrontHint.setVisibility(View.GONE);
            imageView = identityFrontView;
        } else if (this.pendingPhotoType == 3) {
            authentModel.setDrivingLicenseUrl(serverUrl);
            imageView = cargoPicView;
        } else if (this.pendingPhotoType == 4) {
            authentModel.setCarFrontUrl(serverUrl);
            imageView = carPic1View;
        } else if (this.pendingPhotoType == 5) {
            authentModel.setCarSideUrl(serverUrl);
            imageView = carPic2View;
        } else if (this.pendingPhotoType == 6) {
            authentModel.setCarBackUrl(serverUrl);
            imageView = carPic3View;
        } else if (this.pendingPhotoType == 7) {
            authentModel.setSpecialQualifieUrl(serverUrl);
            imageView = qualityPicView;
        } else if (this.pendingPhotoType == 8) {
            authentModel.setOperateUrl(serverUrl);
            imageView = operationPicView;
        } else if (this.pendingPhotoType == 9) {
            authentModel.setIdCardReverseUrl(serverUrl);
            identityBackHint.setVisibility(View.GONE);
            imageView = identityBackView;
        }

        Picasso.with(this)
                .load(ImageUrlUtils.getFullUrl(serverUrl))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(imageView);
    }


    /**
     * Called with the inflated input layout. It keeps the layout's text field in infoEditText and
     * gives the confirm button an AuthentFieldClickListener that receives the link view, which is
     * the text view the popup was opened for.
     */
    @Override
    public void bindPopup(PopupWindow window, View contentView, View link) {
        infoEditText = ((EditText) contentView.findViewById(R.id.et_info));
        ((Button) contentView.findViewById(R.id.btn_sure)).setOnClickListener(new AuthentFieldClickListener(this, link));
    }

    /**
     * Despite its name, this requests the user's car authentication record from the server.
     * CarIdInfoHandler receives the reply.
     */
    public void loadCarAuth() {
        HttpRequest.getInstance(this).getCarAuth(AppContext.getInstance() .getAppUserId2(),new CarIdInfoHandler(this));

    }

    /**
     * Handles each stage of the photo path, plus the plate number picker result under code 103.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap photoBitmap;
        // A null Intent ends handling for every request code, including a crop that saved its
        // output but returned no data.
        if (data == null) {
            return;
        }

        // Camera and gallery results are not checked against resultCode. They rely on the null
        // data check above.
        if (requestCode == cameraRequestCode) {
            Uri uri = saveCameraPhoto(data.getExtras());
            if (uri != null) {
                startCrop(uri);
            }
        } else if (requestCode == galleryRequestCode) {
            if (data != null) {
                startCrop(data.getData());
            }
        } else if (requestCode == cropRequestCode && resultCode == RESULT_OK) {
            photoBitmap = BitmapUtils.decodeSampledBitmap(this, imagePath);
            uploadPhoto(imagePath, photoBitmap);
        } else if (requestCode == 103) {
            String carNumber = data.getStringExtra("carnum");
            plateNoText.setText(carNumber);
            authentModel.setPlateNo(carNumber);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_username:
                this.popupHelper.showInputPopup(this, this, realNameText
                        , R.layout.input_info_layout, this.getString(R.string.inputName));
                popupHelper.togglePopup(realNameText);
                break;

            case R.id.ll_identity_num:
                this.popupHelper.showInputPopup(this, this, identityNumText
                        , R.layout.input_info_layout, getString(R.string.inputIdentity));
                popupHelper.togglePopup(identityNumText);
                break;

            // ProAddressActivity is started for a result, and onActivityResult reads its plate
            // number under request code 103.
            case R.id.ll_car_number:

                Intent intent = new Intent();
                intent.setClass(this, ProAddressActivity.class);
                this.startActivityForResult(intent, 103);
                break;

            case R.id.ll_carmodel:
                this.pickerDialog = new TypeSelectPopup(this, new CarModelPickListener(this), 2);
                this.pickerDialog.show();
                break;
            case R.id.llcar_length:
                this.showCarLengthPicker();
                break;
            // Each photo case sets pendingPhotoType before showing the chooser, because that value
            // must still be in place when the upload result comes back to showPhotoUrl.
            case R.id.ll_carpic3:
                if (isVerified()) {
                    // When verified, the image shown comes from the server record in carInfo, not
                    // from authentModel.
                    showPhoto(ImageUrlUtils.getFullUrl(carInfo != null ? carInfo.getCarBackUrl() : ""));
                } else {
                    this.pendingPhotoType = 6;
                    this.photoChooser.show();
                }
                break;
            case R.id.ll_carpic2:


                if (isVerified()) {
                    showPhoto(ImageUrlUtils.getFullUrl(carInfo != null ? carInfo.getCarSideUrl() : ""));
                } else {
                    this.pendingPhotoType = 5;
                    this.photoChooser.show();
                }
                break;
            case R.id.ll_carpic1:

                if (isVerified()) {
                    showPhoto(ImageUrlUtils.getFullUrl(carInfo != null ? carInfo.getCarFrontUrl() : ""));
                } else {
                    this.pendingPhotoType = 4;
                    this.photoChooser.show();
                }

                break;
            // The two tabs swap between the left and right panels and move the orange highlight
            // from one tab's text and indicator to the other's.
            case R.id.vehicle_authentication:
                this.leftPanel.setVisibility(View.GONE);
                this.rightPanel.setVisibility(View.VISIBLE);
                this.vehicleTabText.setTextColor(getResources().getColor(R.color.orange));
                this.vehicleTabIndicator.setBackgroundColor(getResources().getColor(R.color.orange));
                this.identityTabText.setTextColor(getResources().getColor(R.color.gray));
                this.identityTabIndicator.setBackgroundColor(getResources().getColor(R.color.gray));
                return;
            case R.id.identity_authentication:

                this.leftPanel.setVisibility(View.VISIBLE);
                this.rightPanel.setVisibility(View.GONE);
                this.identityTabText.setTextColor(getResources().getColor(R.color.orange));
                this.identityTabIndicator.setBackgroundColor(getResources().getColor(R.color.orange));
                this.vehicleTabText.setTextColor(getResources().getColor(R.color.gray));
                this.vehicleTabIndicator.setBackgroundColor(getResources().getColor(R.color.gray));
                break;


            case R.id.iv_identity_pic:
                if (isVerified()) {
                    showPhoto(ImageUrlUtils.getFullUrl(carInfo != null ? carInfo.getIdCardPositiveUrl() : ""));
                } else {
                    this.pendingPhotoType = 2;
                    this.photoChooser.show();
                }

                break;
            case R.id.iv_identity_pic_meal:
                if (isVerified()) {
                    showPhoto(ImageUrlUtils.getFullUrl(carInfo != null ? carInfo.getIdCardReverseUrl() : ""));
                } else {
                    this.pendingPhotoType = 9;
                    this.photoChooser.show();
                }

                break;
            case R.id.iv_cargo_pic:
                if (isVerified()) {
                    showPhoto(ImageUrlUtils.getFullUrl(carInfo != null ? carInfo.getDrivingLicenseUrl() : ""));
                } else {
                    this.pendingPhotoType = 3;
                    this.photoChooser.show();
                }
                break;
            case R.id.iv_user_pic:
                if (isVerified()) {
                    showPhoto(ImageUrlUtils.getFullUrl(carInfo != null ? carInfo.getMyPhoto() : ""));
                } else {
                    this.pendingPhotoType = 1;
                    this.photoChooser.show();
                }

                break;
            // This button only has a listener when the account is not verified, so submitAuthent
            // is unreachable from a verified screen.
            case R.id.tv_button:
                submitAuthent();
                break;
            case R.id.iv_quality_pic:
                if (isVerified()) {
                    showPhoto(ImageUrlUtils.getFullUrl(carInfo != null ? carInfo.getSpecialQualifieUrl() : ""));
                } else {
                    this.pendingPhotoType = 7;
                    this.photoChooser.show();
                }
                break;
            case R.id.iv_operation_pic:
                if (isVerified()) {
                    showPhoto(ImageUrlUtils.getFullUrl(carInfo != null ? carInfo.getOperateUrl() : ""));
                } else {
                    this.pendingPhotoType = 8;
                    this.photoChooser.show();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run after setContentView, because every findView call it makes looks up
        // views in the layout just set.
        setContentView(R.layout.activity_authent);
        this.initViews();
    }
}
