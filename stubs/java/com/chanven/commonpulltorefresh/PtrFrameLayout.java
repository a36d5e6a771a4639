// Stand-in for the chanven CommonPullToRefresh library: a frame that starts a refresh on a pull (or autoRefresh) and asks for the next page when its list reaches the end (or loadMore is called).
package com.chanven.commonpulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;

/**
 * The list may be a child of this frame or, as in this app's layouts, a sibling: the frame uses the first
 * RecyclerView among its own children, else among its parent's children.
 */
public class PtrFrameLayout extends FrameLayout {

    private PtrHandler ptrHandler;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadMoreEnable;
    private boolean hasMore = true;

    private RecyclerView watchedList;
    private TextView footerView;
    private RecyclerAdapterWithHF footerAdapter;

    private final int touchSlop;
    private final float pullDistance;
    private float downY;
    private boolean pulling;

    private final RecyclerView.OnScrollListener endWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        loadMore();
                    }
                });
            }
        }
    };

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This stub fixes the pull needed for a refresh at 60 dp, unlike the library, which needs
        // the pull to pass the header's height times a ratio (1.2 by default).
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void autoRefresh() {
        autoRefresh(true);
    }

    /**
     * This stub ignores atOnce and calls onRefreshBegin during this call. Given false, the library
     * first scrolls the header to its refresh position and only then begins the refresh.
     */
    public void autoRefresh(boolean atOnce) {
        beginRefresh();
    }

    /**
     * This stub clears the flag at once and has no header to hide. The library may keep the
     * refresh going until its minimum loading time (500 ms by default) has passed since it began,
     * then scrolls the header away.
     */
    public void refreshComplete() {
        refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Switches asking for further pages on or off; switching on watches the list's end and shows a footer. */
    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        if (enable) {
            hasMore = true;
        }
        RecyclerView list = findList();
        if (list != null && list != watchedList) {
            if (watchedList != null) {
                watchedList.removeOnScrollListener(endWatcher);
            }
            watchedList = list;
            watchedList.addOnScrollListener(endWatcher);
        }
        updateFooter();
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    /** Ends a page load; hasMore false leaves further pages off until load-more is enabled again. */
    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        this.hasMore = hasMore;
        updateFooter();
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** Asks the OnLoadMoreListener for the next page, as reaching the end of the list does. */
    public void loadMore() {
        if (!loadMoreEnable || !hasMore || loadingMore || refreshing || onLoadMoreListener == null) {
            return;
        }
        loadingMore = true;
        updateFooter();
        onLoadMoreListener.loadMore();
    }

    private void beginRefresh() {
        if (refreshing || ptrHandler == null) {
            return;
        }
        refreshing = true;
        ptrHandler.onRefreshBegin(this);
    }

    private View contentView() {
        RecyclerView list = findList();
        if (list != null) {
            return list;
        }
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private RecyclerView findList() {
        RecyclerView list = findListIn(this);
        if (list == null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount() && list == null; i++) {
                View sibling = parent.getChildAt(i);
                if (sibling != this) {
                    list = sibling instanceof RecyclerView ? (RecyclerView) sibling
                            : sibling instanceof ViewGroup ? findListIn((ViewGroup) sibling) : null;
                }
            }
        }
        return list;
    }

    private static RecyclerView findListIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView list = findListIn((ViewGroup) child);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The footer row ("load more" / "loading" / "no more") sits in the list when its adapter is a RecyclerAdapterWithHF. */
    private void updateFooter() {
        RecyclerView.Adapter adapter = watchedList == null ? null : watchedList.getAdapter();
        RecyclerAdapterWithHF wrapper = adapter instanceof RecyclerAdapterWithHF ? (RecyclerAdapterWithHF) adapter : null;
        if (footerAdapter != null && (footerAdapter != wrapper || !loadMoreEnable)) {
            footerAdapter.removeFooter(footerView);
            footerAdapter = null;
        }
        if (wrapper == null || !loadMoreEnable) {
            return;
        }
        if (footerView == null) {
            footerView = new TextView(getContext());
            footerView.setGravity(Gravity.CENTER);
            footerView.setPadding(0, touchSlop, 0, touchSlop);
            footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore();
                }
            });
        }
        footerView.setText(loadingMore ? "正在加载..." : hasMore ? "点击加载更多" : "没有更多了");
        if (footerAdapter == null) {
            footerAdapter = wrapper;
            footerAdapter.addFooter(footerView);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling
                && event.getY() - downY > touchSlop && canStartPull()) {
            pulling = true;
        }
        return pulling;
    }

    /**
     * During a pull this stub moves nothing on screen, unlike the library, which drags the header
     * and content after the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && event.getY() - downY > touchSlop && canStartPull()) {
                    pulling = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pulling && event.getY() - downY >= pullDistance) {
                    beginRefresh();
                }
                pulling = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                return true;
            default:
                return true;
        }
    }

    private boolean canStartPull() {
        return !refreshing && ptrHandler != null && ptrHandler.checkCanDoRefresh(this, contentView(), null);
    }
}
