/*
 * List adapter that shows each DictModel's label in one item_textview row; TypeSelectPopup's
 * dictList is its data.
 */
package com.peldelia.returntrip.widget;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.adapter.CommonBaseAdapter;
import com.peldelia.returntrip.app.adapter.CommonBaseAdapter.ViewHolder;
import com.peldelia.returntrip.model.other.DictModel;

import java.util.List;

class DictAdapter extends CommonBaseAdapter<DictModel> {
    final DictResponseHandler handler;

    DictAdapter(DictResponseHandler dictResponseHandler, List data) {
        super(data);
        this.handler = dictResponseHandler;
    }

    /**
     * Kept apart from onBindView so that a subclass can change the row binding by overriding
     * bindItem.
     */
    protected void bindItem(ViewHolder holder, DictModel item) {
        holder.setText(R.id.tv_content, item.getLabel());
    }

    @Override
    protected void onBindView(ViewHolder holder, DictModel t) {
        bindItem(holder, t);
    }

    @Override
    protected int onCreateView() {
        return R.layout.item_textview;
    }
}
