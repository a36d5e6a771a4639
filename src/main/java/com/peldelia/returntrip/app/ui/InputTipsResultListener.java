/*
 * Fills the address field's dropdown with the names from a query started by AddressInputWatcher.
 * On success the activity's suggestions are replaced by a new list, wrapped in a fresh adapter
 * using the route_inputs row layout, and set on keyWordEdit. Any other code leaves the old
 * dropdown in place.
 */
package com.peldelia.returntrip.app.ui;

import android.widget.ArrayAdapter;

import com.amap.api.services.help.Inputtips.InputtipsListener;
import com.amap.api.services.help.Tip;
import com.peldelia.returntrip.R;

import java.util.ArrayList;
import java.util.List;

class InputTipsResultListener implements InputtipsListener {
    final AddressInputWatcher watcher;

    InputTipsResultListener(AddressInputWatcher addressInputWatcher) {
        this.watcher = addressInputWatcher;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            watcher.activity.suggestions = new ArrayList<String>();
            // Names are copied in returned order, duplicates included.
            for (int i = 0; i < tipList.size(); i++) {
                watcher.activity.suggestions.add(tipList.get(i).getName());
            }
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(watcher.activity.getApplicationContext(), R.layout.route_inputs, watcher.activity.suggestions);
            watcher.activity.keyWordEdit.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        }
    }
}
