/*
 * Single-method callback signalling that contacts are ready, implemented by ContactsReadyHandler.
 */
package com.peldelia.returntrip.app.ui;

public interface OnContactsReadyListener {
    void onContactsReady();
}
