/*
 * Submits a rating. It reads the two rating bars, takes the rated user and the waybill number from
 * the launching intent, and sends both grades with the comment to the server.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class GradeSubmitClickListener implements View.OnClickListener {
    final GradeActivity activity;

    GradeSubmitClickListener(GradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Progress values are sent as strings, e.g. progress 4 becomes "4".
        int attitudeGrade = activity.attitudeBar.getProgress();
        int deliveryGrade = activity.deliveryBar.getProgress();
        // 获取被评价的用户和运单号
        Bundle extras = activity.getIntent().getExtras();
        // Without intent extras nothing is sent and no message is shown; missing keys fall back to
        // empty strings.
        if (extras != null) {
            String beappuserid = extras.getString("beappuserid", "");
            String waybill = extras.getString("waybill_no", "");
            activity.httpRequest.addGrade(AppContext.getInstance().getAppUserId2(), beappuserid, waybill, attitudeGrade + "", deliveryGrade + "", activity.commentEdit.getText().toString(), activity.gradeCallback);
        }
    }
}
