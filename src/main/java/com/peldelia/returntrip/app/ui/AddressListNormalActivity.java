/*
 * Address list for managing saved addresses: the add button gets a click listener, tapping a row
 * opens AddressEditedActivity for that address, and any RESULT_OK that comes back reloads the
 * list.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;

import com.peldelia.returntrip.app.adapter.AddressAdapter;
import com.peldelia.returntrip.model.other.AddressModel;

public class AddressListNormalActivity extends AddressListBaseActivity {

    /**
     * Request code for the edit screen; onActivityResult does not check it, so any OK result
     * refreshes.
     */
    private final int editRequestCode=100;


    @Override
    public void onPullLoad(com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF rvAdapter1, android.support.v7.widget.RecyclerView.ViewHolder recyclerView1, int postion) {
        AddressAdapter itemsAdapter=(AddressAdapter)rvAdapter1.getAdapter();
        AddressModel addressModel=(AddressModel)itemsAdapter.getItem(postion);
        Intent intent=new Intent(this,AddressEditedActivity.class);
        intent.putExtra("address",(AddressModel)itemsAdapter.getItem(postion));
        startActivityForResult(intent,editRequestCode);
    }

    @Override
    public void setupAddButton() {
        addAddressButton.setOnClickListener(new AddAddressClickListener(this));
    }

    /**
     * Reloads the list fragment on any RESULT_OK, whatever the request code or data, so edits and
     * deletes made elsewhere show up.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK){
            listFragment.refreshData();
        }

    }


}
