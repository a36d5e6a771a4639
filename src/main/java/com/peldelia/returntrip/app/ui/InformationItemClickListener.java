/*
 * Handles a tap on an information list row by opening the detail screen for that row's item. The
 * page title is chosen from the list activity's category.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView.ViewHolder;

import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener;
import com.peldelia.returntrip.app.adapter.InformationAdapter;

/**
 * Item点击事件
 */
class InformationItemClickListener implements OnItemClickListener {

  final InformationListActivity activity;

  InformationItemClickListener(InformationListActivity activity) {
    this.activity = activity;
  }

  @SuppressWarnings("unchecked") @Override
  public void onItemClick(RecyclerAdapterWithHF hourlyAdpter, ViewHolder vh,
      int position) {
    String title;
    // The literal is the receiver, so a null category is allowed. Any category other than the two
    // exact matches, null included, falls back to the general information title.
    if ("优惠".equals(activity.category)) {
      title = "优惠详情";
    } else if ("保险超市".equals(activity.category)) {
      title = "保险详情";
    } else {
      title = "资讯详情";
    }
    InformationAdapter adapter = (InformationAdapter) hourlyAdpter.getAdapter();
    Bundle bundle = new Bundle();
    // The item is stored as a Serializable under "action", next to the chosen "title".
    bundle.putSerializable("action", adapter.getItem(position));
    bundle.putString("title", title);
    activity.openActivity(bundle, InformationDetailActivity.class);
  }
}
