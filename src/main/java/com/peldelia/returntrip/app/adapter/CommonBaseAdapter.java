/*
 * Generic list adapter that leaves only the layout choice and the binding to subclasses. getView
 * asks onCreateView for a layout id and gets a ViewHolder, either newly inflated or recovered from
 * the recycled row's tag. It then passes the holder and the item to onBindView. The holder caches
 * child views in a SparseArray keyed by view id, so repeated binds on a recycled row skip
 * findViewById, and its setters return the holder so calls can be chained.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 基础Adapter
 * 使用主要流程：
 * 1、子类继承CommonBaseAdapter,泛型指定list的类型
 * 2、实现onCreateView()方法，指定adapter用的layout布局
 * 3、在onBindView()方法内进行设置图片，设置文字等操作。
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {
    protected List<T> mData;

    protected abstract int onCreateView();

    protected abstract void onBindView(ViewHolder holder, T item);

    public CommonBaseAdapter(List<T> mData) {
        // Defaults to ImageType.NO_IMAGE.
        this(mData, ImageType.NO_IMAGE);
    }

    public CommonBaseAdapter(List<T> mData, ImageType useDefault) {
        this(mData, useDefault, null, null, null);
    }


    public CommonBaseAdapter(List<T> mData, Integer error_bg, Integer placeholder_bg, Integer placeholder_src) {
        // Supplying drawable ids selects ImageType.OTHER.
        this(mData, ImageType.OTHER, error_bg, placeholder_bg, placeholder_src);
    }


    /**
     * All public constructors end here, and only the list is stored.
     */
    private CommonBaseAdapter(List<T> mData, ImageType useDefault, Integer error_bg, Integer placeholder_bg, Integer placeholder_src) {
        this.mData = mData;

    }


    public void setData(List<T> data) {
        // Sends no change notice; callers must call notifyDataSetChanged afterwards for the view
        // to redraw.
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is null for a new row; otherwise it is a row this method returned before,
        // and its tag is its holder.
        ViewHolder holder = ViewHolder.getViewHolder(parent.getContext(), onCreateView(), position, convertView, parent);
        onBindView(holder, mData.get(position));
        return holder.getConvertView();
    }

    public enum ImageType {
        NO_DEFAULT,
        NO_IMAGE,
        OTHER
    }

    public static class ViewHolder {

        private SparseArray<View> mViews;

        private int mPosition;
        private View mConvertView;
        private Context mContext;

        private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
            this.mPosition = position;
            this.mViews = new SparseArray<View>();
            mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            mContext = context;
            // The tag lets getViewHolder recover this holder when the view is recycled.
            mConvertView.setTag(this);
        }


        /**
         * 拿到一个ViewHolder对象
         */
        public static ViewHolder getViewHolder(Context context, int layoutId, int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                return new ViewHolder(context, parent, layoutId, position);
            } else {
                // The cast needs every recycled view to come from this class. Cached child views
                // stay valid only while onCreateView keeps returning the same layout id.
                ViewHolder holder = (ViewHolder) convertView.getTag();
                // The position is updated because the recycled row now shows a different item.
                holder.mPosition = position;
                return holder;
            }
        }

        public Context getContext() {
            return mContext;
        }

        public View getConvertView() {
            return mConvertView;
        }

        public int getPosition() {
            return mPosition;
        }

        /**
         * 通过viewId获取控件
         */
        public <V extends View> V getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // Unchecked cast: the type the caller expects must match the actual view.
            return (V) view;
        }


        /**
         * Casts to TextView, so viewId must name a TextView or a subclass.
         */
        public ViewHolder setText(int viewId, CharSequence charSequence) {
            ((TextView) getView(viewId)).setText(charSequence);
            return this;
        }

        /**
         * Same TextView requirement as setText.
         */
        public ViewHolder setBackground(int viewId, int ResId) {
            ((TextView) getView(viewId)).setBackgroundResource(ResId);
            return this;
        }

        public ViewHolder setVisibility(int viewId, int visibility) {
            getView(viewId).setVisibility(visibility);
            return this;
        }

        public ViewHolder setOnClickListener(int viewId, View.OnClickListener onClickListener) {
            getView(viewId).setOnClickListener(onClickListener);
            return this;
        }

    }
}
