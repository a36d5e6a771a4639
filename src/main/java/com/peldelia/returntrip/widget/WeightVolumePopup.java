/*
 * Shows a full-screen popup with two numeric fields, weight and volume by default, prefilled from
 * the given values, and reports the confirmed pair through an OnWeightVolumeListener. Separate
 * listener classes hold this popup and read its package-private fields. ConfirmClickListener
 * parses, stores and reports both values; cancel and background taps close the popup; tapping a
 * field's row focuses that field. The activity must be a BaseActivity, because the constructor
 * casts it to ask for the keyboard.
 */
package com.peldelia.returntrip.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.BaseActivity;

public class WeightVolumePopup {

        Activity activity;
        PopupWindow popupWindow;
        View contentView;

        EditText weightEdit;
        EditText volumeEdit;
        Button cancelButton;
        Button confirmButton;
        LinearLayout weightLayout;
        LinearLayout volumeLayout;

        OnWeightVolumeListener listener = null;

        /**
         * These start as the given values, and ConfirmClickListener overwrites them with the
         * parsed input before the listener is called.
         */
        float weight;
        float volume;

        public WeightVolumePopup(Activity activity,float weight,float volume,
                OnWeightVolumeListener listener) {

            this.activity = activity;

            this.listener = listener;
            this.weight = weight;
            this.volume = volume;
            
            contentView = View.inflate(this.activity,
                    R.layout.popwindow_weight_volume, null);
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setAnimationStyle(R.style.PopupAlphaAnimation);
            // With this transparent background set, the outside-touchable flag below takes effect,
            // so taps outside the content close the window.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));

            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            // 初始化组件
            weightEdit = (EditText) contentView.findViewById(R.id.et_weight);
            volumeEdit = (EditText) contentView.findViewById(R.id.et_volume);

            cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
            confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
            
            weightLayout = (LinearLayout) contentView.findViewById(R.id.ly_weight);
            volumeLayout = (LinearLayout) contentView.findViewById(R.id.ly_volume);

            // 初始化数据
            String weightStr = weight == 0 ? "" : weight + "";
            weightEdit.setText(weightStr);
            // The cursor goes to the end so that typing continues the prefilled value.
            weightEdit.setSelection(weightStr.length());
            
            String volumeStr = volume == 0 ? "" : volume + "";
            volumeEdit.setText(volumeStr);
            volumeEdit.setSelection(volumeStr.length());

            contentView.setOnClickListener(new ContentDismissListener(this));
            confirmButton.setOnClickListener(new ConfirmClickListener(this));
            cancelButton.setOnClickListener(new CancelClickListener(this));
            weightLayout.setOnClickListener(new WeightFieldClickListener(this));
            volumeLayout.setOnClickListener(new VolumeFieldClickListener(this));
            
            ((BaseActivity)this.activity).showKeyboardDelayed();
        }

        public WeightVolumePopup show() {
            // Centred over the decor view with zero offsets, the MATCH_PARENT window fills the
            // screen.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(),
                    Gravity.CENTER, 0, 0);
            return this;
        }
        
        public void setLabels(boolean weightVolume) {
        	// Only false changes anything, turning both labels into lengths in metres; the entered
        	// numbers are still reported in the weight and volume slots.
        	if(!weightVolume)
        	{
        		((TextView)contentView.findViewById(R.id.tv_weight)).setText("长度");
        		((TextView)contentView.findViewById(R.id.tv_weight_unit)).setText("（米）");
        		((TextView)contentView.findViewById(R.id.tv_volume)).setText("宽度");
        		((TextView)contentView.findViewById(R.id.tv_volume_unit)).setText("（米）");
        	}
        }
    }
