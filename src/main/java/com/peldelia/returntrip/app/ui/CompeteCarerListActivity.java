/*
 * Shows the quotes submitted for one waybill as a refreshable list, in either a driver or a
 * ship-owner variant. initList reads the waybill number, pay type and title from the intent, picks
 * an endpoint, adapter and model class, and passes them to RefreshListBuilder with the waybill
 * number as a request parameter. A RESULT_OK from a screen opened from the list is passed back and
 * this screen closes.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.adapter.CompeteCarerAdapter;
import com.peldelia.returntrip.app.adapter.CompeteShipperAdapter;
import com.peldelia.returntrip.app.adapter.RefreshAdapter;
import com.peldelia.returntrip.app.fragment.RefreshListBuilder;
import com.peldelia.returntrip.app.fragment.RefreshListFragment;
import com.peldelia.returntrip.model.other.QuotePriceCarModel;
import com.peldelia.returntrip.model.other.QuotePriceShipModel;
import com.peldelia.returntrip.app.ApiUrls;

/** 
* 竞价司机/船主列表
*/

public class CompeteCarerListActivity extends BaseActivity {

    private void initList() {
        // getExtras() must not be null here. A missing key yields null, which is passed on
        // unchanged to the adapter and the request parameter.
        String waybillNo = getIntent().getExtras().getString("waybill_no");
        String payType = getIntent().getExtras().getString("waybill_paytype");
        String title = getIntent().getExtras().getString("title");
        String url;
        RefreshAdapter adapter;
        Class targetClass;
        // The driver variant is used when the title is absent or equals the string also used as
        // the default title; any other title selects the ship variant.
        if(title != null){
        	showTitle(title);
        	if("\u9009\u62e9\u53f8\u673a".equals(title)){
        		url = ApiUrls.WEB_HOST + "returntrip/app/quotedPrice/queryQuotedPriceCarList";
                adapter = new CompeteCarerAdapter(CompeteCarerListActivity.this, waybillNo, payType);
                targetClass = QuotePriceCarModel.class;
        	}else{
        		url = ApiUrls.WEB_HOST + "returntrip/app/quotedPrice/queryQuotedPriceShipList";
                adapter = new CompeteShipperAdapter(CompeteCarerListActivity.this, waybillNo, payType);
                targetClass = QuotePriceShipModel.class;
        	}
        }else{
        	showTitle("\u9009\u62e9\u53f8\u673a");
        	url = ApiUrls.WEB_HOST + "returntrip/app/quotedPrice/queryQuotedPriceCarList";
            adapter = new CompeteCarerAdapter(CompeteCarerListActivity.this, waybillNo, payType);
            targetClass = QuotePriceCarModel.class;
        }
        
        // The endpoint, adapter and target class are set together in every branch, so the model
        // class that replies are parsed into always matches the chosen list variant.
        RefreshListFragment fragment = new RefreshListBuilder().setUrl(url).addParam("waybillNo", waybillNo).setAdapter(adapter).setTargetClass(targetClass).build();
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.ly_container, fragment);
        ft.commit();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh);
        initList();

    }

}
