/*
 * Title bar view inflated from a layout into itself, with its title, left and right texts, back
 * image and right image exposed as public fields. The setters show a part and attach a new click
 * listener built with this bar. The back button can call a caller's listener or finish an
 * activity. setTitleBarVisible slides the bar up out of view or down into place with 200 ms
 * animations.
 */
package com.peldelia.returntrip.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;

public class TitleBar extends RelativeLayout {
	public ImageView imgRight;
	public ImageView imgBack; 
	public TextView tvTitle; 
	public TextView tvRight; 
	public TextView tvLeft;
	public TranslateAnimation showAnimation;
	public TranslateAnimation hideAnimation;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Attaching with true makes the inflated views children of this bar, so the findViewById
		// calls below find them.
		inflater.inflate(R.layout.widget_title, this, true);
		setBackgroundColor(0xffffff);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvRight = (TextView) findViewById(R.id.tvRight);
		tvLeft = (TextView) findViewById(R.id.tv_left);
		imgBack = (ImageView) findViewById(R.id.imgBack);
		imgRight = (ImageView) findViewById(R.id.imgRight);
		// Show starts one full own height above (Y -1.0) and ends in place; hide does the reverse.
		// X never moves.
		showAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF , 0.0f,TranslateAnimation.RELATIVE_TO_SELF , 0.0f ,TranslateAnimation.RELATIVE_TO_SELF ,-1.0f,TranslateAnimation.RELATIVE_TO_SELF ,0.0f );
		hideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF , 0.0f,TranslateAnimation.RELATIVE_TO_SELF , 0.0f ,TranslateAnimation.RELATIVE_TO_SELF ,0.0f,TranslateAnimation.RELATIVE_TO_SELF ,-1.0f );
		hideAnimation.setDuration(200);
		showAnimation.setDuration(200);
		
	}

	public void showBackButton(){
		imgBack.setVisibility(View.VISIBLE);
		imgBack.setOnClickListener(new TitleBarBackClickListener(this));
		
	}
	
	public void setRightImage(int resid, OnRightClickListener listener){
		// A resource id of 0 or less hides the image. The listener is replaced only when one is
		// given, so null keeps any earlier one.
		if (resid > 0) {
			imgRight.setBackgroundResource(resid);
			imgRight.setVisibility(View.VISIBLE);
		}else {
			imgRight.setVisibility(View.GONE);
		}
		if (listener != null) {
			imgRight.setOnClickListener(new TitleBarThirdClickListener(this, listener));
		}
	}
	
	/**
	 * Each call installs a new listener wrapping this bar and the given callback, replacing the
	 * previous one.
	 */
	public void setRightButton(String name,  OnRightClickListener listener){
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText(name);
		tvRight.setOnClickListener(new TitleBarRightClickListener(this,listener));
	}
	
	public void setLeftButton(String name, OnRightClickListener listener){
		tvLeft.setVisibility(View.VISIBLE);
		tvLeft.setText(name);
		tvLeft.setOnClickListener(new TitleBarSecondClickListener(this,listener));
	}
	
	/**
	 * Each back-button setter replaces whatever listener showBackButton or the other setter
	 * installed.
	 */
	public void setBackBtn(final OnLeftClickListener listener){
		imgBack.setVisibility(View.VISIBLE);
		imgBack.setOnClickListener(new TitleBarLeftClickListener(this,listener));
	}
	
	public void setBackBtn2FinishPage(final Activity activity){
		imgBack.setVisibility(View.VISIBLE);
		imgBack.setOnClickListener(new ActivityFinishClickListener(this,activity));
	}
	/**
	 * Only clickability changes; visibility and text stay as they are.
	 */
	public void setRightBlooe(boolean flag) {
		tvRight.setClickable(flag);
	}

	/**
	 * Unlike setRightButton, this leaves the current click listener in place.
	 */
	public void setRightText(String text) {
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText(text);
	}

	public void setTitle(String name) {
		tvTitle.setText(name);
	}

	public void setTitleBarVisible(boolean isShow) {
		// The visibility checks make a repeated call with the same flag do nothing, so the
		// animation does not replay.
		if (!isShow) {
			if (getVisibility() == View.VISIBLE) {
				startAnimation(hideAnimation);
				setVisibility(View.GONE);
			}
		}else {
			if (getVisibility() == View.GONE) {
				startAnimation(showAnimation);
				setVisibility(View.VISIBLE);
			}
		}
	}

}
