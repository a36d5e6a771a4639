/*
 * Declares two no-argument callbacks: a primary action and a secondary action.
 */
package com.peldelia.returntrip.app.ui;

interface ActionCallback
{
    void onPrimaryAction();

    void onSecondaryAction();
}
