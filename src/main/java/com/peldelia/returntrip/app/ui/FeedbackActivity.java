/*
 * Lets the user type feedback and posts it through HttpRequest.postFeed with the app user id, a
 * fixed subject and the trimmed text. FeedbackSubmitClickListener on the send button and
 * FeedbackResponseHandler for the reply both receive this activity.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.widget.TitleBar;

/**
 * 软件反馈
 */
public class FeedbackActivity extends BaseActivity {

	private TitleBar mTitleBar;
	private Button sendButton;
	EditText editText;

	final void submitFeedback() {

		// The text is read when the call is made, so editText must already be bound by onCreate;
		// surrounding whitespace is trimmed before sending.
		HttpRequest.getInstance(this).postFeed(
				AppContext.getInstance().getAppUserId2(), "反馈意见",
				editText.getText().toString().trim(),
				new FeedbackResponseHandler(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		mTitleBar = findView(R.id.title);
		mTitleBar.setBackBtn2FinishPage(this);
		mTitleBar.setTitle("意见反馈");
		editText = findView(R.id.ed_msg);
		sendButton = findView(R.id.btn_yes);
		sendButton.setOnClickListener(new FeedbackSubmitClickListener(this));
	}

}
