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

public abstract class AddressListBaseActivity extends BaseActivity {

    RefreshListFragment listFragment;
    LinearLayout addAddressLayout;
    Button addAddressButton;

    com.chanven.commonpulltorefresh.c.f refreshListener = new AddressRefreshListener(this);

    private void initViews() {
        showTitle("常用地址");

        initList();

        addAddressLayout = (LinearLayout) findView(R.id.ly_add_address);
        addAddressButton = (Button) findView(R.id.btn_add_address);
    }

    private void initList() {

        Bundle bundle = getIntent().getExtras();
        String action = (bundle != null) ? bundle.getString("action", "") : "";

        listFragment =
                new RefreshListBuilder()
                        .setUrl("http://203.0.113.10:8080/returntrip/app/usefulAddresses/list")
                        .setAdapter(new AddressAdapter(this))
                        .setTargetClass(AddressModel.class)
                        .addParam("appUserId", AppContext.getInstance().getAppUserId2())
                        .addParam("landorsea", action)
                        .addParam("type", "1")
                        .setRefreshListener(refreshListener)
                        .build();

        this
                .f()
                .a()
                .b(R.id.ly_container, listFragment)
                .c(listFragment)
                .a();
    }

    public abstract void onPullLoad(com.chanven.commonpulltorefresh.c.a_2 adapter, android.support.v7.widget.cn_2 vh, int position);
    public abstract void applyFadeTransition();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address);
        initViews();

        applyFadeTransition();
    }
}
