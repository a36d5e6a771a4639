/*
 * Base screen for the saved-address list. onCreate sets the layout, shows the title, builds a
 * pull-to-refresh list fragment and then lets the subclass configure the add button. The fragment
 * requests the useful-address list for the current app user, filtered by the "action" extra and by
 * type "1", and parses each row as AddressModel. Item clicks reach the subclass's onPullLoad
 * through AddressRefreshListener, so each subclass decides what tapping an address does.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.AddressAdapter;
import com.peldelia.returntrip.app.fragment.RefreshListBuilder;
import com.peldelia.returntrip.app.fragment.RefreshListFragment;
import com.peldelia.returntrip.model.other.AddressModel;
import com.peldelia.returntrip.app.ApiUrls;

public abstract class AddressListBaseActivity extends BaseActivity {

    RefreshListFragment listFragment;
    LinearLayout addAddressLayout;
    Button addAddressButton;

    /**
     * The builder takes this as its refresh listener; its onItemClick forwards to onPullLoad on
     * this activity.
     */
    com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener refreshListener = new AddressRefreshListener(this);

    private void initViews() {
        showTitle("常用地址");

        initList();

        addAddressLayout = findView(R.id.ly_add_address);
        addAddressButton = findView(R.id.btn_add_address);
    }

    private void initList() {

        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle and an absent "action" key both give an empty string, which is
        // then sent as the landorsea parameter.
        String action = (bundle != null) ? bundle.getString("action", "") : "";

        listFragment =
                new RefreshListBuilder()
                        .setUrl(ApiUrls.WEB_HOST + "returntrip/app/usefulAddresses/list")
                        .setAdapter(new AddressAdapter(this))
                        .setTargetClass(AddressModel.class)
                        .addParam("appUserId", AppContext.getInstance().getAppUserId2())
                        .addParam("landorsea", action)
                        .addParam("type", "1")
                        .setRefreshListener(refreshListener)
                        .build();

        // The replace step swaps out whatever fragment is already in ly_container for the new
        // list.
        this
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ly_container, listFragment)
                .show(listFragment)
                .commit();
    }

    public abstract void onPullLoad(com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF adapter, android.support.v7.widget.RecyclerView.ViewHolder vh, int position);
    public abstract void setupAddButton();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address);
        initViews();

        // This runs after initViews so that addAddressLayout and addAddressButton are already
        // found when the subclass sets them up.
        setupAddButton();
    }
}
