/*
 * Fills the owning BoxTypeSection's layout with one inflated row per dictionary entry returned by
 * the box-type request.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.utils.JsonUtils;

import java.util.List;

class BoxTypeResponseHandler extends CustomAsyncResponehandler {
    final BoxTypeSection owner;

    BoxTypeResponseHandler(BoxTypeSection boxTypeSection) {
        owner = boxTypeSection;
    }

    /**
     * Failures are ignored: no message is shown and the layout stays as show() left it, emptied.
     */
    @Override
    public void onFailure(Throwable th, String str) {
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        List<DictModel> parseArray;
        // Rows are added only when the status is true and the parsed list is non-null and
        // non-empty; three entries give three rows.
        if (responeModel.isStatus() && (parseArray = JsonUtils.parseArray(responeModel.getResultData(), DictModel.class)) != null && !parseArray.isEmpty()) {
            for (DictModel dictModel : parseArray) {
                View inflate = View.inflate(owner.activity, R.layout.layout_box_type, null);
                ((TextView) inflate.findViewById(R.id.tv_box_type)).setText(dictModel.getLabel());
                // The entry's value rides in the row's tag, and getSelectedBoxTypes reads it back
                // as the key.
                inflate.setTag(dictModel.getValue());
                owner.boxTypeLayout.addView(inflate);
            }
        }
    }
}
