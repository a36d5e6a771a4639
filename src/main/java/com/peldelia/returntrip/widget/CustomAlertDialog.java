/*
 * Builder-style wrapper around a Dialog with a title, a message and up to two buttons. build()
 * must be called first. It inflates the layout, hides every part and sizes the content to 85% of
 * the screen width. The setters fill those views and record which parts were configured. show()
 * then runs applyVisibility, which reveals those parts and picks button backgrounds before the
 * dialog appears.
 */
package com.peldelia.returntrip.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;

public class CustomAlertDialog {
	private Context context;
	Dialog dialog;
	private TextView titleText;
	private TextView messageText;
	private Button positiveButton;
	private Button negativeButton;
	private ImageView lineImage;
	private LinearLayout contentLayout;
	/**
	 * applyVisibility reads these flags at show time to decide which parts to reveal.
	 */
	private boolean hasTitle = false;
	private boolean hasMessage = false;
	private boolean hasPositive = false;
	private boolean hasNegative = false;
	private Display display;
	public CustomAlertDialog(Context context) {
		this.context = context;
		// The display is captured once here, and build reads it later to size the dialog width.
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}
	
	private void applyVisibility(){
		// With neither title nor message set, a default title text is shown so the dialog is not
		// blank.
		if(!hasTitle && !hasMessage) {
			titleText.setText("提示");
			titleText.setVisibility(View.VISIBLE);
		}
		if(hasTitle){
			titleText.setVisibility(View.VISIBLE);
		}
		if(hasMessage){
			messageText.setVisibility(View.VISIBLE);
		}
		// With no buttons configured, a single default positive button is shown and wired to a
		// DismissClickListener.
		if(!hasPositive && !hasNegative){
			positiveButton.setText("确定");
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
			positiveButton.setOnClickListener(new DismissClickListener(this));
		}
		// Two buttons get left and right backgrounds plus the divider line between them. The
		// branches below give a lone button the single-button background.
		if(hasPositive && hasNegative){
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
			lineImage.setVisibility(View.VISIBLE);
		}
		if(hasPositive && !hasNegative){
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
		if(!hasPositive && hasNegative){
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
	}
	
	/**
	 * Must run before any setter or show, because those touch views that are looked up only here.
	 */
	public CustomAlertDialog build(){
		View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);

		contentLayout = (LinearLayout)view.findViewById(R.id.lLayout_bg);
		titleText = (TextView)view.findViewById(R.id.txt_title);
		// Each part starts GONE, and applyVisibility later turns on only what was configured.
		titleText.setVisibility(View.GONE);
		messageText = (TextView)view.findViewById(R.id.txt_msg);
		messageText.setVisibility(View.GONE);
		negativeButton = (Button)view.findViewById(R.id.btn_neg);
		negativeButton.setVisibility(View.GONE);
		positiveButton = (Button)view.findViewById(R.id.btn_pos);
		positiveButton.setVisibility(View.GONE);
		
		lineImage = (ImageView) view.findViewById(R.id.img_line);
		lineImage.setVisibility(View.GONE);
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);

		// For example, on a 1080-pixel-wide display the content is (int)(1080 * 0.85) = 918 pixels
		// wide, and its height follows the content.
		contentLayout.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
		
		return this;
		
	}
	
	
	public CustomAlertDialog setMessage(String message){
		hasMessage = true;
		// Only the empty string is replaced by the placeholder text; any other value is shown as
		// given.
		if ("".equals(message)){
			messageText.setText("内容");
		}else{
			messageText.setText(message);
		}
		return this;
	}
	
	/**
	 * Empty text falls back to a default label. The caller's listener is wrapped in a
	 * DismissOnClickListener together with this dialog.
	 */
	public CustomAlertDialog setPositiveButton(String text, final View.OnClickListener listener){
		hasPositive = true;
		if ("".equals(text)){
			positiveButton.setText("确定");
		}else{
			positiveButton.setText(text);
		}
		positiveButton.setOnClickListener(new DismissOnClickListener(this, listener));
		return this;
	}
	
	/**
	 * Follows the positive button's pattern, with its own default label and a ChainedClickListener
	 * wrapping the caller's listener.
	 */
	public CustomAlertDialog setNegativeButton(String text, final View.OnClickListener listener){
		hasNegative = true;
		if ("".equals(text)){
			negativeButton.setText("取消");
		}else{
			negativeButton.setText(text);
		}
		negativeButton.setOnClickListener(new ChainedClickListener(this,listener));
		return this;
	}
	
	/**
	 * Visibility is resolved here rather than in the setters, so the setters may be called in any
	 * order before show.
	 */
	public void show(){
		applyVisibility();
		dialog.show();
	}
}
