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

	
	
	private com.google.android.gms.common.api.n googleApiClient;
	OrderListFragment bankaccountFragment;
	int requestCode = 0;
	private void applyFadeTransition() {
		bankaccountFragment = new GenericOrderFragment(new BankaccountAdapter(ChooseBankaccountActivity.this));
		android.support.v4.app.ar ft = f().a();
		ft.b(R.id.ly_container, bankaccountFragment).c(bankaccountFragment).a();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bankaccount);
        applyFadeTransition();
        googleApiClient = new com.google.android.gms.common.api.o(ChooseBankaccountActivity.this).a(com.google.android.gms.a.d.a).b();
	}

	@Override
    public void onStart() {
        super.onStart();
        googleApiClient.c();
       
        Uri test = Uri.parse("http://host/path");
        Uri app = Uri.parse("android-app://com.peldelia.returntrip.app.ui/http/host/path");
        com.google.android.gms.a.a_2 action = com.google.android.gms.a.a_2.a("http://schema.org/ViewAction", 
        		"ChooseBankaccount Page", test, app);
        com.google.android.gms.a.d.c.a(googleApiClient, action);
    }
    @Override
    public void onStop() {
        super.onStop();
        Uri test = Uri.parse("http://host/path");
        Uri app = Uri.parse("android-app://com.peldelia.returntrip.app.ui/http/host/path");
        com.google.android.gms.a.a_2 action = com.google.android.gms.a.a_2.a("http://schema.org/ViewAction", 
        		"ChooseBankaccount Page", test, app);
        com.google.android.gms.a.d.c.b(googleApiClient, action);
        googleApiClient.d();
    }
}
