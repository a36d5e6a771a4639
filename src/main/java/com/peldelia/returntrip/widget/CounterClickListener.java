/*
 * Moves a CountSelected counter down or up by one, depending on which view was clicked, then shows
 * it and notifies the listener.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class CounterClickListener implements View.OnClickListener {
    final CountSelected countSelected;

    CounterClickListener(CountSelected countSelected) {
        this.countSelected = countSelected;
    }

    @Override
    public void onClick(View v) {
        if (v == this.countSelected.decreaseView) {
            this.countSelected.count--;
        } else if (v == this.countSelected.increaseView) {
            this.countSelected.count++;
        }
        // At 0, a decrease gives -1, which is clamped back to 0, and the listener still receives
        // 0.
        this.countSelected.count = Math.max(this.countSelected.count, 0);
        this.countSelected.countView.setText(this.countSelected.count + "");

        if (this.countSelected.listener != null) {
            this.countSelected.listener.onCountChanged(this.countSelected.count);
        }
    }
}
