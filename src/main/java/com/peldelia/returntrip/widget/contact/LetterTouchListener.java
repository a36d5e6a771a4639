package com.peldelia.returntrip.widget.contact;

import android.view.View;

/**
 * Shows the touched letter of the index bar and scrolls the list to the first contact under it.
 */
class LetterTouchListener implements OnTouchingLetterChangedListener {
    final ContactView contactView;
    private final Runnable hideHint = new Runnable() {
        @Override
        public void run() {
            contactView.searchHintView.setHintVisibility(View.GONE);
        }
    };

    LetterTouchListener(ContactView contactView) {
        this.contactView = contactView;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        contactView.searchHintView.setHintText(letter);
        contactView.searchHintView.setHintVisibility(View.VISIBLE);
        contactView.removeCallbacks(hideHint);
        contactView.postDelayed(hideHint, 1000);
        int position = contactView.contactAdapter.getPositionForLetter(letter);
        if (position != -1) {
            // The search header is row 0 of the list.
            contactView.listView.setSelection(position + contactView.listView.getHeaderViewsCount());
        }
    }
}
