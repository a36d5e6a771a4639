/*
 * Pages a fixed list of prebuilt views for a ViewPager. The page object is the View itself, added
 * to the container on instantiate and removed on destroy.
 */
package com.peldelia.returntrip.app.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class CenterPagerAdapter extends PagerAdapter {
	final CenterActivity activity;
	List views;

	public CenterPagerAdapter(CenterActivity centeractivity1, List list) {
		activity = centeractivity1;
		views = list;
	}

	@Override
	public int getCount() {
		return views.size();
	}

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        boolean flag;
        // Because instantiateItem returns the View itself, an identity check is enough to match a
        // page with its object.
        if (view == obj)
            flag = true;
        else
            flag = false;
        return flag;
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i) {
        // The same View instance is attached every time; Android throws if a view that already has
        // a parent is added, so a page must be destroyed before it is instantiated again.
        viewgroup.addView((View) views.get(i));
        return views.get(i);
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        viewgroup.removeView((View) views.get(i));
    }
}
