// Stand-in for the chanven CommonPullToRefresh library: the handler a pull-to-refresh frame calls.
package com.chanven.commonpulltorefresh;

import android.view.View;

public interface PtrHandler {

    /** Whether a pull may start a refresh now (content is the list, header the pull indicator; either may be null). */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** A refresh has begun: load the data, then call frame.refreshComplete(). */
    void onRefreshBegin(PtrFrameLayout frame);
}
