/*
 * Shows the current user's complaints in a refresh-list fragment built from the complaint URL, its
 * adapter and row model.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ApiUrls;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.ComplaintAdapter;
import com.peldelia.returntrip.app.fragment.RefreshListBuilder;
import com.peldelia.returntrip.app.fragment.RefreshListFragment;
import com.peldelia.returntrip.model.other.ComplaintModel;

public class MyComplaintActivity extends BaseActivity {

    RefreshListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_refresh);
        showTitle("我的投诉");
        // The fragment performs the request with appUserId as its parameter. Unlike the message
        // list, no item click listener is set. The fragment replaces ly_container, which the
        // layout_refresh layout set just above must contain.
        listFragment = new RefreshListBuilder().setUrl(ApiUrls.complaintWaybillsUrl)
                .setAdapter(new ComplaintAdapter(this))
                .setTargetClass(ComplaintModel.class)
                .addParam("appUserId", AppContext.getInstance().getAppUserId2())
                .build();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.ly_container, listFragment);
        fragmentTransaction.commit();
    }
}
