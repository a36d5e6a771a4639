/*
 * Address form for viewing and editing one saved address passed in the "address" extra. setupForm
 * puts it into the shared address field and fills the inputs, adds a delete action to the title
 * and relabels the confirm button; submit sends the edited address through updateUsefulAddress
 * after validateInput passes.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.AddressModel;
import com.peldelia.returntrip.widget.OnRightClickListener;

public class AddressEditedActivity extends AddressEditBaseActivity {



    @Override
    public void setupForm() {
        Bundle bundle=this.getIntent().getExtras();
        // With no extras, address keeps whatever the base class set and the inputs stay empty.
        if(bundle!=null){
            address=(AddressModel) bundle.getSerializable("address");
            detailAddressEdit.setText(address.getDetailAddress());
            addressText.setText(address.getAddress());
            contactNameEdit.setText(address.getName());
            contactPhoneEdit.setText(address.getPhone());
        }
        showTitle("地址详情");
        setTitleWithAction("删除", deleteListener);
        confirmButton.setText("完成");

    }

    @Override
    public void submit() {
        if (validateInput())
        {
            // The same address object that setupForm loaded is sent, so its identifying fields
            // from the extra go along with the edited values.
            httpRequest.updateUsefulAddress(address,updateHandler);
        }
    }

    CustomAsyncResponehandler spareHandler=new DeleteAddressHandler(this);
    CustomAsyncResponehandler updateHandler=new UpdateAddressHandler(this);
    OnRightClickListener deleteListener=new AddressDeleteConfirmListener(this);




}
