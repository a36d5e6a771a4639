/*
 * Shows the user's points: initViews finds the score view and immediately calls loadScore, which
 * requests myIntegral for the app user id and lets IntegralResponseHandler, given this activity,
 * handle the reply.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;

/**
 * 我的积分页面
 */
public class ScoreActivity extends BaseActivity {
    TextView scoreView;//积分

    private void initViews() {
        scoreView = findView(R.id.tv_score);
        loadScore();
    }

    private void loadScore() {
        HttpRequest.getInstance(this).myIntegral(
                AppContext.getInstance().getAppUserId2(),
                new IntegralResponseHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);

        showTitle("积分");

        // Runs after setContentView, so findView can locate tv_score before the request starts.
        initViews();
    }
}
