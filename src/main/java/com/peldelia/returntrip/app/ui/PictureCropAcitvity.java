/*
 * Lets the user crop a picture and returns the result to the caller. onCreate reads the source URI
 * and options from the intent, then builds the views. It checks the file's EXIF orientation, reads
 * the image bounds, and decodes a down-sampled bitmap into cropBitmap. If decoding fails the
 * activity finishes; otherwise startCropTask rotates the bitmap if needed, shows it, and runs a
 * CropSyncRunnable behind a progress dialog. cropAndSave later cuts the rectangle from cropView
 * out of cropBitmap, hands the new bitmap to a runnable posted on handler, and finishes with the
 * save path and file URI as the result.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.app.AppPaths;
import com.peldelia.returntrip.utils.BitmapUtils;
import com.peldelia.returntrip.utils.DateUtils;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.cropimage.CropHighlightView;
import com.peldelia.returntrip.widget.cropimage.CropImageController;
import com.peldelia.returntrip.widget.cropimage.CropImageView;
import com.peldelia.returntrip.widget.cropimage.LifecycleActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public class PictureCropAcitvity extends LifecycleActivity {
	
	/**
	 * cropAndSave does nothing while this is null, and its getCropRect supplies the area that is
	 * cut out of cropBitmap.
	 */
	CropHighlightView cropView;
	private ContentResolver contentResolver;
	/**
	 * Holds the decoded and possibly rotated source image; rotateBitmap replaces it, and
	 * cropAndSave recycles it and sets it to null.
	 */
	Bitmap cropBitmap;
	private TitleBar titleBar;
	private int imageWidth;  
    private int imageHeight;
    /**
     * Stays 1 until decodeBitmap stores the factor it decoded with; rotateBitmap's fallback also
     * scales by its inverse.
     */
    private int sampleSize = 1;
    
	int aspectX;
	int aspectY;

    /**
     * Created while the activity object is built, so it is bound to that thread's looper; it is
     * shared by the progress task and the posted save.
     */
    final Handler handler = new Handler();

	Uri sourceUri;
	
	/**
	 * The crop view.
	 */
	CropImageView imageView;

	/**
	 * Is it cropping at the moment?
	 */
	public boolean cropped;

	private boolean pending = true;

	boolean circleCrop = false;

	/**
	 * Passed to the crop view's setGrow.
	 */
	private boolean sideLengthChanged = true;

	/**
	 * When true, cropAndSave makes a square output whose side is the bitmap's width instead of the
	 * crop rectangle's size.
	 */
	boolean fullWidthSide = false;

	private int baseValue = 0;

	Runnable startRunnable = new CropSetupRunnable(this);

	CropHighlightView highlightView;
	
	/**
	 * A "file" URI is opened straight from its path and any other URI through the content
	 * resolver; a FileNotFoundException is swallowed and null is returned, so callers must handle
	 * null.
	 */
	private InputStream openStream(Uri uri) {
		InputStream stream = null;
		try {
			if (uri.getScheme().equals("file")) {
				String path = uri.getPath();
				stream = new FileInputStream(path);
			} else {
				stream = contentResolver.openInputStream(uri);
			}
		} catch (FileNotFoundException e) {

		}
		return stream;
	}
	
	/**
	 * Writes bm as a JPEG at quality 100 to path; createNewFile leaves an existing file in place
	 * and the output stream then overwrites it, and an IOException is only printed.
	 */
	void saveOutput(Bitmap bm,String path) {
		try {
			 File f = new File(path);
			 f.createNewFile();
	         OutputStream outStream = new FileOutputStream(f);
	         try {
	             bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);  
	             outStream.flush();  
	         } finally {
	             outStream.close();  
	         }
		} catch (IOException e) {
			e.printStackTrace();
		}       
    }
	
	/**
	 * Shows a progress dialog that cannot be cancelled and has no progress value, then starts a
	 * new thread running a ProgressTaskListener that wraps the task, the dialog and the handler.
	 */
	private static void showProgressTask(LifecycleActivity context,
			String title, String message, Runnable task, Handler handler) {
		boolean indeterminate = true;
		boolean cancelable = false;
		ProgressDialog dialog = ProgressDialog.show(context, title, message,
				indeterminate, cancelable);
		Thread thread = new Thread(new ProgressTaskListener(context, task,
				dialog, handler));
		thread.start();
	}
	 
	/**
	 * Returns true only when the EXIF orientation is ORIENTATION_ROTATE_90; a null path, a read
	 * error or any other orientation (a missing tag counts as normal) gives false.
	 */
	private boolean isRotated(String path) {
		if (path == null) {
			return false;
		}
		try {
			ExifInterface exifInterface = new ExifInterface(path);
	        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
	        if (orientation == ExifInterface.ORIENTATION_ROTATE_90){
	        	return true;
	        }
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Uses a "file" URI's path directly and looks any other URI up in MediaStore, which can give
	 * null.
	 */
	private String resolvePath(Uri uri) {
		return uri.getScheme().equals("file")? uri.getPath() : queryPath(uri);
	}

    /**
     * Skipped once the activity is finishing. The bitmap is rotated before applyBitmap so the view
     * shows the upright image, and only then does the CropSyncRunnable start behind the progress
     * dialog.
     */
    private void startCropTask(boolean rotated) {
		if (!isFinishing()) {
            if (rotated) {
                 rotateBitmap();
            }

			((CropImageController) imageView).applyBitmap(cropBitmap, true);

            showProgressTask(
                    this,
                    null,
                    "请稍后...",
                    new CropSyncRunnable(this),
                    handler
            );
		}
    }

    /**
     * Takes the MediaStore data column of the first row as the file path, or null if there is none.
     */
    private String queryPath(Uri uri) {
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A cursor without the DATA column gives index -1, and an empty cursor fails
            // moveToFirst; both return null, and the finally block still closes the cursor.
            if (index < 0 || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(index);
        } finally {
            cursor.close();
        }
    }

    /**
     * setGrow reads sideLengthChanged, so onCreate must load that flag from the extras before
     * calling this.
     */
    private void initViews() {
        // 基础项
        imageView = (CropImageView) findViewById(R.id.image);
        imageView.setGrow(sideLengthChanged);
        imageView.owner = this;

        // title
        titleBar = (TitleBar) findViewById(R.id.title);
        titleBar.setTitle("截取图片");
        titleBar.setBackBtn(new CropCancelListener(this));
        titleBar.setRightButton("截取", new CropConfirmListener(this));
    }
    
    /**
     * With inJustDecodeBounds only the dimensions are read and no pixels are allocated; the stream
     * is closed afterwards, so decodeBitmap has to open a fresh one.
     */
    private void readImageSize() {
    	InputStream is = null;
		try {
			is = openStream(sourceUri);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(is, null, options);
			imageWidth = options.outWidth;  
	        imageHeight = options.outHeight;  
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		} 
    }
    
    /**
     * Needs imageWidth and imageHeight from readImageSize, because the sample size is computed
     * from them; if openStream returns null, cropBitmap stays null.
     */
    private void decodeBitmap() {
		InputStream is = null;
		try {
			is = openStream(sourceUri);

			if (is != null) {
				// The target is half the screen size; for example, a 1080×1920 screen gives a
				// target of 540×960 for calculateInSampleSize.
				int screenWidth = AppConfig.screenWidth/2;
				int screenHeight = AppConfig.screenHeight/2;
				sampleSize = BitmapUtils.calculateInSampleSize(imageWidth, imageHeight, screenWidth, screenHeight);
				BitmapFactory.Options options = new BitmapFactory.Options();  
				options.inSampleSize = sampleSize;
				cropBitmap = BitmapFactory.decodeStream(is, null,options);
			}
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
    }
    
    /**
     * Rotates the whole bitmap 90 degrees with filtering, so a 540×960 bitmap becomes 960×540.
     */
    private void rotateBitmap() {
    	Matrix matrix = new Matrix();
		matrix.setRotate(90);
		int width = cropBitmap.getWidth();
		int height = cropBitmap.getHeight();
		try {
			cropBitmap = Bitmap.createBitmap(cropBitmap, 0, 0,
					width, height,
					matrix, true);
		} catch (OutOfMemoryError e) {
			// On OutOfMemoryError the same rotation is retried with each side also scaled by
			// 1/sampleSize; with sampleSize 2 the result has half the width and height.
			matrix.postScale(1.0F/sampleSize, 1.0F/sampleSize);
			cropBitmap = Bitmap.createBitmap(cropBitmap, 0, 0,
					width, height, matrix,
					true);
		}
    }

    /**
     * Runs only once: the cropped flag is set before any work, so a second tap returns at the
     * guard, as does a call made before cropView is set.
     */
    final void cropAndSave() {
        if (cropView == null || cropped)
            return;

        cropped = true;

        // Get the cropped area
        Rect rect = cropView.getCropRect();
        int relevantWidth = rect.width();
        int relevantHeight = rect.height();

        // Example: a 300×200 crop rectangle on a bitmap 540 pixels wide gives a 540×540 output,
        // and drawBitmap stretches the 300×200 area to fill it.
        if (fullWidthSide) {
            relevantWidth = relevantHeight = cropBitmap.getWidth();
        }

        // Create a new ARGB_8888 bitmap for the cropped area
        Bitmap b = Bitmap.createBitmap(relevantWidth, relevantHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        // Draw the cropped bitmap in the new bitmap
        Rect src = rect;
        Rect dst = new Rect(0,0,relevantWidth,relevantHeight);
        // The source rectangle is scaled into dst; when fullWidthSide is false, the two rectangles
        // are the same size and the pixels are copied one to one.
        c.drawBitmap(cropBitmap, src, dst, null);

        imageView.clear();
        // Safe to recycle here because its pixels were already drawn into b, which replaces it in
        // the view on the next lines.
        cropBitmap.recycle();
        cropBitmap = null;
        
        ((CropImageController)imageView).applyBitmap(b, true);
        ((CropImageController)imageView).center(true, true);
        imageView.highlightViews.clear();
        
        // save crop bitmap as new file
        File imgPath = new File(AppPaths.photoDir);
        if(!imgPath.exists()){
        	imgPath.mkdirs();
        }
        String cropImgPath = "CUT_IMG_" + DateUtils.formatDateTime(new Date()) + ".jpg";
        String savePath = AppPaths.photoDir + "/" + cropImgPath;
        
        final Bitmap bitmap = b;
        final String newPath = savePath;
        // The write is done by a runnable posted to handler, so it runs after this method returns
        // rather than inline.
        handler.post(new BitmapSaveRunnable(this, bitmap, newPath));
        
		Uri newUri = Uri.fromFile(new File(savePath));
		
		Intent result = new Intent();
		result.putExtra("CROP_IMAGE_PATH", savePath);
		result.putExtra("CROP_IMAGE_URI", newUri);
		// The caller gets both the absolute path under "CROP_IMAGE_PATH" and a file URI under
		// "CROP_IMAGE_URI", each pointing at the JPEG name built above.
		setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        Intent intent = getIntent();
        sourceUri = intent.getData();

        contentResolver = getContentResolver();
        Bundle extras = intent.getExtras();
        // Absent extras fall back to 0 for the aspect values, true for sideLengthChanged and false
        // for fullWidthSide.
        aspectX = extras.getInt("aspectX", 0);
        aspectY = extras.getInt("aspectY", 0);        
        sideLengthChanged = extras.getBoolean("CROP_IMAGE_SIDELENGTH_CHANGED", true);
        fullWidthSide = extras.getBoolean("CROP_IMAGE_W_SIDELENGTH_FULL", false);
        
        initViews();
        
        boolean rotaded = false;
        // The EXIF check runs on the resolved file path before decoding; a content URI that
        // MediaStore cannot resolve gives a null path and so counts as not rotated.
        if (cropBitmap == null && sourceUri != null) {
        	String filePath = resolvePath(sourceUri);
        	rotaded = isRotated(filePath);
        	
        	readImageSize();
			decodeBitmap();
        }
        

		// A null bitmap, from an unreadable URI or a failed decode, ends the activity without
		// setting a result.
		if (cropBitmap == null) {
			finish();
		} else {
			startCropTask(rotaded);
		}
    }
}
