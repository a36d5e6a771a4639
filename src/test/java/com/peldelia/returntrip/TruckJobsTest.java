/*
 * Drives the truck owner's screens end to end under Robolectric, against a replacement server
 * whose Store the tests seed directly. Each test takes the Store from AppDriver.server(), logs in
 * with startAs(2) and seeds records through private helpers that write under the store's lock. It
 * then enters MainActivity through truckTabs and clicks its way onward, waiting with until, which
 * polls while time passes. The fragment, list, row and popup helpers find the views. Assertions
 * check both the rendered rows and the Store's records, which the app's requests change.
 */
package com.peldelia.returntrip;

import static com.peldelia.returntrip.AppDriver.await;
import static com.peldelia.returntrip.AppDriver.click;
import static com.peldelia.returntrip.AppDriver.next;
import static com.peldelia.returntrip.AppDriver.open;
import static com.peldelia.returntrip.AppDriver.startAs;
import static com.peldelia.returntrip.AppDriver.texts;
import static com.peldelia.returntrip.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;
import com.peldelia.returntrip.app.fragment.CarOrderFragment2;
import com.peldelia.returntrip.app.fragment.DoingOrderFragment;
import com.peldelia.returntrip.app.fragment.FindGoodsFragment;
import com.peldelia.returntrip.app.fragment.FindGoodsFragment2;
import com.peldelia.returntrip.app.fragment.MineFragment;
import com.peldelia.returntrip.app.fragment.PushGoodsFragment;
import com.peldelia.returntrip.app.fragment.PushGoodsFragment2;
import com.peldelia.returntrip.app.fragment.WaitSureCarOrderFragment;
import com.peldelia.returntrip.app.ui.CarDetailBackCarActivity;
import com.peldelia.returntrip.app.ui.CardetailNearCarActivity;
import com.peldelia.returntrip.app.ui.MainActivity;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.model.other.QuotePriceCarModel;
import com.peldelia.returntrip.stubserver.Store;
import com.peldelia.returntrip.stubserver.Store.Rec;
import com.peldelia.returntrip.utils.AppUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The truck owner's jobs, each run from the app's start as a certified truck owner.
 */
@RunWith(RobolectricTestRunner.class)
public class TruckJobsTest {

	/** Answers under way arrive in the test that asked for them. */
	@After
	public void letAnswersArrive() {
		AppDriver.quiesce();
	}

	@Test
	public void findLandCargoFiltersAndPagesByOffset() {
		Store store = AppDriver.server().store();
		Activity home = startAs(2);
		Rec consignor = consignor(store);
		// One 高栏 cargo from Zhejiang and 21 平板 cargos from Shanghai give 22 waybills, more than
		// the 20 that the first load shows.
		cargo(store, consignor, "浙江省杭州市上城区", "北京市北京市东城区", "高栏");
		for (int i = 0; i < 21; i++) {
			cargo(store, consignor, "上海市" + i, "北京市", "平板");
		}
		MainActivity main = truckTabs(home);
		View page = fragment(main, FindGoodsFragment.class).getView();
		RecyclerView list = (RecyclerView) page.findViewById(R.id.findgoods_recycler_view);
		// the banner heads the rows
		assertTrue(until(() -> rows(list) == 1 + 20));
		((PtrFrameLayout) page.findViewById(R.id.findgoods_recycler_view_frame)).loadMore();
		// Loading more brings in the remaining 2, so all 22 plus the banner row are present.
		assertTrue(until(() -> rows(list) == 1 + 22));
		click(page.findViewById(R.id.tv_start_address));
		pickPlace(10); // 浙江省 杭州市 上城区
		// After filtering by the picked start place, only the Zhejiang cargo is left.
		assertTrue(until(() -> rows(list) == 1 + 1));
		// The title joins the start and end addresses with a dash, exactly as they were seeded.
		assertEquals("浙江省杭州市上城区-北京市北京市东城区", text(row(list, 1), R.id.tv_title_address));
	}

	@Test
	public void pushedCargoInTwoTabs() throws Exception {
		Store store = AppDriver.server().store();
		Activity home = startAs(2);
		Rec consignor = consignor(store);
		// A push log of type 2 addressed to the logged-in truck owner is what the by-consignor
		// list shows.
		push(store, cargo(store, consignor, "南京市", "武汉市", "平板"), "2");
		// the system pushes a cargo published on the route of my return post (whole cities, as the city picker writes them)
		returnPost(store, truckOwner(store), "广东省广州市全市", "湖南省长沙市全市");
		// This cargo goes through the server's addLand request instead of being seeded, with
		// districts lying inside the whole cities of the return post.
		AppDriver.post("Waybill/addLand", "appUserId", consignor.s("appUserId"), "startAddress", "广东省广州市天河区", "endAddress", "湖南省长沙市岳麓区");
		MainActivity main = truckTabs(home);
		click(main, R.id.ly2);
		RecyclerView byConsignor = list(fragment(main, PushGoodsFragment.class), R.id.findgoods_recycler_view);
		// No banner header here, so the single row is the pushed cargo at position 0.
		assertTrue(until(() -> rows(byConsignor) == 1));
		assertEquals("南京市-武汉市", text(row(byConsignor, 0), R.id.tv_title_address));
		// The system-push tab lives in PushGoodsFragment2 and shows its list in
		// FindGoodsFragment2.
		click(fragment(main, PushGoodsFragment2.class).getView().findViewById(R.id.tv_sys_push));
		RecyclerView bySystem = list(fragment(main, FindGoodsFragment2.class), R.id.findgoods_recycler_view);
		assertTrue(until(() -> rows(bySystem) == 1));
		click(row(bySystem, 0));
		Activity details = next(main);
		assertTrue(until(() -> texts(details).contains("广州市")));
	}

	@Test
	public void quoteCargoWithThePayPassword() {
		Store store = AppDriver.server().store();
		Activity home = startAs(2);
		Rec truck = truckOwner(store);
		synchronized (store) {
			// The Store keeps the pay password as the md5 of the digits, so typing 123456 matches
			// and 111111 does not.
			store.payPasswords.put(truck.s("userId"), AppUtils.md5("123456"));
		}
		Rec waybill = cargo(store, consignor(store), "苏州市", "郑州市", "平板");
		MainActivity main = truckTabs(home);
		RecyclerView list = list(fragment(main, FindGoodsFragment.class), R.id.findgoods_recycler_view);
		// Two rows are the banner header and the one cargo, which is why the cargo is row 1.
		assertTrue(until(() -> rows(list) == 2));
		click(row(list, 1));
		Activity details = next(main);
		assertTrue(until(() -> texts(details).contains("苏州市")));
		click(details, R.id.tv_button);
		Activity offer = next(details);
		assertTrue(until(() -> texts(offer).contains("钱包余额")));
		type(offer, R.id.et_getmoney, "800");
		click(offer, R.id.tv_button);
		// The right password still meets a dialog, because the truck owner has no car yet.
		password("123456");
		assertTrue(until(() -> ShadowDialog.getLatestDialog() != null
				&& texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("设置默认车辆后才能报价")));
		AppDriver.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂时不设置");
		// Declining to set a car must leave the quotes empty.
		assertTrue(store.quotes.isEmpty());
		// The car helper marks the new car as the default (flagType 1), so the next offer can pass
		// that check.
		car(store, truck, "沪A12345");
		click(offer, R.id.tv_button);
		password("111111");
		assertTrue(until(() -> ShadowToast.showedToast("支付密码错误")));
		click(offer, R.id.tv_button);
		password("123456");
		// Only the third try, with a car and the right password, records a quote.
		assertTrue(until(() -> store.quotes.size() == 1));
		assertEquals("800", store.quotes.get(0).s("price"));
		assertEquals(waybill.s("waybillId"), store.quotes.get(0).s("waybillId"));
	}

	@Test
	public void myWaybillsMoveBetweenTabsAsTheyAreCarried() {
		Store store = AppDriver.server().store();
		Activity home = startAs(2);
		Rec truck = truckOwner(store);
		Rec consignor = consignor(store);
		// One waybill is quoted, one is won at status 2 and one is finished at status 6.
		quote(store, cargo(store, consignor, "无锡市", "合肥市", "平板"), truck);
		Rec won = given(store, cargo(store, consignor, "宁波市", "福州市", "平板"), truck, "2");
		given(store, cargo(store, consignor, "温州市", "厦门市", "平板"), truck, "6");
		// After the loop the quoted and finished tabs each hold 21 waybills, while status 2 still
		// has only the won one.
		for (int i = 0; i < 20; i++) { // a full page and one more in the first and the last tab
			quote(store, cargo(store, consignor, "无锡市", "合肥市", "平板"), truck);
			given(store, cargo(store, consignor, "温州市", "厦门市", "平板"), truck, "6");
		}
		MainActivity main = truckTabs(home);
		click(main, R.id.ly4);
		RecyclerView quoted = list(fragment(main, WaitSureCarOrderFragment.class), R.id.order_recycler_view);
		// The quoted tab first shows 20 rows, a full page.
		assertTrue(until(() -> rows(quoted) == 20));
		assertTrue(AppDriver.pagedOn(quoted, 21));
		click(main, R.id.order_frag_tabpanel_2);
		DoingOrderFragment doing = fragment(main, DoingOrderFragment.class);
		RecyclerView carrying = list(doing, R.id.order_recycler_view);
		assertTrue(until(() -> rows(carrying) == 1));
		// At status 2 the row's sign button confirms the pickup, which moves the waybill to status
		// 3.
		click(row(carrying, 0).findViewById(R.id.tv_delivery_sign));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
		PtrFrameLayout frame = (PtrFrameLayout) doing.getView().findViewById(R.id.order_recycler_view_frame);
		// Waits for the refresh that follows the sign to end, so the autoRefresh below starts from
		// a still frame.
		assertTrue(until(() -> "3".equals(won.s("waybillStatus")) && !frame.isRefreshing()));
		won.put("waybillStatus", "4"); // the consignor confirms the pickup
		// A reload picks up status 4, which relabels the row's button as 交货签到.
		frame.autoRefresh();
		assertTrue(until(() -> rows(carrying) == 1 && "交货签到".equals(text(row(carrying, 0), R.id.tv_delivery_sign))));
		click(row(carrying, 0).findViewById(R.id.tv_delivery_sign));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
		// Signing the delivery moves the waybill to status 5.
		assertTrue(until(() -> "5".equals(won.s("waybillStatus"))));
		click(main, R.id.order_frag_tabpanel_3);
		RecyclerView done = list(fragment(main, CarOrderFragment2.class), R.id.order_recycler_view);
		assertTrue(until(() -> rows(done) == 20));
		assertTrue(AppDriver.pagedOn(done, 21));
	}

	@Test
	public void carryOutAWonWaybill() {
		Store store = AppDriver.server().store();
		Activity home = startAs(2);
		Rec truck = truckOwner(store);
		Rec consignor = consignor(store);
		quote(store, cargo(store, consignor, "无锡市", "合肥市", "平板"), truck);
		Rec won = given(store, cargo(store, consignor, "宁波市", "福州市", "平板"), truck, "2");
		// Gives the won waybill start coordinates before its details open.
		won.with("startLat", "29.87").with("startLng", "121.55");
		MainActivity main = truckTabs(home);
		click(main, R.id.ly4);
		RecyclerView quoted = list(fragment(main, WaitSureCarOrderFragment.class), R.id.order_recycler_view);
		assertTrue(until(() -> rows(quoted) == 1));
		click(row(quoted, 0));
		Activity pending = next(main);
		click(pending, R.id.tvRight); // 取消
		// Confirming the cancel deletes the quote from the Store.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
		assertTrue(until(() -> store.quotes.isEmpty()));
		click(main, R.id.order_frag_tabpanel_2);
		RecyclerView carrying = list(fragment(main, DoingOrderFragment.class), R.id.order_recycler_view);
		assertTrue(until(() -> rows(carrying) == 1));
		click(row(carrying, 0));
		Activity details = next(main);
		click(details, R.id.tv_contact);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
		// Confirming the contact dialog starts a call intent.
		assertEquals(Intent.ACTION_CALL, shadowOf(details).getNextStartedActivity().getAction());
		click(details, R.id.rl_start_address);
		assertEquals("MapAddressActivity", started(details));
		click(details, R.id.tvRight); // 投诉
		assertEquals("ComplaintActivity", started(details));
		// Confirming here moves the won waybill to status 3, as the pickup sign does.
		click(details, R.id.tv_sure);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
		assertTrue(until(() -> "3".equals(won.s("waybillStatus"))));
		// Setting status 6 directly makes the waybill show in the finished tab.
		won.put("waybillStatus", "6");
		click(main, R.id.order_frag_tabpanel_3);
		RecyclerView done = list(fragment(main, CarOrderFragment2.class), R.id.order_recycler_view);
		assertTrue(until(() -> rows(done) == 1));
		click(row(done, 0));
		Activity signed = next(main);
		click(signed, R.id.tv_evaluate);
		assertEquals("GradeActivity", started(signed));
	}

	@Test
	public void postAReturnTruck() {
		Store store = AppDriver.server().store();
		Activity home = startAs(2);
		MainActivity main = truckTabs(home);
		click(main, R.id.ly3);
		Activity send = next(main);
		click(send, R.id.rl_return_time);
		// Confirms the time picker with whatever it shows by default.
		click(popup().getContentView().findViewById(R.id.tvSure));
		click(send, R.id.rl_start_address);
		// The first province serves as the start and the second as the destination, each with its
		// first city and district.
		pickPlace(0);
		click(send, R.id.rl_goto_address);
		pickPlace(1);
		click(send, R.id.rl_hope_money);
		View money = popup().getContentView();
		((EditText) money.findViewById(R.id.et_input_decimal)).setText("1500");
		click(money.findViewById(R.id.btn_confirm));
		click(send, R.id.rl_remarks);
		// Peeked, not taken, so next can still open the remarks screen, and kept to hand the
		// remarks' result back to the sender.
		Intent remarksIntent = shadowOf(send).peekNextStartedActivity();
		Activity remarks = next(send);
		type(remarks, R.id.et_remarks, "回程空车，车况良好，可顺路装货，价格可以商量，欢迎来电");
		click(remarks, R.id.btnSure);
		// Robolectric does not return results by itself; receiveResult hands the remarks screen's
		// result code and intent to the sender's onActivityResult.
		shadowOf(send).receiveResult(remarksIntent, shadowOf(remarks).getResultCode(), shadowOf(remarks).getResultIntent());
		click(send, R.id.btnSure);
		assertTrue(until(() -> store.returnPosts.size() == 1));
		Rec post = store.returnPosts.get(0);
		assertEquals("1500", post.s("expectPrice"));
		assertEquals("回程空车，车况良好，可顺路装货，价格可以商量，欢迎来电", post.s("leaveComments"));
		// Whatever places the pickers gave, both addresses must be filled.
		assertTrue(post.s("startAddress").length() > 0 && post.s("endAddress").length() > 0);
	}

	@Test
	public void myReturnPostsListOpenAndDelete() {
		Store store = AppDriver.server().store();
		Activity home = startAs(2);
		Rec truck = truckOwner(store);
		car(store, truck, "沪B54321");
		returnPost(store, truck, "成都市", "重庆市");
		returnPost(store, truck, "西安市", "兰州市");
		MainActivity main = truckTabs(home);
		click(main, R.id.ly5);
		click(fragment(main, MineFragment.class).getView().findViewById(R.id.rl_car_source));
		Activity sources = next(main);
		RecyclerView list = (RecyclerView) sources.findViewById(R.id.source_recycler_view);
		assertTrue(until(() -> rows(list) == 2));
		// A long press on a row asks to delete it, and the dialog's positive button confirms.
		row(list, 0).findViewById(R.id.item_view).performLongClick();
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
		assertTrue(until(() -> store.returnPosts.size() == 1 && rows(list) == 1));
		click(row(list, 0));
		Activity details = next(sources);
		// The details come with the owner's car plate and leave no field printed as null.
		assertTrue(texts(details).contains("沪B54321") && !texts(details).contains("null"));
		click(details, R.id.tv_delete);
		// Deleting removes the post from the Store and closes the details screen.
		assertTrue(until(() -> store.returnPosts.isEmpty() && details.isFinishing()));
		// With the last post gone, the restarted list must be empty and show tv_loadmore.
		InstrumentationRegistry.getInstrumentation().callActivityOnRestart(sources); // back on the list
		assertTrue(until(() -> rows(list) == 0 && sources.findViewById(R.id.tv_loadmore).getVisibility() == View.VISIBLE));
	}

	@Test
	public void myTrucksAddSetDefaultAndDelete() {
		Store store = AppDriver.server().store();
		Activity home = startAs(2);
		Rec truck = truckOwner(store);
		car(store, truck, "沪C00001");
		MainActivity main = truckTabs(home);
		click(main, R.id.ly5);
		click(fragment(main, MineFragment.class).getView().findViewById(R.id.rl_my_car));
		Activity cars = next(main);
		RecyclerView list = (RecyclerView) cars.findViewById(R.id.source_recycler_view);
		assertTrue(until(() -> rows(list) == 1));
		// imgRight opens the add-car screen.
		click(cars, R.id.imgRight);
		Activity add = next(cars);
		click(add, R.id.ll_carmodel);
		// Grid entries 1 and 2 are expected to be 高栏 and 7.6米, as the row text checked below
		// shows.
		pick(popup().getContentView(), R.id.gv_container, 1);
		click(add, R.id.llcar_length);
		pick(popup().getContentView(), R.id.gv_container, 2);
		click(add, R.id.llcarw);
		View weight = popup().getContentView();
		((EditText) weight.findViewById(R.id.et_input)).setText("10");
		click(weight.findViewById(R.id.btn_confirm));
		// The plate screen is not run: its result, code 103 with a carnum extra, is handed to the
		// add screen directly.
		Intent plate = new Intent().putExtra("carnum", "沪D88888");
		click(add, R.id.ll_car_number);
		shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 103, plate);
		click(add, R.id.btnSure);
		// Confirming the dialog saves the car.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
		assertTrue(until(() -> store.cars.size() == 2 && rows(list) == 2));
		Rec added = store.cars.get(1);
		assertEquals("沪D88888", added.s("plateNo"));
		assertEquals("高栏 7.6米 10吨", text(row(list, 1), R.id.tv_info));
		assertEquals("10", added.s("cargoWeight"));
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.btn_see).getVisibility()); // the new car is the default
		click(row(list, 0).findViewById(R.id.btn_see)); // 设为默认
		// Setting the old car as default clears the flag of the new one, so exactly one car has
		// flagType 1.
		assertTrue(until(() -> "0".equals(added.s("flagType")) && "1".equals(store.cars.get(0).s("flagType"))));
		// Deleting the old default leaves one car in both the Store and the list.
		row(list, 0).findViewById(R.id.item_view).performLongClick();
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
		assertTrue(until(() -> store.cars.size() == 1 && rows(list) == 1));
	}

	@Test
	public void truckDetailsWithGradesHistoryAndPhotos() {
		Store store = AppDriver.server().store();
		startAs(2);
		Rec owner = truckOwner(store);
		// A car front photo path, which the photo viewer below must receive.
		Rec car = car(store, owner, "苏E66666").with("carFrontUrl", "/returntrip/upload/front.jpg");
		Rec post = returnPost(store, owner, "昆明市", "贵阳市");
		// The back-car details load by the return post's id.
		Activity back = open(CarDetailBackCarActivity.class, new Intent().putExtra("return_post_id", post.s("returnPostId")));
		assertTrue(until(() -> texts(back).contains("苏E66666") && texts(back).contains("昆明市-贵阳市")));
		click(back, R.id.tv_grade);
		// The grade screen gets the owner's appUserId in its action extra.
		assertEquals(owner.s("appUserId"), shadowOf(back).getNextStartedActivity().getStringExtra("action"));
		click(back, R.id.tv_history);
		assertEquals("HistoryActivity", started(back));
		click(back, R.id.iv_front_car);
		assertTrue(shadowOf(back).getNextStartedActivity().getStringArrayListExtra("photos").get(0).endsWith("front.jpg"));
		// Places the device near the car's 31.30, 121.50 before the nearby screen opens.
		AppConfig.latitude = 31.23;
		AppConfig.longitude = 121.47;
		QuotePriceCarModel near = new QuotePriceCarModel();
		near.setAppUserId(owner.s("appUserId"));
		near.setPlateNo(car.s("plateNo"));
		near.setLat("31.30");
		near.setLng("121.50");
		// The nearby screen takes its car from the model extra, without loading by id.
		Activity nearby = open(CardetailNearCarActivity.class, new Intent().putExtra("model", near));
		assertTrue(texts(nearby).contains("苏E66666"));
		click(nearby, R.id.tv_grade);
		assertEquals("GradeListActivity", started(nearby));
		click(nearby, R.id.tv_history);
		assertEquals("HistoryActivity", started(nearby));
	}

	// ---- seeding the replacement server ----

	private static Rec consignor(Store store) {
		synchronized (store) {
			// Adds a certified consignor (checkStatus 2); the tests call this once each, since
			// every call adds another user with the same phone.
			return store.addUser("13900000001", "x", "1").with("nickName", "王货主").with("checkStatus", "2");
		}
	}

	/** The truck owner that startAs logged in. */
	private static Rec truckOwner(Store store) {
		// Needs startAs(2) to have run, as it reads the first Store user with that role's phone.
		return store.usersByPhone(AppDriver.phone(2)).get(0);
	}

	private static Rec cargo(Store store, Rec consignor, String start, String end, String carModel) {
		synchronized (store) {
			// Waybills start at status 1 with one matching status log and a price of 0.
			String id = store.newId();
			ArrayList<Rec> logs = new ArrayList<>();
			logs.add(new Rec().with("waybillStatus", "1").with("createDatePro", Store.now()));
			Rec w = new Rec().with("waybillId", id).with("waybillNo", "YD" + id).with("waybillType", "1")
					.with("waybillStatus", "1").with("cargoAppUserId", consignor.s("appUserId")).with("price", "0")
					.with("startAddress", start).with("endAddress", end).with("carModel", carModel)
					.with("cargoName", "钢材").with("pickDatePro", "2024-01-01").with("statusLogs", logs);
			// Appended, so the Store keeps seeding order; the same Rec is returned so given can
			// change it in place.
			store.waybills.add(w);
			return w;
		}
	}

	private static void push(Store store, Rec waybill, String pushType) {
		synchronized (store) {
			// The receiver is always the logged-in truck owner, whoever the waybill belongs to.
			store.pushLogs.add(new Rec().with("pushLogId", store.newId()).with("receiveAppUserId", truckOwner(store).s("appUserId"))
					.with("waybillId", waybill.s("waybillId")).with("waybillNo", waybill.s("waybillNo")).with("pushType", pushType));
		}
	}

	private static void quote(Store store, Rec waybill, Rec truck) {
		synchronized (store) {
			// Every seeded quote has a price of 900 and a caution money of 200.
			store.quotes.add(new Rec().with("quotedPriceId", store.newId()).with("appUserId", truck.s("appUserId"))
					.with("waybillId", waybill.s("waybillId")).with("waybillNo", waybill.s("waybillNo"))
					.with("price", "900").with("cautionMoney", "200"));
		}
	}

	private static Rec given(Store store, Rec waybill, Rec truck, String status) {
		synchronized (store) {
			// Changes the waybill in place, so a test holding the returned Rec sees later status
			// changes made by the app.
			return waybill.with("ownersAppUserId", truck.s("appUserId")).with("waybillStatus", status).with("price", "900");
		}
	}

	private static Rec car(Store store, Rec owner, String plateNo) {
		synchronized (store) {
			// Clears the default flag of every car, any owner's, so the new car is the only one
			// with flagType 1.
			for (Rec other : store.cars) {
				other.put("flagType", "0");
			}
			Rec car = new Rec().with("myCarId", store.newId()).with("appUserId", owner.s("appUserId")).with("plateNo", plateNo)
					.with("carModel", "平板").with("carLength", "4.2").with("cargoWeight", "20").with("flagType", "1");
			store.cars.add(car);
			return car;
		}
	}

	private static Rec returnPost(Store store, Rec owner, String start, String end) {
		synchronized (store) {
			// Every seeded post has an expected price of 2000 and a one-day range.
			Rec post = new Rec().with("returnPostId", store.newId()).with("postType", "1").with("appUserId", owner.s("appUserId"))
					.with("startAddress", start).with("endAddress", end).with("expectPrice", "2000")
					.with("returnDatePro", "2024-01-02").with("returnDayRange", "1");
			store.returnPosts.add(post);
			return post;
		}
	}

	// ---- driving the screens ----

	/** Lets the HTTP answers arrive and time pass (lists start loading 150 ms after they open) until the condition holds. */
	private static boolean until(BooleanSupplier condition) {
		// Each poll first passes 50 ms, so a list's 150 ms delay is over after three polls; await
		// is given 5000 as its limit.
		return await(() -> {
			AppDriver.pass(50);
			return condition.getAsBoolean();
		}, 5000);
	}

	/** The truck owner's tab shell, reached from the home portal's 车找货 entry. */
	private static MainActivity truckTabs(Activity home) {
		// Taps the first view showing 车找货 and returns the activity it starts.
		AppDriver.clickText(home.getWindow().getDecorView(), "车找货");
		return next(home);
	}

	private static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
		// Waits until a matching fragment exists and has its view, since callers read getView() at
		// once; the message names the class when none appears.
		assertTrue("no " + cls.getSimpleName(), until(() -> {
			T found = find(main.getSupportFragmentManager(), cls);
			return found != null && found.getView() != null;
		}));
		return find(main.getSupportFragmentManager(), cls);
	}

	/**
	 * Searches depth first, through each fragment's child manager, and returns the first match in
	 * list order, or null when nothing matches.
	 */
	private static <T extends Fragment> T find(FragmentManager manager, Class<T> cls) {
		for (Fragment f : manager.getFragments()) {
			if (cls.isInstance(f)) {
				return cls.cast(f);
			}
			T inner = find(f.getChildFragmentManager(), cls);
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}

	private static RecyclerView list(Fragment fragment, int id) {
		return (RecyclerView) fragment.getView().findViewById(id);
	}

	/** The data rows of a list (with the FindGoods banner header), without the pull-to-refresh footer. */
	private static int rows(RecyclerView list) {
		// Counts the wrapped adapter's items, so the header-and-footer wrapper's own views are
		// left out.
		return ((RecyclerAdapterWithHF) list.getAdapter()).getAdapter().getItemCount();
	}

	private static View row(RecyclerView list, int position) {
		// RecyclerView binds view holders only during layout, so it is measured and laid out
		// first; the 20000 height lets rows far down the list bind, or
		// findViewHolderForAdapterPosition would return null.
		list.requestLayout();
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 20000);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * The popup that popup() returned last, so that the next call waits for a different one.
	 */
	private static PopupWindow shown;

	/** The popup window opened last (waiting for one newer than the popup used before). */
	private static PopupWindow popup() {
		// A popup that is still the last one used, or already closed, does not count.
		assertTrue(until(() -> latestPopup() != null && latestPopup() != shown && latestPopup().isShowing()));
		shown = latestPopup();
		return shown;
	}

	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Taps an entry of a grid or list once its options have arrived. */
	private static void pick(View content, int gridId, int position) {
		AdapterView<?> grid = (AdapterView<?>) content.findViewById(gridId);
		// Options can arrive later from the server, so this waits until the adapter has more than
		// position entries.
		assertTrue(until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > position));
		// Builds a fresh view for the entry and passes the position as both position and id.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	/** Province, city and district in the city picker. */
	private static void pickPlace(int province) {
		View content = popup().getContentView();
		// All three grids sit in one popup; the city and the district are each the first entry
		// offered.
		pick(content, R.id.gridpri, province);
		pick(content, R.id.gridCity, 0);
		pick(content, R.id.gridarea, 0);
	}

	private static void password(String digits) {
		// The digits go into the first child of the off_pwd grid, an EditText.
		ViewGroup grid = (ViewGroup) popup().getContentView().findViewById(R.id.off_pwd);
		((EditText) grid.getChildAt(0)).setText(digits);
	}

	private static String started(Activity activity) {
		// Takes the next started intent off the queue, so two checks in a row see two separate
		// starts.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		String name = intent.getComponent().getClassName();
		// Keeps the text after the last dot, for example a.b.GradeActivity gives GradeActivity.
		return name.substring(name.lastIndexOf('.') + 1);
	}


}
