/*
 * Lets a ship owner enter and submit verification data, with personal identity on one tab and ship
 * details on the other. Text fields are edited through input popups or a type picker, and
 * documents are added as photos. Existing data is fetched at start; when shown through
 * showShipInfo it replaces shipModel, which onPhotoPicked then fills and submitAuth posts whole. A
 * photo goes from the camera or gallery to a saved copy, then to the system crop screen writing to
 * photoFilePath, and finally to an upload of that file. pickTarget must be set by the tap that
 * opened the chooser, because both the crop ratio and the model field that gets the path read it.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.database.Cursor;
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
import com.peldelia.returntrip.model.other.ShipIdentityModel;
import com.peldelia.returntrip.utils.BitmapUtils;
import com.peldelia.returntrip.utils.FileUtils;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.utils.PopupActionListener;
import com.peldelia.returntrip.utils.PopupHelper;
import com.peldelia.returntrip.widget.ChoosePopup;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.TypeSelectPopup;
import com.peldelia.returntrip.widget.cropimage.CircleImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

/**
 * A single onClick handles every tap in the screen, and bindPopup is the PopupActionListener hook
 * through which PopupHelper hands over each input popup it builds.
 */
public class AuthentShipActivity extends BaseActivity implements View.OnClickListener, PopupActionListener {
	private LinearLayout identityPanel;// 线性布局
	private LinearLayout vehiclePanel;

	private RelativeLayout identityTab;// 个人还是车辆切换 用于切换显示的布局
	private RelativeLayout vehicleTab;
	private TextView identityTabText;
	private ImageView identityTabIndicator;
	private TextView vehicleTabText;
	private ImageView vehicleTabIndicator;

	/**
	 * Tappable rows that open an input popup or picker; they only get a listener while the user is
	 * not verified.
	 */
	private LinearLayout usernameLayout, identityNumLayout, shipNameLayout,
			shipTypeLayout, lengthWidthLayout, draftDepthLayout,
			tonnageLayout;// Textview所在布局
	/**
	 * Taken from PopupHelper.getInstance() in initViews and reused for every text-field popup.
	 */
	PopupHelper infoInputHelper;
	TextView realNameText, shipNameText, shipTypeText, lengthWidthText,
			draftDepthText, tonnageText,identityNumText;
	private ImageView idCardFrontView;
	private ImageView idCardBackView;
	private ImageView shipSideView,shipBackView;
	private ImageView shipFrontView,operateCertView,specialQualView,drivingLicenseView;

	private TextView examStateText;//审核状态
	private TextView submitButton;//提交按钮

	private TitleBar titleBar;//标题

	/**
	 * Request codes that onActivityResult switches on to tell a camera result, a gallery pick and
	 * a finished crop apart.
	 */
	private final int REQUEST_CAMERA = 100;
	private final int REQUEST_GALLERY = 101;
	private final int REQUEST_CROP = 102;
	/**
	 * Fixed crop output file, so every crop overwrites the same file and the upload always reads
	 * the latest one.
	 */
	private String photoFilePath = AppPaths.rootDir
			+ AppPaths.userPhotoDir + ".jpg";

	/**
	 * Labels for the photo source chooser: take a photo, or choose from the album.
	 */
	String[] photoMenuItems = { "拍照", "从相册选择" };


	/**
	 * Which image slot the next photo goes to: 1 avatar, 2 ID front, 3 ship front, 4 ship side, 5
	 * ship back, 6 driving license, 7 operating certificate, 8 special qualification, 9 ID back.
	 * The starting 0 matches no branch in onPhotoPicked, so no model field is set.
	 */
	private int pickTarget = 0;//记录当前选择的是哪一张图片
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because every findView call there looks up
		// views in it.
		setContentView(R.layout.activity_authent_ship);
		initViews();
	}

	/**
	 * 裁剪图片 结果写入photoFilePath
	 * @param targetUri
	 */
	private void cropImage(Uri targetUri) {
		// Asks the system crop screen to cut the image at targetUri. Only the avatar (pickTarget
		// 1) gets a fixed 1:1 ratio and a 320 by 320 output; other slots are cropped freely.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(targetUri, "image/*");
		intent.putExtra("crop", "true");
		if (pickTarget==1){//个人头像是1:1的比例
			intent.putExtra("aspectX", 1);// 头像
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 320);
			intent.putExtra("outputY", 320);
		}

		// With return-data off, the crop comes back as a file rather than an intent extra, which
		// is why the REQUEST_CROP branch reads photoFilePath.
		intent.putExtra("return-data", false);// 把剪切后的图片写到uri指定的文件中
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.parse("file:///" + photoFilePath));// 设置输出文件路径
		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());//返回剪切完图片的格式
		startActivityForResult(intent, REQUEST_CROP);
	}

	/**
	 * Routes the three results: a camera or gallery result is turned into a file Uri and sent to
	 * cropping, and a finished crop is uploaded. A null intent ends the method for every request
	 * code, the crop result included.
	 */
	@Override
	/**
	 * 上面打开相册或照相完成后 返回到这里来  执行裁剪功能
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data == null) {
			return;
		}
		Uri targetUri = null;
		switch (requestCode) {
		case REQUEST_CAMERA://1.从相机获取照片 获取图片地址  进行裁剪
			// The camera returns its image as a Bitmap under the "data" extra;
			// getUriFromCameraData saves it to a file and returns null on failure, which skips the
			// crop.
			Bundle extras = data.getExtras();
			targetUri = getUriFromCameraData(extras);
			if (targetUri != null) {
				cropImage(targetUri);
			}
			break;
		case REQUEST_GALLERY://2.从相册里面获取图片
			if (data != null) {
				// Resolves the picked content Uri to a file path through the DATA column.
				String[] filePathColumns = { MediaStore.MediaColumns.DATA };
				Uri u = data.getData();
				Cursor c = getContentResolver().query(u, filePathColumns, null,
						null, null);
				if (c == null) {
					// A break inside the try runs the finally block first, then leaves the switch,
					// so a missing cursor row or column ends without cropping and the cursor is
					// still closed.
					break;
				}
				try {
					if (!c.moveToFirst()) {
						break;
					}
					int columnIndex = c.getColumnIndex(filePathColumns[0]);
					if (columnIndex < 0) {
						break;
					}
					String imgPath = c.getString(columnIndex);
					targetUri = getUriFromPath(imgPath);
				} finally {
					c.close();
				}

				cropImage(targetUri);
			}
			break;
		case REQUEST_CROP://3.裁剪完成后  将回调得到的数据 进行处理   再次上传新的图片
			// Only the crop step checks resultCode; a cancelled crop leaves photoFilePath
			// untouched and nothing is uploaded.
			if (resultCode != RESULT_OK) {
				break;
			}
			Bitmap photo = BitmapUtils.decodeSampledBitmap(this, photoFilePath);

			uploadPhoto(photoFilePath, photo);
			break;
		}
	}

	/**
	 * 根据不同的控件   显示不同的图片
	 * @param model
	 */
	void showShipInfo(ShipIdentityModel model){
		if (model==null){
			examStateText.setText("未认证");
		}else {
			if ("1".equals(model.getCheckStatus())) {
				examStateText.setText("待审核");
			}else if ("2".equals(model.getCheckStatus())) {
				examStateText.setText("已认证");
			}else if ("3".equals(model.getCheckStatus())) {
				examStateText.setText("未通过");
			}
			// The fetched record replaces the working model, and the current user id is written
			// back so a later submit carries it.
			shipModel= model;
			shipModel.setAppUserId(AppContext.getInstance().getAppUserId2());
			Picasso.with(this).load(ImageUrlUtils.getImageUrl(model.getMyPhoto()))
					.placeholder(R.mipmap.default_img_normal)
					.error(R.mipmap.default_img_normal)
					.into(userPhotoView);
			realNameText.setText(model.getRealName());
			identityNumText.setText(model.getIdCardNo());

			shipNameText.setText(model.getShipName());
			shipTypeText.setText(model.getShipModelName());
			// Joins both sizes with a unit, e.g. length 30 and width 8 become "30米   8米".
			lengthWidthText.setText(model.getShipLength()+"米   "+model.getShipWidth()+"米");
			draftDepthText.setText(model.getShipDepth()+"米");
			tonnageText.setText(model.getShipTonnage()+"吨");

			// Only the two ID card images are skipped when their URL is empty, and each one that
			// loads hides its hint text. The other images always load and fall back to the default
			// picture on error.
			if(!TextUtils.isEmpty(model.getIdCardPositiveUrl())){
				Picasso.with(this).load(ImageUrlUtils.getImageUrl(model.getIdCardPositiveUrl()))
						.placeholder(R.mipmap.default_img_normal)
						.error(R.mipmap.default_img_normal)
						.into(idCardFrontView);
				identityPicHint.setVisibility(View.GONE);
			}
			if(!TextUtils.isEmpty(model.getIdCardReverseUrl())){
				Picasso.with(this).load(ImageUrlUtils.getImageUrl(model.getIdCardReverseUrl()))
						.placeholder(R.mipmap.default_img_normal)
						.error(R.mipmap.default_img_normal)
						.into(idCardBackView);
				identityPicMealHint.setVisibility(View.GONE);
			}
			Picasso.with(this).load(ImageUrlUtils.getImageUrl(model.getDrivingLicenseUrl()))
					.placeholder(R.mipmap.default_img_normal)
					.error(R.mipmap.default_img_normal)
					.into(drivingLicenseView);
			Picasso.with(this).load(ImageUrlUtils.getImageUrl(model.getOperateUrl()))
					.placeholder(R.mipmap.default_img_normal)
					.error(R.mipmap.default_img_normal)
					.into(operateCertView);
			Picasso.with(this).load(ImageUrlUtils.getImageUrl(model.getSpecialQualifieUrl()))
					.placeholder(R.mipmap.default_img_normal)
					.error(R.mipmap.default_img_normal)
					.into(specialQualView);
			Picasso.with(this).load(ImageUrlUtils.getImageUrl(model.getShipBackUrl()))
					.placeholder(R.mipmap.default_img_normal)
					.error(R.mipmap.default_img_normal)
					.into(shipBackView);
			Picasso.with(this).load(ImageUrlUtils.getImageUrl(model.getShipSideUrl()))
					.placeholder(R.mipmap.default_img_normal)
					.error(R.mipmap.default_img_normal)
					.into(shipSideView);
			Picasso.with(this).load(ImageUrlUtils.getImageUrl(model.getShipFrontUrl()))
					.placeholder(R.mipmap.default_img_normal)
					.error(R.mipmap.default_img_normal)
					.into(shipFrontView);
		}
	}
	/**
	 * 上传照片
	 * @param path
	 * @param bitmap
	 */
	String idCardBackPath;
	private String myPhotoPath,idCardFrontPath,drivingLicensePath,operateCertPath,
	specialQualPath,shipFrontPath,shipSidePath,shipBackPath;
	/**
	 * Shows a loading message and sends the file at photoFilePath; the reply goes to
	 * ShipUploadImageHandler.
	 */
	private void uploadPhoto(final String path, Bitmap bitmap) {
		showLoading("正在上传图片");
		try {
			File file = new File(photoFilePath);
			HttpRequest.getInstance(AuthentShipActivity.this).uploadFile(file,
					new ShipUploadImageHandler(AuthentShipActivity.this));
		} catch (NullPointerException e) {
			return;
		}
	}

	/**
	 * shipModel and photoChoiceCallback are field initializers, set when the object is built, so
	 * they are ready here. The identity panel is shown first, matching the identity tab.
	 */
	private void initViews() {
		titleBar = findView(R.id.title);
		titleBar.setTitle("认证");
		titleBar.setBackBtn2FinishPage(this);

		identityPanel = findView(R.id.llleft);
		vehiclePanel = findView(R.id.llright);
		vehicleTab = findView(R.id.vehicle_authentication);
		identityTab = findView(R.id.identity_authentication);
		submitButton = findView(R.id.tv_button);
		userPhotoView = findView(R.id.iv_user_pic);
		idCardFrontView = findView(R.id.iv_identity_pic);
		idCardBackView = findView(R.id.iv_identity_pic_meal);
		examStateText = findView(R.id.tv_exam_state);
		usernameLayout = findView(R.id.ll_username);
		identityNumLayout = findView(R.id.ll_identity_num);
		identityPicHint = findView(R.id.tv_identity_pic);
		identityPicMealHint = findView(R.id.tv_identity_pic_meal);
		realNameText = findView(R.id.tv_real_name);
		identityNumText = findView(R.id.tv_identity_num);
		drivingLicenseView = findView(R.id.iv_driving_license);
		operateCertView = findView(R.id.iv_operation_certificate);
		specialQualView = findView(R.id.iv_special_qualification);
		shipBackView = findView(R.id.iv_ship_back);
		shipSideView = findView(R.id.iv_side_ship);
		shipFrontView = findView(R.id.iv_ship_front);
		draftDepthLayout = findView(R.id.ll_draft_depth);
		tonnageLayout = findView(R.id.ll_tonnag_ship);
		shipNameLayout = findView(R.id.ll_ship_name);
		shipTypeLayout = findView(R.id.ll_ship_type);
		lengthWidthLayout = findView(R.id.ll_length_width);
		shipNameText = findView(R.id.tv_ship_name);
		shipTypeText = findView(R.id.tv_ship_type);
		lengthWidthText = findView(R.id.tv_length_width);
		draftDepthText = findView(R.id.tv_draft_depth);
		tonnageText = findView(R.id.tv_tonnag_ship);

		infoInputHelper = PopupHelper.getInstance();
		photoSourceDialog = new ChoosePopup(this, null, photoMenuItems, true,
				photoChoiceCallback);
		shipModel.setAppUserId(AppContext.getInstance().getAppUserId2());
		identityTabText = findView(R.id.tv1);
		vehicleTabText = findView(R.id.tv2);
		identityTabIndicator = findView(R.id.iv1);
		vehicleTabIndicator = findView(R.id.iv2);

		identityTab.setOnClickListener(this);
		vehicleTab.setOnClickListener(this);
 
		identityPanel.setVisibility(View.VISIBLE);
		vehiclePanel.setVisibility(View.GONE);
		loadShipAuth();

		bindClickListeners();
	}
	
	/**
	 * 判断当前用户是否已经认证
	 * @return
	 */
	private boolean isAuthenticated(){
		return "2".equals(AppContext.getInstance().getUserInfo().getCheckStatus());
	}

	/**
	 * 先判断是否已经认证过了 认证过了则数据不可点击事件
	 */
	private void bindClickListeners() {
		boolean isAuthenticated = isAuthenticated();
		// if 已经认证了  就无法设置点击事件
		if (!isAuthenticated) {
			usernameLayout.setOnClickListener(this);
			identityNumLayout.setOnClickListener(this);
			shipNameLayout.setOnClickListener(this);
			shipTypeLayout.setOnClickListener(this);
			lengthWidthLayout.setOnClickListener(this);
			draftDepthLayout.setOnClickListener(this);
			tonnageLayout.setOnClickListener(this);
			submitButton.setOnClickListener(this);
		}
		userPhotoView.setOnClickListener(this);
		idCardBackView.setOnClickListener(this);
		idCardFrontView.setOnClickListener(this);
		drivingLicenseView.setOnClickListener(this);
		operateCertView.setOnClickListener(this);
		specialQualView.setOnClickListener(this);
		shipBackView.setOnClickListener(this);
		shipSideView.setOnClickListener(this);
		shipFrontView.setOnClickListener(this);
	}



	/**
	 * 提交账号认证
	 */
	private void submitAuth(){
		HttpRequest.getInstance(this).postShipAuthen(shipModel,new AuthentShipSubmitHandler(this));
	}

	/**
	 * 获取图片路径
	 * @param camera
	 * @return
	 */
	public Uri getUriFromCameraData(Bundle camera) {
		Uri uri = null;
		Bitmap photo = (Bitmap) camera.get("data");
		String fileName = BitmapUtils.getTimestampName() + ".jpg";
		try {
			if (FileUtils.isSdCardMounted()) {
				BitmapUtils.saveBitmapToFile(this, AppPaths.rootDir + "photo"
						+ File.separator + fileName, photo, 80);
				File file = new File(AppPaths.rootDir + "photo", fileName);
				uri = Uri.fromFile(file);
			} else {
				BitmapUtils.saveBitmapPrivate(this, fileName, photo);
				File file = new File(getFilesDir().getPath(), fileName);
				uri = Uri.fromFile(file);
			}
		} catch (IOException e) {
			e.printStackTrace();
			showMessageRes(R.string.operationFailedByNoStorageCard);
		}
		return uri;
	}

	/**
	 * 将指定路径的图片另存一份 并返回其Uri
	 * @param imgPath
	 * @return
	 */
	public Uri getUriFromPath(String imgPath) {
		Bitmap bitmap = BitmapUtils.decodeSampledBitmap(this, imgPath);
		Uri uri = null;
		String fileName = BitmapUtils.getTimestampName() + ".jpg";
		try {
			if (FileUtils.isSdCardMounted()) {
				BitmapUtils.saveBitmapToFile(this, AppPaths.rootDir + "photo"
						+ File.separator + fileName, bitmap, 80);
				File file = new File(AppPaths.rootDir + "photo", fileName);
				uri = Uri.fromFile(file);
			} else {
				BitmapUtils.saveBitmapPrivate(this, fileName, bitmap);
				File file = new File(getFilesDir().getPath(), fileName);
				uri = Uri.fromFile(file);
			}
		} catch (IOException e) {
			e.printStackTrace();
			showMessageRes(R.string.operationFailedByNoStorageCard);
		}
		return uri;
	}

	/**
	 * The input field of the most recently bound popup, replaced each time bindPopup runs.
	 */
	EditText popupEditText;
	/**
	 * Set to 0 just before the length/width popup opens.
	 */
	int inputMode;
	/**
	 * Keeps the popup's EditText and gives its confirm button a ShipFieldClickListener holding
	 * targetButton, so the confirmation is tied to the view passed in here.
	 */
	@Override
	public void bindPopup(PopupWindow popupWindow, View popupView,
			View targetButton) {
		popupEditText = (EditText) popupView.findViewById(R.id.et_info);
		((Button) popupView.findViewById(R.id.btn_sure))
				.setOnClickListener(new ShipFieldClickListener(this,targetButton));
	}

	private CircleImageView userPhotoView;
	private TextView identityPicHint;
	private TextView identityPicMealHint;

	/**
	 * Starts empty, is replaced by showShipInfo when a record arrives, gets photo paths from
	 * onPhotoPicked, and is what submitAuth sends.
	 */
	ShipIdentityModel shipModel = new ShipIdentityModel();
	/**
	 * Uses pickTarget to choose which model field and image view take photoPath, then loads the
	 * image through ImageUrlUtils. For the two ID sides it also hides the hint text. Target 9 only
	 * updates the model and keeps no separate path field.
	 */
	public void onPhotoPicked(String photoPath) {
		ImageView targetView = null;
		if (pickTarget==1)//个人头像
		{
			myPhotoPath = photoPath;
			shipModel.setMyPhoto(photoPath);
			targetView = userPhotoView;
		}else if (pickTarget==2){//身份证图片
			idCardFrontPath = photoPath;
			shipModel.setIdCardPositiveUrl(photoPath);
			identityPicHint.setVisibility(View.GONE);
			targetView = idCardFrontView;
		}
		else if (pickTarget==3){//船舶正视图
			shipFrontPath = photoPath;
			shipModel.setShipFrontUrl(photoPath);
			targetView = shipFrontView;
		}
		else if (pickTarget==4){//侧视图
			shipSidePath = photoPath;
			shipModel.setShipSideUrl(photoPath);
			targetView = shipSideView;
		}
		else if (pickTarget==5){//船的背部
			shipBackPath = photoPath;
			shipModel.setShipBackUrl(photoPath);
			targetView = shipBackView;
		}
		else if (pickTarget==6){//驾驶证
			drivingLicensePath = photoPath;
			shipModel.setDrivingLicenseUrl(photoPath);
			targetView = drivingLicenseView;
		}
		else if (pickTarget==7){//营运证
			operateCertPath = photoPath;
			shipModel.setOperateUrl(photoPath);
			targetView = operateCertView;
		}
		else if (pickTarget==8){//特殊资质
			specialQualPath = photoPath;
			shipModel.setSpecialQualifieUrl(photoPath);
			targetView = specialQualView;
		}else if (pickTarget==9){//身份证反面
			shipModel.setIdCardReverseUrl(photoPath);
			identityPicMealHint.setVisibility(View.GONE);
			targetView = idCardBackView;
			
		}
		Picasso.with(this).load(ImageUrlUtils.getImageUrl(photoPath))
				.placeholder(R.mipmap.default_img_normal)
				.error(R.mipmap.default_img_normal)
				.into(targetView);
	}

	/**
	 * Requests the user's ship verification record; the reply goes to ShipIdentityHandler.
	 */
	public void loadShipAuth() {
		HttpRequest.getInstance(this).getAuthShip(AppContext.getInstance().getAppUserId2(),
				new ShipIdentityHandler(this));
	}

	ChoosePopup photoSourceDialog;

	/**
	 * Built as a field initializer, so it exists before initViews passes it to the photo chooser.
	 */
	VarargCallback<Integer> photoChoiceCallback = new ShipPhotoChoiceListener(
			this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.identity_authentication:
			identityPanel.setVisibility(View.VISIBLE);
			vehiclePanel.setVisibility(View.GONE);
			identityTabText.setTextColor(getResources().getColor(
					R.color.orange));
			identityTabIndicator.setBackgroundColor(getResources().getColor(
					R.color.orange));
			vehicleTabText.setTextColor(getResources()
					.getColor(R.color.gray));
			vehicleTabIndicator.setBackgroundColor(getResources().getColor(
					R.color.gray));
			break;
		case R.id.vehicle_authentication:
			identityPanel.setVisibility(View.GONE);
			vehiclePanel.setVisibility(View.VISIBLE);
			vehicleTabText.setTextColor(getResources().getColor(
					R.color.orange));
			vehicleTabIndicator.setBackgroundColor(getResources().getColor(
					R.color.orange));
			identityTabText.setTextColor(getResources().getColor(
					R.color.gray));
			identityTabIndicator.setBackgroundColor(getResources().getColor(
					R.color.gray));
			break;

		case R.id.iv_user_pic://个人头像
			//如果个人已经认证过了  点击查看大图
			if (isAuthenticated()){
				// When shipModel is null, an empty string goes to ImageUrlUtils instead of a field
				// value.
				showPhoto(ImageUrlUtils.getImageUrl(shipModel!=null?shipModel.getMyPhoto():""));
				return;
			}
			pickTarget = 1;
			photoSourceDialog.show();
			break;
		case R.id.iv_identity_pic://身份证正面
			if (isAuthenticated()){
				showPhoto(ImageUrlUtils.getImageUrl(shipModel!=null?shipModel.getIdCardPositiveUrl():""));
				return;
			}
			pickTarget = 2;
			photoSourceDialog.show();
			break;
		case R.id.iv_identity_pic_meal://身份证反面
			if (isAuthenticated()){
				showPhoto(ImageUrlUtils.getImageUrl(shipModel!=null?shipModel.getIdCardReverseUrl():""));
				return;
			}
			pickTarget = 9;
			photoSourceDialog.show();
			break;
		case R.id.iv_ship_front://船舶图片
			if (isAuthenticated()){
				showPhoto(ImageUrlUtils.getImageUrl(shipModel!=null?shipModel.getShipFrontUrl():""));
				return;
			}
			pickTarget = 3;
			photoSourceDialog.show();
			break;
		case R.id.iv_cargo_pic://船舶图片
			pickTarget = 3;
			photoSourceDialog.show();
			break;
		case R.id.iv_side_ship://左右侧
			if (isAuthenticated()){
				showPhoto(ImageUrlUtils.getImageUrl(shipModel!=null?shipModel.getShipSideUrl():""));
				return;
			}
			pickTarget = 4;
			photoSourceDialog.show();
			break;
		case R.id.iv_ship_back://船腚部图片
			if (isAuthenticated()){
				showPhoto(ImageUrlUtils.getImageUrl(shipModel!=null?shipModel.getShipBackUrl():""));
				return;
			}
			pickTarget = 5;
			photoSourceDialog.show();
			break;
		case R.id.iv_driving_license://驾驶证
			if (isAuthenticated()){
				showPhoto(ImageUrlUtils.getImageUrl(shipModel!=null?shipModel.getDrivingLicenseUrl():""));
				return;
			}
			pickTarget = 6;
			photoSourceDialog.show();
			break;
		case R.id.iv_operation_certificate://营运证
			if (isAuthenticated()){
				showPhoto(ImageUrlUtils.getImageUrl(shipModel!=null?shipModel.getOperateUrl():""));
				return;
			}
			pickTarget = 7;
			photoSourceDialog.show();
			break;
		case R.id.iv_special_qualification://特殊资质
			if (isAuthenticated()){
				showPhoto(ImageUrlUtils.getImageUrl(shipModel!=null?shipModel.getSpecialQualifieUrl():""));
				return;
			}
			pickTarget = 8;
			photoSourceDialog.show();
			break;
		case R.id.ll_car_number:
			Intent intent = new Intent();
			intent.setClass(this, ProAddressActivity.class);
			startActivityForResult(intent, 103);
			break;
		case R.id.ll_username:
			// Each text row passes its own TextView to both the popup setup call and the toggle
			// call.
			infoInputHelper.showInputPopup(this, this, realNameText,
					R.layout.input_info_layout,
					getString(R.string.inputName));
			infoInputHelper.togglePopup(realNameText);
			break;
		case R.id.ll_identity_num:
			infoInputHelper.showInputPopup(this, this, identityNumText,
					R.layout.input_info_layout,
					getString(R.string.inputIdentity));
			infoInputHelper.togglePopup(identityNumText);
			break;
		case R.id.ll_ship_name://船舶名称
			infoInputHelper.showInputPopup(this, this, shipNameText,
					R.layout.input_info_layout, "请输入船舶名称");
			infoInputHelper.togglePopup(shipNameText);
			break;
		case R.id.ll_ship_type://船舶类型
			// A new type picker is built on every tap; the result goes to ShipModelPickListener.
			shipTypePicker = new TypeSelectPopup(this,
					new ShipModelPickListener(this),5);
			shipTypePicker.show();
			break;
		case R.id.ll_length_width://长度宽度
			inputMode = 0;
			infoInputHelper.showInputPopup(this, this, lengthWidthText,
					R.layout.input_info_layout, "请输入长度");
			infoInputHelper.togglePopup(lengthWidthText);
			break;
		case R.id.ll_draft_depth://吃水深度
			infoInputHelper.showInputPopup(this, this, draftDepthText,
					R.layout.input_info_layout, "请输入吃水深度");
			infoInputHelper.togglePopup(draftDepthText);
			break;
		case R.id.ll_tonnag_ship://吨位船
			infoInputHelper.showInputPopup(this, this, tonnageText,
					R.layout.input_info_layout, "请输入吨位");
			infoInputHelper.togglePopup(tonnageText);
			break;
		// Only reachable when the user was not verified at setup, since the button gets no
		// listener otherwise.
		case R.id.tv_button://提交船舶信息
			submitAuth();
			break;
		}
	}

	private TypeSelectPopup shipTypePicker;
	String shipLengthValue, shipWidthValue,shipTonnageValue;
}
