/*
 * Hosts three child order fragments behind a row of three clickable tab panels on a titled page.
 * initViews creates the fragments and fills parallel lists of panels, titles and icons, where
 * index i in each list and in fragments belongs to the same tab. bindClickListeners wires the
 * panels, and setupRefreshAndBanner opens tab 0. selectTab marks the chosen tab by showing only
 * its icon and hands its fragment to switchFragment, which keeps each child added and toggles
 * visibility instead of rebuilding it.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class OrderTabsFragment extends BaseFragment implements
        View.OnClickListener {
    protected List<Fragment> fragments = new ArrayList<Fragment>();
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private LinearLayout tabPanel1, tabPanel2,
            tabPanel3;
    private List<LinearLayout> tabPanels = new ArrayList<LinearLayout>();
    private List<TextView> tabTitles = new ArrayList<TextView>();
    private List<ImageView> tabIcons = new ArrayList<ImageView>();
    private TitleBar titleBar;

    private void hideAllIcons() {
        // Loops over the title count but hides icons, relying on both lists holding the same three
        // entries.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabIcons.get(i).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title);

        // Title reads "My waybills".
        titleBar.setTitle("我的运单");
        fragmentManager = this.getChildFragmentManager();
        tabPanel1 = (LinearLayout) findViewById(R.id.order_frag_tabpanel_1);
        tabPanel2 = (LinearLayout) findViewById(R.id.order_frag_tabpanel_2);
        tabPanel3 = (LinearLayout) findViewById(R.id.order_frag_tabpanel_3);
        // The order of fragments added here fixes which tab index opens which list.
        addFragments();

        tabPanels.add((LinearLayout) findViewById(R.id.order_frag_tabpanel_1));
        tabPanels.add((LinearLayout) findViewById(R.id.order_frag_tabpanel_2));
        tabPanels.add((LinearLayout) findViewById(R.id.order_frag_tabpanel_3));
        tabTitles.add((TextView) findViewById(R.id.order_frag_tab_1));
        tabTitles.add((TextView) findViewById(R.id.order_frag_tab_2));
        tabTitles.add((TextView) findViewById(R.id.order_frag_tab_3));

        tabIcons.add((ImageView) findViewById(R.id.iv1));
        tabIcons.add((ImageView) findViewById(R.id.iv2));
        tabIcons.add((ImageView) findViewById(R.id.iv3));
    }

    /**
     * index must be 0 to 2; anything else throws IndexOutOfBoundsException from the lists.
     */
    public void selectTab(int index) {
        hideAllIcons();
        TextView textView = tabTitles.get(index);
        tabIcons.get(index).setVisibility(View.VISIBLE);
        switchFragment(fragments.get(index));
    }

    public void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // First switch: replace clears whatever is in the container and installs this fragment.
        if (currentFragment == null) {
            currentFragment = fragment;
            transaction.replace(R.id.order_centent, currentFragment)
                    .show(currentFragment).commit();
        } else {
            // Selecting the already-shown fragment does nothing and commits no transaction.
            if (currentFragment != fragment) {
                // A child not yet added is added beside the hidden one; after that it is only
                // shown and hidden, so its views and fields persist across tab switches.
                if (!fragment.isAdded()) {
                    transaction.hide(currentFragment)
                            .add(R.id.order_centent, fragment).commit();
                } else {
                    transaction.hide(currentFragment).show(fragment).commit();
                }
                currentFragment = fragment;
            }

        }
    }

    @Override
    protected void bindClickListeners() {
        for (LinearLayout pannel : tabPanels) {
            // Panels missing from the layout are skipped.
            if (pannel != null)
                pannel.setOnClickListener(this);
        }
    }

    @Override
    protected void setupRefreshAndBanner() {
        // Opens the first tab, the WaitSureCarOrderFragment list.
        selectTab(0);
    }

    protected void addFragments() {
        fragments.add(new WaitSureCarOrderFragment());
        fragments.add(new DoingOrderFragment());
        fragments.add(new CarOrderFragment2());
    }

    @Override
    public void onClick(View v) {
        // Panel ids map to tab indexes 0 to 2; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.order_frag_tabpanel_1: // 第一个LinearLayout

                selectTab(0);
                break;
            case R.id.order_frag_tabpanel_2: // 第二个LinearLayout

                selectTab(1);
                break;
            case R.id.order_frag_tabpanel_3:// 第三个LinearLayout

                selectTab(2);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carorder, null);
        return rootView;
    }

}
