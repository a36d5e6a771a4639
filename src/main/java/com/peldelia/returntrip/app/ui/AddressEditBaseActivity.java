/*
 * Shared form for choosing a location and entering a contact for it. onCreate inflates the layout,
 * then findViews looks up every field and calls the subclass hook setupForm, then bindListeners
 * wires the clicks. The address row opens SelectAddressActivity (request 101) and the contact icon
 * opens ContactActivity (request 102). onActivityResult copies their results into the address
 * model and the fields, and the confirm button hands off to the subclass's submit.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.AddressModel;

/**
 * Shared address form. Subclasses supply submit and setupForm.
 */
public abstract class AddressEditBaseActivity extends BaseActivity implements
        View.OnClickListener {
    public int mode = 1;
    /* 地址 */
    LinearLayout addressLayout;
    /* 详细地址 */
    EditText detailAddressEdit;
    /* 联系人 */
    EditText contactNameEdit;
    /* 联系电话 */
    EditText contactPhoneEdit;
    /* 设为常用 */
    LinearLayout favoriteLayout;
    CheckBox favoriteCheckBox;

    /* 地址文本 */
    TextView addressText;
    Button confirmButton;
    ImageView contactImage;

    /**
     * Holds the form's state: location data comes from the picker result, the detail text is
     * copied on confirm, and validateInput copies the name and phone.
     */
    public AddressModel address = new AddressModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        findViews();
        bindListeners();
    }

    protected void findViews() {
        addressLayout = (LinearLayout) this.findView(R.id.ly_address);
        detailAddressEdit = findView(R.id.et_detailed_address);
        contactNameEdit = findView(R.id.et_contact);
        contactPhoneEdit = findView(R.id.et_mobile);
        confirmButton = findView(R.id.btn_confirm);
        favoriteLayout = findView(R.id.ly_favorite);
        favoriteCheckBox = findView(R.id.cb_favorite);
        addressText = findView(R.id.tv_address);
        contactImage = findView(R.id.iv_contact);
        // Runs after every view is looked up but before bindListeners, so subclasses can fill or
        // change fields without meeting null views.
        setupForm();
    }

    protected void bindListeners() {
        addressLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        contactImage.setOnClickListener(this);
    }

    /**
     * Checks in order for a chosen location (non-empty latitude), a contact name and a phone, and
     * stops at the first empty one with a toast. The name and phone are written into address as
     * they are checked, even when a later check fails. Returns true only when all three are
     * present.
     */
    protected boolean validateInput() {
        boolean validate = false;
        if (TextUtils.isEmpty(address.getLat())) {
            showToast("请选择地址");
        } else {
            address.setName(contactNameEdit.getText().toString());
            if (TextUtils.isEmpty(address.getName())) {
                showToast("请填写联系人");
            } else {
                address.setPhone(contactPhoneEdit.getText().toString());
                if (TextUtils.isEmpty(address.getPhone())) {
                    showToast("请填写联系方式");
                } else {
                    validate = true;
                }
            }
        }
        return validate;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // A cancelled picker or a null result is ignored entirely, and the super call is skipped
        // as well.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:// 地址
                    address.setAddress(data.getStringExtra("address"));
                    address.setDetailAddress((data
                            .getStringExtra("detail_address")));
                    address.setLat(data.getStringExtra("latitude"));
                    // Longitude is read under the key "longitued", the same key onClick sends it
                    // with.
                    address.setLng(data.getStringExtra("longitued"));
                    addressText.setText(address.getAddress());

                    detailAddressEdit.setText(address.getDetailAddress());
                    break;
                case 102:// 通讯录
                    contactNameEdit.setText(data
                            .getStringExtra("contact_name"));
                    contactPhoneEdit.setText(data
                            .getStringExtra("contact_phone"));
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == addressLayout) {
            Intent intent = new Intent(this, SelectAddressActivity.class);
            // The current coordinates go out under the same keys that case 101 reads back.
            intent.putExtra("latitude", address.getLat());
            intent.putExtra("longitued", address.getLng());
            startActivityForResult(intent, 101);
        } else if (v == confirmButton) {
            // The detail field can be edited by hand after a pick, so its text is copied into the
            // model just before submit.
            address.setDetailAddress(detailAddressEdit.getText().toString());
            submit();
        } else if (v == contactImage) {
            startActivityForResult(new Intent(this, ContactActivity.class), 102);
        }
    }

    public abstract void submit();

    public abstract void setupForm();
}
