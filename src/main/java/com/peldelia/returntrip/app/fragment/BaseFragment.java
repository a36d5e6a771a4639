/*
 * Gives fragments one setup order: onAttach keeps the host as a BaseActivity along with the
 * AppContext, and onActivityCreated then calls initViews, bindClickListeners and
 * setupRefreshAndBanner in that order. Subclasses must store their inflated view in rootView in
 * onCreateView, which runs before onActivityCreated, because findViewById reads rootView.
 */
package com.peldelia.returntrip.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.ui.BaseActivity;

/**
 * Base of every fragment: keeps the host activity and the inflated root view, and runs the three
 * setup hooks once the view exists.
 */
public abstract class BaseFragment extends Fragment {

	protected BaseActivity activity;
	protected View rootView;
	protected AppContext appContext;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a BaseActivity, or this cast throws ClassCastException.
		this.activity = (BaseActivity) activity;
		appContext = AppContext.getInstance();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		bindClickListeners();
		setupRefreshAndBanner();
	}

	protected abstract void initViews();

	protected abstract void bindClickListeners();

	protected abstract void setupRefreshAndBanner();

	public View findViewById(int id) {
		return rootView.findViewById(id);
	}

	public void openActivity(Bundle args, Class<?> target) {
		Intent intent = new Intent(activity, target);
		// args may be null, in which case the activity starts with no extras.
		if (args != null) {
			intent.putExtras(args);
		}
		startActivity(intent);
	}

	public void showToast(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}
}
