/*
 * Shows a list of information items for one category, which is chosen by the "action" extra. The
 * category label is mapped to a type code and sent to informationListUrl. The list lives in a
 * RefreshListFragment, and taps on items go to an InformationItemClickListener.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ApiUrls;
import com.peldelia.returntrip.app.adapter.InformationAdapter;
import com.peldelia.returntrip.app.fragment.RefreshListBuilder;
import com.peldelia.returntrip.app.fragment.RefreshListFragment;
import com.peldelia.returntrip.model.other.InformationModel;

/**
 * 首页 资讯 列表
 */
public class InformationListActivity extends BaseActivity {

    /**
     * Default label; replaced by the "action" extra whenever extras exist.
     */
    String category = "资讯";

    /**
     * Built during field initialization with this activity and handed to the fragment builder as
     * its item listener.
     */
    com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener refreshListener = new InformationItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refresh);
        Bundle bundle = getIntent().getExtras();
        // Stays empty when there are no extras, so the request then carries an empty type and no
        // title is shown.
        String type = "";
        if (bundle != null) {
            category = bundle.getString("action");
            // For example, "优惠" gives type "2" and "保险超市" gives "3". Any other value, including a
            // missing action, falls to type "1" with the title "资讯".
            if ("优惠".equals(category)) {
                showTitle("优惠");
                type = "2";
            } else if ("保险超市".equals(category)) {
                showTitle("保险超市");
                type = "3";
            } else {
                showTitle("资讯");
                type = "1";
            }
        }
        RefreshListFragment mContentFragment = new RefreshListBuilder()
                .setUrl(ApiUrls.informationListUrl)
                .setAdapter(new InformationAdapter(this))
                .setTargetClass(InformationModel.class)
                .setRefreshListener(refreshListener)
                .addParam("type", type)
                .build();
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction .replace(R.id.ly_container,mContentFragment);
        mFragmentTransaction.commit();
    }

}
