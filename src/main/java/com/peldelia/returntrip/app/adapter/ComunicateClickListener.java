/*
 * Dials a stored mobile number when clicked, by building an ACTION_CALL intent for a tel: URI and
 * starting it through the adapter's context.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ComunicateClickListener implements View.OnClickListener {
    final ProcessGoodsAdapter adapter;
    String mobile;

    public ComunicateClickListener(ProcessGoodsAdapter adapter, String mobile) {
        this.adapter = adapter;
        this.mobile = mobile;
    }

    @Override
    public void onClick(View v) {
        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
        adapter.mContext.startActivity(call);
    }
}
