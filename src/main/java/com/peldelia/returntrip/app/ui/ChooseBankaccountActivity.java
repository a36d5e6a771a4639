/*
 * Lists bank accounts by placing a GenericOrderFragment built with a BankaccountAdapter into the
 * container, and reports the page to Google App Indexing while it is visible. onCreate builds the
 * API client, onStart connects it and starts a view action, and onStop ends that action before
 * disconnecting.
 */
package com.peldelia.returntrip.app.ui;

import android.net.Uri;
import android.os.Bundle;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.adapter.BankaccountAdapter;
import com.peldelia.returntrip.app.fragment.GenericOrderFragment;
import com.peldelia.returntrip.app.fragment.OrderListFragment;

/**
 * 银行账号列表
 */
public class ChooseBankaccountActivity extends BaseActivity {

	
	
	/**
	 * Created in onCreate and used in onStart and onStop, which the activity lifecycle calls only
	 * after onCreate.
	 */
	private com.google.android.gms.common.api.GoogleApiClient googleApiClient;
	OrderListFragment bankaccountFragment;
	int requestCode = 0;
	private void showAccountList() {
		bankaccountFragment = new GenericOrderFragment(new BankaccountAdapter(ChooseBankaccountActivity.this));
		android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// replace removes whatever the container held, and show makes sure the new fragment is
		// visible.
		ft.replace(R.id.ly_container, bankaccountFragment).show(bankaccountFragment).commit();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bankaccount);
        showAccountList();
        googleApiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(ChooseBankaccountActivity.this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();
	}

	@Override
    public void onStart() {
        super.onStart();
        googleApiClient.connect();
       
        // The same URIs and title are rebuilt in onStop, because the action passed to
        // AppIndexApi.end must match the one passed to start.
        Uri test = Uri.parse("http://host/path");
        Uri app = Uri.parse("android-app://com.peldelia.returntrip.app.ui/http/host/path");
        com.google.android.gms.appindexing.Action action = com.google.android.gms.appindexing.Action.newAction("http://schema.org/ViewAction", 
        		"ChooseBankaccount Page", test, app);
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(googleApiClient, action);
    }
    @Override
    public void onStop() {
        super.onStop();
        Uri test = Uri.parse("http://host/path");
        Uri app = Uri.parse("android-app://com.peldelia.returntrip.app.ui/http/host/path");
        com.google.android.gms.appindexing.Action action = com.google.android.gms.appindexing.Action.newAction("http://schema.org/ViewAction", 
        		"ChooseBankaccount Page", test, app);
        // The action is ended while the client is still connected; only then is the client
        // disconnected.
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(googleApiClient, action);
        googleApiClient.disconnect();
    }
}
