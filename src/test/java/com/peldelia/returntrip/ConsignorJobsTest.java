/*
 * Drives the consignor's flows through the real screens. Each test signs in as consignor 1 with
 * startAs, seeds the shared StubServer store, either directly or by posting to its API, walks the
 * screens with AppDriver's click and next helpers, and then checks what a screen shows or what the
 * store holds. The static server field is set in @Before, together with a fixed device position in
 * AppConfig that the nearby and map searches centre on. The helpers at the end compose the
 * recurring steps: reaching a tab, the address pickers, publishing a form, handing results back,
 * and polling a screen until it shows its texts.
 */
package com.peldelia.returntrip;

import static com.peldelia.returntrip.AppDriver.await;
import static com.peldelia.returntrip.AppDriver.click;
import static com.peldelia.returntrip.AppDriver.clickText;
import static com.peldelia.returntrip.AppDriver.next;
import static com.peldelia.returntrip.AppDriver.post;
import static com.peldelia.returntrip.AppDriver.startAs;
import static com.peldelia.returntrip.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.ui.MainActivity;
import com.peldelia.returntrip.app.ui.SelectAddressActivity;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.model.other.AddressModel;
import com.peldelia.returntrip.model.other.PortModel;
import com.peldelia.returntrip.utils.AppUtils;
import com.peldelia.returntrip.stubserver.Store;
import com.peldelia.returntrip.stubserver.StubServer;
import com.peldelia.returntrip.stubserver.Store.Rec;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The consignor's jobs, each run from the app's start as a certified consignor (or a consignor guest).
 */
// a tall screen, so that the generated layouts leave room for the lists
@Config(qualifiers = "w360dp-h4000dp")
@RunWith(RobolectricTestRunner.class)
public class ConsignorJobsTest {

	/** Answers under way arrive in the test that asked for them. */
	@After
	public void letAnswersArrive() {
		AppDriver.quiesce();
	}

	private static StubServer server;

	@Before
	public void here() {
		server = AppDriver.server();
		// where the device stands (the location service is out of reach under Robolectric)
		AppConfig.latitude = 31.23;
		AppConfig.longitude = 121.47;
	}

	@Test
	public void findReturnTripTrucksAndOpenOne() throws Exception {
		Activity home = startAs(1);
		// The first return trip carries a date, a range and a price, so that its detail can show
		// ￥800; the second carries only its route.
		String owner = truckOwner("13900000002", "沪A12345");
		post("returnPost/addReturnPostCar", "appUserId", owner, "startAddress", "上海市", "endAddress", "杭州市",
				"returnDatePro", "2030-01-02", "returnDayRange", "1", "expectPrice", "800");
		post("returnPost/addReturnPostCar", "appUserId", owner, "startAddress", "南京市", "endAddress", "合肥市");
		MainActivity main = tabs(home, "货找车");
		// The list shows each route as start and end joined by a hyphen, which the click below
		// relies on.
		assertTrue(shows(main, "上海市-杭州市", "南京市-合肥市"));
		clickText(main.getWindow().getDecorView(), "上海市-杭州市");
		Activity detail = next(main);
		assertTrue(shows(detail, "沪A12345", "￥800"));
	}

	@Test
	public void findReturnTripShipsAndOpenOne() throws Exception {
		Activity home = startAs(1);
		String owner = shipOwner("13900000003", "长江一号");
		post("returnPost/addReturnPostShip", "appUserId", owner, "startAddress", "上海港", "endAddress", "宁波港", "returnDayRange", "2");
		MainActivity main = tabs(home, "货找船");
		assertTrue(shows(main, "上海港", "宁波港"));
		clickText(main.getWindow().getDecorView(), "上海港");
		Activity detail = next(main);
		// The detail has to name the owner's default ship, which shipOwner added before the trip
		// was posted.
		assertTrue(shows(detail, "长江一号"));
	}

	@Test
	public void nearbyTrucksListAndOneTruck() throws Exception {
		Activity home = startAs(1);
		// Both trucks stand half a km away, so the nearby list must hold both; tapping the second
		// one checks that a row opens its own truck.
		truckOwner("13900000002", "沪A12345");
		truckOwner("13900000004", "沪B54321");
		MainActivity main = tabs(home, "货找车");
		clickText(main.getWindow().getDecorView(), "附近");
		Activity near = next(main);
		assertTrue(shows(near, "沪A12345", "沪B54321"));
		clickText(near.getWindow().getDecorView(), "沪B54321");
		Activity truck = next(near);
		assertTrue(shows(truck, "沪B54321"));
	}

	@Test
	public void nearbyShipsList() throws Exception {
		Activity home = startAs(1);
		shipOwner("13900000003", "长江一号");
		MainActivity main = tabs(home, "货找船");
		clickText(main.getWindow().getDecorView(), "附近");
		Activity near = next(main);
		assertTrue(shows(near, "长江一号"));
	}

	@Test
	public void nearbyMapOfTrucksThenShips() throws Exception {
		Activity home = startAs(1);
		truckOwner("13900000002", "沪A12345");
		shipOwner("13900000003", "长江一号");
		shipOwner("13900000005", "长江二号");
		clickText(home.getWindow().getDecorView(), "地图");
		Activity map = next(home);
		AMap amap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
		// One truck owner gives one marker; each poll passes 200 ms so that map updates can run
		// before the markers are counted.
		assertTrue(await(() -> { AppDriver.pass(200); return amap.getMapScreenMarkers().size() == 1; }, 5000));
		clickText(map.getWindow().getDecorView(), "切换地图");
		// The switch menu opens as a popup window, so its 货找船 entry is clicked inside the latest
		// popup's content.
		clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "货找船");
		// After the switch, only ships are marked: there are two ship owners, so two markers.
		assertTrue(await(() -> { AppDriver.pass(200); return amap.getMapScreenMarkers().size() == 2; }, 5000));
	}

	// under legacy graphics Robolectric counts the window as not shown, where the picker's tips never drop down
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Test
	public void publishLandCargoFromTheTabReachesTheOrdersTab() {
		Activity home = startAs(1);
		MainActivity main = tabs(home, "我的运单");
		// ly3 on the orders tab opens the path chooser, and its land button leads to the publish
		// form.
		click(main, R.id.ly3);
		Activity path = next(main);
		click(path, R.id.btn_publish_land);
		Activity publish = next(path);
		// Each landAddress call types a partial name and picks the fuller tip; the assertions
		// below expect the end to resolve to 浙江省杭州市西湖区.
		landAddress(publish, R.id.ly_start, "浦东", "浦东新区", "张江路1号");
		landAddress(publish, R.id.ly_receive, "西湖区", "西湖区", "文三路2号");
		click(publish, R.id.ly_weight_volume);
		((TextView) popup().findViewById(R.id.et_volume)).setText("3"); // the weight left empty
		tap(popup(), R.id.btn_confirm);
		// With the weight left empty and a volume of 3, the summary reads 0.0吨 3.0方, so an empty
		// weight shows as 0.0.
		assertEquals("0.0吨 3.0方", ((TextView) publish.findViewById(R.id.tv_weiht_volume)).getText().toString());
		publish(publish);
		// get(0) takes for granted that the store held no waybill before this publish.
		Rec waybill = server.store().waybills.get(0);
		// The land form sends waybillType 1; the sea form in publishSeaCargo sends 2.
		assertEquals("1", waybill.s("waybillType"));
		assertEquals("浙江省杭州市西湖区", waybill.s("endAddress"));
		assertEquals(AppContext.getInstance().getAppUserId2(), waybill.s("cargoAppUserId"));
		// The check runs on the orders tab left open behind the form, so publishing has to refresh
		// that list.
		assertTrue(shows(main, "上海市浦东新区张江路1号", "杭州市西湖区文三路2号"));
	}

	@Test
	public void publishSeaCargo() {
		Activity home = startAs(1);
		// ly1 on the home portal opens the same path chooser directly, without going through a
		// tab.
		click(home, R.id.ly1);
		Activity path = next(home);
		click(path, R.id.btn_publish_sea);
		Activity publish = next(path);
		// pickAddress skips the port screen by handing the form a ready result.
		pickAddress(publish, R.id.ly_start, "上海港", "1号码头");
		pickAddress(publish, R.id.ly_receive, "宁波港", "2号码头");
		publish(publish);
		Rec waybill = server.store().waybills.get(0);
		assertEquals("2", waybill.s("waybillType"));
		assertEquals("上海港", waybill.s("startAddress"));
	}

	@Test
	public void myCargoOrdersInThreeTabs() throws Exception {
		Activity home = startAs(1);
		String me = AppContext.getInstance().getAppUserId2();
		// Statuses 1, 4 and 6 are each expected in one tab: the first tab shows 1, tabpanel_2
		// shows 4 and tabpanel_3 shows 6.
		waybill(me, "待确认地", "1");
		waybill(me, "运输中地", "4");
		waybill(me, "已签收地", "6");
		MainActivity main = tabs(home, "我的运单");
		assertTrue(shows(main, "待确认地"));
		click(main, R.id.order_frag_tabpanel_2);
		assertTrue(shows(main, "运输中地"));
		click(main, R.id.order_frag_tabpanel_3);
		assertTrue(shows(main, "已签收地"));
	}

	@Test
	public void pendingOrderDetailAndCancel() throws Exception {
		Activity home = startAs(1);
		// The number is kept so that this waybill's status can be read back from the store after
		// the cancel.
		String no = waybill(AppContext.getInstance().getAppUserId2(), "待确认地", "1");
		post("Waybill/addSea", "appUserId", AppContext.getInstance().getAppUserId2(), "startAddress", "待确认港", "endAddress", "终点港",
				"shipModel", "散货船", "shipDepth", "6", "pickDatePro", "2030-01-02", "pickDayRange", "1");
		MainActivity main = tabs(home, "我的运单");
		assertTrue(shows(main, "待确认地", "待确认港"));
		// a bulk ship's pending waybill shows its draught in place of a box type
		clickText(main.getWindow().getDecorView(), "待确认港");
		assertTrue(shows(next(main), "吃水深度", "6米"));
		clickText(main.getWindow().getDecorView(), "待确认地");
		Activity detail = next(main);
		assertTrue(shows(detail, "待确认地"));
		clickText(detail.getWindow().getDecorView(), "取消订单");
		// The first 取消订单 is on the detail screen; this second one is the confirm dialog's button
		// with the same text.
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消订单");
		// The request is answered asynchronously, so the test polls until the store holds status 7
		// for the waybill.
		assertTrue(await(() -> "7".equals(server.store().waybill(no).s("waybillStatus")), 5000));
	}

	@Test
	public void awardMyWaybillToAQuotingDriverWithThePayPassword() throws Exception {
		Activity home = startAs(1);
		Rec me = server.store().usersByPhone(AppDriver.phone(1)).get(0);
		// Pay passwords are kept as MD5 hashes keyed by userId, not appUserId; the consignor's is
		// 123456, which is typed into the popup later.
		server.store().payPasswords.put(me.s("userId"), AppUtils.md5("123456"));
		String no = waybill(me.s("appUserId"), "待确认地", "1");
		String driver = truckOwner("13900000002", "沪A12345");
		server.store().payPasswords.put(server.store().user(driver).s("userId"), AppUtils.md5("654321"));
		// The quote carries the driver's own password hash, matching what was stored for the
		// driver just above.
		post("quotedPrice/addAndUpdate", "appUserId", driver, "waybillNo", no, "price", "900", "cautionMoney", "100", "payPwd", AppUtils.md5("654321"));
		MainActivity main = tabs(home, "我的运单");
		assertTrue(shows(main, "待确认地"));
		// tv_check on the pending row opens the quotes, and tv_choose picks the first quote;
		// btn_confirm and then the 确定 dialog bring up the pay password popup.
		click(main, R.id.tv_check);
		Activity quotes = next(main);
		assertTrue(shows(quotes, "沪A12345"));
		click(quotes, R.id.tv_choose);
		Activity confirm = next(quotes);
		click(confirm, R.id.btn_confirm);
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		((TextView) ((ViewGroup) popup().findViewById(R.id.off_pwd)).getChildAt(0)).setText("123456");
		// A finished award leaves the waybill at status 2, with the driver recorded as
		// ownersAppUserId.
		assertTrue(await(() -> "2".equals(server.store().waybill(no).s("waybillStatus")), 5000));
		assertEquals(driver, server.store().waybill(no).s("ownersAppUserId"));
	}

	@Test
	public void pushMyWaybillToANearbyTruck() throws Exception {
		Activity home = startAs(1);
		String driver = truckOwner("13900000002", "沪A12345");
		waybill(AppContext.getInstance().getAppUserId2(), "待确认地", "1");
		MainActivity main = tabs(home, "货找车");
		clickText(main.getWindow().getDecorView(), "附近");
		Activity near = next(main);
		assertTrue(shows(near, "沪A12345"));
		clickText(near.getWindow().getDecorView(), "沪A12345");
		Activity truck = next(near);
		click(truck, R.id.btn_recommend);
		Activity recommend = next(truck);
		assertTrue(shows(recommend, "待确认地"));
		click(recommend, R.id.iv_recommend);
		// The push shows up in the store's push log as pushType 2, addressed to the driver's
		// appUserId.
		assertTrue(await(() -> server.store().pushLogs.stream()
				.anyMatch(log -> driver.equals(log.s("receiveAppUserId")) && "2".equals(log.s("pushType"))), 5000));
	}

	@Test
	public void followLandAndSeaWaybillsConfirmPickupAndSign() throws Exception {
		Activity home = startAs(1);
		String me = AppContext.getInstance().getAppUserId2();
		String driver = truckOwner("13900000002", "沪A12345");
		String picked = waybill(me, "待确认地", "3");
		String arrived = waybill(me, "已送达地", "5");
		String waiting = waybill(me, "待取货地", "2");
		// The driver is bound to each waybill directly in the store, because the statuses were
		// already moved without any award.
		server.store().waybill(picked).put("ownersAppUserId", driver);
		server.store().waybill(arrived).put("ownersAppUserId", driver);
		server.store().waybill(waiting).put("ownersAppUserId", driver);
		// The regex replaces the whole reply with the captured waybillNo; a reply without that
		// field would come back unchanged.
		String shipped = post("Waybill/addSea", "appUserId", me, "startAddress", "在途港", "endAddress", "终点港", "shipModel", "散货船",
				"shipDepth", "6").replaceAll(".*\"waybillNo\":\"([^\"]+)\".*", "$1");
		// with returns the same record, so the put sets status 3 on the sea waybill that now has
		// the driver as owner.
		server.store().waybill(shipped).with("ownersAppUserId", driver).put("waybillStatus", "3");
		MainActivity main = tabs(home, "我的运单");
		// tabpanel_2 lists waybills at statuses 3 and 5, including the sea one, and also 待取货地 at
		// status 2, which is clicked from there below.
		click(main, R.id.order_frag_tabpanel_2);
		assertTrue(shows(main, "待确认地", "已送达地", "在途港"));
		// a bulk ship's waybill under way shows its draught in place of a box type
		clickText(main.getWindow().getDecorView(), "在途港");
		assertTrue(shows(next(main), "吃水深度", "6米"));
		// a waybill waiting for pickup offers the pickup confirmation too
		clickText(main.getWindow().getDecorView(), "待取货地");
		View pickup = AppDriver.find(next(main).getWindow().getDecorView(), "取货确认");
		// Visibility is checked on the label's parent, the container that decides whether the
		// label can be seen.
		assertEquals(View.VISIBLE, ((View) pickup.getParent()).getVisibility());
		clickText(main.getWindow().getDecorView(), "待确认地");
		Activity detail = next(main);
		clickText(detail.getWindow().getDecorView(), "取货确认");
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
		// The wait also needs 已送达地 back in main's list, so the list has reloaded before that row
		// is clicked.
		assertTrue(await(() -> "4".equals(server.store().waybill(picked).s("waybillStatus"))
				&& AppDriver.find(main.getWindow().getDecorView(), "已送达地") != null, 5000));
		clickText(main.getWindow().getDecorView(), "已送达地");
		Activity arrivedDetail = next(main);
		clickText(arrivedDetail.getWindow().getDecorView(), "签收确认");
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
		// Signing for the waybill moves it from 5 to 6.
		assertTrue(await(() -> "6".equals(server.store().waybill(arrived).s("waybillStatus")), 5000));
	}

	@Test
	public void savedAddressesAddEditDelete() {
		Activity home = startAs(1);
		MainActivity main = tabs(home, "我的运单");
		// The 100 ms pass lets the switch made by ly5 settle before rl_car_source is tapped to
		// open the saved address list.
		click(main, R.id.ly5);
		AppDriver.pass(100);
		click(main, R.id.rl_car_source);
		Activity list = next(main);
		click(list, R.id.btn_add_address);
		Activity add = next(list);
		// the picker opens where the device stands
		confirm(picker(add), add);
		AppDriver.type(add, R.id.et_contact, "张三");
		AppDriver.type(add, R.id.et_mobile, "13900000009");
		click(add, R.id.btn_confirm);
		assertTrue(await(() -> server.store().addresses.size() == 1 && add.isFinishing(), 5000));
		// With no search made, the picker returns the place at the device's position set in
		// @Before, and the server stores it as 上海市上海市黄浦区.
		assertEquals("上海市上海市黄浦区", server.store().addresses.get(0).s("address"));
		back(add, list);
		assertTrue(shows(list, "张三（手机号13900000009）"));
		clickText(list.getWindow().getDecorView(), "张三（手机号13900000009）");
		Activity edit = next(list);
		AppDriver.type(edit, R.id.et_contact, "李四");
		Rec saved = server.store().addresses.remove(0); // gone from the server meanwhile: the edit is not saved
		click(edit, R.id.btn_confirm);
		// A failed update shows 更新失败 and leaves the edit screen open; putting the record back lets
		// the same tap succeed.
		assertTrue(await(() -> ShadowToast.showedToast("更新失败"), 5000));
		assertTrue(!edit.isFinishing());
		server.store().addresses.add(saved);
		click(edit, R.id.btn_confirm);
		assertTrue(await(() -> "李四".equals(server.store().addresses.get(0).s("name")) && edit.isFinishing(), 5000));
		back(edit, list);
		assertTrue(shows(list, "李四（手机号13900000009）"));
		clickText(list.getWindow().getDecorView(), "李四（手机号13900000009）");
		Activity delete = next(list);
		// Removing the record makes the delete fail with 删除失败; remove(saved) and add(saved) both
		// work on the very object taken out earlier.
		server.store().addresses.remove(saved);
		clickText(delete.getWindow().getDecorView(), "删除");
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		assertTrue(await(() -> ShadowToast.showedToast("删除失败"), 5000));
		assertTrue(!delete.isFinishing());
		server.store().addresses.add(saved);
		clickText(delete.getWindow().getDecorView(), "删除");
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		assertTrue(await(() -> server.store().addresses.isEmpty(), 5000));
	}

	@Test
	public void addressByTheProvinceAndCityPicker() {
		Activity home = startAs(1);
		MainActivity main = tabs(home, "我的运单");
		click(main, R.id.ly5);
		AppDriver.pass(100);
		click(main, R.id.rl_car_source);
		Activity list = next(main);
		click(list, R.id.btn_add_address);
		Activity add = next(list);
		Activity map = picker(add);
		clickText(map.getWindow().getDecorView(), "选择城市");
		assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000));
		// Province, city and district are picked in that order, each grid being chosen beneath the
		// one picked before it.
		PickersTest.pick(R.id.gridpri, "浙江省");
		PickersTest.pick(R.id.gridCity, "杭州市");
		PickersTest.pick(R.id.gridarea, "西湖区");
		confirm(map, add);
		assertTrue(shows(add, "浙江省杭州市西湖区"));
	}

	@Test
	public void portAddressForSeaCargoIsSavedAndReturned() {
		Activity home = startAs(1);
		click(home, R.id.ly1);
		Activity path = next(home);
		click(path, R.id.btn_publish_sea);
		Activity publish = next(path);
		click(publish, R.id.ly_start);
		Activity port = next(publish);
		click(port, R.id.ly_address);
		ListView ports = (ListView) popup().findViewById(R.id.lv_port);
		// The port list loads asynchronously; more than two entries are awaited before it is
		// searched.
		assertTrue(await(() -> ports.getAdapter() != null && ports.getAdapter().getCount() > 2, 5000));
		for (int i = 0; i < ports.getAdapter().getCount(); i++) {
			Object item = ports.getAdapter().getItem(i);
			// Only PortModel items are compared, and every one named 南京港 is clicked, with a null
			// view and the item's position.
			if (item instanceof PortModel && "南京港".equals(((PortModel) item).getHarbourName())) {
				ports.performItemClick(null, i, 0);
			}
		}
		AppDriver.type(port, R.id.et_contact, "张三");
		AppDriver.type(port, R.id.et_mobile, "13900000009");
		// Ticking cb_favorite makes the confirm save the address to the server, where a port is
		// stored with landorsea 2.
		click(port, R.id.cb_favorite);
		click(port, R.id.btn_confirm);
		assertTrue(await(port::isFinishing, 5000));
		Rec saved = server.store().addresses.get(0);
		assertEquals("南京港", saved.s("address"));
		assertEquals("2", saved.s("landorsea"));
		back(port, publish);
		// The form's sender row shows the contact as 发货人 name（手机号phone）.
		assertTrue(shows(publish, "发货人 张三（手机号13900000009）"));
	}

	// ---- helpers ----

	/** Fills the publish form's first time slots, publishes, and waits for the form to close. */
	private static void publish(Activity publish) {
		click(publish, R.id.ly_time);
		// Each time row opens a popup picker, and tapping its tv_confirm accepts the slot that is
		// preselected.
		tap(popup(), R.id.tv_confirm);
		click(publish, R.id.ly_arrive_time);
		tap(popup(), R.id.tv_confirm);
		click(publish, R.id.btn_publish);
		// The form closing is the only success sign waited for, for up to 5000 ms.
		assertTrue(await(publish::isFinishing, 5000));
	}

	/** Closes the screen and hands its result to the one that opened it, as Android does. */
	private static void back(Activity from, Activity to) {
		// Call this only after from has set its result, that is, once it is finishing.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	/** The popup shown last (pickers, pay password). */
	private static View popup() {
		// If no popup window has been shown yet, the null latest popup makes this throw a
		// NullPointerException.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	private static void tap(View root, int id) {
		// Clicks a view found under any root, for widgets inside popups that lie outside an
		// activity's window.
		click(root.findViewById(id));
	}

	/**
	 * Taps the address row of a land publish form; on the address screen it opens, finds the place on the map picker by
	 * typing letter by letter and tapping its tip, then fills in the detail, the contact and the phone and confirms.
	 */
	private static void landAddress(Activity form, int row, String typed, String tip, String detail) {
		click(form, row);
		Activity address = next(form);
		SelectAddressActivity map = picker(address);
		AutoCompleteTextView keyWord = (AutoCompleteTextView) map.findViewById(R.id.keyWord);
		// Focus comes first, because an AutoCompleteTextView drops its list down only while
		// focused; the letters then go in one at a time, with 50 ms settles, so that each change
		// can start a tip search.
		keyWord.requestFocus();
		for (char c : typed.toCharArray()) {
			keyWord.append(String.valueOf(c));
			AppDriver.settle(50);
		}
		// For example, typing 浦东 has to bring 浦东新区 to index 0 of the dropdown before that tip is
		// tapped.
		assertTrue(await(() -> keyWord.isPopupShowing() && tip.equals(keyWord.getAdapter().getItem(0)), 5000));
		ListView tips = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		tips.performItemClick(tips.getChildAt(0), 0, 0);
		confirm(map, address);
		AppDriver.type(address, R.id.et_detailed_address, detail);
		AppDriver.type(address, R.id.et_contact, "张三");
		AppDriver.type(address, R.id.et_mobile, "13900000009");
		click(address, R.id.btn_confirm);
		assertTrue(await(address::isFinishing, 5000));
		back(address, form);
	}

	/**
	 * Taps an address form's address row: the map picker opens (with the window focus that a new screen gets) and names the
	 * place where its map stands.
	 */
	private static SelectAddressActivity picker(Activity form) {
		click(form, R.id.ly_address);
		// The picker is built here from the intent the form started, so that
		// windowFocusChanged(true) can be applied during its setup.
		SelectAddressActivity map = Robolectric.buildActivity(SelectAddressActivity.class, shadowOf(form).getNextStartedActivity())
				.setup().windowFocusChanged(true).get();
		// The 200 ms settle lets its first answers, such as the place name, arrive.
		AppDriver.settle(200);
		return map;
	}

	/** Taps 确定 once the map picker's answers have arrived, and hands the place it returns to the form. */
	private static void confirm(Activity map, Activity form) {
		AppDriver.settle(200);
		click(map, R.id.tv_delivery);
		assertTrue(await(map::isFinishing, 5000));
		back(map, form);
	}

	/** Taps the address row of a sea publish form and answers for the port screen it opens, as that screen returns it. */
	private static void pickAddress(Activity form, int row, String address, String detail) {
		click(form, row);
		AddressModel model = new AddressModel();
		model.setAddress(address);
		model.setDetailAddress(detail);
		model.setName("张三");
		model.setPhone("13900000009");
		model.setLat("31.2");
		model.setLng("121.4");
		// The port screen is never built: the form receives RESULT_OK directly, with an
		// AddressModel under the address extra.
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("address", model));
	}

	/** A land waybill of the consignor, moved to the status; gives its number. */
	private static String waybill(String consignor, String start, String status) throws Exception {
		// addLand creates the waybill at status 1; any other status takes one more
		// updateWaybillStatus call, so status 4 means one addLand and then one update.
		String reply = post("Waybill/addLand", "appUserId", consignor, "startAddress", start, "endAddress", "终点", "startLat", "31.2",
				"startLng", "121.4", "pickDatePro", "2030-01-02", "pickDayRange", "1", "payType", "1");
		// The regex cuts the waybillNo out of the JSON reply by replacing the whole reply with the
		// captured group.
		String no = reply.replaceAll(".*\"waybillNo\":\"([^\"]+)\".*", "$1");
		if (!"1".equals(status)) {
			post("Waybill/updateWaybillStatus", "appUserId", consignor, "waybillNo", no, "waybillStatus", status);
		}
		return no;
	}

	/** Lets the screen lay out (frames need virtual time) and the server answer until it shows all the texts. */
	private static boolean shows(Activity activity, String... expected) {
		// Each poll passes 50 ms, rereads every text on the screen, and needs each expected string
		// to appear as a substring.
		return await(() -> {
			AppDriver.pass(50);
			String shown = texts(activity);
			for (String text : expected) {
				if (!shown.contains(text)) {
					return false;
				}
			}
			return true;
		}, 5000) || fail(texts(activity));
	}

	/**
	 * Declared as boolean only so it can stand after the || in shows; it always throws.
	 */
	private static boolean fail(String shown) {
		throw new AssertionError("the screen shows:\n" + shown);
	}

	/** The role's tab shell, reached from the home portal's entry with that text. */
	private static MainActivity tabs(Activity home, String entry) {
		clickText(home.getWindow().getDecorView(), entry);
		return next(home);
	}

	/** A certified truck owner with a default car, standing half a km from the device. */
	private static String truckOwner(String phone, String plateNo) throws Exception {
		// The third argument, 2 here and 3 in shipOwner, sets the user type; the password is x.
		String owner = server.store().addUser(phone, "x", "2").s("appUserId");
		post("MyCar/addMyCar", "appUserId", owner, "plateNo", plateNo, "carModel", "平板", "carLength", "6.8");
		// 31.235 lies 0.005 degrees of latitude north of the device's 31.23, about 0.56 km at
		// roughly 111 km per degree.
		post("rtls/addRtls", "appUserId", owner, "lat", "31.235", "lng", "121.47");
		return owner;
	}

	/** A ship owner with a default ship, standing half a km from the device. */
	private static String shipOwner(String phone, String shipName) throws Exception {
		String owner = server.store().addUser(phone, "x", "3").s("appUserId");
		post("MyShip/addMyShip", "appUserId", owner, "shipName", shipName, "shipModel", "1", "shipTonnage", "2");
		post("rtls/addRtls", "appUserId", owner, "lat", "31.235", "lng", "121.47");
		return owner;
	}
}
