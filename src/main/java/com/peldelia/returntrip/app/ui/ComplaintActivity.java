/*
 * Lets the user write a complaint or appeal, attach photos from the camera or the gallery, and
 * submit it. Each photo becomes a square ImageView in the photoes layout, tagged with its local
 * file path. submitComplaint starts at most one image upload per call, moving index past that
 * view. Only a call that finds no tagged view from index onward sends the complaint request, with
 * complaintImgPaths2 and et_input2 as its content. The "type" and "action" intent extras choose
 * the title and are sent along with the request.
 */
package com.peldelia.returntrip.app.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.AppPaths;
import com.peldelia.returntrip.callbacks.VarargCallback;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.utils.BitmapUtils;
import com.peldelia.returntrip.utils.FileUtils;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.ChoosePopup;

import java.io.File;
import java.io.IOException;

/**
 * @description 投诉界面
 */
public class ComplaintActivity extends BaseActivity {
    /**
     * The add button; its measured width becomes the side length of every thumbnail added to
     * photoes.
     */
    ImageView addimageview;
    LinearLayout photoes;
    // 拍照
    private final int requestCamera = 100;
    // 从相册选择
    private final int requestGallery = 101;
    String[] items = new String[]{"拍照", "从相册选择"};
    ChoosePopup dialog;
    EditText et_input;
    /**
     * Its string value is sent unchanged as the image-path field of the complaint request.
     */
    StringBuffer complaintImgPaths2 = new StringBuffer();
    /**
     * Sent as the complaint text; ComplaintSubmitListener sets it from et_input.
     */
    String et_input2 = "";
    VarargCallback<Integer> callback = new PhotoPickerCallback(this);
    /**
     * Position in photoes where the next call to submitComplaint resumes its search for an image
     * to upload. It advances past each view whose upload is started.
     */
    int index = 0;
    CustomAsyncResponehandler callback2 = new ComplaintResponseHandler(this);
    /**
     * Zero means the thumbnail size has not been read yet; the first thumbnail built after layout
     * copies addimageview's width into it.
     */
    int width = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);

        initializeProperties();
        // Built after initializeProperties so the popup is ready before the add button can be
        // tapped.
        dialog = new ChoosePopup(this, null, items, true, callback);
    }

    private void initializeProperties() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "type" defaults to "1", which gives the 投诉 title; any other value, such as
            // "2", gives 申诉. Without extras no title is set here.
            String flag = bundle.getString("type", "1");
            if ("1".equals(flag)) {
                showTitle("投诉");
            } else {
                showTitle("申诉");
            }
        }

        setTitleWithAction("保存", new ComplaintSubmitListener(this));
        photoes = findView(R.id.ly_photes);
        et_input = findView(R.id.et_input);
        addimageview = findView(R.id.iv_add);
        addimageview.setOnClickListener(new AddPhotoClickListener(this));
    }

    /**
     * Example with three tagged photos and index 0: the first call uploads child 0 and sets index
     * to 1, then returns. The second and third calls upload children 1 and 2. A fourth call finds
     * nothing and sends the complaint. Views with a null tag are skipped and never uploaded.
     */
    final void submitComplaint() {
        // 先逐张上传未上传的图片，全部上传后再提交投诉
        if (photoes.getChildCount() > 0) {
            for (int m = index; m < photoes.getChildCount(); m++) {
                ImageView v = (ImageView) photoes.getChildAt(m);
                if (v.getTag() != null) {
                    uploadImage(v);
                    index = m + 1;
                    return;
                }
            }
        }

        // getExtras() must not be null here. "action" defaults to an empty string and "type"
        // defaults to "1", the same default used for the title.
        String action = getIntent().getExtras().getString("action", "");
        String flag = getIntent().getExtras().getString("type", "1");
        httpRequest.complaint(AppContext.getInstance().getAppUserId2(), complaintImgPaths2.toString(),
                et_input2, flag, action, callback2);
    }

    /**
     * Builds the thumbnail for a camera photo by decoding the saved file at full size, with no
     * sampling. Unlike getCameraImageView, it attaches no long-click listener.
     */
    private ImageView getLocalCameraImageView(String path) {
        if (width == 0) {
            // getWidth() is 0 before the add button has been laid out; width then stays 0 and is
            // read again for the next thumbnail.
            width = addimageview.getWidth();
        }
        ImageView img = new ImageView(ComplaintActivity.this);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        params.rightMargin = ImageUrlUtils.dpToPx(this, 10);
        img.setLayoutParams(params);
        img.setImageBitmap(BitmapFactory.decodeFile(path));
        // The tag is the path that submitComplaint looks for and that uploadImage reads back.
        img.setTag(path);
        return img;
    }

    private String getPathFromUri(Uri imageUri) {
        String path = null;
        String scheme = imageUri.getScheme();
        // 1.以file://开头的
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = imageUri.getPath();
        }
        // 2.以content://开头的，比如 content://media/extenral/images/media/17766
        else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] proj = {MediaStore.Images.Media.DATA};
            // managedQuery ties the cursor's lifecycle to this activity, so it is not closed here.
            Cursor actualimagecursor = managedQuery(imageUri, proj, null, null, null);
            int actual_image_column_index = actualimagecursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualimagecursor.moveToFirst();
            path = actualimagecursor.getString(actual_image_column_index);
        }
        return path;
    }

    /**
     * The view's tag must be a non-null String path; the server's reply goes to
     * UploadResponseHandler.
     */
    private void uploadImage(ImageView v) {
        String path = (String) v.getTag();
        File file = new File(path);
        httpRequest.uploadFile(file, new UploadResponseHandler(this));
    }

    /**
     * Used for gallery results despite its name. The bitmap is decoded with sampling, and the tag
     * may be null when getPathFromUri cannot resolve the scheme; such a view is then skipped by
     * submitComplaint.
     */
    private ImageView getCameraImageView(Uri uri) {
        if (width == 0) {
            width = addimageview.getWidth();
        }
        ImageView img = new ImageView(ComplaintActivity.this);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        params.rightMargin = ImageUrlUtils.dpToPx(this, 10);
        img.setLayoutParams(params);
        // A long press hands this view to DeleteImageLongClickListener.
        img.setOnLongClickListener(new DeleteImageLongClickListener(this, img));
        img.setImageBitmap(decodeSampledBitmap(uri));
        img.setTag(getPathFromUri(uri));
        return img;
    }

    /**
     * Reads the "data" bitmap extra from the camera result. It saves the bitmap to the app's
     * internal files directory when no SD card is mounted, otherwise to AppPaths.rootDir + "photo"
     * at quality 80. Returns a file Uri to the saved copy, or null after showing a message if
     * saving throws IOException.
     */
    public Uri saveCapturedPhoto(Bundle b) {
        Uri uri = null;
        Bitmap bit = (Bitmap) b.get("data");
        String fileName = BitmapUtils.getTimestampName() + ".jpg";
        try {
            if (!FileUtils.isSdCardMounted()) {
                BitmapUtils.saveBitmapPrivate(this, fileName, bit);
                File sourceFile = new File(getFilesDir().getPath(), fileName);
                uri = Uri.fromFile(sourceFile);
            } else {
                BitmapUtils.saveBitmapToFile(this, AppPaths.rootDir + "photo" + File.separator + fileName, bit, 80);
                File sourceFile = new File(AppPaths.rootDir + "photo", fileName);
                uri = Uri.fromFile(sourceFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
            showMessageRes(R.string.operationFailedByNoStorageCard);
        }
        return uri;
    }

    /**
     * Two-pass decode: the first pass reads only the image bounds, then inSampleSize is derived
     * from them and the second pass decodes the pixels.
     */
    private Bitmap decodeSampledBitmap(Uri uri) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        String path = BitmapUtils.getRealPathFromUri(this, uri);

        BitmapFactory.decodeFile(path, opts);

        // Calculate inSampleSize
        int outWidth = opts.outWidth;
        int outHeight = opts.outHeight;
        // The target is half the screen in each direction. For example, a 1080×1920 screen gives a
        // 540×960 target.
        int reqWidth = AppConfig.screenWidth / 2;
        int reqHeight = AppConfig.screenHeight / 2;
        opts.inSampleSize = BitmapUtils.calculateInSampleSize(outWidth, outHeight, reqWidth, reqHeight);
        // Decode bitmap with inSampleSize set
        opts.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path, opts);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both cases need the returned Intent: the camera result carries its bitmap in the extras,
        // and the gallery result carries its Uri in the data field.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                // 100 and 101 match requestCamera and requestGallery.
                case 100:
                    Uri captured = saveCapturedPhoto(data.getExtras());
                    if (captured != null) {
                        ImageView img = getLocalCameraImageView(captured.getPath());
                        photoes.addView(img);
                    }
                    break;

                case 101:
                    if (data != null) {
                        Uri uri = data.getData();
                        ImageView img2 = getCameraImageView(uri);
                        photoes.addView(img2);
                    }
                    break;
            }
        }
    }
}
