/*
 * Tab fragment that fills its inherited fragment list with three order pages. In the same step it
 * registers a receiver for the publish action on the hosting activity.
 */
package com.peldelia.returntrip.app.fragment;

import android.content.IntentFilter;

public class PublishBroadcastFragment extends OrderTabsFragment {
    @Override
    protected void addFragments() {
        // The add order sets each page's index in the inherited list: unprocessed first, then
        // processed, then received.
        fragments.add(new UnprocessGoodsFragment(getActivity()));
        fragments.add(new ProcessGoodsFragment(getActivity()));
        fragments.add(new ReceivedOrderFragment(getActivity()));

        PublishBroadcastReceiver receiver = new PublishBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.peldelia.returntrip.broadcase_action_publish");
        this.getActivity().registerReceiver(receiver, intentFilter);
    }
}
