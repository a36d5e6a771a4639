/*
 * Generic RecyclerView adapter base that keeps a context and a backing list, and leaves view
 * creation and binding to subclasses. getItemCount and getItem read the list directly.
 */
package com.peldelia.returntrip.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RefreshAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public List<T> mList;

    public RefreshAdapter(Context mContext) {
        this(mContext,new ArrayList<T>());
    }

    public RefreshAdapter(Context mContext, List<T> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public T getItem(int position){
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the list reference without copying. None of these mutators call
     * notifyDataSetChanged, so callers must notify the RecyclerView themselves after changing
     * data.
     */
    public void setData(List<T> data){
        this.mList=data;
    }

    public void add(T item){
        // add and addAll change the caller's own list in place when it came from the constructor
        // or setData.
        mList.add(item);
    }

    public void addAll(List<T> mList){
        this.mList.addAll(mList);
    }

    public void clearData(){
        mList.clear();
    }

}
