/*
 * Receives the dictionary query result for a TypeSelectPopup and fills its grid. Either callback
 * swaps the loading view for the grid. On a "success" result message it appends the parsed
 * DictModel entries to the popup's shared dictList, preceded by a "-1" entry when includeAll is
 * set, and binds them through a DictAdapter. On failure or any other message it attaches an
 * empty-hint view, so the grid shows a no-data message instead.
 */
package com.peldelia.returntrip.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.utils.JsonUtils;

class DictResponseHandler extends CustomAsyncResponehandler {
    final TypeSelectPopup popup;
    final GridView gridView;
    final View loadingView;

    DictResponseHandler(TypeSelectPopup typeSelectPopup, View view, GridView gridView) {
        this.popup = typeSelectPopup;
        this.loadingView = view;
        this.gridView = gridView;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        this.loadingView.setVisibility(View.GONE);
        this.gridView.setVisibility(View.VISIBLE);
        // With no adapter set, the grid counts as empty and shows the hint view in its place.
        showEmptyHint();
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        // The loader is hidden on any success callback, whatever the result message.
        this.loadingView.setVisibility(View.GONE);
        this.gridView.setVisibility(View.VISIBLE);

        if ("success".equals(responeModel.getResultMessage())) {
            // includeAll is read when the response is handled, not when the request was sent.
            if (this.popup.includeAll) {
                DictModel item = new DictModel();
                // This entry comes first, so grid position 0 maps to it through
                // OptionItemClickListener's dictList.get(position).
                item.setValue("-1");
                item.setLabel("不限");
                this.popup.dictList.add(item);
            }
            // The parsed entries are appended to the existing list instead of replacing it,
            // because the item click listener indexes into this same list object.
            this.popup.dictList.addAll(JsonUtils.parseArray(responeModel.getResultData(), DictModel.class));

            DictAdapter adapter = new DictAdapter(this,
                    this.popup.dictList);
            this.gridView.setAdapter(adapter);
        } else {
            // On a non-success message no adapter is set.
            showEmptyHint();
        }
    }

    /** The hidden hint view becomes the grid's empty view, which the grid shows in its place. */
    private void showEmptyHint() {
        EmptyHintView emptyHintView = new EmptyHintView(
                this.popup.activity);
        emptyHintView.setText("暂无数据");
        emptyHintView.setVisibility(View.GONE);
        ((ViewGroup) gridView.getParent()).addView(
                emptyHintView);
        gridView.setEmptyView(emptyHintView);
    }
}
