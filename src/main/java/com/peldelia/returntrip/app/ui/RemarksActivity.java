/*
 * Shows a remarks field and a submit button under a title bar whose back button finishes the page.
 * The submit click is handled by RemarksConfirmClickListener, which receives this activity.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.TitleBar;

/**
 * 添加备注页面
 */
public class RemarksActivity extends BaseActivity {
    private TitleBar titleBar;
    /**
     * Package-visible, unlike the other fields, so classes in this package can read the entered
     * text.
     */
    EditText remarksEdit;//备注
    private Button submitButton;//提交

    private void bindListeners() {
        submitButton.setOnClickListener(new RemarksConfirmClickListener(this));
    }

    private void initViews() {
        titleBar = findView(R.id.title);
        titleBar.setTitle(getString(R.string.text_return_remaks));
        remarksEdit = findView(R.id.et_remarks);
        submitButton = findView(R.id.btnSure);

        // The back button finishes this page, so leaving that way sends no remarks.
        titleBar.setBackBtn2FinishPage(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remarks);

        // Must run before bindListeners, which reads submitButton; the field is null until
        // here.
        initViews();
        bindListeners();
    }

}
