/*
 * Address list used as a picker: the add button is hidden, and tapping a row hands that address
 * back to the caller.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.view.View;

import com.peldelia.returntrip.app.adapter.AddressAdapter;
import com.peldelia.returntrip.model.other.AddressModel;

public class AddressListGetUsefulActivity extends AddressListBaseActivity {

    /**
     * Puts the tapped row's AddressModel in the "address" extra with RESULT_OK and closes, so the
     * caller receives the chosen address.
     */
    @Override
    public void onPullLoad(com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF rvAdapter1, android.support.v7.widget.RecyclerView.ViewHolder recyclerView1, int postion) {
        AddressAdapter itemsAdapter=(AddressAdapter)rvAdapter1.getAdapter();
        Intent intent=new Intent();
        intent.putExtra("address",(AddressModel)itemsAdapter.getItem(postion));
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void setupAddButton() {
        addAddressButton.setVisibility(View.GONE);
    }


}
