/*
 * Shows the add-card success layout and hands its only button to BankCardSuccessListener, which is
 * given this activity.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.widget.Button;

import com.peldelia.returntrip.R;

public class AddBankCardSuccessActivity extends BaseActivity {
    Button successButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard_success);
        successButton = findView(R.id.btn_success);
        successButton.setOnClickListener(new BankCardSuccessListener(this));
    }
}
