package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.TitleBar;

/**
 * Static about page, opened from the settings page and the profile tab. It shows the app's name
 * under a title bar whose back button finishes the page.
 */
public class AboutActivity extends BaseActivity {
    private TitleBar titleBar;
    private TextView appNameText;

    private void initViews() {
        titleBar = findView(R.id.title);
        titleBar.setTitle("关于我们");
        titleBar.setBackBtn2FinishPage(this);
        appNameText = findView(R.id.tv_app_name);
        appNameText.setText(getString(R.string.app_name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initViews();
    }
}
