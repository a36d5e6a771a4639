/*
 * Called by ContactLetterListView with the index letter a touch moves onto.
 */
package com.peldelia.returntrip.widget.contact;

public interface OnTouchingLetterChangedListener {

    void onTouchingLetterChanged(String letter);

}
