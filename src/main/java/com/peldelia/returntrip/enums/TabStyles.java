package com.peldelia.returntrip.enums;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldelia.returntrip.R;

/**
 * 主页底部导航的样式：每种身份的标签文字和图标，以及选中标签的高亮
 */
public enum TabStyles {
    CONSIGNOR(new String[] { "找车", "找船", "订单", "我的" }),
    CONSIGNOR_GUEST(new String[] { "找车", "找船", "订单", "我的" }),
    DEPARTURE(new String[] { "找货", "推送", "运单", "我的" }),
    SHIP(new String[] { "找货", "推送", "运单", "我的" });

    private static final int[] ICONS = { R.mipmap.find_the_goods_btn_normal, R.mipmap.find_ship_btn_normal,
            R.mipmap.my_waybill_btn_normal, R.mipmap.information_btn_normal };

    private final String[] labels;
    private View[] tabs;
    private TextView[] labelViews;

    TabStyles(String[] labels) {
        this.labels = labels;
    }

    public void apply(Activity activity, View[] tabs, TextView[] labelViews, ImageView[] icons) {
        this.tabs = tabs;
        this.labelViews = labelViews;
        releaseOnDestroy(activity, tabs);
        for (int i = 0; i < tabs.length; i++) {
            labelViews[i].setText(labels[i]);
            icons[i].setImageResource(ICONS[i]);
        }
        selectTab(tabs[0]);
    }

    private void releaseOnDestroy(final Activity owner, final View[] appliedTabs) {
        owner.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != owner) {
                    return;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                if (tabs == appliedTabs) {
                    tabs = null;
                    labelViews = null;
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    public void selectTab(View selected) {
        for (int i = 0; i < tabs.length; i++) {
            labelViews[i].setTextColor(labelViews[i].getResources()
                    .getColor(tabs[i] == selected ? R.color.cyan : R.color.gray));
        }
    }
}
