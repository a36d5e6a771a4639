/*
 * Pages a fixed list of ready-made views. Each page's key object is the view itself, and views are
 * added to and removed from the container by position.
 */
package com.peldelia.returntrip.app.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class BannerPagerAdapter extends PagerAdapter
{
    final NewMainActivity activity;
    List<View> views;

    public BannerPagerAdapter(NewMainActivity aCtivity, List views)
    {
        this.activity = aCtivity;
        this.views = views;
    }

    // 获取页面的个数
    @Override
    public int getCount()
    {
        return views.size();
    }

    // 将当前页的视图添加到container上，position为滑动的位置
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        container.addView(views.get(position));
        // Returning the view itself is what makes the identity check in isViewFromObject match the
        // page.
        return views.get(position);
    }

    // 从container上移除当前页的视图
    @Override
    public void destroyItem(ViewGroup container, int position, Object view)
    {
        // Removes by list position, not by the passed object, so the list must keep its order
        // while pages are shown.
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object image)
    {
        return view == image;
    }
}
