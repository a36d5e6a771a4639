/*
 * Starts the app's launcher screen under Robolectric, against the server that AppDriver.server
 * brings up, and prints the visible texts of the launcher and then of the home screen it opens.
 */
package com.peldelia.returntrip;

import android.app.Activity;

import com.peldelia.returntrip.app.ui.NewMainActivity;
import com.peldelia.returntrip.app.ui.WellComeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the app from its launcher against the replacement server and prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		AppDriver.server();
		System.out.println("== replacement server at " + System.getProperty("returntrip.api"));
		Activity welcome = Robolectric.buildActivity(WellComeActivity.class).setup().get();
		show(welcome);
		// The 3000 ms pass and the 5000 ms limit give the launcher time to start its next screen,
		// which next then hands back as the home screen.
		AppDriver.pass(3000);
		AppDriver.await(() -> org.robolectric.Shadows.shadowOf(welcome).peekNextStartedActivity() != null, 5000);
		NewMainActivity home = AppDriver.next(welcome);
		AppDriver.settle(1500);
		show(home);
	}

	private static void show(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		System.out.print(AppDriver.texts(activity));
	}
}
