/*
 * Hosts a PushShipGoodsFragment at index 0 and a FindShipGoodsFragment at index 1 behind a two-tab
 * title bar. initViews fills fragments, tabViews and titleBackgrounds in matching order, so a
 * single index picks the child page, the highlighted tab and the title background at once. Tab 0
 * opens from setupRefreshAndBanner. Clicks go through selectTab, which resets the tab colours and
 * passes the chosen child to switchFragment.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;

import java.util.ArrayList;
import java.util.List;

public class PushShipGoodsFragment2 extends BaseFragment implements View.OnClickListener {
    /**
     * Null until the first switch; afterwards it holds the child now visible.
     */
    private Fragment currentFragment;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<TextView> tabViews = new ArrayList<TextView>();
    private TextView sysPushTab;
    private TextView goodPushTab;
    private FragmentManager fragmentManager;
    private List<Integer> titleBackgrounds = new ArrayList<>();
    private LinearLayout titleLayout;

    @Override
    protected void initViews() {
        sysPushTab = (TextView) findViewById(R.id.tv_sys_push);
        goodPushTab = (TextView) findViewById(R.id.tv_good_push);
        titleLayout = (LinearLayout) findViewById(R.id.ll_push_title);
        fragments.add(new PushShipGoodsFragment());
        fragments.add(new FindShipGoodsFragment());
        // Kept in step with fragments: the good-push tab is index 0 and the sys-push tab index 1.
        tabViews.add(goodPushTab);
        tabViews.add(sysPushTab);
        fragmentManager = getChildFragmentManager();
        titleBackgrounds.add(R.mipmap.push_title1);
        titleBackgrounds.add(R.mipmap.push_title2);
    }

    /**
     * Only 0 and 1 are valid here, since each of the three lists holds two entries; other values
     * throw IndexOutOfBoundsException.
     */
    public void selectTab(int index) {
        resetTabColors();
        //titlebar背景
        titleLayout.setBackgroundResource(titleBackgrounds.get(index));
        // 点亮当前选择项的颜色
        TextView tab = tabViews.get(index);
        tab.setTextColor(activity.getColorValue(R.color.app_main_color));
        // 切换模块
        Fragment fragment = fragments.get(index);
        switchFragment(fragment);
    }

    /**
     * When nothing is shown yet, the target replaces the container's content. Otherwise the
     * current child is hidden and the target is shown, or added if it has never been added, so
     * both children survive switching. Passing the child already shown changes nothing.
     */
    public void switchFragment(Fragment targetFragment) {
        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        if (currentFragment == null) {
            currentFragment = targetFragment;
            fragTransaction.replace(R.id.push_content, currentFragment).show(currentFragment).commit();
        } else if (currentFragment != targetFragment) {
            if (targetFragment.isAdded()) {
                fragTransaction.hide(currentFragment).show(targetFragment).commit();
            } else {
                fragTransaction.hide(currentFragment).add(R.id.push_content, targetFragment).commit();
            }
            currentFragment = targetFragment;
        }
    }

    @Override
    protected void bindClickListeners() {
        sysPushTab.setOnClickListener(this);
        goodPushTab.setOnClickListener(this);
    }// bindClickListeners

    @Override
    protected void setupRefreshAndBanner() {
        selectTab(0);
    }

    /**
     * Turns all tabs white so that only the one selectTab colours afterwards stands out.
     */
    private void resetTabColors() {
        for (int j = 0; j < tabViews.size(); j++) {
            TextView tv = tabViews.get(j);
            tv.setTextColor(activity.getColorValue(R.color.white));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_push_ship_goods, null);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sys_push:
                // The sys-push tab is stored at index 1, so it opens the second child.
                selectTab(1);
                break;
            case R.id.tv_good_push:
                selectTab(0);
                break;
        }
    }
}
