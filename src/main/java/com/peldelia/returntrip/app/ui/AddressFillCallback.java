/*
 * Rebuilds an address string from a city picker's successive selections and asks the activity's
 * geocoder to locate it. Each call first shows the picked name in the given field. It then updates
 * the addressBuilder shared with SelectAddressActivity according to the selection level in type.
 * Finally it starts an asynchronous forward geocode, whose result goes to the listener registered
 * on geocodeSearch.
 */
package com.peldelia.returntrip.app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.peldelia.returntrip.utils.OnCitySelectedListener;

class AddressFillCallback implements OnCitySelectedListener {
    final SelectAddressActivity activity;

    AddressFillCallback(SelectAddressActivity selectAddressActivity) {
        this.activity = selectAddressActivity;
    }

    @Override
    public void onCitySelected(View view, int type, String name, String code) {
        // The cast assumes the picker always passes back a text field; any other view throws
        // ClassCastException.
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) view;
        if (!TextUtils.isEmpty(name)) {
            autoCompleteTextView.setText(name);
        }
        GeocodeQuery query;
        switch (type) {
            case 1:
                // Only level 1 clears the builder, so it must come before deeper levels or an
                // earlier pick's text stays as a prefix.
                activity.addressBuilder.delete(0, activity.addressBuilder.length());
                activity.addressBuilder.append(name);
                query = new GeocodeQuery(activity.addressBuilder.toString(), "");
                activity.geocodeSearch.getFromLocationNameAsyn(query);
                break;
            case 2:
                // Deeper levels append, so picks "A", "B", "C" geocode "A", "AB", then "ABC".
                activity.addressBuilder.append(name);
                query = new GeocodeQuery(activity.addressBuilder.toString(), "");
                activity.geocodeSearch.getFromLocationNameAsyn(query);
                break;
            case 3:
                activity.addressBuilder.append(name);
                // At levels 3 and 4 the field shows the whole joined address, replacing the bare
                // name set above.
                autoCompleteTextView.setText(activity.addressBuilder.toString());
                query = new GeocodeQuery(activity.addressBuilder.toString(), "");
                activity.geocodeSearch.getFromLocationNameAsyn(query);
                break;
            case 4:
                activity.addressBuilder.append(name);
                autoCompleteTextView.setText(activity.addressBuilder.toString());
                query = new GeocodeQuery(activity.addressBuilder.toString(), "");
                activity.geocodeSearch.getFromLocationNameAsyn(query);
                break;
        }
    }
}
