/*
 * Full-screen popup that slides up from the bottom, with a text field and cancel and confirm
 * buttons, used to ask for free text or a number with at most two decimals. The constructor
 * inflates the layout, picks one of two edit fields by type, and wires the helper listeners. These
 * listeners share this object's package-private fields: ConfirmClickListener2 reads inputEdit,
 * callback and confirmListener, and the others only dismiss popupWindow. show puts the caret after
 * any prefilled text, displays the window and asks the activity to open the keyboard.
 */
package com.peldelia.returntrip.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.BaseActivity;

public class InputPopup {

    PopupWindow popupWindow;
    EditText inputEdit;
    Button cancelButton;
    Button confirmButton;
    LinearLayout container;
    InputCallback callback = null;
    ConfirmListener confirmListener = null;
    View rootView;
    private Activity activity;

    /**
     * Uses type 0, the plain edit field. The callback is set after delegating, because the main
     * constructor takes none.
     */
    public InputPopup(Activity activity, String hit, String operate, InputCallback callback) {
        this(activity, null, hit, operate, 0);
        this.callback = callback;
    }

    /**
     * Type 2 selects the decimal field; the callback is set after delegating.
     */
    public InputPopup(Activity activity, String hit, String operate, int type, InputCallback callback) {
        this(activity, null, hit, operate, type);
        this.callback = callback;
    }

    public InputPopup(Activity activity, String title, String hit, String operate, int type) {
        this.activity = activity;
        if (TextUtils.isEmpty(title)) {
        }
        View rootView = View.inflate(activity, R.layout.popwindow_input, null);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.listpopupwindowBottom2Up_style);
        cancelButton = (Button) rootView
                .findViewById(R.id.btn_cancel);
        confirmButton = (Button) rootView
                .findViewById(R.id.btn_confirm);
        // Type 2 hides the plain field and uses the decimal field with DecimalLimitWatcher; any
        // other type hides the decimal field. Either way, exactly one field is shown.
        if (type == 2) {
            ((EditText) rootView.findViewById(R.id.et_input)).setVisibility(View.GONE);//input normal edit
            inputEdit = (EditText) rootView
                    .findViewById(R.id.et_input_decimal);//input decimal edit
            addDecimalLimit();
        } else {
            ((EditText) rootView.findViewById(R.id.et_input_decimal)).setVisibility(View.GONE);
            inputEdit = (EditText) rootView.findViewById(R.id.et_input);
            inputEdit.setVisibility(View.VISIBLE);
        }
        inputEdit.setVisibility(View.VISIBLE);
        container = (LinearLayout) rootView.findViewById(R.id.ly_container);
        cancelButton = (Button) rootView
                .findViewById(R.id.btn_cancel);
        // hit becomes the placeholder and operate the prefilled text.
        inputEdit.setHint(hit);
        inputEdit.setText(operate);
        inputEdit.clearFocus();
        // Clicks that reach the root, outside the buttons, close the window like cancel.
        rootView.setOnClickListener(new CancelClickListener2(this));
        confirmButton.setOnClickListener(new ConfirmClickListener2(this));
        cancelButton.setOnClickListener(new DismissIfShowingListener(this));
    }

    public EditText getInputEdit() {
        return inputEdit;
    }

    /**
     * Shows three lines, left-aligned, and allows line breaks.
     */
    public void setMultiLine() {
        inputEdit.setLines(3);
        inputEdit.setGravity(Gravity.LEFT);
        inputEdit.setSingleLine(false);
    }

    /**
     * Adds a new watcher on every call, and the constructor already calls this for type 2, so
     * calling it again stacks a second watcher.
     */
    public void addDecimalLimit() {
        inputEdit.addTextChangedListener(new DecimalLimitWatcher(this));
    }

    /**
     * The activity passed to the constructor must be a BaseActivity, because show casts it to
     * request the delayed keyboard.
     */
    public void show() {
        inputEdit.setSelection(inputEdit.length());
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ((BaseActivity) activity).showKeyboardDelayed();
    }
}
