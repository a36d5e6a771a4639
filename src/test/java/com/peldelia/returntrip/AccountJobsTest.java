/*
 * Robolectric tests that walk account screens step by step through AppDriver and check the outcome
 * on started screens, toasts, saved preferences, the app's in-memory state and the replacement
 * server's Store records. JUnit builds a new instance per test, so the store field's server() call
 * resets the Store before each test body, and startAs seeds the role's user afresh. @Before clears
 * SMS listeners, and @After waits for HTTP requests still running, so one test's screens and
 * answers don't reach the next. The private helpers at the end chain navigation steps that several
 * tests share, each returning the screen it opened.
 */
package com.peldelia.returntrip;

import static com.peldelia.returntrip.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.fragment.HomeFragment;
import com.peldelia.returntrip.app.fragment.MineFragment;
import com.peldelia.returntrip.app.fragment.ShipMineFragment;
import com.peldelia.returntrip.stubserver.Store;
import com.peldelia.returntrip.utils.AppUtils;
import com.peldelia.returntrip.utils.UserPrefs;

import cn.jpush.android.api.JPushInterface;
import cn.smssdk.SMSSDK;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The account jobs run from the app's start: tab shell, shipping centre, register, log in and roles, passwords,
 * log out, settings, certifications, payment password and the profile tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	/** Answers under way arrive in the test that asked for them. */
	@After
	public void letAnswersArrive() {
		// Waits until the async HTTP client's thread pool has nothing active or queued, then runs
		// the main looper, so callbacks land in this test and not after the next test restarts the
		// app.
		AppDriver.quiesce();
	}

	/** The replacement server's data (startAs empties it again, in place). */
	private final Store store = server().store();

	@Before
	public void forgetEarlierSmsListeners() {
		// A register or forget-password screen from an earlier test could otherwise still receive
		// this test's SMS events.
		SMSSDK.unregisterAllEventHandler();
	}

	@Test
	public void eachRoleGetsItsTabs() {
		// Both arrays are indexed by user type, so slot 0 is an unused null; types 1 to 3 are
		// logged-in roles and 4 to 6 are guests.
		Class<?>[] profiles = { null, HomeFragment.class, MineFragment.class, ShipMineFragment.class, HomeFragment.class,
				MineFragment.class, ShipMineFragment.class };
		String[] publish = { null, "SelectPathformActivity", "SendCarActivity", "SendShipActivity", "LoginActivity", "LoginActivity",
				"LoginActivity" };
		for (int type = 1; type <= 6; type++) {
			Activity home = startAs(type);
			// Guests already picked an option inside startAs, which started the tab shell;
			// logged-in roles open it from the home portal here.
			if (type <= 3) {
				click(home, R.id.ly5);
			}
			FragmentActivity main = next(home);
			click(main, R.id.ly5);
			assertEquals(profiles[type], shown(main).getClass());
			click(main, R.id.ly3);
			// started() removes the intent from the shadow's queue, so each round checks only the
			// screen its own publish click opened; guests are sent to LoginActivity.
			assertTrue(type + " publishes", started(main).endsWith("." + publish[type]));
			// Lets this round's answers arrive on the main looper before the next startAs resets
			// the store under them.
			AppDriver.settle(1000);
		}
	}

	@Test
	public void centreOpensCertification() {
		Activity centre = centre(startAs(1));
		assertTrue(texts(centre).contains("\u8d27\u627e\u8239"));
		clickText(centre.getWindow().getDecorView(), "\u8ba4\u8bc1\u7533\u8bf7");
		assertTrue(started(centre).endsWith(".ShipperAuthenticationActivity"));
	}

	@Test
	public void registerWithSmsCode() {
		Activity login = loginScreen();
		click(login, R.id.tv_go_register);
		Activity register = next(login);
		// Advances virtual time so posts delayed on the main looper run, and the popup read next
		// is the one the register screen opens.
		pass(500);
		clickText(popup(), "\u6211\u662f\u8f66\u4e3b");
		type(register, R.id.et_editPhoneNumber, "13912345678");
		click(register, R.id.tv_get_verifynumber);
		type(register, R.id.et_editVeryPhoneNumber, "0000");
		type(register, R.id.et_editPassword, "pass123");
		type(register, R.id.et_confirm_password, "pass123");
		click(register, R.id.btn_register);
		assertTrue(await(() -> ShadowToast.showedToast("\u9a8c\u8bc1\u7801\u9519\u8bef"), 3000));
		type(register, R.id.et_editVeryPhoneNumber, SMSSDK.getCodeSentTo("86", "13912345678"));
		click(register, R.id.btn_register);
		assertTrue(await(() -> register.isFinishing(), 5000));
		Store.Rec user = store.usersByPhone("13912345678").get(0);
		// The stored type is "2", truck owner in AppDriver's role numbering, and the password is
		// stored as its MD5, as the login sends it.
		assertEquals("2", user.s("userType"));
		assertEquals(AppUtils.md5("pass123"), user.s("pwd"));
	}

	@Test
	public void logInAndAddARole() {
		Activity login = loginScreen();
		store.addUser("13912340000", AppUtils.md5("pass123"), "1");
		type(login, R.id.login_phone, "13912340000");
		type(login, R.id.login_password, "wrong123");
		click(login, R.id.btn_login);
		assertTrue(await(() -> ShadowToast.showedToast("\u5bc6\u7801\u9519\u8bef"), 5000));
		type(login, R.id.login_password, "pass123");
		click(login, R.id.btn_login);
		// Login answers arrive asynchronously, so the test polls; peek keeps the intent queued for
		// getNextStartedActivityForResult below.
		assertTrue(await(() -> shadowOf(login).peekNextStartedActivityForResult() != null && shadowOf(login)
				.peekNextStartedActivityForResult().intent.getComponent().getClassName().endsWith(".ChooseStatusActivity"), 5000));
		ShadowActivity.IntentForResult chooser = shadowOf(login).getNextStartedActivityForResult();
		// Built from the captured intent, because Robolectric doesn't open a started activity by
		// itself.
		Activity choose = open(com.peldelia.returntrip.app.ui.ChooseStatusActivity.class, chooser.intent);
		click(choose, R.id.ly_carowner);
		// Picking a second role adds a second Store record under the same phone and a second entry
		// in the app's user list.
		assertTrue(await(() -> store.usersByPhone("13912340000").size() == 2 && AppContext.getInstance().getUserList().size() == 2, 5000));
		click(choose, R.id.btn_enter);
		String carOwner = store.usersByPhone("13912340000").get(1).s("appUserId");
		// The push alias is expected to switch to the new record, the second under that phone.
		assertTrue(await(() -> carOwner.equals(JPushInterface.getAlias()), 3000));
		// The chooser's result is delivered to login by hand, since the two activities were built
		// separately.
		shadowOf(login).receiveResult(chooser.intent, shadowOf(choose).getResultCode(), null);
		assertTrue(started(login).endsWith(".NewMainActivity"));
		assertEquals(2, AppContext.getInstance().getUserType2());
		assertEquals(AppUtils.md5("pass123"), UserPrefs.getInstance(RuntimeEnvironment.getApplication()).getPassword());
	}

	@Test
	public void recoverThePasswordBySms() {
		Activity login = loginScreen();
		// The record is kept, and the await below reads it again as the server changes it in
		// place.
		Store.Rec user = store.addUser("13912340001", AppUtils.md5("old1234"), "2");
		click(login, R.id.find_password);
		Activity forget = next(login);
		type(forget, R.id.et_mobile, "13912340001");
		click(forget, R.id.tv_get_verifycode);
		type(forget, R.id.et_verify_code, SMSSDK.getCodeSentTo("86", "13912340001"));
		type(forget, R.id.et_password, "new1234");
		type(forget, R.id.et_confirm_password, "new1234");
		click(forget, R.id.btn_submit);
		assertTrue(await(() -> AppUtils.md5("new1234").equals(user.s("pwd")) && forget.isFinishing(), 5000));
	}

	@Test
	public void changeTheLoginPassword() {
		Activity settings = settings(1);
		click(settings, R.id.rl_modify_psw);
		Activity modify = next(settings);
		TextView phone = modify.findViewById(R.id.et_mobile);
		assertEquals(phone(1), phone.getText().toString());
		// The phone is prefilled from the logged-in user and can't be edited, so the SMS code goes
		// to phone(1).
		assertFalse(phone.isEnabled());
		click(modify, R.id.tv_get_verifycode);
		type(modify, R.id.et_verify_code, SMSSDK.getCodeSentTo("86", phone(1)));
		type(modify, R.id.et_password, "changed1");
		type(modify, R.id.et_confirm_password, "changed1");
		click(modify, R.id.btn_submit);
		Store.Rec user = store.usersByPhone(phone(1)).get(0);
		assertTrue(await(() -> AppUtils.md5("changed1").equals(user.s("pwd"))
				&& shadowOf(modify).peekNextStartedActivity() != null, 5000));
		assertTrue(started(modify).endsWith(".LoginActivity"));
		// After a password change the saved phone becomes an empty string, while logging out
		// leaves it null; both are pinned here.
		assertEquals("", UserPrefs.getInstance(RuntimeEnvironment.getApplication()).getPhoneNumber());
	}

	@Test
	public void logOut() {
		Activity settings = settings(2);
		click(settings, R.id.btn_login_out);
		assertTrue(started(settings).endsWith(".LoginActivity"));
		assertNull(UserPrefs.getInstance(RuntimeEnvironment.getApplication()).getPhoneNumber());
		assertNull(UserPrefs.getInstance(RuntimeEnvironment.getApplication()).getPassword());
	}

	@Test
	public void settingsPushFeedbackAbout() {
		Activity settings = settings(3);
		click(settings, R.id.sv_message);
		// Each click flips the push preference and JPush's stopped state together; the second
		// click restores both.
		assertFalse(UserPrefs.getInstance(settings).isPushMessage());
		assertTrue(JPushInterface.isPushStopped(settings));
		click(settings, R.id.sv_message);
		assertTrue(UserPrefs.getInstance(settings).isPushMessage());
		assertFalse(JPushInterface.isPushStopped(settings));
		click(settings, R.id.rl_feedback);
		Activity feedback = next(settings);
		type(feedback, R.id.ed_msg, "\u5f88\u597d\u7528");
		click(feedback, R.id.btn_yes);
		assertTrue(await(() -> feedback.isFinishing(), 5000));
		// The feedback record is the first in the Store, which was emptied for this test.
		assertEquals("\u5f88\u597d\u7528", store.feedback.get(0).s("content"));
		click(settings, R.id.ly_about);
		assertTrue(texts(next(settings)).contains(settings.getString(R.string.app_name)));
	}

	@Test
	public void consignorCertification() throws Exception {
		// Check status "3" seeds the user without a certification, so the screen starts
		// uncertified and can be filled in.
		FragmentActivity main = profile(startAs(1, "3"));
		click(main, R.id.rl_authentication);
		Activity auth = next(main);
		assertTrue(await(() -> texts(auth).contains("\u672a\u8ba4\u8bc1"), 5000));
		input(auth, R.id.ll_username, "\u674e\u56db");
		input(auth, R.id.ll_identity_num, "110101199202022345");
		click(auth, R.id.iv_user_pic);
		clickText(popup(), "\u4ece\u76f8\u518c\u9009\u62e9");
		ShadowActivity.IntentForResult pick = shadowOf(auth).getNextStartedActivityForResult();
		// Answers the picker with a generated JPEG, as a gallery app would.
		shadowOf(auth).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
		click(auth, R.id.btn_submit);
		// Read before waiting, while AppContext still holds the consignor; the certification is
		// keyed by that appUserId.
		String id = AppContext.getInstance().getAppUserId2();
		assertTrue(await(() -> auth.isFinishing(), 8000));
		Store.Rec cert = store.certifications.get(id);
		assertEquals("\u674e\u56db", cert.s("realName"));
		assertEquals("110101199202022345", cert.s("idCardNo"));
		// myPhoto must name a file the server received, showing that the upload ran before the
		// certification was saved.
		assertTrue(store.files.containsKey(cert.s("myPhoto")));
		assertEquals("2", store.user(id).s("checkStatus"));
	}

	@Test
	public void truckOwnerCertification() {
		Activity centre = centre(startAs(2, "3"));
		clickText(centre.getWindow().getDecorView(), "\u8ba4\u8bc1\u7533\u8bf7");
		Activity auth = next(centre);
		assertTrue(await(() -> texts(auth).contains("\u672a\u901a\u8fc7"), 5000));
		// Fields the server leaves empty must not be shown as the text null.
		assertFalse(texts(auth).contains("null"));
		click(auth, R.id.ll_username);
		infoPopup("\u738b\u4e94");
		click(auth, R.id.ll_car_number);
		ShadowActivity.IntentForResult plate = shadowOf(auth).getNextStartedActivityForResult();
		// The plate screen answers with the plate in the extra carnum, which the test supplies
		// instead of opening that screen.
		shadowOf(auth).receiveResult(plate.intent, Activity.RESULT_OK, new Intent().putExtra("carnum", "\u4eacA12345"));
		click(auth, R.id.tv_button);
		String id = AppContext.getInstance().getAppUserId2();
		assertTrue(await(() -> auth.isFinishing(), 5000));
		assertEquals("\u738b\u4e94", store.certifications.get(id).s("realName"));
		assertEquals("\u4eacA12345", store.defaultCar(id).s("plateNo"));
	}

	@Test
	public void shipOwnerCertification() {
		FragmentActivity main = profile(startAs(3, "3"));
		click(main, R.id.ly3);
		// For an uncertified ship owner, publish opens a dialog whose button leads to
		// certification.
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u9a6c\u4e0a\u53bb\u8ba4\u8bc1");
		Activity auth = next(main);
		assertTrue(await(() -> texts(auth).contains("\u672a\u901a\u8fc7"), 5000));
		assertFalse(texts(auth).contains("null"));
		click(auth, R.id.ll_username);
		infoPopup("\u8d75\u516d");
		click(auth, R.id.vehicle_authentication);
		click(auth, R.id.ll_ship_name);
		infoPopup("\u6d77\u738b\u53f7");
		click(auth, R.id.tv_button);
		String id = AppContext.getInstance().getAppUserId2();
		// This screen shows a new status after submitting instead of finishing, so the test waits
		// on its text.
		assertTrue(await(() -> texts(auth).contains("\u5df2\u8ba4\u8bc1"), 5000));
		assertEquals("\u8d75\u516d", store.certifications.get(id).s("realName"));
		assertEquals("\u6d77\u738b\u53f7", store.defaultShip(id).s("shipName"));
	}

	@Test
	public void setThePaymentPassword() {
		FragmentActivity main = profile(startAs(1));
		click(main, R.id.rl_my_wallet);
		Activity wallet = next(main);
		// With no pay password stored, the wallet starts the reset screen by itself, once its
		// answer has arrived.
		assertTrue(await(() -> shadowOf(wallet).peekNextStartedActivity() != null, 5000));
		Activity reset = next(wallet);
		type(reset, R.id.et_usercard_number, "110101199001019999");
		click(reset, R.id.btn_next);
		// An ID number other than the ID_CARD that startAs certified with is refused with a toast.
		assertTrue(await(() -> ShadowToast.showedToast("\u4e0e\u8ba4\u8bc1\u8eab\u4efd\u4e0d\u4e00\u81f4"), 5000));
		type(reset, R.id.et_usercard_number, ID_CARD);
		click(reset, R.id.btn_next);
		assertTrue(await(() -> shadowOf(reset).peekNextStartedActivity() != null, 5000));
		Activity setPwd = next(reset);
		((TextView) ((ViewGroup) setPwd.findViewById(R.id.off_pwd)).getChildAt(0)).setText("246810");
		String id = AppContext.getInstance().getAppUserId2();
		// No button is clicked: setting the six digits on the first child of off_pwd is all the
		// test does before waiting for the stored MD5 and the screen finishing.
		assertTrue(await(() -> AppUtils.md5("246810").equals(store.payPassword(id)) && setPwd.isFinishing(), 5000));
	}

	@Test
	public void profileEntriesOpenTheirScreens() {
		// Each entry is a view id name and the simple class name of the screen it must start, one
		// array per role 1 to 3 in profile order.
		String[][] entries = {
				{ "rl_authentication:ShipperAuthenticationActivity", "rl_my_wallet:MyWalletAtivity", "rl_car_source:AddressListNormalActivity",
						"rl_message:MessageActivity", "rl_invitation:InviteActivity", "rl_agreement:AgreementActivity",
						"rl_customer_service:ServiceActivity", "rl_arbitration:MyComplaintActivity", "rl_score:ScoreActivity",
						"rl_setting:CarSettingActivity", "rl_user_center:AgreementActivity", "rl_about_us:AboutActivity",
						"rl_switch_status:ChooseStatusActivity" },
				{ "rl_authentication:ShipperAuthenticationActivity", "rl_my_wallet:MyWalletAtivity", "rl_my_car:MyCarActivity",
						"rl_car_source:SourceActivity", "rl_message:MessageActivity", "rl_invitation:InviteActivity",
						"rl_agreement:AgreementActivity", "rl_customer_service:ServiceActivity", "rl_arbitration:MyComplaintActivity",
						"rl_setting:CarSettingActivity", "rl_score:ScoreActivity", "rl_switch_status:ChooseStatusActivity" },
				{ "rl_authentication:ShipperAuthenticationActivity", "rl_my_wallet:MyWalletAtivity", "rl_my_ship:MyShipActivity",
						"rl_car_source:SourceShipActivity", "rl_message:MessageActivity", "rl_invitation:InviteActivity",
						"rl_agreement:AgreementActivity", "rl_customer_service:ServiceActivity", "rl_setting:CarSettingActivity",
						"rl_my_points:ScoreActivity", "rl_my_mediation:MyComplaintActivity", "rl_switch_status:ChooseStatusActivity" } };
		for (int type = 1; type <= 3; type++) {
			FragmentActivity main = profile(startAs(type));
			for (String entry : entries[type - 1]) {
				String[] idAndScreen = entry.split(":");
				// Resolves the id by name at run time, so the table can list ids as plain strings.
				int id = main.getResources().getIdentifier(idAndScreen[0], "id", main.getPackageName());
				click(main.findViewById(id));
				// The started screen is never opened, so the profile tab stays in front for the
				// next entry, and started() empties the queue between entries.
				assertTrue(entry, started(main).endsWith("." + idAndScreen[1]));
			}
		}
	}

	// ---- steps shared by the tests ----

	/** A guest's way to the login screen: the truck tabs, then the publish tab. */
	private static Activity loginScreen() {
		// A guest on the tab shell that startAs(5) started; publish there starts the login screen,
		// as eachRoleGetsItsTabs checks for guests.
		FragmentActivity main = next(startAs(5));
		click(main, R.id.ly3);
		return next(main);
	}

	private static Activity centre(Activity home) {
		clickText(home.getWindow().getDecorView(), "\u822a\u8fd0\u4e2d\u5fc3");
		return next(home);
	}

	/** The tab shell on the role's profile tab (我 on the home portal). */
	private static FragmentActivity profile(Activity home) {
		click(home, R.id.ly5);
		return next(home);
	}

	/** The settings screen, from the role's profile tab. */
	private static Activity settings(int userType) {
		FragmentActivity main = profile(startAs(userType));
		click(main, R.id.rl_setting);
		return next(main);
	}

	/** The fragment that the tab shell shows. */
	private static Fragment shown(FragmentActivity main) {
		// Applies fragment changes queued by the tab click before reading which fragment is
		// visible.
		main.getSupportFragmentManager().executePendingTransactions();
		for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			if (!fragment.isHidden()) {
				return fragment;
			}
		}
		throw new AssertionError("no tab is shown");
	}

	/** The class name of the screen that the activity started last. */
	private static String started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Returns the text nothing instead of null, so an endsWith check fails with its message
		// rather than a NullPointerException.
		return intent == null ? "nothing" : intent.getComponent().getClassName();
	}

	private static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Types into the InputPopup that the row opens and confirms. */
	private static void input(Activity activity, int row, String text) {
		click(activity, row);
		((TextView) popup().findViewById(R.id.et_input)).setText(text);
		// popup() is read again, and still finds the same window, because no other popup opens in
		// between.
		click(popup().findViewById(R.id.btn_confirm));
	}

	/** Types into the PopupHelper input popup that is open and confirms. */
	private static void infoPopup(String text) {
		((TextView) popup().findViewById(R.id.et_info)).setText(text);
		click(popup().findViewById(R.id.btn_sure));
	}

	private static File photo() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
		// The stream is closed before the file's Uri is handed to the screen; the 40x40 blank
		// image is written again on each call.
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		return file;
	}
}
