/*
 * Edits an address whose location must be a port, on top of the inherited address form. setupForm
 * reshapes the form when extras are present. validateInput requires a port plus a contact name and
 * phone. submit either returns the address straight away or first saves it as a favourite through
 * addUsefulAddress, with the reply going to ShipAddressSaveResponseHandler. A result from request
 * 100 is forwarded and ends the screen; request 101 fills the detail address and its coordinates.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.widget.OnPortSelectedListener;
import com.peldelia.returntrip.widget.OnRightClickListener;
import com.peldelia.returntrip.widget.PortPicker;

public class ShipAddressActivity extends AddressEditBaseActivity {
    ImageView detailAddressIcon;
    PortPicker addressPicker;

    OnRightClickListener addressSelectListener=new ShipAddressListCallback(this);

    View.OnClickListener detailClickListener=new ShipAddressPickerClickListener(this);

    OnPortSelectedListener pickerListener=new ShipAddressPortCallback(this);

    CustomAsyncResponehandler saveResponseHandler=new ShipAddressSaveResponseHandler(this);

    @Override
    public void setupForm() {
        detailAddressEdit.setHint("");
        Bundle bundle=this.getIntent().getExtras();
        if (bundle!=null) {
            // mode defaults to 1 and is sent as text when a favourite is saved.
            mode=bundle.getInt("land_sea", 1);
            ((TextView)findViewById(R.id.tv_tips_address)).setText("港口");
            findViewById(R.id.iv_address).setVisibility(View.GONE);
            // The detail field is read-only here and is filled from the request-101 result.
            detailAddressEdit.setEnabled(false);
            detailAddressIcon=(ImageView)this.findViewById(R.id.iv_detail_address);
            detailAddressIcon.setVisibility(View.VISIBLE);
            detailAddressIcon.setOnClickListener(new ShipAddressSelectClickListener(this));
            int action=bundle.getInt("action",2);
            // Actions 2 and 3 pick the title; any other value leaves it untouched.
            if(action==2){
                showTitle("从哪里发货");
            }else if(action==3){
                showTitle("发货到哪里");
            }
        }
        this.setTitleWithAction("常用地址", addressSelectListener);
        favoriteLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void submit() {
        if (this.validateInput()) {
            if (favoriteCheckBox.isChecked()) {
                httpRequest.addUsefulAddress(AppContext.getInstance().getAppUserId2(), address,
                        mode +"", saveResponseHandler);
            }else{
                this.returnResult();
            }

        }
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        // Set after super.bindListeners, so this listener replaces any the base class put on
        // addressLayout.
        this.addressLayout.setOnClickListener(detailClickListener);
    }

    @Override
    protected boolean validateInput() {
        // A port counts as chosen once its latitude is set. Name and phone are copied into the
        // address before their own checks, so a failed phone check still leaves the new name
        // stored.
        if (TextUtils.isEmpty(address.getLat())) {
            this.showToast("请选择港口");
            return false;
        }
        address.setName(contactNameEdit.getText().toString());
        if (TextUtils.isEmpty(address.getName())) {
            this.showToast("请填写联系人");
            return false;
        }
        address.setPhone(contactPhoneEdit.getText().toString());
        if (TextUtils.isEmpty(address.getPhone())) {
            this.showToast("请填写联系方式");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Empty or non-OK results skip the super call entirely.
        if (data != null && resultCode==RESULT_OK) {
            switch (requestCode) {
            case 100:
                setResult(RESULT_OK, data);
                finish();
                break;
            case 101:
                // The two extras are joined with no separator. The longitude key is spelled
                // 'longitued' and must match what the sender uses.
                address.setDetailAddress(data.getStringExtra("address")+data.getStringExtra("detail_address"));
                address.setDetailLat(data.getStringExtra("latitude"));
                address.setDetailLng(data.getStringExtra("longitued"));
                detailAddressEdit.setText(address.getDetailAddress());
                // Returns without calling super, so the base class never sees request 101.
                return;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    final void returnResult(){
        Intent data=new Intent();
        data.putExtra("address", address);
        setResult(RESULT_OK, data);
        finish();
    }
}
