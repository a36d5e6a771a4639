/*
 * Shows the current user's system messages in a refresh-list fragment that is placed into the
 * ly_container view when the activity is created.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ApiUrls;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.MessageAdapter;
import com.peldelia.returntrip.app.fragment.RefreshListBuilder;
import com.peldelia.returntrip.app.fragment.RefreshListFragment;
import com.peldelia.returntrip.model.other.MessageModel;

public class MessageActivity extends BaseActivity {

    /**
     * The builder supplies the request URL, adapter, row model, item click listener and the
     * appUserId parameter; the fragment does the loading. Replacing ly_container requires the
     * layout set in onCreate to contain that view, so setContentView must come first.
     */
    private void showMessageList() {
        showTitle("消息中心");
        RefreshListFragment listFragment = new RefreshListBuilder().setUrl(ApiUrls.sysMsgsUrl)
                .setAdapter(new MessageAdapter(this))
                .setTargetClass(MessageModel.class)
                .setRefreshListener(refreshListener)
                .addParam("appUserId", AppContext.getInstance().getAppUserId2())
                .build();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.ly_container, listFragment);
        fragmentTransaction.commit();
    }

    /**
     * Passed to the fragment as its item click listener. Its body is empty, so tapping a message
     * changes nothing on this screen.
     */
    com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener refreshListener = new com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener() {
        @Override
        public void onItemClick(com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF adapter, android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_refresh);
        showMessageList();
    }
}
