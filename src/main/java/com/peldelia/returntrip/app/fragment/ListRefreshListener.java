/*
 * Adapter callback that, on completion, makes DoingOrderFragment's pull-to-refresh layout start a
 * refresh automatically.
 */
package com.peldelia.returntrip.app.fragment;

import com.peldelia.returntrip.callbacks.Action;

class ListRefreshListener implements Action {
    final DoingOrderFragment fragment;

    ListRefreshListener(DoingOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.refreshLayout.autoRefresh(true);
    }
}
