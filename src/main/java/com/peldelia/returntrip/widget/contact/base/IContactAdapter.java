package com.peldelia.returntrip.widget.contact.base;

/**
 * A contact list adapter that the letter index bar can jump through.
 */
public interface IContactAdapter {
    /**
     * Position of the first contact under the letter, -1 when there is none.
     */
    int getPositionForLetter(String letter);
}
