/*
 * Starts a geocode search from the keyword box when the keyboard's search action is pressed. A
 * non-blank keyword shows the loading view and sends an asynchronous geocode request; a blank one
 * shows a prompt toast instead.
 */
package com.peldelia.returntrip.app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.utils.GeoTextUtils;

class SelectAddressSearchListener implements TextView.OnEditorActionListener {

    final SelectAddressActivity activity;

    SelectAddressSearchListener(SelectAddressActivity selectAddressActivity) {
        activity = selectAddressActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {

            case EditorInfo.IME_ACTION_SEARCH:// 判断是否发起搜索

                // 判断查询地址是否为空
                if (!"".equals(GeoTextUtils
                        .getTrimmedText(activity.keyWordEdit))) {
                    activity.showLoading("");// 展示进度条

                    // The query uses the same trimmed text that was just checked, so it never
                    // carries surrounding whitespace.
                    GeocodeQuery query = new GeocodeQuery(
                            activity.keyWordEdit.getText().toString()
                                    .trim(), "");
                    activity.geocodeSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求

                    // True tells the editor that the search action was handled.
                    return true;
                } else {

                    activity.showToast(activity.getString(R.string.inputsearchkeyword));

                }
                break;
        }

        // A blank keyword and every other action id end here, so the editor keeps its default
        // handling.
        return false;
    }

}
