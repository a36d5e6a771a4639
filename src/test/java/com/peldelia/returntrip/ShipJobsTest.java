/*
 * Robolectric tests of the ship owner's jobs. Each starts from startAs(3) as the ship owner, or
 * from the welcome screen as a guest. Seed helpers put sea waybills, quotes, push logs, ships and
 * return posts straight into the shared Store field, which @Before fetches for every test.
 * Navigation helpers reach the ship tabs, the waybill tabs and the profile, and fragment digs a
 * fragment out of nested managers. The screen helpers lay RecyclerView rows out on demand, read
 * their texts, and drive popups and dialogs by id. Tests then poll with await until the Store or
 * the rows reflect each tap.
 */
package com.peldelia.returntrip;

import static com.peldelia.returntrip.AppDriver.await;
import static com.peldelia.returntrip.AppDriver.click;
import static com.peldelia.returntrip.AppDriver.next;
import static com.peldelia.returntrip.AppDriver.pass;
import static com.peldelia.returntrip.AppDriver.startAs;
import static com.peldelia.returntrip.AppDriver.texts;
import static com.peldelia.returntrip.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.peldelia.returntrip.app.fragment.CarOrderFragment;
import com.peldelia.returntrip.app.fragment.FindShipGoodsFragment;
import com.peldelia.returntrip.app.fragment.OrderListFragment2;
import com.peldelia.returntrip.app.fragment.PushShipGoodsFragment;
import com.peldelia.returntrip.app.fragment.ShipMineFragment;
import com.peldelia.returntrip.app.fragment.ShipOrderFragment;
import com.peldelia.returntrip.app.fragment.WaitSureShipOrderFragment;
import com.peldelia.returntrip.app.ui.AddShipActivity;
import com.peldelia.returntrip.app.ui.ComplaintActivity;
import com.peldelia.returntrip.app.ui.LoginActivity;
import com.peldelia.returntrip.app.ui.MainActivity;
import com.peldelia.returntrip.app.ui.MySrouceShipDetails;
import com.peldelia.returntrip.app.ui.NewMainActivity;
import com.peldelia.returntrip.app.ui.OfferShipActivity;
import com.peldelia.returntrip.app.ui.ShipTransportDetails;
import com.peldelia.returntrip.app.ui.WellComeActivity;
import com.peldelia.returntrip.stubserver.Store;
import com.peldelia.returntrip.stubserver.Store.Rec;
import com.peldelia.returntrip.utils.AppUtils;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The ship owner's jobs, each run from the app's start as a certified ship owner or a ship guest.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipJobsTest {

	/** Answers under way arrive in the test that asked for them. */
	@After
	public void letAnswersArrive() {
		// Runs after every test, whether it passed or failed.
		AppDriver.quiesce();
	}

	/** The replacement server's data; startAs empties it and seeds the user. */
	private static Store store;

	@Before
	public void store() {
		store = AppDriver.server().store();
	}

	@Test
	public void findSeaCargoFromOffsetZeroWithPortAndCargoTypeFilters() {
		Activity home = startAs(3);
		Rec consignor = consignor();
		// 21 loads from the first port plus two more make 23 waybills. A page holds 20, so the
		// first page has the two newest and 18 of the 21, and one load more brings the last 3.
		for (int i = 0; i < 21; i++) {
			sea("1", consignor, "上海港", "宁波港" + i, "普通货物");
		}
		sea("1", consignor, "广州港", "厦门港", "普通货物");
		sea("1", consignor, "广州港", "天津港", "散货");
		MainActivity main = shipTabs(home);
		RecyclerView list = (RecyclerView) main.findViewById(R.id.findgoods_recycler_view);
		// the newest waybill heads the first page, which starts at offset 0
		assertTrue(await(() -> rows(list).contains("天津港"), 5000));
		((PtrFrameLayout) main.findViewById(R.id.findgoods_recycler_view_frame)).loadMore();
		// Only after load more are all 21 rows from that port on screen.
		assertTrue(await(() -> count(rows(list), "上海港") == 21, 5000));
		click(main, R.id.tv_start_address);
		// pick returns false until the port list has rows, so await retries the tap.
		assertTrue(await(() -> pick("广州港"), 5000));
		// Filtering on the start port leaves the two waybills from that port.
		assertTrue(await(() -> count(rows(list), "上海港") == 0 && rows(list).contains("天津港"), 5000));
		click(main, R.id.tv_car_type);
		assertTrue(await(() -> pick("普通货物"), 5000));
		// Adding the cargo type filter on top leaves the single general cargo waybill.
		assertTrue(await(() -> rows(list).contains("厦门港") && !rows(list).contains("天津港"), 5000));
	}

	@Test
	public void pushedSeaCargoInTwoTabs() {
		Activity home = startAs(3);
		Rec owner = store.usersByPhone(AppDriver.phone(3)).get(0);
		Rec consignor = consignor();
		// Push type 2 lands in the consignor tab and push type 1 in the system tab; each waybill
		// shows in exactly one.
		push(sea("1", consignor, "上海港", "青岛港", "普通货物"), owner, "2");
		push(sea("1", consignor, "大连港", "厦门港", "普通货物"), owner, "1");
		MainActivity main = shipTabs(home);
		click(main, R.id.ly2);
		pass(200);
		RecyclerView byConsignor = list(fragment(main, PushShipGoodsFragment.class), R.id.findgoods_recycler_view);
		assertTrue(await(() -> rows(byConsignor).contains("青岛港"), 5000));
		assertTrue(!rows(byConsignor).contains("厦门港"));
		// The system push switch lives in the parent fragment's view, not in the child list
		// fragment.
		clickText(main, fragment(main, PushShipGoodsFragment.class).getParentFragment().getView(), R.id.tv_sys_push);
		pass(200);
		RecyclerView bySystem = list(fragment(main, FindShipGoodsFragment.class), R.id.findgoods_recycler_view);
		assertTrue(await(() -> rows(bySystem).contains("厦门港"), 5000));
		assertTrue(!rows(bySystem).contains("青岛港"));
	}

	@Test
	public void seaCargoDetailAndQuoteWithThePayPassword() {
		Activity home = startAs(3);
		Rec owner = store.usersByPhone(AppDriver.phone(3)).get(0);
		// The pay password is stored as an MD5 hex digest keyed by userId, so the server can
		// compare it with what the app sends.
		store.payPasswords.put(owner.s("userId"), AppUtils.md5("123456"));
		Rec waybill = sea("1", consignor(), "深圳港", "武汉港", "普通货物");
		MainActivity main = shipTabs(home);
		RecyclerView list = (RecyclerView) main.findViewById(R.id.findgoods_recycler_view);
		assertTrue(await(() -> rows(list).contains("深圳港"), 5000));
		// Row 1 is clicked; row 0 is not the waybill row here.
		clickRow(list, 1);
		Activity details = next(main);
		assertTrue(await(() -> texts(details).contains("深圳港"), 5000));
		click(details, R.id.tv_button);
		// The quote screen is built from the recorded intent, keeping its controller so the test
		// can destroy it later.
		ActivityController<OfferShipActivity> offerScreen = Robolectric.buildActivity(OfferShipActivity.class, shadowOf(details).getNextStartedActivity()).setup();
		Activity offer = offerScreen.get();
		assertTrue(await(() -> texts(offer).contains("钱包余额"), 5000));
		type(offer, R.id.et_getmoney, "3000");
		click(offer, R.id.tv_button);
		// With no default ship, the correct password still yields a dialog instead of a quote.
		password("123456");
		assertTrue(await(() -> ShadowDialog.getLatestDialog() != null
				&& texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("设置默认船只后才能报价"), 5000));
		AppDriver.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂时不设置");
		assertTrue(store.quotes.isEmpty());
		// Flag type 1 makes this ship the default, so the next attempt can reach the password
		// check.
		ship(owner, "长江号", "1", "1");
		click(offer, R.id.tv_button);
		password("654321");
		// A wrong password shows a toast and stores no quote.
		assertTrue(await(() -> ShadowToast.showedToast("支付密码错误"), 5000));
		click(offer, R.id.tv_button);
		password("123456");
		assertTrue(await(() -> !store.quotes.isEmpty(), 5000));
		assertEquals("3000", store.quotes.get(0).s("price"));
		assertEquals(waybill.s("waybillId"), store.quotes.get(0).s("waybillId"));
		offerScreen.destroy(); // a closed quote screen no longer hears the wallet's "Refresh"
		// Once destroyed, no receiver for the Refresh action remains registered.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("Refresh")).isEmpty());
	}

	@Test
	public void shipGuestIsSentToLoginToQuote() {
		sea("1", consignor(), "南京港", "重庆港", "普通货物");
		// Starting from the welcome screen without startAs leaves no one signed in, so the user is
		// a guest.
		WellComeActivity welcome = Robolectric.buildActivity(WellComeActivity.class).setup().get();
		// Lets the welcome screen's delay run out before checking what it started.
		pass(3000);
		await(() -> shadowOf(welcome).peekNextStartedActivity() != null, 5000);
		NewMainActivity home = next(welcome);
		MainActivity main = shipTabs(home);
		RecyclerView list = (RecyclerView) main.findViewById(R.id.findgoods_recycler_view);
		assertTrue(await(() -> rows(list).contains("南京港"), 5000));
		clickRow(list, 1);
		Activity details = next(main);
		click(details, R.id.tv_button);
		// A guest trying to quote is sent to the login screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
		// so are the guest's messages
		click(main, R.id.ly5);
		pass(200);
		click(fragment(main, ShipMineFragment.class).getView().findViewById(R.id.rl_message));
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void mySeaWaybillsInThreeTabs() {
		Activity home = startAs(3);
		Rec owner = store.usersByPhone(AppDriver.phone(3)).get(0);
		Rec consignor = consignor();
		// Seeds one waybill per tab: a quoted one waiting, status 2 assigned to this owner in
		// progress, and status 6 done.
		quote(sea("1", consignor, "上海港", "天津港", "普通货物"), owner);
		sea("2", consignor, "宁波港", "大连港", "普通货物").put("ownersAppUserId", owner.s("appUserId"));
		sea("6", consignor, "厦门港", "青岛港", "普通货物").put("ownersAppUserId", owner.s("appUserId"));
		// With these 20, the waiting and done tabs hold 21 each, while the in-progress tab holds
		// 1.
		for (int i = 0; i < 20; i++) { // a full page and one more in the first and the last tab
			quote(sea("1", consignor, "上海港", "天津港", "普通货物"), owner);
			sea("6", consignor, "厦门港", "青岛港", "普通货物").put("ownersAppUserId", owner.s("appUserId"));
		}
		MainActivity main = myWaybills(home);
		pass(200);
		RecyclerView waiting = list(fragment(main, WaitSureShipOrderFragment.class), R.id.order_recycler_view);
		assertTrue(await(() -> rows(waiting).contains("目的地   天津港"), 5000));
		assertTrue(AppDriver.pagedOn(waiting, 21));
		View tabs = fragment(main, CarOrderFragment.class).getView();
		clickText(main, tabs, R.id.order_frag_tabpanel_2);
		pass(200);
		RecyclerView doing = list(fragment(main, OrderListFragment2.class), R.id.order_recycler_view);
		assertTrue(await(() -> rows(doing).contains("目的地   大连港"), 5000));
		clickText(main, tabs, R.id.order_frag_tabpanel_3);
		pass(200);
		RecyclerView done = list(fragment(main, ShipOrderFragment.class), R.id.order_recycler_view);
		assertTrue(await(() -> rows(done).contains("目的地   青岛港"), 5000));
		assertTrue(AppDriver.pagedOn(done, 21));
		// The quoted waybill shows only in the waiting tab.
		assertTrue(!rows(done).contains("天津港") && !rows(doing).contains("天津港"));
	}

	@Test
	public void carryOutAWonSeaWaybillCancelAQuoteAndComplain() {
		Activity home = startAs(3);
		Rec owner = store.usersByPhone(AppDriver.phone(3)).get(0);
		Rec consignor = consignor();
		Rec quoted = quote(sea("1", consignor, "上海港", "天津港", "普通货物"), owner);
		Rec won = sea("2", consignor, "宁波港", "大连港", "普通货物").with("ownersAppUserId", owner.s("appUserId"));
		MainActivity main = myWaybills(home);
		pass(200);
		RecyclerView waiting = list(fragment(main, WaitSureShipOrderFragment.class), R.id.order_recycler_view);
		assertTrue(await(() -> rows(waiting).contains("目的地   天津港"), 5000));
		clickRow(waiting, 0);
		ShipTransportDetails pending = next(main);
		// On a waybill still waiting, the top right action withdraws the quote after confirmation.
		click(pending, R.id.tvRight);
		confirm();
		assertTrue(await(() -> store.quotes.isEmpty(), 5000));
		clickText(main, fragment(main, CarOrderFragment.class).getView(), R.id.order_frag_tabpanel_2);
		pass(200);
		RecyclerView doing = list(fragment(main, OrderListFragment2.class), R.id.order_recycler_view);
		assertTrue(await(() -> rows(doing).contains("目的地   大连港"), 5000));
		clickRow(doing, 0);
		ShipTransportDetails details = next(main);
		// Confirming the won waybill moves it to status 3.
		click(details, R.id.tv_sure);
		confirm();
		assertTrue(await(() -> "3".equals(won.s("waybillStatus")), 5000));
		// After that step, the same top right action opens the complaint screen, with the waybill
		// number passed as the action extra.
		click(details, R.id.tvRight);
		Intent complaint = shadowOf(details).getNextStartedActivity();
		assertEquals(ComplaintActivity.class.getName(), complaint.getComponent().getClassName());
		assertEquals(won.s("waybillNo"), complaint.getStringExtra("action"));
		// Withdrawing the quote leaves that waybill's status at 1.
		assertEquals("1", quoted.s("waybillStatus"));
	}

	@Test
	public void postAReturnShipWithPricesPerContainerType() {
		Activity home = startAs(3);
		ship(store.usersByPhone(AppDriver.phone(3)).get(0), "海龙号", "1", "1");
		MainActivity main = shipTabs(home);
		click(main, R.id.ly3);
		Activity send = next(main);
		// The tap is repeated inside the poll until it starts a screen, because the price row may
		// not respond before the screen has loaded.
		assertTrue(await(() -> {
			click(send, R.id.rl_hope_money);
			return shadowOf(send).peekNextStartedActivity() != null;
		}, 5000));
		// peek keeps the request intent so its result can be handed back after the price screen is
		// done.
		Intent request = shadowOf(send).peekNextStartedActivity();
		Activity prices = next(send);
		click(prices, R.id.btn_add);
		View row = child((RecyclerView) prices.findViewById(R.id.rv), 0);
		click(row.findViewById(R.id.tv_box_type));
		assertTrue(await(() -> pick("40GP"), 5000));
		((TextView) row.findViewById(R.id.et_price)).setText("5000");
		((TextView) row.findViewById(R.id.et_num)).setText("2");
		click(prices, R.id.btn_ok);
		// The price screen's result is delivered by hand, as the system would on return.
		shadowOf(send).receiveResult(request, Activity.RESULT_OK, shadowOf(prices).getResultIntent());
		click(send, R.id.rl_start_address);
		assertTrue(await(() -> pick("上海港"), 5000));
		click(send, R.id.rl_goto_address);
		assertTrue(await(() -> pick("宁波港"), 5000));
		click(send, R.id.rl_arrival_time);
		// The date pickers are accepted with their defaults.
		click(popup().findViewById(R.id.tvSure));
		click(send, R.id.rl_return_time);
		click(popup().findViewById(R.id.tvSure));
		click(send, R.id.rl_voyage_number);
		input("V001");
		click(send, R.id.rl_route);
		input("沪甬线");
		click(send, R.id.btnSure);
		assertTrue(await(() -> store.returnPosts.size() == 1, 5000));
		Rec post = store.returnPosts.get(0);
		// Voyage number and route are stored as airNum and airLine.
		assertEquals("上海港|宁波港|V001|沪甬线", post.s("startAddress") + "|" + post.s("endAddress") + "|" + post.s("airNum") + "|" + post.s("airLine"));
		// Only the first box is read, e.g. 40GP at 5000 for 2 boxes gives "40GP 5000 2".
		assertEquals("40GP 5000 2", box(post.get("boxes")));
	}

	@Test
	public void myReturnShipPostsListViewAndDelete() {
		Activity home = startAs(3);
		Rec owner = store.usersByPhone(AppDriver.phone(3)).get(0);
		ship(owner, "海龙号", "2", "1");
		post(owner, "上海港", "天津港");
		post(owner, "广州港", "厦门港");
		MainActivity main = profile(home);
		clickText(main, main.getWindow().getDecorView(), R.id.rl_car_source);
		Activity posts = next(main);
		pass(200);
		RecyclerView list = (RecyclerView) posts.findViewById(R.id.source_recycler_view);
		assertTrue(await(() -> rows(list).contains("天津港") && rows(list).contains("厦门港"), 5000));
		// Row 0 is the post added last, which is why its details show the second post's start
		// port.
		clickRow(list, 0);
		Activity details = next(posts);
		assertTrue(details instanceof MySrouceShipDetails);
		assertTrue(texts(details).contains("广州港"));
		// A long press on row 0 deletes that post after confirmation, leaving only the first one.
		child(list, 0).findViewById(R.id.item_view).performLongClick();
		confirm();
		assertTrue(await(() -> store.returnPosts.size() == 1 && !rows(list).contains("厦门港"), 5000));
		assertEquals("上海港", store.returnPosts.get(0).s("startAddress"));
	}

	@Test
	public void myShipsListAddSetDefaultDeleteAndView() {
		Activity home = startAs(3);
		// The existing ship starts with flag type 1, the default.
		Rec old = ship(store.usersByPhone(AppDriver.phone(3)).get(0), "海龙号", "2", "1");
		MainActivity main = profile(home);
		clickText(main, main.getWindow().getDecorView(), R.id.rl_my_ship);
		Activity ships = next(main);
		pass(200);
		RecyclerView list = (RecyclerView) ships.findViewById(R.id.source_recycler_view);
		assertTrue(await(() -> rows(list).contains("海龙号"), 5000));
		click(ships, R.id.imgRight);
		Activity add = next(ships);
		click(add, R.id.ll_ship_name);
		input("新船号");
		click(add, R.id.ll_ship_type);
		assertTrue(await(() -> pick("散货船"), 5000));
		click(add, R.id.ll_tonnag_ship);
		input("1000");
		click(add, R.id.tvRight);
		confirm();
		assertTrue(await(() -> store.ships.size() == 2 && rows(list).contains("新船号"), 5000));
		// Adding a ship reset the old one to flag type 0, so the new ship took the default.
		assertEquals("0", old.s("flagType"));
		// Row 0 is the old ship; its button makes it the default again.
		click(child(list, 0).findViewById(R.id.btn_see));
		assertTrue(await(() -> "1".equals(old.s("flagType")), 5000));
		// Row 1 is the new ship, which gets deleted here.
		child(list, 1).findViewById(R.id.item_view).performLongClick();
		confirm();
		assertTrue(await(() -> store.ships.size() == 1 && !rows(list).contains("新船号"), 5000));
		clickRow(list, 0);
		Activity view = next(ships);
		assertTrue(view instanceof AddShipActivity && texts(view).contains("船舶详情") && texts(view).contains("海龙号"));
	}

	// ---- seeds ----

	private static Rec consignor() {
		return store.addUser("13900000001", "x", "1");
	}

	private static Rec sea(String status, Rec consignor, String start, String end, String cargoType) {
		// Holds the Store's monitor while taking an id and adding the waybill, so both happen as
		// one step for any code that locks the Store.
		synchronized (store) {
			String id = store.newId();
			ArrayList<Rec> logs = new ArrayList<>();
			// Each sea waybill starts with one status log at status 1, whatever status it is
			// given.
			logs.add(new Rec().with("waybillStatus", "1").with("createDatePro", Store.now()));
			// Waybill type 2 marks sea cargo; the coordinates are the same for every seeded
			// waybill.
			Rec w = new Rec().with("waybillId", id).with("waybillNo", "YD" + id).with("waybillType", "2")
					.with("waybillStatus", status).with("cargoAppUserId", consignor.s("appUserId"))
					.with("startAddress", start).with("endAddress", end).with("cargoType", cargoType)
					.with("cargoName", "钢材").with("pickDatePro", "2024-01-01").with("startLat", "31.2").with("startLng", "121.4")
					.with("endLat", "39.0").with("endLng", "117.2").with("statusLogs", logs);
			store.waybills.add(w);
			return w;
		}
	}

	private static Rec quote(Rec waybill, Rec owner) {
		// The quote id is the waybill id followed by q, with a price of 900; the waybill is
		// returned so calls can be chained.
		store.quotes.add(new Rec().with("quotedPriceId", waybill.s("waybillId") + "q")
				.with("appUserId", owner.s("appUserId")).with("waybillId", waybill.s("waybillId"))
				.with("waybillNo", waybill.s("waybillNo")).with("price", "900").with("cautionMoney", "200"));
		return waybill;
	}

	private static void push(Rec waybill, Rec owner, String pushType) {
		store.pushLogs.add(new Rec().with("receiveAppUserId", owner.s("appUserId"))
				.with("waybillId", waybill.s("waybillId")).with("pushType", pushType));
	}

	private static Rec ship(Rec owner, String name, String shipModel, String flagType) {
		Rec ship = new Rec().with("myShipId", store.newId()).with("appUserId", owner.s("appUserId")).with("shipName", name)
				.with("shipModel", shipModel).with("shipTonnage", "800").with("flagType", flagType).with("checkStatus", "2");
		store.ships.add(ship);
		return ship;
	}

	private static void post(Rec owner, String start, String end) {
		store.returnPosts.add(new Rec().with("returnPostId", store.newId()).with("postType", "2").with("appUserId", owner.s("appUserId"))
				.with("startAddress", start).with("endAddress", end).with("expectPrice", "8000").with("airLine", "北线")
				.with("returnDatePro", "2024-01-02").with("returnDayRange", "1").with("createDate", Store.now()));
	}

	// ---- navigation ----

	private static MainActivity shipTabs(Activity home) {
		clickText(home, home.getWindow().getDecorView(), "船找货");
		return next(home);
	}

	private static MainActivity myWaybills(Activity home) {
		clickText(home, home.getWindow().getDecorView(), "我的运单");
		return next(home);
	}

	private static MainActivity profile(Activity home) {
		MainActivity main = myWaybills(home);
		click(main, R.id.ly5);
		pass(200);
		return main;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
		List<FragmentManager> managers = new ArrayList<>();
		managers.add(activity.getSupportFragmentManager());
		for (int i = 0; i < managers.size(); i++) {
			for (Fragment f : managers.get(i).getFragments()) {
				if (cls.isInstance(f)) {
					return (T) f;
				}
				managers.add(f.getChildFragmentManager());
			}
		}
		throw new AssertionError("no " + cls.getSimpleName());
	}

	private static RecyclerView list(Fragment fragment, int id) {
		return (RecyclerView) fragment.getView().findViewById(id);
	}

	// ---- screen helpers ----

	/** Clicks the view with the id (or the text) inside the given view, or its nearest clickable parent, then lets the screen settle. */
	private static void clickText(Activity activity, View root, Object idOrText) {
		// An Integer is looked up as a view id, anything else as shown text.
		View view = idOrText instanceof Integer ? root.findViewById((Integer) idOrText) : AppDriver.find(root, (String) idOrText);
		assertTrue("nothing shows " + idOrText, view != null);
		// Climbs to the nearest ancestor that has a click listener; if none has one, the click
		// lands on the topmost view.
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		click(view);
		// Idles the main looper so the screen change the click posts has run before the next step.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Lays the list out with the row at the position on screen. */
	private static View child(RecyclerView list, int position) {
		// Rows exist only after a layout, so the list is scrolled, measured and laid out at
		// 720×1280 pixels before the holder is looked up.
		list.scrollToPosition(position);
		list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 720, 1280);
		RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
		assertTrue("no row " + position, holder != null);
		return holder.itemView;
	}

	private static void clickRow(RecyclerView list, int position) {
		click(child(list, position));
	}

	/** The texts of the list's rows. */
	private static String rows(RecyclerView list) {
		StringBuilder sb = new StringBuilder();
		// Lays out every position in turn; with no adapter yet, the result is an empty string.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
			collect(child(list, i), sb);
		}
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (view instanceof TextView) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), sb);
			}
		}
	}

	private static int count(String text, String part) {
		// Split with limit -1 keeps trailing empty parts, so "a上海港b上海港" splits into 3 parts and
		// counts 2. The part is read as a regex; the port names used have no regex characters.
		return text.split(part, -1).length - 1;
	}

	private static View popup() {
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Unlike the other test files' popup helper, this one fails with a message when no popup
		// exists.
		assertTrue("no popup", window != null);
		return window.getContentView();
	}

	/** Chooses the row that shows the text in the latest popup's list or grid; false while it is not there yet. */
	private static boolean pick(String text) {
		AdapterView<?> options = adapterView(popup());
		Adapter adapter = options.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Each row's view is built fresh without a recycled view, so its text can be searched
			// even when the row is not on screen.
			View item = adapter.getView(i, null, options);
			if (AppDriver.find(item, text) != null) {
				options.performItemClick(item, i, adapter.getItemId(i));
				return true;
			}
		}
		return false;
	}

	private static AdapterView<?> adapterView(View view) {
		if (view instanceof AdapterView) {
			return (AdapterView<?>) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				AdapterView<?> found = adapterView(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Types into the latest input popup and confirms it. */
	private static void input(String text) {
		View content = popup();
		((TextView) content.findViewById(R.id.et_info)).setText(text);
		click(content.findViewById(R.id.btn_sure));
	}

	/** Types the six digits into the pay password popup. */
	private static void password(String digits) {
		ViewGroup grid = (ViewGroup) popup().findViewById(R.id.off_pwd);
		((TextView) grid.getChildAt(0)).setText(digits);
	}

	/** Presses the positive button of the dialog shown last. */
	private static void confirm() {
		// Assumes a dialog is showing; its positive button has the id btn_pos.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
	}

	@SuppressWarnings("unchecked")
	private static String box(Object boxes) {
		// Only the first box in the list is checked.
		Rec box = ((List<Rec>) boxes).get(0);
		return box.s("boxTypeName") + " " + box.s("price") + " " + box.s("num");
	}
}
