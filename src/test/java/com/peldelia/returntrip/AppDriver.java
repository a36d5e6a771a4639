package com.peldelia.returntrip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;
import com.peldelia.returntrip.app.ui.NewMainActivity;
import com.peldelia.returntrip.app.ui.WellComeActivity;
import com.peldelia.returntrip.stubserver.Store;
import com.peldelia.returntrip.stubserver.StubServer;
import com.peldelia.returntrip.utils.AppUtils;
import com.peldelia.returntrip.utils.UserPrefs;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does under Robolectric, against the replacement server on a loopback port.
 */
public final class AppDriver {

	private static StubServer server;

	private AppDriver() {
	}

	/** Starts the replacement server once per run and points the app's hosts at it; the data starts empty but for its seed. */
	public static StubServer server() {
		if (server == null) {
			server = StubServer.start(0);
			String base = "http://127.0.0.1:" + server.port() + "/";
			System.setProperty("returntrip.api", base);
			System.setProperty("returntrip.web", base);
		}
		quiesce();
		server.store().reset();
		// A new install: no SMS listener of an earlier run's screens is left registered.
		cn.smssdk.SMSSDK.unregisterAllEventHandler();
		return server;
	}

	public static final String PASSWORD = "secret1";
	/** The identity that startAs certifies a checked user with. */
	public static final String REAL_NAME = "\u5f20\u4e09";
	public static final String ID_CARD = "110101199001011234";

	/** The phone of the user that startAs seeds for a role. */
	public static String phone(int userType) {
		return "1380000000" + userType;
	}

	/**
	 * Seeds a certified user of the role (1 consignor, 2 truck owner, 3 ship owner), saves its login as LoginActivity does, and
	 * starts the app from its launcher: the saved login, the role choice, then the home portal. Types 4..6 start as a guest, who
	 * clicks 货找车 (4), 车找货 (5) or 船找货 (6) on the home portal: that MainActivity is then the screen started last.
	 */
	public static NewMainActivity startAs(int userType) {
		return startAs(userType, "2");
	}

	/** As startAs(userType), the user having the given check status ("3" unchecked: no certification stored). */
	public static NewMainActivity startAs(int userType, String checkStatus) {
		Store store = server().store();
		if (userType <= 3) {
			synchronized (store) {
				Store.Rec user = store.addUser(phone(userType), AppUtils.md5(PASSWORD), String.valueOf(userType)).with("checkStatus", checkStatus);
				if ("2".equals(checkStatus)) {
					user.with("realName", REAL_NAME).with("idCardNo", ID_CARD);
					store.certifications.put(user.s("appUserId"), new Store.Rec().with("appUserId", user.s("appUserId"))
							.with("realName", REAL_NAME).with("idCardNo", ID_CARD).with("checkStatus", "2"));
				}
			}
		}
		// A guest has no saved login (an earlier role's would be sent to the server and refused).
		UserPrefs prefs = UserPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
		prefs.setPhoneNumber(userType <= 3 ? phone(userType) : "");
		prefs.setPassword(userType <= 3 ? AppUtils.md5(PASSWORD) : "");
		WellComeActivity welcome = Robolectric.buildActivity(WellComeActivity.class).setup().get();
		if (userType >= 4) {
			pass(3000);
			NewMainActivity home = next(welcome);
			clickText(home.getWindow().getDecorView(), userType == 4 ? "\u8d27\u627e\u8f66" : userType == 5 ? "\u8f66\u627e\u8d27" : "\u8239\u627e\u8d27");
			return home;
		}
		await(() -> shadowOf(welcome).peekNextStartedActivity() != null, 5000);
		Intent chooseIntent = shadowOf(welcome).peekNextStartedActivity();
		Activity choose = next(welcome);
		int[] roles = { 0, R.id.ly_goodsowner, R.id.ly_carowner, R.id.ly_shipowner };
		click(choose, roles[userType]);
		click(choose, R.id.btn_enter);
		shadowOf(welcome).receiveResult(chooseIntent, Activity.RESULT_OK, null);
		return next(welcome);
	}

	/** Clicks the view that shows the text (or its nearest clickable parent) under root, e.g. an option, a dialog or popup button. */
	public static void clickText(View root, String text) {
		View view = find(root, text);
		while (view != null && !view.isClickable()) {
			view = view.getParent() instanceof View ? (View) view.getParent() : null;
		}
		if (view == null) {
			StringBuilder shown = new StringBuilder();
			collect(root, shown);
			throw new AssertionError("nothing clickable shows " + text + " in:\n" + shown);
		}
		click(view);
	}

	/**
	 * Clicks the view as a user can: its screen, dialog or popup laid out first, then the view and each of its parents shown with
	 * a width and a height.
	 */
	public static void click(View view) {
		shadowOf(Looper.getMainLooper()).idle();
		View root = view.getRootView();
		if (root.getWidth() == 0 || root.isLayoutRequested()) {
			android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
			root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.AT_MOST),
					View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
			root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
		}
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
				throw new AssertionError("a user can't see " + name(view) + ": " + name(v) + " is " + v.getWidth() + "x" + v.getHeight()
						+ (v.getVisibility() == View.VISIBLE ? "" : ", hidden"));
			}
		}
		view.performClick();
	}

	private static String name(View view) {
		return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
	}

	/** The text view that shows the text, or null. */
	static View find(View view, String text) {
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Calls the replacement server as another user's app would (form post), for the data a job starts from. */
	public static String post(String path, String... keysAndValues) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "returntrip/app/" + path).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		return new String(connection.getInputStream().readAllBytes(), "UTF-8");
	}

	/** The replacement server's data, as the app left it. */
	public static Store store() {
		return server.store();
	}

	/** Runs the main looper, letting HTTP callbacks arrive, until the condition holds or the time is up. */
	public static boolean await(BooleanSupplier condition, long millis) {
		// A loaded machine may answer slowly: wait at least 20 s before giving up.
		long end = System.currentTimeMillis() + Math.max(millis, 20000);
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return condition.getAsBoolean();
	}

	/**
	 * Lets every request under way answer and its callback run on the main looper, so that no answer of an earlier step reaches the
	 * app after it has been started again.
	 */
	public static void quiesce() {
		java.util.concurrent.ThreadPoolExecutor requests;
		try {
			java.lang.reflect.Field client = com.peldelia.returntrip.http.otherhttp.net.CustomAsyncHttpClient.class.getDeclaredField("asyncHttpClient");
			client.setAccessible(true);
			requests = (java.util.concurrent.ThreadPoolExecutor) ((com.loopj.android.http.AsyncHttpClient) client.get(null)).getThreadPool();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		await(() -> requests.getActiveCount() == 0 && requests.getQueue().isEmpty(), 20000);
	}

	/** Runs the main looper for the given real time, so that answers under way arrive. */
	public static void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Asks a list that shows a full page for the next one: its rows grow to the count and the load-more footer ends. */
	public static boolean pagedOn(RecyclerView list, int count) {
		PtrFrameLayout frame = (PtrFrameLayout) list.getParent();
		frame.loadMore();
		return await(() -> {
			pass(50);
			return ((RecyclerAdapterWithHF) list.getAdapter()).getAdapter().getItemCount() == count && !frame.isLoadingMore();
		}, 5000);
	}

	/** Lets the given virtual time pass on the main looper (delayed messages, countdowns). */
	public static void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Opens the screen that the given one started last, as Android would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError("no screen was opened from " + from.getClass().getSimpleName());
		}
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The texts that the screen shows, one line each. */
	public static String texts(Activity activity) {
		StringBuilder sb = new StringBuilder();
		collect(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	/** The texts that a part of the screen shows, one line each. */
	public static String texts(View root) {
		StringBuilder sb = new StringBuilder();
		collect(root, sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0) {
				sb.append(text).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), sb);
			}
		}
	}

	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		if (view == null) {
			throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
		}
		click(view);
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}
}
