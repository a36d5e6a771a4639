/*
 * Robolectric tests that start the app through AppDriver's startAs, fill the server's Store with
 * the records a job needs, tap through the screens, and then check three things: what the screens
 * show, what reached the Store, and what intents, notifications and toasts the app produced. Most
 * tests seed the Store after startAs and then poll with await, because replies from the server
 * arrive asynchronously. The helpers below support this. shows polls a screen's texts, banner
 * searches the view tree, and standAt sets the GPS fix before startup. post sends form requests
 * the way another screen would, and PhoneBook answers contact queries once a test registers it
 * under the contacts authority.
 */
package com.peldelia.returntrip;

import static com.peldelia.returntrip.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.ui.AdvertDetailActivity;
import com.peldelia.returntrip.app.ui.MapAddressActivity;
import com.peldelia.returntrip.app.ui.MessageActivity;
import com.peldelia.returntrip.service.ContactService;
import com.peldelia.returntrip.stubserver.Store;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The other jobs, each run from the app's start: messages, news and adverts, feedback, invites, share, push,
 * contacts, location, photos, customer service and navigation.
 */
@Config(qualifiers = "w360dp-h4000dp")
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {

	/** Lets answers still under way land in this test, not in the next one. */
	/** Answers under way arrive in the test that asked for them. */
	@After
	public void letAnswersArrive() {
		// Runs after every test, whether it passed or failed.
		AppDriver.quiesce();
	}

	@Test
	public void readSystemMessages() {
		// The Store is fetched first, but records are added only after startAs, so that starting
		// the app cannot discard them.
		Store store = server().store();
		Activity home = startAs(2);
		String me = AppContext.getInstance().getAppUserId2();
		// Three messages are seeded: one addressed to the signed-in user, one with no recipient,
		// and one for user id 999. Only the first two should appear on the screen.
		store.message(me, "\u8fd0\u5355\u5df2\u6307\u6d3e", "\u8bf7\u6309\u65f6\u53d6\u8d27");
		store.message(null, "\u7cfb\u7edf\u7ef4\u62a4", "\u4eca\u665a\u7ef4\u62a4");
		store.message("999", "\u522b\u4eba\u7684\u6d88\u606f", "x");
		clickText(home.getWindow().getDecorView(), "\u63d0\u9192");
		// next returns the screen that the given activity started last.
		Activity messages = next(home);
		assertTrue(shows(messages, "\u8bf7\u6309\u65f6\u53d6\u8d27") && shows(messages, "\u7cfb\u7edf\u7ef4\u62a4"));
		// texts is read once, without waiting, because the two positive checks above already
		// proved that the list has loaded.
		assertFalse(texts(messages).contains("\u522b\u4eba\u7684\u6d88\u606f"));
	}

	@Test
	public void readPromotionsAndAdverts() {
		Store store = server().store();
		Activity home = startAs(5);
		// The record has type 2 and HTML in its context field; the detail screen is expected to
		// show the paragraph's inner text without the tags.
		store.information.add(new Store.Rec().with("informationId", "900").with("type", "2").with("title", "\u9996\u5355\u7acb\u51cf")
				.with("context", "<p>\u9996\u5355\u8fd0\u8d39\u51cf50\u5143</p>").with("img", "").with("createDate", "1700000000000"));
		clickText(home.getWindow().getDecorView(), "\u4f18\u60e0");
		Activity list = next(home);
		assertTrue(shows(list, "\u9996\u5355\u7acb\u51cf"));
		assertFalse(texts(list).contains("\u5e73\u53f0\u4e0a\u7ebf\u516c\u544a"));
		clickText(list.getWindow().getDecorView(), "\u9996\u5355\u7acb\u51cf");
		Activity detail = next(list);
		assertTrue(texts(detail).contains("\u4f18\u60e0\u8be6\u60c5") && texts(detail).contains("\u9996\u5355\u8fd0\u8d39\u51cf50\u5143"));
		// banner returns only a pager that already has pages, so this waits up to 5000 ms for the
		// adverts to load before tapping the first page.
		assertTrue(await(() -> banner(home.getWindow().getDecorView()) != null, 5000));
		click(banner(home.getWindow().getDecorView()).getChildAt(0));
		Activity advert = next(home);
		assertEquals(AdvertDetailActivity.class, advert.getClass());
		assertTrue(texts(advert).contains("\u5e7f\u544a"));
	}

	@Test
	public void sendFeedback() {
		Store store = server().store();
		Activity home = startAs(1);
		// ly5 on the home screen opens the main screen, where the settings row lives.
		click(home, R.id.ly5);
		Activity main = next(home);
		click(main, R.id.rl_setting);
		Activity settings = next(main);
		click(settings, R.id.rl_feedback);
		Activity feedback = next(settings);
		// Pressing send with an empty box must only show a toast and must not finish the screen.
		click(feedback, R.id.btn_yes);
		assertEquals("\u8bf7\u5199\u4e0b\u60a8\u7684\u610f\u89c1", ShadowToast.getTextOfLatestToast());
		// The text is typed with surrounding spaces; the stored content asserted below has none,
		// so the app trims before sending.
		type(feedback, R.id.ed_msg, "  \u5e0c\u671b\u589e\u52a0\u6e2f\u53e3  ");
		click(feedback, R.id.btn_yes);
		// The screen finishing is the sign that the server accepted the feedback.
		assertTrue(await(() -> feedback.isFinishing(), 5000));
		assertEquals("\u5e0c\u671b\u589e\u52a0\u6e2f\u53e3", store.feedback.get(0).s("content"));
		assertEquals(AppContext.getInstance().getAppUserId2(), store.feedback.get(0).s("appUserId"));
	}

	@Test
	public void inviteFriends() throws Exception {
		Store store = server().store();
		Activity home = startAs(3);
		String me = AppContext.getInstance().getAppUserId2();
		// One earlier invite, for a number that is also registered, makes the invite screen count
		// one friend who has joined.
		store.invites.add(new Store.Rec().with("appUserId", me).with("phoneNum", "13800000001"));
		store.addUser("13800000001", "x", "1");
		click(home, R.id.ly5);
		Activity main = next(home);
		click(main, R.id.rl_invitation);
		Activity invite = next(main);
		assertTrue(await(() -> texts(invite).contains("\u60a8\u5df2\u7ecf\u6210\u529f\u9080\u8bf71\u4f4d\u597d\u53cb\u6ce8\u518c\u4e86\u3002"), 5000));
		// The second entry is only four digits, so the whole input is rejected with a toast and
		// nothing is sent.
		type(invite, R.id.et_input, "13911112222\uff0c1234");
		click(invite, R.id.btn_send);
		assertEquals("\u8bf7\u68c0\u67e5\u624b\u673a\u53f7\u7801\uff01", ShadowToast.getTextOfLatestToast());
		type(invite, R.id.et_input, "13911112222\uff0c13933334444");
		click(invite, R.id.btn_send);
		assertTrue(await(() -> invite.isFinishing(), 5000));
		// 3 = the seeded invite + the two valid numbers. Index 2 holds the last typed number, so
		// numbers are stored in the order they were typed.
		assertEquals(3, store.invites.size());
		assertEquals("13933334444", store.invites.get(2).s("phoneNum"));
		// Registering an invited number through the server, as a real sign-up would, is what
		// should earn the inviter the points checked next.
		post("user/register", "phone", "13933334444", "userType", "1", "pwd", "x");
		click(main, R.id.rl_my_points);
		assertTrue(shows(next(main), "10\u5206"));
	}

	@Test
	public void shareTheApp() {
		Activity home = startAs(2);
		click(home, R.id.ly5);
		Activity main = next(home);
		click(main, R.id.rl_shared);
		// The latest popup is the share panel; its entries carry their own ids.
		click(popup().findViewById(R.id.ly_shared_wechat));
		// The WXAPIFactory used in tests keeps the last request sent, which lets the test read the
		// scene and the page URL.
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastRequest();
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertEquals("https://www.baidu.com", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		// The share panel is opened again before the second platform is chosen.
		click(main, R.id.rl_shared);
		click(popup().findViewById(R.id.ly_shared_qq));
		assertEquals(SHARE_MEDIA.QQ, ShareAction.getLastShare().getPlatform());
	}

	@Test
	public void receivePushMessages() {
		startAs(2);
		String me = AppContext.getInstance().getAppUserId2();
		// Push messages are addressed by alias, so the test first waits until the app has set the
		// alias to the user id.
		assertTrue(await(() -> me.equals(JPushInterface.getAlias()), 3000));
		// The broadcast carries the package name as its category, which the app's push receiver
		// matches on.
		Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory("com.peldelia.returntrip")
				.putExtra(JPushInterface.EXTRA_MESSAGE, "\u65b0\u8d27\u6e90");
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue(await(() -> shadowOf(notifications).size() == 1, 3000));
		Notification shown = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("\u65b0\u8d27\u6e90", shown.extras.getString(Notification.EXTRA_TEXT));
		// Tapping the notification must open MessageActivity; Robolectric keeps the intent saved
		// inside the PendingIntent.
		assertEquals(MessageActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void pickAPhoneContact() {
		// PhoneBook is registered before the app starts, so every contacts query the app makes is
		// answered by it.
		Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
		Activity home = startAs(1);
		click(home, R.id.ly5);
		Activity main = next(home);
		click(main, R.id.rl_car_source);
		Activity addresses = next(main);
		click(addresses, R.id.btn_add_address);
		Activity edit = next(addresses);
		click(edit, R.id.iv_contact);
		// The contact picker is started for a result; the test takes that intent and builds the
		// screen itself with open.
		ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
		Activity contacts = open(com.peldelia.returntrip.app.ui.ContactActivity.class, pick.intent);
		// Robolectric records started services without running them, so the service the contacts
		// screen asked for is created and started by hand.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(ContactService.class, service).create().startCommand(0, 1);
		ListView list = (ListView) contacts.findViewById(R.id.lv_contact);
		// Two adapter rows are expected from PhoneBook's single contact.
		assertTrue(await(() -> list.getAdapter().getCount() == 2, 5000));
		// Lets frames pass so that the list has child views to click.
		pass(100);
		assertTrue(texts(contacts).contains("\u738b\u5c0f\u4e8c"));
		list.performItemClick(list.getChildAt(1), 1, 1);
		// The picker's result code and intent are handed back to the edit screen, just as the
		// system would on return.
		shadowOf(edit).receiveResult(pick.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
		// PhoneBook gives 137 1234 5678, and the edit screen shows 13712345678, so the spaces are
		// removed somewhere along the way.
		assertTrue(texts(edit).contains("\u738b\u5c0f\u4e8c") && texts(edit).contains("13712345678"));
	}

	@Test
	public void reportMyLocation() {
		Store store = server().store();
		// The fix must be in place before startAs, because the app reads the last known location
		// while it starts.
		standAt(30.27, 120.15);
		startAs(2);
		String me = AppContext.getInstance().getAppUserId2();
		assertTrue(await(() -> store.locations.containsKey(me), 5000));
		// The Store keeps coordinates as strings, so 30.27 is compared as the text "30.27".
		assertEquals("30.27", store.locations.get(me).s("lat"));
		assertEquals("120.15", store.locations.get(me).s("lng"));
	}

	@Test
	public void pickCropUploadAndViewAPhoto() throws Exception {
		Store store = server().store();
		Activity home = startAs(2, "3");
		clickText(home.getWindow().getDecorView(), "\u822a\u8fd0\u4e2d\u5fc3");
		Activity centre = next(home);
		clickText(centre.getWindow().getDecorView(), "\u8ba4\u8bc1\u7533\u8bf7");
		Activity auth = next(centre);
		click(auth, R.id.iv_user_pic);
		// Chooses the gallery entry in the photo source popup.
		clickText(popup(), "\u4ece\u76f8\u518c\u9009\u62e9");
		ShadowActivity.IntentForResult gallery = shadowOf(auth).getNextStartedActivityForResult();
		// Returns a media content URI as the chosen picture; the app then asks to crop it.
		shadowOf(auth).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		ShadowActivity.IntentForResult crop = shadowOf(auth).getNextStartedActivityForResult();
		Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The crop screen never runs, so the test writes a 32×32 JPEG at the crop's output path
		// itself, giving the upload a real file to send.
		new File(output.getPath()).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(output.getPath())) {
			Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		// Counting before the result arrives makes the check exactly one new upload.
		int before = store.files.size();
		shadowOf(auth).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
		assertTrue(await(() -> store.files.size() == before + 1, 5000));
		String me = AppContext.getInstance().getAppUserId2();
		// The check status is set both in the Store and in the app's cached user info, so that
		// tapping the picture opens the photo viewer instead of the source popup.
		store.user(me).with("checkStatus", "2");
		AppContext.getInstance().getUserInfo().setCheckStatus("2");
		click(auth, R.id.iv_user_pic);
		Activity photos = next(auth);
		assertEquals(1, ((ViewPager) photos.findViewById(R.id.vp_photoView)).getAdapter().getCount());
	}

	@Test
	public void callCustomerService() {
		Activity home = startAs(1);
		click(home, R.id.ly5);
		Activity main = next(home);
		click(main, R.id.rl_customer_service);
		Activity service = next(main);
		click(service, R.id.tv_hotline);
		// Robolectric records the dial intent rather than placing a call.
		Intent call = shadowOf(service).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}

	@Test
	public void navigateToAnAddressInAMapApp() throws Exception {
		standAt(30.0, 120.0);
		Activity home = startAs(1);
		// Posts a land waybill with a start detail address, which becomes the text the order list
		// shows and the destination for navigation.
		post("Waybill/addLand", "appUserId", AppContext.getInstance().getAppUserId2(), "startAddress", "\u676d\u5dde\u5e02",
				"startDetailAddress", "\u6587\u4e09\u8def1\u53f7", "startLat", "30.27", "startLng", "120.15", "endAddress", "\u4e0a\u6d77\u5e02",
				"pickDatePro", "2030-01-02", "pickDayRange", "1", "payType", "1");
		clickText(home.getWindow().getDecorView(), "\u6211\u7684\u8fd0\u5355");
		Activity main = next(home);
		// The list row joins the start address and the start detail address without a space.
		assertTrue(shows(main, "\u676d\u5dde\u5e02\u6587\u4e09\u8def1\u53f7"));
		clickText(main.getWindow().getDecorView(), "\u676d\u5dde\u5e02\u6587\u4e09\u8def1\u53f7");
		Activity order = next(main);
		click(order, R.id.ly_start);
		MapAddressActivity map = next(order);
		// The marker handler is called directly with no marker, which opens the navigation screen.
		map.onMarkerClick(null);
		Activity navigate = next(map);
		assertTrue(texts(navigate).contains("\u5bfc\u822a\u5230 \u676d\u5dde\u5e02\u6587\u4e09\u8def1\u53f7"));
		click(navigate, R.id.btn_gd_map);
		// No map app is installed in the test environment, so choosing that map app shows the
		// not-installed message.
		assertEquals(navigate.getString(R.string.amapuninstall), ShadowToast.getTextOfLatestToast());
	}

	// ---- helpers ----

	/** Waits, letting frames pass, until the screen shows the text. */
	private static boolean shows(Activity activity, String text) {
		return await(() -> {
			// Each poll first lets 50 ms of frames pass, so replies and layouts can reach the
			// screen between checks.
			pass(50);
			return texts(activity).contains(text);
		}, 5000);
	}

	private static View popup() {
		// Throws NullPointerException if no popup has been shown yet.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** The advert banner's pager once its pages are there. */
	private static ViewPager banner(View view) {
		// Searches depth first and returns the first pager with children; a pager with no pages
		// yet yields null, so callers keep polling.
		if (view instanceof ViewPager && ((ViewPager) view).getChildCount() > 0) {
			return (ViewPager) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ViewPager found = banner(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Where the phone's location service finds the device. */
	private static void standAt(double lat, double lng) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider gets the fix; other providers have no last known location.
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	/** Calls the replacement server as another screen of the app would (form post), for the data a job starts from. */
	private static void post(String path, String... keysAndValues) throws Exception {
		StringBuilder body = new StringBuilder();
		// Pairs are taken two at a time, e.g. ("a","1","b","x y") gives a=1&b=x+y. An odd count
		// runs past the end of the array.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
		}
		// The base URL comes from the returntrip.api system property, and returntrip/app/ plus the
		// path is appended to it.
		HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("returntrip.api") + "returntrip/app/" + path).openConnection();
		// Writing a body turns the request into a POST.
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.toString().getBytes("UTF-8"));
		}
		// Reading the whole response makes the server finish the request before the test goes on.
		// A failure status throws from getInputStream and fails the test.
		connection.getInputStream().readAllBytes();
	}

	/** The phone's address book: one contact with one number. */
	public static class PhoneBook extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Any URI under the phone content URI gets the number row; every other query gets the
			// contact row, whatever the projection or selection.
			if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
				MatrixCursor phones = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
				phones.addRow(new Object[] { "137 1234 5678" });
				return phones;
			}
			MatrixCursor people = new MatrixCursor(new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME });
			people.addRow(new Object[] { "1", "\u738b\u5c0f\u4e8c" });
			return people;
		}

		@Override
		public boolean onCreate() {
			// Returning true reports the provider as loaded.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
