/*
 * Screen for entering a ship's name, type, length and width, draft, tonnage and six photos, or for
 * showing an existing ship passed in the "data" extra. onCreate sets the layout and initViews
 * finds the views; with no ship passed it routes row and image taps to onClick and adds a confirm
 * button, otherwise fillShipInfo copies the ship into shipModel and loads its images without
 * binding any taps. Tapping an image records pickTarget and opens photoPicker; the camera or album
 * result goes through startCrop, and the cropped bitmap is saved and uploaded by uploadPhoto.
 * setPhotoUrl stores a photo URL in the slot pickTarget names. submitShip sends shipModel as an
 * add when editShip is null and as an update otherwise.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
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
import com.peldelia.returntrip.model.other.AddShipModel;
import com.peldelia.returntrip.model.other.MyShipModel;
import com.peldelia.returntrip.utils.BitmapUtils;
import com.peldelia.returntrip.utils.FileUtils;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.utils.PopupActionListener;
import com.peldelia.returntrip.utils.PopupHelper;
import com.peldelia.returntrip.widget.ChoosePopup;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.TypeSelectPopup;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

public class AddShipActivity extends BaseActivity implements View.OnClickListener, PopupActionListener {


    private final  int cameraRequestCode=100;
    private final  int albumRequestCode=101;//返回码
    /**
     * onActivityResult switches on these three codes, so they must stay distinct compile-time
     * constants; onClick also starts an activity with code 103, which none of these cases handles.
     */
    private final  int cropRequestCode=102;
    /**
     * File that uploadPhoto sends, built as AppPaths.rootDir plus AppPaths.userPhotoDir plus
     * ".jpg"; the crop branch of onActivityResult saves the cropped bitmap under AppPaths.rootDir
     * just before uploading.
     */
    private String photoPath=AppPaths.rootDir+AppPaths.userPhotoDir+".jpg";

    /**
     * Must run after setContentView, because every findView here looks in the activity_add_ship
     * layout.
     */
    private void initViews() {
        titleBar= findView(R.id.title);
        titleBar.setBackBtn2FinishPage(this);

        drivingLicenseImage= findView(R.id.iv_driving_license);
        operateCertificateImage= findView(R.id.iv_operation_certificate);
        specialQualificationImage= findView(R.id.iv_special_qualification);
        shipBackImage= findView(R.id.iv_ship_back);
        sideShipImage= findView(R.id.iv_side_ship);
        shipFrontImage= findView(R.id.iv_ship_front);

        draftDepthLayout= findView(R.id.ll_draft_depth);
        tonnageLayout= findView(R.id.ll_tonnag_ship);
        shipNameLayout= findView(R.id.ll_ship_name);
        shipTypeLayout= findView(R.id.ll_ship_type);
        lengthWidthLayout= findView(R.id.ll_length_width);

        shipNameText= findView(R.id.tv_ship_name);
        shipTypeText= findView(R.id.tv_ship_type);
        lengthWidthText= findView(R.id.tv_length_width);
        draftDepthText= findView(R.id.tv_draft_depth);
        tonnageText= findView(R.id.tv_tonnag_ship);

        operateCertificateLine= findView(R.id.iv_operation_certificate_line);
        specialQualificationLine= findView(R.id.iv_special_qualification_line);
        drivingLicenseLine= findView(R.id.iv_driving_license_line);
        popupHelper=PopupHelper.getInstance();
        // Field initializers have already run by now, so pickOptions and pickResultCallback are
        // non-null when the picker is built.
        photoPicker=new ChoosePopup(this,null,pickOptions,true,pickResultCallback);
        // Set in both modes so an add or an update request carries the current user id.
        shipModel.setAppUserId(AppContext.getInstance().getAppUserId2());

        // Whether this extra is present decides the mode for the whole screen: non-null means
        // detail mode, null means a new ship.
        editShip=(MyShipModel)getIntent().getSerializableExtra("data");
        titleBar.setTitle(editShip!=null?"船舶详情":"新增我的船舶");
        if (editShip!=null)
        {
            fillShipInfo(editShip);
            // In detail mode no click listeners are bound, so the screen is read-only and the line
            // markers under the certificate images are hidden.
            operateCertificateLine.setVisibility(View.INVISIBLE);
            specialQualificationLine.setVisibility(View.INVISIBLE);
            drivingLicenseLine.setVisibility(View.INVISIBLE);
        }
        else
        {
            // Only a new ship gets the confirm button; detail mode has no right button.
            titleBar.setRightButton("确定",new ShipInfoConfirmAction(this));
            bindClickListeners();
        }

    }

    /**
     * Every image and row goes to onClick. This must run after initViews has found the
     * views, or the fields are still null.
     */
    private void bindClickListeners() {
        drivingLicenseImage.setOnClickListener(this);
        operateCertificateImage.setOnClickListener(this);
        specialQualificationImage.setOnClickListener(this);
        shipBackImage.setOnClickListener(this);
        sideShipImage.setOnClickListener(this);
        shipFrontImage.setOnClickListener(this);

        shipNameLayout.setOnClickListener(this);
        shipTypeLayout.setOnClickListener(this);
        lengthWidthLayout.setOnClickListener(this);
        draftDepthLayout.setOnClickListener(this);
        tonnageLayout.setOnClickListener(this);
    }

    /**
     * Starts the system crop activity with a 1:1 aspect and a 320 by 320 output, and asks for the
     * result as a Bitmap in the "data" extra, which the cropRequestCode branch of onActivityResult
     * reads.
     */
    private void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");//打开系统自带的裁剪图片的intent
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY",320);
        intent.putExtra("return-data",true);
        startActivityForResult(intent, cropRequestCode);


    }

    /**
     * Non-null only when the screen was opened with a ship; it also picks add or update in
     * submitShip.
     */
    private MyShipModel editShip;

    /**
     * Copies every editable field, including the id and flagType, into shipModel so an update
     * sends the existing ship, then shows the values with units appended, for example length 30
     * and width 8 display as "30米 8米".
     */
    private void fillShipInfo(MyShipModel myShipModel) {
        shipModel.setMyShipId(myShipModel.getMyShipId());
        shipModel.setFlagType(myShipModel.getFlagType());
        shipModel.setShipModel(myShipModel.getShipModel());
        shipModel.setDrivingLicenseUrl(myShipModel.getDrivingLicenseUrl());
        shipModel.setOperateUrl(myShipModel.getOperateUrl());
        shipModel.setShipBackUrl(myShipModel.getShipBackUrl());
        shipModel.setShipDepth(myShipModel.getShipDepth());
        shipModel.setShipFrontUrl(myShipModel.getShipFrontUrl());
        shipModel.setShipLength(myShipModel.getShipLength());
        shipModel.setShipName(myShipModel.getShipName());
        shipModel.setShipSideUrl(myShipModel.getShipSideUrl());
        shipModel.setShipTonnage(myShipModel.getShipTonnage());
        shipModel.setShipWidth(myShipModel.getShipWidth());
        shipModel.setSpecialQualifieUrl(myShipModel.getSpecialQualifieUrl());


        shipNameText.setText(myShipModel.getShipName());
        shipTypeText.setText(myShipModel.getShipModelName());
        lengthWidthText.setText(myShipModel.getShipLength()+"米 "+myShipModel.getShipWidth()+"米");
        draftDepthText.setText(myShipModel.getShipDepth()+"米");
        tonnageText.setText(myShipModel.getShipTonnage()+"吨");

        // Each image is resolved through ImageUrlUtils.prefixUrl and shows the default image while
        // loading and when loading fails.
        Picasso.with(this).load(ImageUrlUtils.prefixUrl(myShipModel.getDrivingLicenseUrl())).placeholder(R.mipmap.default_img_normal).error(R.mipmap.default_img_normal).into(drivingLicenseImage);
        Picasso.with(this).load(ImageUrlUtils.prefixUrl(myShipModel.getOperateUrl())).placeholder(R.mipmap.default_img_normal).error(R.mipmap.default_img_normal).into(operateCertificateImage);
        Picasso.with(this).load(ImageUrlUtils.prefixUrl(myShipModel.getSpecialQualifieUrl())).placeholder(R.mipmap.default_img_normal).error(R.mipmap.default_img_normal).into(specialQualificationImage);
        Picasso.with(this).load(ImageUrlUtils.prefixUrl(myShipModel.getShipBackUrl())).placeholder(R.mipmap.default_img_normal).error(R.mipmap.default_img_normal).into(shipBackImage);
        Picasso.with(this).load(ImageUrlUtils.prefixUrl(myShipModel.getShipSideUrl())).placeholder(R.mipmap.default_img_normal).error(R.mipmap.default_img_normal).into(sideShipImage);
        Picasso.with(this).load(ImageUrlUtils.prefixUrl(myShipModel.getShipFrontUrl())).placeholder(R.mipmap.default_img_normal).error(R.mipmap.default_img_normal).into(shipFrontImage);
    }

    /**
     * Shows a loading message and uploads the file at photoPath; the response goes to
     * ShipUploadResponseHandler, which is given this activity.
     */
    private void uploadPhoto(String filePath1,Bitmap bitmap1) {
        showLoading("正在上传图片");
        try {
            File file1 = new File(photoPath);
            HttpRequest.getInstance(this).uploadFile(file1, new ShipUploadResponseHandler(this));
        }catch (NullPointerException e)
        {}
    }

    /**
     * Request body built up across the screen: fillShipInfo, setPhotoUrl and the field popups all
     * write into this one instance, and submitShip sends it.
     */
    AddShipModel shipModel=new AddShipModel();

    /**
     * These URL fields are set in setPhotoUrl alongside the matching value in shipModel.
     */
    private String backPhotoUrl;
    private String frontPhotoUrl;
    private String sidePhotoUrl;

    private ImageView drivingLicenseLine;
    private ImageView operateCertificateLine;
    private ImageView specialQualificationLine;

    private LinearLayout lengthWidthLayout;
    private LinearLayout shipNameLayout;
    private LinearLayout shipTypeLayout;
    private LinearLayout tonnageLayout;
    private LinearLayout draftDepthLayout;

    TextView lengthWidthText;
    TextView shipNameText;
    TextView shipTypeText;
    TextView tonnageText;
    TextView draftDepthText;

    private ImageView drivingLicenseImage;
    private ImageView operateCertificateImage;
    private ImageView specialQualificationImage;

    private String operateCertificateUrl;
    private String specialQualifiedUrl;
    private String drivingLicenseUrl;
    /**
     * The two choices shown by photoPicker.
     */
    String[] pickOptions=new String[]{"拍照","从相册选择"};


    private ImageView shipFrontImage;
    private ImageView shipBackImage;
    private ImageView sideShipImage;


    private TypeSelectPopup shipTypePopup;
    View.OnClickListener pickOptionListener=new AddShipClickListener2(this);
    ChoosePopup photoPicker;
    /**
     * Reassigned by bindPopup each time an input popup is bound, so it refers to the most recently
     * shown popup's field.
     */
    EditText infoEdit;
    VarargCallback<Integer> pickResultCallback=new ImageSourceChooser(this);

    /**
     * Takes the camera's Bitmap from the "data" extra and writes it as a timestamp-named jpg: at
     * quality 80 under AppPaths.rootDir/photo when the SD card is mounted, otherwise to the app's
     * private files directory. Returns that file's Uri, or null after an IOException, in which
     * case the caller skips cropping.
     */
    public Uri saveCapturedPhoto(Bundle bundle) {
        Bitmap bitmap = (Bitmap) bundle.get("data");
        final String picName =BitmapUtils.getTimestampName()+".jpg";
        //1、保存到SD卡
        //2、保存到私有目录
        Uri file = null;
        try {
            if (FileUtils.isSdCardMounted())
            {
                BitmapUtils.saveBitmapToFile(this,AppPaths.rootDir+"photo"+File.separator+picName,bitmap,80);
                file=Uri.fromFile(new File(AppPaths.rootDir+"photo", picName));
            }
            else
            {
                BitmapUtils.saveBitmapPrivate(this,picName,bitmap);
                file = Uri.fromFile(new File(getFilesDir().getPath(), picName));
            }
        } catch (IOException e) {
            e.printStackTrace();
            showMessageRes(R.string.operationFailedByNoStorageCard);
        }
        return file;
    }

    /**
     * Set to 0 when the length/width popup opens; the other rows leave it unchanged.
     */
    int inputMode;

    String spareText1;
    String spareText2;
    String spareText3;
    String spareText4;

    PopupHelper popupHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no result intent there is nothing to crop or upload, so every request code returns
        // early here.
        if (data == null) {
            return;
        }

        switch (requestCode){
            case cameraRequestCode://拍照
                Bundle bundle = data.getExtras();
                // Camera flow: save the captured bitmap to a file first, because the crop intent
                // needs a Uri to work on.
                Uri file = saveCapturedPhoto(bundle);
                if (file != null) {
                    startCrop(file);
                }
                break;
            case albumRequestCode://相册选取
                if (data != null) {
                    // Album flow: the returned content Uri goes to the crop step directly.
                    startCrop(data.getData());
                }
                break;
            case cropRequestCode://裁剪之后
                // Crop flow: the cropped bitmap comes back in the "data" extra because startCrop
                // set return-data to true.
                Bundle bundle1 = data.getExtras();
                Bitmap bitmap1 = (Bitmap)bundle1.getParcelable("data");
                try {
                    FileUtils.saveBitmap(bitmap1, AppPaths.rootDir, "userPhoto");
                    uploadPhoto(photoPath,bitmap1);
                } catch (IOException e) {
                    e.printStackTrace();
                    showMessageRes(R.string.operationFailedByNoStorageCard);
                }
                break;
        }
    }

    /**
     * Maps pickTarget 3 to 8 to the front, side, back, driving-license, operating-certificate and
     * special-qualification slots, and stores the URL both in the matching field and in shipModel.
     * For example, tapping iv_side_ship sets pickTarget to 4, so the URL goes to setShipSideUrl
     * and loads into sideShipImage.
     */
    public void setPhotoUrl(String url)
    {
        ImageView targetView = null;
        if(pickTarget==3){
            frontPhotoUrl=url;
            shipModel.setShipFrontUrl(url);
            targetView=shipFrontImage;
        }else if(pickTarget==4){
            sidePhotoUrl=url;
            shipModel.setShipSideUrl(url);
            targetView=sideShipImage;
        }else if(pickTarget==5){
             backPhotoUrl=url;
            shipModel.setShipBackUrl(url);
            targetView=shipBackImage;
        }else if(pickTarget==6){
            drivingLicenseUrl=url;
            shipModel.setDrivingLicenseUrl(url);
            targetView=drivingLicenseImage;
        }else if(pickTarget==7){
            operateCertificateUrl=url;
            shipModel.setOperateUrl(url);
            targetView=operateCertificateImage;

        }else if(pickTarget==8){
            specialQualifiedUrl=url;
            shipModel.setSpecialQualifieUrl(url);
            targetView=specialQualificationImage;
        }
        Picasso.with(this).load(ImageUrlUtils.prefixUrl(url)).placeholder(R.mipmap.default_img_normal).error(R.mipmap.default_img_normal).into(targetView);

    }

    private int pickTarget=0;// which image slot the picked photo is meant for

    /**
     * Receives an input popup's content view; the confirm button's listener is given the row's
     * TextView as target so the entry is tied to the row that opened the popup.
     */
    @Override
    public void bindPopup(PopupWindow popupWindow,View contentView,View target) {
        infoEdit=(EditText)contentView.findViewById(R.id.et_info);
        Button confirmBtn=(Button)contentView.findViewById(R.id.btn_sure);
        confirmBtn.setOnClickListener(new ShipFieldClickListener2(this,target));


    }
    /**
     * Image taps set pickTarget before showing photoPicker, because setPhotoUrl later reads it to
     * decide which slot gets the URL; text rows open an input popup anchored on their TextView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.iv_user_pic:
                pickTarget=1;
                photoPicker.show();

                break;
            case  R.id.iv_identity_pic:
                pickTarget=2;
                photoPicker.show();
                break;
            case  R.id.iv_cargo_pic:
                pickTarget=3;
                photoPicker.show();
                break;
            case R.id.ll_car_number:
                Intent intent = new Intent();
                intent.setClass(this, ProAddressActivity.class);
                startActivityForResult(intent, 103);
                break;

            case R.id.ll_ship_name:
                // This activity is passed as both context and PopupActionListener, so bindPopup is
                // the callback that wires up the popup's button.
                popupHelper.showInputPopup(this,this,shipNameText,R.layout.input_info_layout,"请输入船舶名称");
                popupHelper.togglePopup(shipNameText);
               break;
            case R.id.ll_ship_type:
                // A new TypeSelectPopup is built on every tap, with its choice going to
                // AddShipDictCallback.
                shipTypePopup=new TypeSelectPopup(this,new AddShipDictCallback(this),5);
                shipTypePopup.show();
                break;
            case R.id.ll_length_width:
                inputMode=0;
                popupHelper.showInputPopup(this,this,lengthWidthText,R.layout.input_info_layout,"请输入长度");
                popupHelper.togglePopup(lengthWidthText);
                break;
            case R.id.ll_draft_depth:
                popupHelper.showInputPopup(this,this,draftDepthText,R.layout.input_info_layout,"请输入吃水深度");
                popupHelper.togglePopup(draftDepthText);
                break;
            case R.id.ll_tonnag_ship:
                popupHelper.showInputPopup(this,this,tonnageText,R.layout.input_info_layout,"请输入吨位");
                popupHelper.togglePopup(tonnageText);
                break;

            case R.id.iv_operation_certificate:
                pickTarget=7;
                photoPicker.show();
                break;
            case R.id.iv_special_qualification:
                pickTarget=8;
                photoPicker.show();
                break;
            case  R.id.iv_ship_front:
                pickTarget=3;
                photoPicker.show();
                break;
            case  R.id.iv_side_ship:
                pickTarget=4;
                photoPicker.show();

                break;
            case  R.id.iv_ship_back:
                pickTarget=5;
                photoPicker.show();
                break;
            case  R.id.iv_driving_license:
                pickTarget=6;
                photoPicker.show();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ship);
        initViews();

    }

    /**
     * A new ship is sent through addMyShip with flagType forced to "1"; an existing ship keeps the
     * flagType copied in fillShipInfo and is sent through upMyShip.
     */
    final void submitShip()
    {
        if (editShip==null)
        {
            shipModel.setFlagType("1");
            HttpRequest.getInstance(this).addMyShip(shipModel,new AddShipResponseHandler(this));
        }
        else
        {
            HttpRequest.getInstance(this).upMyShip(shipModel,new EditShipResponseHandler(this));
        }
    }
    private TitleBar titleBar;
}
