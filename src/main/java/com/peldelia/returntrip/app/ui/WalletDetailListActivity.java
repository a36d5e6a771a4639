/*
 * Shows the user's wallet flow list by building a generic RefreshListFragment and placing it in
 * the layout's container. The fragment is given a list URL that ends with the current user's id,
 * an adapter for the rows, and the model class each entry is parsed into.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ApiUrls;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.WalletDetailAdapter;
import com.peldelia.returntrip.app.fragment.RefreshListBuilder;
import com.peldelia.returntrip.app.fragment.RefreshListFragment;
import com.peldelia.returntrip.model.other.WalletDetailModel;

/**
 * 钱包流水列表
 */
public class WalletDetailListActivity extends BaseActivity {

    RefreshListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_refresh);
        showTitle("余额明细");
        // Rows open WalletDetailActivity through WalletDetailAdapter.
        listFragment = new RefreshListBuilder()
                .setUrl(ApiUrls.API_HOST + "returntrip/app/wallet/receivedLists/" + AppContext.getInstance().getAppUserId2())
                .setAdapter(new WalletDetailAdapter(this))
                .setTargetClass(WalletDetailModel.class)
                .build();
        // replace swaps out any fragment already in ly_container, and the commit runs the swap.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.ly_container, listFragment);
        fragmentTransaction.commit();
    }
}
