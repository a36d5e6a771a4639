/*
 * Address-entry form titled from the "title" string inside a Bundle extra that is also keyed
 * "title", with a title-bar action handled by ChooseAddressCallback. The Bundle extra must be
 * present, because getString is called on it without a null check. The favourite-address row is
 * made visible here.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.OnRightClickListener;

/**
 * 选择地址Activity
 *
 */

public class ChooseAddressActivity extends BaseActivity {
	EditText etDetailedAddress, etContact, etMobile;
	LinearLayout lyFavorite;
	OnRightClickListener favoriteClickListener = new ChooseAddressCallback(ChooseAddressActivity.this);
	private void initViews() {
        Bundle bundle = getIntent().getBundleExtra("title");
        String title = bundle.getString("title");
        showTitle(title);
        setTitleWithAction("\u5e38\u7528\u5730\u5740", favoriteClickListener);

        etDetailedAddress = findView(R.id.et_detailed_address);
        etContact = findView(R.id.et_contact);
        etMobile = findView(R.id.et_mobile);
        lyFavorite = findView(R.id.ly_favorite);
        lyFavorite.setVisibility(View.VISIBLE);
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        initViews();
	}
}
