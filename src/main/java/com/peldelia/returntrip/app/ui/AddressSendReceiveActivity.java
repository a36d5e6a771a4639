/*
 * Address form for choosing where goods ship from or to. setupForm reads mode and which direction
 * from the extras, prefills from an optional "model" address and adds a title action for choosing
 * from saved addresses. submit either saves the address to the user's list through
 * addUsefulAddress, when the favorite box is checked, or returns it at once through returnResult.
 * A result that arrives with request code 100 is passed on unchanged as this screen's own result.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.AddressModel;
import com.peldelia.returntrip.widget.OnRightClickListener;

public class AddressSendReceiveActivity extends AddressEditBaseActivity {

    OnRightClickListener selectListener=new UsefulAddressPickListener(this);

    CustomAsyncResponehandler submitHandler=new AddressSubmitHandler(this);
    @Override
    public void setupForm() {
        favoriteLayout.setVisibility(View.VISIBLE);
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // Defaults when the keys are missing: land_sea gives mode 1 and action gives 2; only
            // actions 2 and 3 set a title.
            mode=bundle.getInt("land_sea",1);
            int actionType= bundle.getInt("action",2);
            if(actionType==2){
                showTitle("从哪里发货");
            }else if(actionType==3){
                showTitle("发货到哪里");
            }
            AddressModel address1=(AddressModel)bundle.getSerializable("model");
            if(address1!=null){
                fillFromModel(address1);
            }

        }
        setTitleWithAction("常用地址",selectListener);

    }

    /**
     * Copies the fields into the existing address object rather than replacing it, fills the
     * inputs, and hides the favorite option, so a prefilled address is not offered for saving
     * again.
     */
    private void fillFromModel(AddressModel address1) {
        address.setAddress(address1.getAddress());
        address.setDetailAddress(address1.getDetailAddress());
        address.setLat(address1.getLat());
        address.setLng(address1.getLng());
        address.setName(address1.getName());
        address.setPhone(address1.getPhone());
        contactNameEdit.setText(address.getName());
        contactNameEdit.setText(address.getName());
        contactPhoneEdit.setText(address.getPhone());
        addressText.setText(address.getAddress());
        detailAddressEdit.setText(address.getDetailAddress());
        favoriteLayout.setVisibility(View.GONE);
    }

    @Override
    public void submit() {
        if (validateInput())
        {
            // Checked box means the address is first saved through submitHandler; unchecked means
            // it goes straight back to the caller.
            if(favoriteCheckBox.isChecked()){
                httpRequest.addUsefulAddress(AppContext.getInstance().getAppUserId2(),address,mode+"",submitHandler);
            }else{
                returnResult();
            }

        }

    }
    /**
     * Ends the screen with the current address under "address" and RESULT_OK.
     */
    final void returnResult(){
        Intent intent=new Intent();
        intent.putExtra("address",address);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data or without RESULT_OK are ignored, including by the super call.
        if(data!=null&&resultCode==RESULT_OK){
            switch (requestCode){
                case 100:
                    // The incoming intent is reused, so the caller sees the same extras that came
                    // back from request 100.
                    setResult(RESULT_OK,data);
                    finish();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
