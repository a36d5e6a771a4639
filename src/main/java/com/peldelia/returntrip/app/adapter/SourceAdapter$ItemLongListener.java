package com.peldelia.returntrip.app.adapter;

/**
 * Called only after the user confirms deletion in the dialog.
 */
public interface SourceAdapter$ItemLongListener {
    public void onItemLongListener(int position, String returnPostId);
}
