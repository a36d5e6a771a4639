/*
 * Lists a user's waybills in the signed state. It builds a RefreshListFragment that queries the
 * listWaybills endpoint 20 items per page, filtered by the user id and user type taken from the
 * intent extras, and shows it with a HistoryAdapter in ly_container. The title is set in every
 * case, but the list is built only when extras are present.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.adapter.HistoryAdapter;
import com.peldelia.returntrip.app.fragment.RefreshListBuilder;
import com.peldelia.returntrip.app.fragment.RefreshListFragment;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.model.other.OrderModel;
import com.peldelia.returntrip.app.ApiUrls;

/**
 * 历史订单
 */
public class HistoryActivity extends BaseActivity {

    RefreshListFragment mContentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_refresh);
        showTitle("接单历史");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing "action" or "type" extras become empty strings and are still sent as request
            // parameters.
            String appUserId = bundle.getString("action", "");
            String userType = bundle.getString("type", "");
            // Only waybills whose status code equals ORDER_STATE_SIGNED are requested.
            mContentFragment = new RefreshListBuilder()
                    .setUrl(ApiUrls.WEB_HOST + "returntrip/app/Waybill/listWaybills")
                    .addParam("pageSize", "20")
                    .addParam("waybillStatus", OrderState.ORDER_STATE_SIGNED.code)
                    .addParam("appUserId", appUserId).addParam("userType", userType)
                    .setTargetClass(OrderModel.class)
                    .setAdapter(new HistoryAdapter(this))
                    .build();
            FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            mFragmentTransaction .replace(R.id.ly_container,mContentFragment);
            mFragmentTransaction.commit();
        }
    }

}
