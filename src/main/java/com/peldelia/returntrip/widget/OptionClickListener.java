/*
 * Forwards a click on one OptionPanel cell to the onClickListener of the Option at the same index,
 * if that option has one.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
	final OptionPanel panel;
    final int optionIndex;

    /**
     * Only the index is fixed here; the option is looked up on each click.
     */
    OptionClickListener(OptionPanel optionPanel,int optionIndex) {
        this.panel = optionPanel;
        this.optionIndex = optionIndex;
    }

    @Override
    public void onClick(View v) {
        if (this.panel.options.get(optionIndex).onClickListener != null) {
        	this.panel.options.get(optionIndex).onClickListener.onClick(v);
        }  
    }
}
