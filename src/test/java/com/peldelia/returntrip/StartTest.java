/*
 * Drives the app's start under Robolectric along two paths. The guest path launches the welcome
 * screen, lets time pass, follows it to the home portal and waits for the server's news text and a
 * banner holding two pages. The saved-login path enters through AppDriver.startAs(2) and checks
 * that the role and user id kept by AppContext match the Store's record for that role's phone.
 */
package com.peldelia.returntrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.ui.NewMainActivity;
import com.peldelia.returntrip.app.ui.WellComeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher leads a guest, or a saved login, to the home portal with the server's banners and news. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Answers under way arrive in the test that asked for them. */
	@After
	public void letAnswersArrive() {
		AppDriver.quiesce();
	}

	@Test
	public void guestReachesHomePortalWithBannersAndNews() {
		AppDriver.server();
		WellComeActivity welcome = Robolectric.buildActivity(WellComeActivity.class).setup().get();
		// Lets 3000 pass before next reads the activity the welcome screen has started.
		AppDriver.pass(3000);
		NewMainActivity home = AppDriver.next(welcome);
		assertTrue(AppDriver.await(() -> AppDriver.texts(home).contains("平台上线公告"), 5000));
		// A guest leaves the user type at 5.
		assertEquals(5, AppContext.getInstance().getUserType2());
		// The ViewPager is the banner's first child, and its adapter count is the number of banner
		// pages loaded.
		ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
		assertTrue(AppDriver.await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2, 5000));
	}

	@Test
	public void savedLoginLogsInWithTheChosenRole() {
		NewMainActivity home = AppDriver.startAs(2);
		assertEquals(2, AppContext.getInstance().getUserType2());
		// The logged-in id must be the appUserId of the first Store user with role 2's phone.
		assertEquals(AppDriver.store().usersByPhone(AppDriver.phone(2)).get(0).s("appUserId"),
				AppContext.getInstance().getAppUserId2());
		assertTrue(home.getClass() == NewMainActivity.class);
	}
}
