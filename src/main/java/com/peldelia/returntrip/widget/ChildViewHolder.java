/*
 * Holds a child's parent group, its index there and a tag object.
 */
package com.peldelia.returntrip.widget;

import android.view.ViewGroup;

class ChildViewHolder {
	int index;
	Object tag;
	ViewGroup parent;

	public ChildViewHolder(ViewGroup parent, int index, Object tag) {
		super();
		this.parent = parent;
		this.index = index;
		this.tag = tag;
	}

}
