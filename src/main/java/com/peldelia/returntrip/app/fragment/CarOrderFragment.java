/*
 * Shows three tabs whose panels, labels and marker icons are kept in parallel lists that initViews
 * fills, with one child fragment per tab in fragments. A tap on a panel maps its id to an index in
 * onClick. selectTab then shows only that tab's icon, and switchFragment swaps the child fragment
 * inside the order_centent container. setupRefreshAndBanner opens tab 0, so initViews must have
 * filled the lists before it runs.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的运单
 */
public class CarOrderFragment extends BaseFragment implements OnClickListener {
	// 标题
	private TitleBar titleBar;
	private LinearLayout panel1;
	private LinearLayout panel2;
	private LinearLayout panel3;
	private FragmentManager fragmentManager;
	/**
	 * Child fragments by tab index: entry 0 belongs to panel 1, entry 1 to panel 2 and entry 2 to
	 * panel 3. The same instances are reused on every switch, so a tab keeps its fragment and its
	 * state.
	 */
	protected List<Fragment> fragments = new ArrayList<Fragment>();
	private Fragment currentFragment;
	/**
	 * The three tab lists are read with the same index, so they must be filled in the same order
	 * and hold the same count.
	 */
	private List<LinearLayout> tabPanels = new ArrayList<LinearLayout>();
	private List<TextView> tabLabels = new ArrayList<TextView>();

	private List<ImageView> tabIcons = new ArrayList<ImageView>();

	/**
	 * Hides every marker icon. The loop bound comes from tabLabels while the loop indexes
	 * tabIcons, which holds only while both lists have the same size.
	 */
	private void resetTabIcons() {
		for (int i = 0; i < tabLabels.size(); i++) {
			tabIcons.get(i).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setTitle("我的运单");
		fragmentManager = getChildFragmentManager();
		panel1 = (LinearLayout) findViewById(R.id.order_frag_tabpanel_1);
		panel2 = (LinearLayout) findViewById(R.id.order_frag_tabpanel_2);
		panel3 = (LinearLayout) findViewById(R.id.order_frag_tabpanel_3);

		// Runs before any tab can be selected, so fragments already has an entry for each index
		// that selectTab uses.
		initFragments();
		tabPanels.add((LinearLayout) findViewById(R.id.order_frag_tabpanel_1));
		tabPanels.add((LinearLayout) findViewById(R.id.order_frag_tabpanel_2));
		tabPanels.add((LinearLayout) findViewById(R.id.order_frag_tabpanel_3));
		tabLabels.add((TextView) findViewById(R.id.order_frag_tab_1));
		tabLabels.add((TextView) findViewById(R.id.order_frag_tab_2));
		tabLabels.add((TextView) findViewById(R.id.order_frag_tab_3));
		tabIcons.add((ImageView) findViewById(R.id.iv1));
		tabIcons.add((ImageView) findViewById(R.id.iv2));
		tabIcons.add((ImageView) findViewById(R.id.iv3));

	}

	/**
	 * index must be 0 to 2, the range filled in initViews; any other value throws from List.get.
	 * All icons are hidden before the chosen one is made visible, so exactly one marker shows.
	 */
	public void selectTab(int index) {
		resetTabIcons();
		TextView currentTab = tabLabels.get(index);
		tabIcons.get(index).setVisibility(View.VISIBLE);

		switchFragment(fragments.get(index));
	}

	/**
	 * The first call replaces the container's content. Later calls hide the current fragment, then
	 * either add the new one on its first visit or show it if it was already added, so earlier
	 * tabs are kept rather than recreated.
	 */
	public void switchFragment(Fragment fragment) {
		FragmentTransaction transaction = fragmentManager
				.beginTransaction();
		if (currentFragment == null) {
			currentFragment = fragment;
			transaction.replace(R.id.order_centent, currentFragment)
					.show(currentFragment).commit();
		} else {
			// Picking the tab that is already current begins a transaction but commits nothing, so
			// the screen stays as it is.
			if (currentFragment != fragment) {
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
		for (LinearLayout panel : tabPanels) {
			if (panel != null) {
				panel.setOnClickListener(this);
			}
		}
	}

	@Override
	protected void setupRefreshAndBanner() {
		// Opens tab 0 so the content area is filled when the page first appears.
		selectTab(0);
	}

	protected void initFragments() {
		fragments.add(new WaitSureShipOrderFragment());
		fragments.add(new OrderListFragment2());
		fragments.add(new ShipOrderFragment());
	}

	@Override
	public void onClick(View v) {
		// The panel ids map to indexes 0, 1 and 2; a view with any other id does nothing.
		switch (v.getId()) {
		case R.id.order_frag_tabpanel_1:
			selectTab(0);
			break;
		case R.id.order_frag_tabpanel_2:
			selectTab(1);
			break;
		case R.id.order_frag_tabpanel_3:
			selectTab(2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_carorder, null);

		return rootView;
	}
}
