/*
 * Collects ratings for attitude and delivery plus a comment. GradeSubmitClickListener sends them
 * and GradeResultHandler handles the result, both built with this activity. The "action" extra
 * picks the wording: 1 rates a vehicle owner, 3 or 4 rate a cargo owner, and any other value rates
 * a ship owner.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

public class GradeActivity extends BaseActivity {

	TextView remarkLabel;
	TextView deliveryLabel;
	TextView attitudeLabel;
	RatingBar attitudeBar;
	RatingBar deliveryBar;
	EditText commentEdit;
	Button confirmButton;
	/**
	 * Defaults to 1 and stays 1 when no extras are passed; in that case the title and labels keep
	 * their layout text.
	 */
	int action = 1;
	View.OnClickListener confirmClickListener = new GradeSubmitClickListener(this);
	CustomAsyncResponehandler gradeCallback = new GradeResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grade);
		remarkLabel = findView(R.id.tv_grade);
		deliveryLabel = findView(R.id.tv_delivery);
		attitudeBar = findView(R.id.rb_attitude);
		deliveryBar = findView(R.id.rb_delivery);
		attitudeLabel = findView(R.id.tv_attitude);
		commentEdit = findView(R.id.et_grade);
		confirmButton = findView(R.id.btn_confirm);
		confirmButton.setOnClickListener(confirmClickListener);
		Bundle bundle = this.getIntent().getExtras();
		if (null != bundle) {
			action = bundle.getInt("action", 1);
			if (action == 1) {
				showTitle("评价车主");
				attitudeLabel.setText("车主态度：");
			} else if (action == 3 || action == 4) {
				showTitle("评价货主");
				attitudeLabel.setText("货主态度：");
				deliveryLabel.setText("付款态度：");
				remarkLabel
						.setText(action == 3 ? "车主留言"
								: "船主留言");
			} else {
				showTitle("评价船主");
				attitudeLabel.setText("船主态度：");
			}
		}
	}

}
