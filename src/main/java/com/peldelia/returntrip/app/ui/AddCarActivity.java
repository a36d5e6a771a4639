/*
 * Form that adds a vehicle, or shows an existing one read-only when a MyCarModel arrives as the
 * "data" extra. Popups and helper listener classes are given this activity, while onActivityResult
 * sets the plate number directly. Photos go from the source picker through camera or gallery to a
 * square crop, then a save, then an upload of photoPath. photoTarget, set in onClick before the
 * picker opens, decides which image view and bindingCar field setPhotoUrl fills. Submission passes
 * through a confirmation dialog and then submitCarInfo, which updates or adds depending on whether
 * a car was loaded.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.AppPaths;
import com.peldelia.returntrip.callbacks.VarargCallback;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.AddMyCar;
import com.peldelia.returntrip.model.other.MyCarModel;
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
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

/**
 * Serves as the click listener for most form rows through onClick, and as the PopupActionListener
 * whose bindPopup wires the content of input popups.
 */
public class AddCarActivity extends BaseActivity implements View.OnClickListener,
        PopupActionListener {

    private TitleBar titleBar;

    private LinearLayout rightLayout;

    /** 车型区域 */
    private LinearLayout carModelLayout;

    /** 车长区域  */
    private LinearLayout carLengthLayout;

    /** 载重量区域 */
    private LinearLayout carWidthLayout;

    /** 体积 */
    private LinearLayout carVolumeLayout;

    /** 车牌号 */
    private LinearLayout carNumberLayout;

    /** 车的照片1 */
    private LinearLayout pic1Layout;

    /** 车的照片2 */
    private LinearLayout pic2Layout;

    /** 车的照片3 */
    private LinearLayout pic3Layout;

    /** 提交按钮 */
    private TextView submitButton;

    /** 车的照片 */
    private ImageView frontPhoto;
    private ImageView sidePhoto;
    private ImageView backPhoto;

    private LinearLayout authStateLayout; //是否通过认证

    /** 载重量 */
    TextView weightText;
    /**
     * Repointed by bindPopup to the et_info field of the latest bound popup. Like the other
     * package-visible text views, helper listeners holding this activity can reach it.
     */
    EditText infoEdit;
    TextView carModelText;
    private TextView plateNoText;
    TextView lengthText;
    TextView volumeText;
    /** 营运证 */
    private ImageView operationPhoto;
    private ImageView qualityPhoto;
    private ImageView operationLine;
    private ImageView qualityLine;
    /**行驶证 */
    private ImageView cargoPhoto;
    private ImageView cargoLine;

    private PopupHelper helper;
    /**
     * Built in initViews with the two pickerOptions and photoPickCallback. One instance serves
     * every photo slot, and photoTarget tells the slots apart.
     */
    ChoosePopup picker;
    InputPopup widthPopup;
    InputPopup volumePopup;
    private TypeSelectPopup pickerDialog;

    private MyCarModel modelCar;

    /**
     * Request codes for the three photo steps in onActivityResult: camera capture, gallery pick
     * and crop. Code 103 is used inline for the plate-number screen.
     */
    private final int REQUEST_TAKE_PHOTO = 100;

    private final int REQUEST_PICK_PHOTO = 101;

    private final int REQUEST_CROP = 102;

    /**
     * The only file uploadPhoto sends, whatever path argument it is given.
     */
    private String photoPath = AppPaths.rootDir + AppPaths.userPhotoDir + ".jpg";

    String[] pickerOptions = { "拍照", "从相册选择" };

    /**
     * Destination of the next photo, set by onClick: 3 is cargoPhoto with the driving licence URL,
     * 4 to 6 are the front, side and back photos, 7 is qualification and 8 is operation.
     * setPhotoUrl has no branch for 1 or 2.
     */
    private int photoTarget = 0;
    /**
     * Request body for both add and update. fillCarInfo copies an existing car into it,
     * onActivityResult sets the plate number, setPhotoUrl sets the image URLs, and initViews sets
     * the app user id.
     */
    AddMyCar bindingCar = new AddMyCar();

    /**
     * These listener and callback fields are created with the instance, each holding this
     * activity, so they exist before initViews and bindClickListeners use them.
     */
    View.OnClickListener submitConfirmListener = new AddCarClickListener3(this);

    VarargCallback<Integer> photoPickCallback = new AddCarPhotoSourceCallback(
            this);

    OnWeightVolumeListener widthSelector = new AddCarCargoSizeListener(this);

    // 裁剪图片
    private void cropImage(Uri uri) {
        // Asks a camera crop activity for a 1:1 crop scaled to 320 by 320, with the bitmap
        // returned inline because of return-data. The REQUEST_CROP branch of onActivityResult
        // reads it from the "data" extra.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    // 填充车辆信息
    private void fillCarInfo(MyCarModel car) {
        // Copies every stored field, including the car id, into bindingCar so an update sends the
        // same record; appUserId is not copied here because initViews sets it. The model label
        // shows getCarModelName while bindingCar keeps getCarModel, and length, volume and weight
        // get unit suffixes appended.
        bindingCar.setMyCarId(car.getMyCarId());
        bindingCar.setFlagType(car.getFlagType());
        bindingCar.setCarBackUrl(car.getCarBackUrl());
        bindingCar.setCarFrontUrl(car.getCarFrontUrl());
        bindingCar.setCargoVolume(car.getCargoVolume());
        bindingCar.setCargoWeight(car.getCargoWeight());
        bindingCar.setCarLength(car.getCarLength());
        bindingCar.setCarModel(car.getCarModel());
        bindingCar.setCarSideUrl(car.getCarSideUrl());
        bindingCar.setDrivingLicenseUrl(car.getDrivingLicenseUrl());
        bindingCar.setOperateUrl(car.getOperateUrl());
        bindingCar.setPlateNo(car.getPlateNo());
        bindingCar.setSpecialQualifieUrl(car.getSpecialQualifieUrl());
        carModelText.setText(car.getCarModelName());
        lengthText.setText(car.getCarLength() + "米");
        volumeText.setText(car.getCargoVolume() + "方");
        weightText.setText(car.getCargoWeight() + "吨");
        plateNoText.setText(car.getPlateNo());

        // Each image path goes through ImageUrlUtils.getImageUrl before loading, and the default
        // image stands in while loading and after a failure.
        Picasso.with(this).
                load(ImageUrlUtils.getImageUrl(car.getDrivingLicenseUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(cargoPhoto);
        Picasso.with(this).
                load(ImageUrlUtils.getImageUrl(car.getCarFrontUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(frontPhoto);
        Picasso.with(this).
                load(ImageUrlUtils.getImageUrl(car.getCarSideUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(sidePhoto);
        Picasso.with(this).
                load(ImageUrlUtils.getImageUrl(car.getCarBackUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(backPhoto);
        Picasso.with(this).
                load(ImageUrlUtils.getImageUrl(car.getOperateUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(operationPhoto);
        Picasso.with(this).
                load(ImageUrlUtils.getImageUrl(car.getSpecialQualifieUrl()))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal)
                .into(qualityPhoto);
    }

    // 上传照片
    private void uploadPhoto(String path, Bitmap bitmap) {
        // The loading message appears first. The file sent is photoPath rather than the path
        // argument, and the response goes to AddCarUploadResponseHandler, which holds this
        // activity.
        showLoading("正在上传图片");

        try {
            File postFile = new File(photoPath);
            HttpRequest.getInstance(this).uploadFile(postFile,
                    new AddCarUploadResponseHandler(this));
        } catch (NullPointerException e) {
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_car);
        initViews();
    }

    // 初始化视图
    private void initViews() {
        titleBar = findView(R.id.title);
        titleBar.setBackBtn2FinishPage(this);
        rightLayout = findView(R.id.llright);
        rightLayout.setVisibility(View.VISIBLE);
        cargoPhoto = findView(R.id.iv_cargo_pic);
        frontPhoto = findView(R.id.iv_carpic1);
        sidePhoto = findView(R.id.iv_carpic2);
        backPhoto = findView(R.id.iv_carpic3);
        carModelLayout = findView(R.id.ll_carmodel);
        carWidthLayout = findView(R.id.llcarw);
        carVolumeLayout = findView(R.id.llcarv);
        carNumberLayout = findView(R.id.ll_car_number);
        pic1Layout = findView(R.id.ll_carpic1);
        pic2Layout = findView(R.id.ll_carpic2);
        pic3Layout = findView(R.id.ll_carpic3);
        carLengthLayout = findView(R.id.llcar_length);
        lengthText = findView(R.id.tv_length);
        submitButton = findView(R.id.btnSure);
        authStateLayout = findView(R.id.ly_authentication_state);
        weightText = findView(R.id.tv_v_w);
        carModelText = findView(R.id.tv_carmodel);
        plateNoText = findView(R.id.tv_car_number);
        volumeText = findView(R.id.tv_v);
        operationPhoto = findView(R.id.iv_operation_pic);
        qualityPhoto = findView(R.id.iv_quality_pic);
        operationLine = findView(R.id.iv_operation_line);
        qualityLine = findView(R.id.iv_quality_pic_line);
        cargoLine = findView(R.id.iv_cargo_line);

        helper = PopupHelper.getInstance();
        picker = new ChoosePopup(this, null, pickerOptions, true,
                photoPickCallback);
        // The owner id is set in both modes, since fillCarInfo does not copy it.
        bindingCar.setAppUserId(AppContext.getInstance().getAppUserId2());
        // A non-null "data" extra switches the screen into read-only detail mode.
        modelCar = (MyCarModel) getIntent().getSerializableExtra("data");
        titleBar.setTitle(modelCar != null ? "车辆详情" : "新增车辆");
        // Detail mode fills the form, hides submit and the three line images, and binds no click
        // listeners, so no row opens an editor. New-car mode only binds the listeners.
        if (modelCar != null) {
            fillCarInfo(modelCar);
            submitButton.setVisibility(View.GONE);
            operationLine.setVisibility(View.INVISIBLE);
            qualityLine.setVisibility(View.INVISIBLE);
            cargoLine.setVisibility(View.INVISIBLE);
        } else {
            bindClickListeners();
        }
    }

    View.OnClickListener volumeClickListener = new CargoVolumeClickListener2(
            this);

    View.OnClickListener widthClickListener = new CargoWeightClickListener2(
            this);

    /** 绑定事件 仅用于 添加车辆定义 */
    private void bindClickListeners() {
        // Weight and volume rows use their own listeners. Every other control routes to onClick,
        // whose switch has a case for each id bound here.
        cargoPhoto.setOnClickListener(this);
        carModelLayout.setOnClickListener(this);
        carWidthLayout.setOnClickListener(widthClickListener);
        carVolumeLayout.setOnClickListener(volumeClickListener);
        carNumberLayout.setOnClickListener(this);
        pic1Layout.setOnClickListener(this);
        pic2Layout.setOnClickListener(this);
        pic3Layout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        carLengthLayout.setOnClickListener(this);
        qualityPhoto.setOnClickListener(this);
        operationPhoto.setOnClickListener(this);
    }


    InputCallback volumeSelector = new CargoVolumeCallback2(this);
    InputCallback carLengthSelector = new CarLengthInputCallback(this);


    private void showLengthPicker() {
        // A new popup is built on each call, with 1 as its last argument, where the car-model
        // popup in onClick passes 2 and a DictSelectCallback.
        pickerDialog = new TypeSelectPopup(this, new AddCarLengthPickListener(this), 1);
        pickerDialog.show();
    }

    // 提交车辆信息
    final void submitCarInfo() {
        // A loaded car (modelCar non-null) is sent to upMyCar with its existing id. A new car gets
        // flagType "1" and goes to addMyCar. Either response handler receives this activity.
        if (modelCar != null) {
            HttpRequest.getInstance(this).upMyCar(bindingCar,
                    new UpdateCarResponseHandler(this));
        } else {
            bindingCar.setFlagType("1");
            HttpRequest.getInstance(this).addMyCar(bindingCar,
                    new AddCarResponseHandler(this));
        }

    }

    // 保存bitmap到本地
    public Uri saveBitmap(Bundle bundle) {
        // Takes the camera thumbnail from the "data" extra, saves it under a timestamp name and
        // returns a file Uri for cropping. It saves to app-private files when no SD card is
        // mounted, otherwise under rootDir/photo. An IOException shows the storage message and
        // returns null, so onActivityResult skips the crop.
        Bitmap bitmap = (Bitmap) bundle.get("data");
        String filename = BitmapUtils.getTimestampName() + ".jpg";
        Uri uri = null;
        try {
            if (!FileUtils.isSdCardMounted()) {
                BitmapUtils.saveBitmapPrivate(AddCarActivity.this, filename,
                        bitmap);
                File file = new File(getFilesDir().getPath(), filename);
                uri = Uri.fromFile(file);
            } else {
                String path = AppPaths.rootDir + "photo" + File.separator
                        + filename;
                BitmapUtils.saveBitmapToFile(AddCarActivity.this, path, bitmap,
                        80);
                File file = new File(AppPaths.rootDir + "photo", filename);
                uri = Uri.fromFile(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            showMessageRes(R.string.operationFailedByNoStorageCard);
        }

        return uri;
    }

    public void setPhotoUrl(String imgPath) {

        // photoTarget selects both the bindingCar field and the image view, and the path is
        // displayed through ImageUrlUtils.getImageUrl. For example, after the ll_carpic2 row is
        // tapped, photoTarget is 5, so the path becomes carSideUrl and appears in sidePhoto.
        // Values outside 3 to 8 set no field.
        ImageView dstiv = null;

        if (photoTarget == 3) {
            bindingCar.setDrivingLicenseUrl(imgPath);
            dstiv = cargoPhoto;
        } else if (photoTarget == 4) {
            bindingCar.setCarFrontUrl(imgPath);
            dstiv = frontPhoto;
        } else if (photoTarget == 5) {
            bindingCar.setCarSideUrl(imgPath);
            dstiv = sidePhoto;
        } else if (photoTarget == 6) {
            bindingCar.setCarBackUrl(imgPath);
            dstiv = backPhoto;
        } else if (photoTarget == 7) {
            bindingCar.setSpecialQualifieUrl(imgPath);
            dstiv = qualityPhoto;
        } else if (photoTarget == 8) {
            bindingCar.setOperateUrl(imgPath);
            dstiv = operationPhoto;

        }
        Picasso.with(this).load(ImageUrlUtils.getImageUrl(imgPath))
                .placeholder(R.mipmap.default_img_normal)
                .error(R.mipmap.default_img_normal).into(dstiv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null Intent is processed; resultCode is not consulted.
        if (data != null)
            switch (requestCode) {
                // Camera and gallery results both end in cropImage, so every photo goes through
                // the 320 by 320 crop before upload.
                case REQUEST_TAKE_PHOTO:
                    Uri uri = saveBitmap(data.getExtras());
                    if (uri != null) {
                        cropImage(uri);
                    }
                    break;

                case REQUEST_PICK_PHOTO:
                    if (data != null) {
                        cropImage(data.getData());
                    }
                    break;

                case REQUEST_CROP:
                    // The crop returns its bitmap inline. It is saved under rootDir as userPhoto
                    // before uploadPhoto sends photoPath, and a failed save shows the storage
                    // message and skips the upload.
                    Bundle extras = data.getExtras();
                    Parcelable p = extras.getParcelable("data");
                    Bitmap bitmap = (Bitmap) p;
                    try {
                        FileUtils.saveBitmap(bitmap, AppPaths.rootDir,
                                "userPhoto");
                        uploadPhoto(photoPath, bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showMessageRes(R.string.operationFailedByNoStorageCard);
                    }
                    break;
                // Result of the plate-number screen started from onClick. Its "carnum" extra fills
                // both the label and bindingCar.
                case 103:
                    String poiNo = data.getStringExtra("carnum");
                    plateNoText.setText(poiNo);
                    bindingCar.setPlateNo(poiNo);
                    break;
            }
    }

    @Override
    public void bindPopup(PopupWindow popupWindow, View contentView, View anchor) {
        // Each time a popup's content is bound, infoEdit is repointed to that popup's et_info
        // field, and its btn_sure gets a new AddCarClickListener holding this activity.
        infoEdit = (EditText) contentView.findViewById(R.id.et_info);
        Button confirmButton = (Button) contentView.findViewById(R.id.btn_sure);
        confirmButton.setOnClickListener(new AddCarClickListener(this));
    }

    @Override
    public void onClick(View view) {
        // Each photo control sets photoTarget before opening the shared picker, because nothing
        // else records which slot was tapped by the time setPhotoUrl runs.
        switch (view.getId()) {
            case R.id.ll_carmodel:
                pickerDialog = new TypeSelectPopup(this, new DictSelectCallback(this), 2);
                pickerDialog.show();
                break;
            case R.id.llcar_length:
                showLengthPicker();
                break;
            case R.id.iv_user_pic:
                photoTarget = 1;
                picker.show();
                break;
            case R.id.iv_identity_pic:
                photoTarget = 2;
                picker.show();
                break;
            case R.id.iv_cargo_pic:
                photoTarget = 3;
                picker.show();
                break;
            case R.id.ll_carpic1:
                photoTarget = 4;
                picker.show();
                break;
            case R.id.ll_carpic2:
                photoTarget = 5;
                picker.show();
                break;
            case R.id.ll_carpic3:
                photoTarget = 6;
                picker.show();
                break;
            case R.id.iv_quality_pic:
                photoTarget = 7;
                picker.show();
                break;
            case R.id.iv_operation_pic:
                photoTarget = 8;
                picker.show();
                break;
            case R.id.btnSure:
                // Submit opens a confirmation dialog whose confirm action uses
                // submitConfirmListener.
                showDialogWithListener("请确认车辆信息无误，提交后将不能修改", "再想想", "提交",
                        submitConfirmListener);
                break;
            case R.id.ll_car_number:
                // The plate number comes back from ProAddressActivity under request code 103,
                // which onActivityResult handles.
                Intent intent = new Intent();
                intent.setClass(this, ProAddressActivity.class);
                startActivityForResult(intent,103);
                break;
            default:
                break;
        }
    }
}
