/*
 * Title-bar back action for NearCarFragment. It finishes the whole hosting activity, so
 * getActivity() must be non-null when it is tapped.
 */
package com.peldelia.returntrip.app.fragment;

import com.peldelia.returntrip.widget.OnLeftClickListener;

final class NearCarBackListener implements OnLeftClickListener {
    NearCarBackListener(NearCarFragment fragment) {
        owner = fragment;
    }

    public void onAction() {
        owner.getActivity().finish();
    }

    final NearCarFragment owner;
}
