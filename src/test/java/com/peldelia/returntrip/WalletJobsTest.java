/*
 * Drives the app under Robolectric, one user flow per test. Each test starts as a role with
 * AppDriver.startAs, puts the data it needs into the server's Store, and walks screens by tapping
 * views and taking the activity each tap started. It then checks both what the screens show and
 * what the Store recorded. The helpers share the store field and the signed-in id from me(). shows
 * and rows wait out delayed loads, while choose and payPassword act on the latest popup, so they
 * must follow the tap that opened it.
 */
package com.peldelia.returntrip;

import static com.peldelia.returntrip.AppDriver.await;
import static com.peldelia.returntrip.AppDriver.clickText;
import static com.peldelia.returntrip.AppDriver.click;
import static com.peldelia.returntrip.AppDriver.next;
import static com.peldelia.returntrip.AppDriver.texts;
import static com.peldelia.returntrip.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.ui.AddBankCardActivity;
import com.peldelia.returntrip.app.ui.AddBankCardSuccessActivity;
import com.peldelia.returntrip.app.ui.ComplaintActivity;
import com.peldelia.returntrip.app.ui.ComplaintResultActivity;
import com.peldelia.returntrip.app.ui.GradeActivity;
import com.peldelia.returntrip.app.ui.GradeListActivity;
import com.peldelia.returntrip.app.ui.HistoryActivity;
import com.peldelia.returntrip.app.ui.MyBankCard;
import com.peldelia.returntrip.app.ui.MyComplaintActivity;
import com.peldelia.returntrip.app.ui.MyWalletAtivity;
import com.peldelia.returntrip.app.ui.NewMainActivity;
import com.peldelia.returntrip.app.ui.RechargeActivity;
import com.peldelia.returntrip.app.ui.ResetPaymentpwd;
import com.peldelia.returntrip.app.ui.ScoreActivity;
import com.peldelia.returntrip.app.ui.VerificationCardBank;
import com.peldelia.returntrip.app.ui.WalletDetailActivity;
import com.peldelia.returntrip.app.ui.WalletDetailListActivity;
import com.peldelia.returntrip.app.ui.WithdrawActivity;
import com.peldelia.returntrip.app.ui.WithdrawActivity2;
import com.peldelia.returntrip.stubserver.Store;
import com.peldelia.returntrip.stubserver.Store.Rec;
import com.peldelia.returntrip.widget.TitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.smssdk.SMSSDK;

/**
 * Wallet, bank cards, points, ratings and complaints, each run from the app's start as the role whose profile tab holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

	/** Answers under way arrive in the test that asked for them. */
	@After
	public void letAnswersArrive() {
		AppDriver.quiesce();
	}

	/** Opens the profile tab ("我") from the home screen and taps the row with the given id there. */
	private static <T extends Activity> T fromProfile(NewMainActivity home, int rowId) {
		// ly5 is the home screen's profile tab. next returns the activity that tap started, and
		// the row tap on that screen starts the returned one, typed by the caller's assignment.
		click(home, R.id.ly5);
		Activity main = next(home);
		click(main, rowId);
		return next(main);
	}

	/** The replacement server's data (the same object across the resets that startAs makes). */
	private final Store store = AppDriver.server().store();

	/**
	 * Read on each call, so it follows whichever role the test started as.
	 */
	private static String me() {
		return AppContext.getInstance().getAppUserId2();
	}

	/** The wallet screen, reached from the profile tab by a user whose pay password is set. */
	private MyWalletAtivity wallet(NewMainActivity home) {
		synchronized (store) {
			// Stores a fixed pay-password value under the user's account before the screen opens,
			// so the wallet behaves as for a user who has set one.
			store.payPasswords.put(store.accountOf(me()), "e14fcd72fc01736928c70c08a0328de5");
		}
		return fromProfile(home, R.id.rl_my_wallet);
	}

	/** A waybill of the consignor, carried by the owner, in the given status. */
	private Rec waybill(String consignor, String owner, String status) {
		synchronized (store) {
			// newId gives a fresh id, also used with a YD prefix as the waybill number, so several
			// waybills in one test stay distinct.
			String id = store.newId();
			Rec w = new Rec().with("waybillId", id).with("waybillNo", "YD" + id).with("waybillType", "1").with("waybillStatus", status)
					.with("cargoAppUserId", consignor).with("ownersAppUserId", owner).with("startAddress", "上海市").with("endAddress", "北京市")
					.with("startFullAddress", "上海市浦东新区").with("endFullAddress", "北京市朝阳区").with("carModel", "平板").with("cargoName", "钢材")
					.with("price", "800").with("cautionMoney", "100").with("pickDatePro", "2024-01-01").with("statusLogs", new ArrayList<Rec>());
			store.waybills.add(w);
			return w;
		}
	}

	/** Lets the screen's delayed first load start, then waits until it shows the text. */
	private static boolean shows(Activity activity, String text) {
		// The 300 ms pass comes before the wait because the screen starts its first load after a
		// delay; the wait then polls for up to 5 seconds. On failure, every text on the screen
		// goes into the error. The method always returns true, only so calls read as
		// assertTrue(shows(...)).
		AppDriver.pass(300);
		if (!await(() -> texts(activity).contains(text), 5000)) {
			throw new AssertionError(activity.getClass().getSimpleName() + " does not show " + text + ":\n" + texts(activity));
		}
		return true;
	}

	/** The shown list with that id once it holds rows, laid out tall enough to show them (other tabs' layouts leave it no height). */
	private static RecyclerView rows(Activity activity, int listId) {
		AppDriver.pass(300);
		RecyclerView[] found = new RecyclerView[1];
		await(() -> {
			found[0] = filled(activity.getWindow().getDecorView(), listId);
			if (found[0] == null) {
				return false;
			}
			// A list inside another tab's layout can have zero height and bind no rows, so it is
			// measured and laid out at 320 by 3000 before its texts are read. The wait ends once
			// the rows hold any text. found[0] stays null if no filled, shown list turned up
			// within 5 seconds.
			found[0].measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
			found[0].layout(0, 0, 320, 3000);
			return !AppDriver.texts(found[0]).isEmpty();
		}, 5000);
		return found[0];
	}

	/** The data rows of a list, without the header and footer rows that the pull-to-refresh wrapper adds. */
	private static int rowsOf(RecyclerView.Adapter<?> adapter) {
		// The wrapper's own count includes header and footer rows, so a list with a footer and no
		// data would report 1; unwrapping gives 0 there.
		if (adapter instanceof RecyclerAdapterWithHF) {
			adapter = ((RecyclerAdapterWithHF) adapter).getAdapter();
		}
		return adapter == null ? 0 : adapter.getItemCount();
	}

	/**
	 * Depth-first search: a view that is not shown ends its branch, since isShown is then false
	 * for all its children too. The first shown view with the id and at least one data row wins,
	 * in child order, and such a view is cast to RecyclerView.
	 */
	private static RecyclerView filled(View view, int listId) {
		if (!view.isShown()) {
			return null;
		}
		if (view.getId() == listId && rowsOf(((RecyclerView) view).getAdapter()) > 0) {
			return (RecyclerView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			RecyclerView list = filled(((ViewGroup) view).getChildAt(i), listId);
			if (list != null) {
				return list;
			}
		}
		return null;
	}

	/** Taps the entry of the last popup (ChoosePopup) that shows the text. */
	private static void choose(String text) {
		// getLatestPopupWindow is the popup opened last, so this must run right after the tap that
		// opened the chooser.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		clickText(popup.getContentView(), text);
	}

	@Test
	public void myWalletShowsTheBalances() {
		NewMainActivity home = AppDriver.startAs(1);
		synchronized (store) {
			store.wallet(me()).with("canUseMoney", "120.00").with("freezeMoney", "30.00").with("canUseAndFreezeMoney", "150.00");
		}
		MyWalletAtivity wallet = wallet(home);
		// The total (150.00), frozen (30.00) and usable (120.00) amounts each show with the ￥
		// sign.
		assertTrue(shows(wallet, "￥150.00"));
		assertTrue(texts(wallet).contains("￥30.00"));
		assertTrue(texts(wallet).contains("￥120.00"));
		click(wallet, R.id.rl_modify_pwd);
		assertTrue(next(wallet) instanceof ResetPaymentpwd);
	}

	@Test
	public void rechargeByAlipayStaysUnpaid() {
		MyWalletAtivity wallet = wallet(AppDriver.startAs(2));
		click(wallet, R.id.rl_recharge);
		RechargeActivity recharge = next(wallet);
		// After tv3, the order records 500 as its money. The Alipay payment fails with 支付失败, so
		// the order keeps paid "0" and the balance stays 0.00.
		click(recharge, R.id.tv3);
		click(recharge, R.id.btn_recharge);
		choose("支付宝支付");
		assertTrue(await(() -> ShadowToast.showedToast("支付失败"), 5000));
		assertEquals(1, store.orders.size());
		assertEquals("500", store.orders.get(0).s("money"));
		assertEquals("0", store.orders.get(0).s("paid"));
		assertEquals("0.00", store.wallet(me()).s("canUseMoney"));
	}

	/** Adds a card from the card list (number and id, the bank's phone, the SMS code sent to it); the screen of success. */
	private static AddBankCardSuccessActivity addCard(MyBankCard cards, String number, String phone) {
		// The add button is the TitleBar's right image.
		click(((TitleBar) cards.findViewById(R.id.title)).imgRight);
		AddBankCardActivity add = next(cards);
		type(add, R.id.ed_card_number, number);
		type(add, R.id.ed_user_number, AppDriver.ID_CARD);
		click(add, R.id.btn_next);
		Activity fill = next(add);
		// The fill screen must name 建设银行 as the card's bank before the phone number is entered.
		assertTrue(texts(fill).contains("建设银行"));
		type(fill, R.id.ed_phone_number, phone);
		click(fill, R.id.btn_next);
		VerificationCardBank verify = next(fill);
		click(verify, R.id.tv_get_code);
		// The code typed is the one SMSSDK recorded as sent to that phone with country code 86.
		type(verify, R.id.et_code, SMSSDK.getCodeSentTo("86", phone));
		click(verify, R.id.btn_submit);
		// verify finishes itself as it starts the success screen; both are checked before next
		// takes that screen.
		assertTrue(await(() -> shadowOf(verify).peekNextStartedActivity() != null, 5000));
		assertTrue(verify.isFinishing());
		return next(verify);
	}

	@Test
	public void bankCardsListAndAddAfterTheSmsCode() {
		NewMainActivity home = AppDriver.startAs(1);
		synchronized (store) {
			store.bankCards.add(new Rec().with("myBankcardId", store.newId()).with("appUserId", me()).with("accno", "6222020200112233445"));
		}
		MyWalletAtivity wallet = wallet(home);
		click(wallet, R.id.rl_bank_card);
		MyBankCard cards = next(wallet);
		assertTrue(shows(cards, "6222020200112233445"));
		AddBankCardSuccessActivity success = addCard(cards, "6217000010001234567", "13912345678");
		// The new card is appended after the seeded one and keeps the typed ID number as certifid.
		assertEquals(2, store.bankCards.size());
		assertEquals("6217000010001234567", store.bankCards.get(1).s("accno"));
		assertEquals(AppDriver.ID_CARD, store.bankCards.get(1).s("certifid"));
		click(success, R.id.btn_success);
		MyBankCard again = next(success);
		assertTrue(shows(again, "6217000010001234567"));
		addCard(again, "6217000010007654321", "13912345678");
		// Lets pending work run before the third card is looked for in the store.
		AppDriver.settle(300);
		assertEquals(3, store.bankCards.size());
		assertEquals("6217000010007654321", store.bankCards.get(2).s("accno"));
	}

	@Test
	public void walletHistoryAndOneEntry() {
		NewMainActivity home = AppDriver.startAs(2);
		synchronized (store) {
			store.walletFlows.add(new Rec().with("appUserId", me()).with("orderType", "4").with("incomeExpenses", "1").with("price", "500.00")
					.with("balance", "500.00").with("orderNo", "CZ77").with("payType", "1").with("createDatePro", "2024-05-01 10:00"));
		}
		MyWalletAtivity wallet = wallet(home);
		click(wallet, R.id.rl_mymoney);
		WalletDetailListActivity history = next(wallet);
		// The seeded flow, with incomeExpenses "1" and price 500.00, lists as +500.00 under 充值.
		// Its detail screen shows the order number, and payType "1" shows as 支付宝.
		assertTrue(shows(history, "+500.00"));
		assertTrue(texts(history).contains("充值"));
		clickText(history.getWindow().getDecorView(), "+500.00");
		WalletDetailActivity entry = next(history);
		assertTrue(texts(entry).contains("订单号：CZ77"));
		assertTrue(texts(entry).contains("支付方式：支付宝"));
	}

	@Test
	public void withdrawToACardLowersTheBalanceAndListsIt() {
		NewMainActivity home = AppDriver.startAs(2);
		Rec card = new Rec().with("myBankcardId", "77").with("appUserId", me()).with("accno", "6222020200112233445");
		synchronized (store) {
			store.wallet(me()).with("canUseMoney", "88.00").with("canUseAndFreezeMoney", "88.00");
			store.bankCards.add(card);
		}
		MyWalletAtivity wallet = wallet(home);
		click(wallet, R.id.rl_withdrawals);
		WithdrawActivity withdraw = next(wallet);
		assertTrue(shows(withdraw, "可提现金额：￥88.00"));
		// 88.01 is one cent over the usable 88.00, so it is refused. 30 then passes the amount
		// check but fails because no card has been chosen.
		type(withdraw, R.id.et_getmoney, "88.01");
		click(withdraw, R.id.btn_submit);
		assertEquals("提现金额须大于0且不超过可提现金额", ShadowToast.getTextOfLatestToast());
		type(withdraw, R.id.et_getmoney, "30");
		click(withdraw, R.id.btn_submit);
		assertEquals("请选择到账银行卡", ShadowToast.getTextOfLatestToast());
		click(withdraw, R.id.rl_bank_account);
		MyBankCard cards = next(withdraw);
		// Choosing a card closes this screen; the card list then starts WithdrawActivity2 for the
		// picked card.
		assertTrue(withdraw.isFinishing());
		assertTrue(shows(cards, "6222020200112233445"));
		clickText(cards.getWindow().getDecorView(), "6222020200112233445");
		WithdrawActivity2 toCard = next(cards);
		assertTrue(shows(toCard, "可提现金额：￥88.00"));
		type(toCard, R.id.et_getmoney, "30");
		click(toCard, R.id.btn_submit);
		// A wrong password gives the toast 支付密码错误 and leaves the screen open, so submit is tapped
		// again to get a fresh popup.
		payPassword("654321");
		assertTrue(await(() -> ShadowToast.showedToast("支付密码错误"), 5000));
		click(toCard, R.id.btn_submit);
		payPassword("123456");
		assertTrue(await(toCard::isFinishing, 5000));
		// 88.00 minus 30 leaves 58.00, and the flow records the chosen card's id 77. The wallet
		// screen is still open underneath, so its history is opened from there.
		assertEquals("58.00", store.wallet(me()).s("canUseMoney"));
		assertEquals("77", store.walletFlows.get(0).s("myBankcardId"));
		click(wallet, R.id.rl_mymoney);
		WalletDetailListActivity history = next(wallet);
		assertTrue(shows(history, "-30.00"));
		assertTrue(texts(history).contains("提现"));
	}

	/** Enters the six digits in the pay-password popup shown last. */
	private static void payPassword(String digits) {
		// The popup's off_pwd group holds the entry field as its first child; setting its text at
		// once enters all six digits.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((TextView) ((ViewGroup) popup.getContentView().findViewById(R.id.off_pwd)).getChildAt(0)).setText(digits);
	}

	@Test
	public void myPoints() {
		NewMainActivity home = AppDriver.startAs(3);
		synchronized (store) {
			// Points are keyed by user id; 120 shows as 120分.
			store.integral.put(me(), "120");
		}
		ScoreActivity score = fromProfile(home, R.id.rl_my_points);
		assertTrue(shows(score, "120分"));
	}

	@Test
	public void rateTheConsignorOfASignedWaybill() {
		NewMainActivity home = AppDriver.startAs(2);
		Rec consignor = store.addUser("13900000001", "x", "1");
		// A waybill in status "6" carried by this user is what the order screen's third tab lists
		// with an evaluate button.
		Rec w = waybill(consignor.s("appUserId"), me(), "6");
		click(home, R.id.ly4);
		Activity main = next(home);
		click(main, R.id.order_frag_tabpanel_3);
		// rows lays the list out first, so findViewById can reach the first row's tv_evaluate.
		click(rows(main, R.id.order_recycler_view).findViewById(R.id.tv_evaluate));
		GradeActivity grade = next(main);
		((RatingBar) grade.findViewById(R.id.rb_attitude)).setProgress(4);
		((RatingBar) grade.findViewById(R.id.rb_delivery)).setProgress(5);
		type(grade, R.id.et_grade, "付款很快");
		click(grade, R.id.btn_confirm);
		assertTrue(await(grade::isFinishing, 5000));
		Rec comment = store.comments.get(0);
		assertEquals(consignor.s("appUserId"), comment.s("beAppUserId"));
		assertEquals(w.s("waybillNo"), comment.s("waybillNo"));
		// The attitude bar's progress of 4 is stored as attitude "4"; the comment targets the
		// consignor and names the waybill number.
		assertEquals("4", comment.s("attitude"));
		assertEquals("付款很快", comment.s("leaveMsg"));
	}

	@Test
	public void seeAConsignorsRatingsAndHistory() {
		NewMainActivity home = AppDriver.startAs(2);
		Rec consignor = store.addUser("13900000001", "x", "1");
		synchronized (store) {
			store.comments.add(new Rec().with("appUserId", me()).with("beAppUserId", consignor.s("appUserId")).with("attitude", "5")
					.with("speed", "4").with("leaveMsg", "货主爽快").with("updateDate", Store.now()));
		}
		// With owner "0" and status "1", the 车找货 list shows this waybill by its route 上海市-北京市.
		waybill(consignor.s("appUserId"), "0", "1");
		clickText(home.getWindow().getDecorView(), "车找货");
		Activity main = next(home);
		clickText(rows(main, R.id.findgoods_recycler_view), "上海市-北京市");
		Activity details = next(main);
		// The cargo name shows once the details have loaded.
		shows(details, "钢材");
		click(details, R.id.tv_grade);
		GradeListActivity grades = next(details);
		assertTrue(shows(grades, "货主爽快"));
		// Both taps go to the details screen, which stays open under the grade list.
		click(details, R.id.tv_history);
		HistoryActivity history = next(details);
		// HistoryActivity gets the consignor's user id in the "action" extra.
		assertEquals(consignor.s("appUserId"), history.getIntent().getStringExtra("action"));
	}

	@Test
	public void appealAComplaintWithAPhoto() throws Exception {
		NewMainActivity home = AppDriver.startAs(2);
		Rec consignor = store.addUser("13900000001", "x", "1");
		Rec w = waybill(consignor.s("appUserId"), me(), "4");
		synchronized (store) {
			store.complaints.add(new Rec().with("complaintId", store.newId()).with("appUserId", consignor.s("appUserId"))
					.with("waybillId", w.s("waybillId")).with("waybillNo", w.s("waybillNo")).with("reason", "货物损坏").with("type", "1"));
		}
		MyComplaintActivity complaints = fromProfile(home, R.id.rl_arbitration);
		assertTrue(shows(complaints, "上海市"));
		clickText(complaints.getWindow().getDecorView(), "上海市");
		ComplaintResultActivity result = next(complaints);
		assertTrue(texts(result).contains("货物损坏"));
		click(result, R.id.tv_import2);
		ComplaintActivity appeal = next(result);
		// A real 4 by 4 PNG is written to the cache dir, so the picked file can be read and
		// uploaded.
		File photo = new File(appeal.getCacheDir(), "evidence.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		click(appeal, R.id.iv_add);
		choose("从相册选择");
		// The gallery request is answered directly, with the file's Uri as the result data.
		Intent pick = shadowOf(appeal).getNextStartedActivityForResult().intent;
		shadowOf(appeal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		type(appeal, R.id.et_input, "已按时送达");
		clickText(appeal.getWindow().getDecorView(), "保存");
		assertTrue(await(appeal::isFinishing, 5000));
		Rec answered = store.complaints.get(0);
		// The appeal updates the existing complaint rather than adding one.
		assertEquals(1, store.complaints.size());
		assertEquals("已按时送达", answered.s("appealReason"));
		// appealImg holds the uploaded file's key with | separators; once those are stripped, it
		// must be a key in store.files.
		assertTrue(store.files.containsKey(answered.s("appealImg").replace("|", "")));
		MyComplaintActivity again = fromProfile(home, R.id.rl_arbitration);
		assertTrue(shows(again, "上海市"));
		clickText(again.getWindow().getDecorView(), "上海市");
		ComplaintResultActivity shown = next(again);
		assertTrue(texts(shown).contains("已按时送达"));
		// Once a complaint is answered, its appeal button tv_import2 is hidden.
		assertEquals(View.GONE, shown.findViewById(R.id.tv_import2).getVisibility());
	}
}
