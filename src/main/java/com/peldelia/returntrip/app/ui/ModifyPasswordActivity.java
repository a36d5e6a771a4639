/*
 * Inflates the password change layout, binds the two input fields and the submit button, and
 * attaches a click listener to the button whose body is empty.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.peldelia.returntrip.R;

public class ModifyPasswordActivity extends BaseActivity {

    EditText oldPasswordInput;
    EditText newPasswordInput;
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_psw);
        // findView returns each view already typed as the field it is assigned to, so no casts are
        // written here.
        oldPasswordInput = findView(R.id.tv_old_password);
        newPasswordInput = findView(R.id.tv_old_password);
        submitButton = findView(R.id.tv_old_password);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
