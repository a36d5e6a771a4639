/*
 * Shows a full-screen, centred hint dialog built from a layout with a title, a content text and a
 * confirm button. Callers chain setTitle, setContent and setConfirmButton, then call show, which
 * displays the window over the activity's decor view. Clicks that reach the layout root dismiss
 * the window through NullSafeDismissListener, while the button keeps its own listener.
 */
package com.peldelia.returntrip.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;

public class HintPopup {

    private Activity activity;
    private RelativeLayout contentView;
    PopupWindow popupWindow;
    private Button confirmButton;

    public HintPopup(Activity activity) {
        this.activity = activity;
        contentView = (RelativeLayout) View.inflate(activity, R.layout.popwindow_hint_content, null);
        // Both dimensions match the parent, so the content root covers the screen and acts as the
        // tappable backdrop.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.PopupAlphaAnimation);
        // A colour drawable of 0 gives the window a fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 获得焦点
        popupWindow.setFocusable(true);
        // Clicks on the content root dismiss the window; the confirm button's own listener handles
        // its clicks.
        contentView.setOnClickListener(new NullSafeDismissListener(this));
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Always resets the confirm listener, so a listener set earlier through setConfirmButton is
     * replaced. Pass it here instead; null falls back to plain dismissal.
     */
    public HintPopup show(View.OnClickListener listener) {
        setConfirmButton(null, listener);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return this;
    }

    /**
     * A null content is ignored and leaves the layout's existing text; setTitle behaves the same
     * way.
     */
    public HintPopup setContent(CharSequence content) {
        if (content != null) {
            ((TextView) contentView.findViewById(R.id.tvContent)).setText(content);
        }
        return this;
    }

    public HintPopup setTitle(String title) {
        if (title != null) {
            ((TextView) contentView.findViewById(R.id.tvTitle)).setText(title);
        }
        return this;
    }

    /**
     * The button is looked up once and cached; a null name keeps its current label.
     */
    public HintPopup setConfirmButton(String btnName, View.OnClickListener listener) {
        if (confirmButton == null) {
            confirmButton = ((Button) contentView.findViewById(R.id.btnSure));
        }
        if (btnName != null) {
            confirmButton.setText(btnName);
        }
        // A caller's listener replaces the default dismissal, so the window stays open unless that
        // listener dismisses it.
        confirmButton.setOnClickListener(listener != null ? listener : new DismissOnClickListener2(this));
        return this;
    }
}
