/*
 * Address form for adding a saved address: setupForm only sets the title, and submit sends the
 * shared address with the user id and the mode as a string through addUsefulAddress, only when
 * validateInput passes.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

public class AddressAddActivity extends AddressEditBaseActivity {


    CustomAsyncResponehandler addressHandler=new AddressAddResponseHandler(this);

    @Override
    public void setupForm() {
        showTitle("添加常用地址");
    }

    @Override
    public void submit() {
        if (validateInput())
            httpRequest.addUsefulAddress(AppContext.getInstance().getAppUserId2(),address,mode+"",addressHandler);
    }


}
