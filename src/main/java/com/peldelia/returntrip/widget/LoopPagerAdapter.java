/*
 * Wraps another PagerAdapter and reports two extra pages, one before and one after the real ones,
 * so a pager can loop. Display positions 0 and realCount+1 map back to the last and first real
 * pages. In infinite mode, the objects at the first and last real display positions are kept in
 * cachedItems instead of being destroyed, and instantiateItem hands each one back once. Fragment
 * adapters get positions unchanged; other adapters are translated by toRealPosition. The remaining
 * PagerAdapter calls pass straight through to the wrapped adapter.
 */
package com.peldelia.returntrip.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class LoopPagerAdapter extends PagerAdapter {

    private SparseArray<ChildViewHolder> cachedItems = new SparseArray<>();
    private PagerAdapter adapter;
    private boolean infinite;

    /**
     * Infinite mode starts off and is turned on through setInfinite.
     */
    LoopPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        // Two extra display slots are always reported, even when the wrapped adapter is empty.
        return adapter.getCount() + 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Uses the same position rule as destroyItem below.
        int realPosition = ((adapter instanceof android.support.v4.app.FragmentPagerAdapter) || (adapter instanceof android.support.v4.app.FragmentStatePagerAdapter)) ? position : toRealPosition(position);
        // A cached object is removed as it is returned, so each kept page is reused only once.
        if (infinite) {
            ChildViewHolder holder = cachedItems.get(position);
            if (holder != null) {
                cachedItems.remove(position);
                return holder.tag;
            }
        }
        return adapter.instantiateItem(container, realPosition);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int firstPosition = getFirstPosition();
        int lastPosition = getLastPosition();
        //使用Fragment适配器时position不需要转换
        int realPosition = ((adapter instanceof android.support.v4.app.FragmentPagerAdapter) || (adapter instanceof android.support.v4.app.FragmentStatePagerAdapter)) ? position : toRealPosition(position);
        // Only display positions 1 and realCount are kept, keyed by display position. With 3 real
        // pages, positions 1 and 3 are cached and 2 is destroyed normally.
        if (infinite && (position == firstPosition || position == lastPosition)) {
            cachedItems.put(position, new ChildViewHolder(container, realPosition, object));
        } else {
            adapter.destroyItem(container, realPosition, object);
        }
    }

    void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The position is passed on as a display position, without translation.
        adapter.setPrimaryItem(container, position, object);
    }

    /**
     * Converts a ViewPager position to a position in the wrapped adapter.
     */
    int toRealPosition(int position) {
        // An empty wrapped adapter maps every position to 0.
        int count = getRealCount();
        if (count == 0) {
            return 0;
        }
        // With 3 real pages: position 0 gives -1, corrected to 2; position 2 gives 1; position 4
        // gives 0.
        int realPosition = (position - 1) % count;
        if (realPosition < 0) {
            realPosition += count;
        }
        return realPosition;
    }


    /**
     * Inverse of toRealPosition for real indices: index 0 shows at display position 1.
     */
    public int toDisplayPosition(int position) {
        return position + 1;
    }

    /**
     * Position of first real item.
     */
    private int getFirstPosition() {
        return 1;
    }

    /**
     * Equals realCount, because real pages occupy display positions 1 to realCount.
     */
    private int getLastPosition() {
        //noinspection ConstantConditions
        return getFirstPosition() + getRealCount() - 1;
    }

    @Override
    public void notifyDataSetChanged() {
        // Cached page objects are dropped before observers are told the data changed.
        cachedItems = new SparseArray<>();
        super.notifyDataSetChanged();
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    public PagerAdapter getRealAdapter() {
        return adapter;
    }
}
