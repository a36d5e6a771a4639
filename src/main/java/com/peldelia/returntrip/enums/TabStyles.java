/*
 * Fills in and highlights the home screen's bottom tabs for each user role, using role-specific
 * labels and one shared icon set. Each enum constant is a single instance, so apply stores the
 * views on the constant itself. selectTab then colours those stored views, and release drops them
 * when their activity goes away.
 */
package com.peldelia.returntrip.enums;

import android.app.Activity;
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
        // tabs, labelViews and icons must line up and hold at most four entries, the size of
        // labels and ICONS. A fifth tab would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < tabs.length; i++) {
            labelViews[i].setText(labels[i]);
            icons[i].setImageResource(ICONS[i]);
        }
        selectTab(tabs[0]);
    }

    /** Lets go of the views that this activity applied, so the enum keeps no destroyed screen. */
    public void release(Activity activity) {
        // Only the activity that owns the stored views clears them, so an earlier activity's
        // release does not undo a later activity's apply.
        if (tabs != null && tabs[0].getContext() == activity) {
            tabs = null;
            labelViews = null;
        }
    }

    public void selectTab(View selected) {
        // This needs a prior apply with no release since, because with tabs null it throws. The
        // selected tab's label turns cyan and every other label turns gray.
        for (int i = 0; i < tabs.length; i++) {
            labelViews[i].setTextColor(labelViews[i].getResources()
                    .getColor(tabs[i] == selected ? R.color.cyan : R.color.gray));
        }
    }
}
