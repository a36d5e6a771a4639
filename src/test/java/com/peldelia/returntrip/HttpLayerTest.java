/*
 * Drives the app's HTTP layer the way the app calls it, against AppDriver's server and against
 * one-route HttpServer instances that return a fixed code and body. Answer records the callbacks
 * of the first envelope, where a JSON answer arrives as a ResponeModel, and Cars passes the raw
 * bytes of the second envelope through ResponseHelper. Each handler's await polls until one of its
 * callbacks has run, and @After quiesces so that answers still in flight arrive within their own
 * test.
 */
package com.peldelia.returntrip;

import static com.peldelia.returntrip.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.peldelia.returntrip.http.otherhttp.RequestModel;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.*;
import com.peldelia.returntrip.model.other.CarIdInfoModel;
import com.peldelia.returntrip.model.other.MyCarModel;
import com.peldelia.returntrip.model.other.UserInfoModel;
import com.peldelia.returntrip.stubserver.Store;
import com.peldelia.returntrip.utils.AppUtils;
import com.sun.net.httpserver.HttpServer;

import cz.msebera.android.httpclient.Header;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;

/** The HTTP layer's rules and error paths, through HttpRequest / CustomAsyncHttpClient as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

	/** Answers under way arrive in the test that asked for them. */
	@After
	public void letAnswersArrive() {
		AppDriver.quiesce();
	}

	/** Records what reaches the app's callbacks. */
	static class Answer extends CustomAsyncResponehandler {
		ResponeModel model; String content; boolean failed;
		Answer(Context context) { super(context); }
		@Override public void onSuccess(ResponeModel model) { this.model = model; }
		@Override public void onFailure(Throwable error, String content) { failed = true; this.content = content; }
		/**
		 * Waits up to 20000 ms for either callback: model is set by onSuccess, and failed is set
		 * by onFailure.
		 */
		Answer await() { AppDriver.await(() -> model != null || failed, 20000); return this; }
	}

	/** A raw handler reading the second envelope as MyCarActivity does. */
	static class Cars extends CustomAsyncResponehandler implements ResponseListener<MyCarModel> {
		MyCarModel data; List<MyCarModel> list; boolean error, done; final Context screen;
		Cars(Context context) { super(context); screen = context; }
		@Override public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
			ResponseHelper.onResponseGeneralDataList(screen, statusCode, headers, bytes, this);
			// done is set only after the helper call returns, so await sees the fields the
			// helper's callbacks filled.
			done = true;
		}
		@Override public void onResponseData(MyCarModel t) { data = t; }
		@Override public void onResponseBeforeData(List<MyCarModel> t) { list = t; }
		@Override public void onResponserError() { error = true; }
		Cars await() { AppDriver.await(() -> done, 20000); return this; }
	}

	private static HttpServer answering(int code, String body) throws Exception {
		// Port 0 asks the system for a free port, which is read back through
		// getAddress().getPort(); every path gets the same code and body.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			byte[] bytes = body.getBytes("UTF-8");
			// The length passed is the count of UTF-8 bytes, not of characters.
			exchange.sendResponseHeaders(code, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		http.start();
		return http;
	}

	private static <T extends CustomAsyncResponehandler> T get(Activity activity, String url, T handler) {
		RequestModel model = new RequestModel();
		model.setUrl(url);
		// Every request sent through get names MyCarModel as the class its answer is parsed into.
		model.setCls(MyCarModel.class);
		new CustomAsyncHttpClient(activity).get(model, handler);
		return handler;
	}

	@Test
	public void listAndObjectAnswersParseIntoTheRequestsClass() {
		Store.Rec user = server().store().addUser("13900000001", AppUtils.md5("pw1"), "2");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Answer login = new Answer(activity);
		HttpRequest.getInstance(activity).login("13900000001", AppUtils.md5("pw1"), login);
		// The loading dialog is expected to show as soon as the login is sent, before any answer
		// arrives.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading != null && loading.isShowing());
		ResponeModel answer = login.await().model;
		assertTrue(answer.isStatus());
		List<?> roles = (List<?>) answer.getResultObject();
		assertEquals(user.s("appUserId"), ((UserInfoModel) roles.get(0)).getAppUserId());
		assertFalse("the loading dialog closes with the answer", loading.isShowing());

		// The car is seeded with a length of 9.6, which is expected back as carLengthName 9.6,
		// with checkStatus 3.
		store().cars.add(new Store.Rec().with("appUserId", user.s("appUserId")).with("plateNo", "\u6caaA12345").with("carLength", "9.6"));
		Answer auth = new Answer(activity);
		HttpRequest.getInstance(activity).getCarAuth(user.s("appUserId"), auth);
		CarIdInfoModel car = (CarIdInfoModel) auth.await().model.getResultObject();
		assertEquals("\u6caaA12345", car.getPlateNo());
		assertEquals("9.6", car.getCarLengthName());
		assertEquals("3", car.getCheckStatus());
	}

	@Test
	public void falseStatusReachesOnSuccessWithItsText() {
		server().store().addUser("13900000002", AppUtils.md5("pw2"), "1");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Answer login = new Answer(activity);
		HttpRequest.getInstance(activity).login("13900000002", AppUtils.md5("wrong"), login);
		ResponeModel answer = login.await().model;
		// A false status comes through onSuccess, not onFailure: the server's data text becomes
		// resultMessage, and the result object stays null.
		assertFalse(login.failed || answer.isStatus());
		assertEquals("\u5bc6\u7801\u9519\u8bef", answer.getPropertyInJson("data"));
		assertEquals("\u5bc6\u7801\u9519\u8bef", answer.getResultMessage());
		assertNull(answer.getResultObject());
	}

	@Test
	public void badAnswersReachOnFailure() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		HttpServer html = answering(200, "<html>busy</html>"), broken = answering(500, "server error");
		Answer notJson = get(activity, "http://127.0.0.1:" + html.getAddress().getPort() + "/x", new Answer(activity)).await();
		Answer status500 = get(activity, "http://127.0.0.1:" + broken.getAddress().getPort() + "/x", new Answer(activity)).await();
		html.stop(0); broken.stop(0);
		// Binding port 0 and then closing it gives a port with nothing listening, so the
		// connection is refused; the wait allows 30000 ms for the client's failure path.
		ServerSocket socket = new ServerSocket(0);
		int closed = socket.getLocalPort();
		socket.close();
		Answer refused = get(activity, "http://127.0.0.1:" + closed + "/x", new Answer(activity));
		AppDriver.await(() -> refused.failed, 30000);
		// A non-JSON body with 200 and any body with 500 both reach onFailure, with the raw body
		// as content.
		assertTrue(notJson.model == null && "<html>busy</html>".equals(notJson.content));
		assertTrue(status500.model == null && "server error".equals(status500.content));
		assertTrue(refused.failed && refused.model == null);
	}

	@Test
	public void secondEnvelopeGoesThroughResponseHelper() throws Exception {
		Store store = server().store();
		String owner = store.addUser("13900000003", AppUtils.md5("pw3"), "2").s("appUserId");
		store.cars.add(new Store.Rec().with("myCarId", store.newId()).with("appUserId", owner).with("plateNo", "\u4eacA12345"));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Cars rows = new Cars(activity);
		HttpRequest.getInstance(activity).listMyCars(owner, "0", "20", rows);
		MyCarModel page = rows.await().data;
		// The page from the store arrives in onResponseData with msgCode 0 and the seeded car as
		// its first row.
		assertEquals(0, page.getMsgCode());
		assertEquals("\u4eacA12345", page.getRows().get(0).getPlateNo());

		// There are three more answer shapes: a msgCode of 1 with a msg, a bare array, and plain
		// text.
		HttpServer refusing = answering(200, "{\"msgCode\":1,\"msg\":\"\u8f66\u8f86\u4e0d\u5b58\u5728\"}");
		HttpServer array = answering(200, "[{\"plateNo\":\"\u6caaB1\"}]"), text = answering(200, "busy");
		Cars coded = get(activity, "http://127.0.0.1:" + refusing.getAddress().getPort() + "/", new Cars(activity)).await();
		Cars bare = get(activity, "http://127.0.0.1:" + array.getAddress().getPort() + "/", new Cars(activity)).await();
		Cars garbled = get(activity, "http://127.0.0.1:" + text.getAddress().getPort() + "/", new Cars(activity)).await();
		refusing.stop(0); array.stop(0); text.stop(0);
		// The coded answer still reaches onResponseData, and its msg is shown as a toast; the
		// array reaches onResponseBeforeData; plain text reaches only onResponserError.
		assertEquals(1, coded.data.getMsgCode());
		assertEquals("\u8f66\u8f86\u4e0d\u5b58\u5728", ShadowToast.getTextOfLatestToast());
		assertEquals("\u6caaB1", bare.list.get(0).getPlateNo());
		assertTrue(garbled.error && garbled.data == null && garbled.list == null);
	}
}
