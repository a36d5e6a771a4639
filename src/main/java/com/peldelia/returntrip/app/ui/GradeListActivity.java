/*
 * Shows a pull-to-refresh list of ratings for one user. It reads the user id, title and identity
 * from the launching intent's extras and builds a RefreshListFragment against the listComments
 * endpoint with a ShipperGradeAdapter. The fragment is then placed into ly_container. When the
 * intent has no extras, no title is set and no list is created.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.adapter.ShipperGradeAdapter;
import com.peldelia.returntrip.app.fragment.RefreshListBuilder;
import com.peldelia.returntrip.app.fragment.RefreshListFragment;
import com.peldelia.returntrip.model.other.ShipperGradeModel;
import com.peldelia.returntrip.app.ApiUrls;

/**
 * 送货人的评价
 */
public class GradeListActivity extends BaseActivity {

    RefreshListFragment mContentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_refresh);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The user id arrives under the key "action"; if it is absent, an empty string is
            // still sent as appUserId.
            String appUserId = bundle.getString("action", "");
            String title = bundle.getString("title", "评分");
            String identity = bundle.getString("identity", "ship");
            showTitle(title);
            mContentFragment = new RefreshListBuilder()
                    .setUrl(ApiUrls.WEB_HOST + "returntrip/app/comment/listComments")
                    .setAdapter(new ShipperGradeAdapter(this, identity))
                    .setTargetClass(ShipperGradeModel.class)
                    .addParam("appUserId", appUserId)
                    .build();
            // replace removes whatever ly_container already holds before adding the new list
            // fragment.
            FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            mFragmentTransaction .replace(R.id.ly_container,mContentFragment);
            mFragmentTransaction.commit();
        }
    }

}
