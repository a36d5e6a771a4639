/*
 * Robolectric tests of the app's pickers, run on the goods lists that guest users reach from the
 * start screen. Each test opens a picker, reads its adapter or views, chooses an entry, and checks
 * the label shown and, where a filter applies, the list count. The pick helper waits for the step
 * grid in the city popup and taps a row by name. shows and popup mirror the helpers in the other
 * test files.
 */
package com.peldelia.returntrip;

import static com.peldelia.returntrip.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.DBCityModel;
import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.model.other.PortModel;
import com.peldelia.returntrip.query.CityDatabase;
import com.peldelia.returntrip.stubserver.Store;
import com.peldelia.returntrip.utils.DateUtils;
import com.peldelia.returntrip.widget.timeselecter.WheelView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The pickers' rules, met on the guests' goods lists: province, city and district steps, the dictionary picker, the
 * port picker's letter groups and search, the date slots and the wheels.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

	/** Lets answers still under way land in this test, not in the next one. */
	/** Answers under way arrive in the test that asked for them. */
	@After
	public void letAnswersArrive() {
		// Runs after every test, whether it passed or failed.
		AppDriver.quiesce();
	}

	@Test
	public void wheelPickerReportsTheTurnedWheels() {
		Activity home = startAs(1);
		clickText(home.getWindow().getDecorView(), "\u6211\u7684\u8fd0\u5355");
		Activity main = next(home);
		click(main, R.id.ly3);
		Activity path = next(main);
		click(path, R.id.btn_publish_land);
		Activity publish = next(path);
		click(publish, R.id.ly_time);
		// The wheels sit in the popup's container in order: day first, then slot.
		LinearLayout wheels = (LinearLayout) popup().findViewById(R.id.ly_container);
		((WheelView) wheels.getChildAt(0)).setCurrentItem(2);
		((WheelView) wheels.getChildAt(1)).setCurrentItem(1);
		click(popup().findViewById(R.id.tv_confirm));
		// Day wheel index 2 means two days from now, e.g. if today is the 10th, the expected day
		// is the 12th. Slot index 1 gives the label appended after a space.
		String day = DateUtils.formatDay(new Date(System.currentTimeMillis() + 2 * 24 * 60 * 60 * 1000L));
		assertEquals(day + " \u4e0b\u5348", ((TextView) publish.findViewById(R.id.tv_takegoods_time)).getText().toString());
	}

	@Test
	public void cityPickerGoesProvinceCityDistrict() {
		Store store = server().store();
		Activity home = startAs(5);
		// addUser returns the user record, whose appUserId becomes each waybill's cargo owner.
		String owner = store.addUser("13800000009", "x", "1").s("appUserId");
		store.waybills.add(new Store.Rec().with("waybillId", "801").with("waybillNo", "YD801").with("waybillType", "1")
				.with("waybillStatus", "1").with("cargoAppUserId", owner).with("startAddress", "\u6d59\u6c5f\u7701\u676d\u5dde\u5e02\u897f\u6e56\u533a")
				.with("endAddress", "\u4e0a\u6d77").with("createDate", Store.now()));
		store.waybills.add(new Store.Rec().with("waybillId", "802").with("waybillNo", "YD802").with("waybillType", "1")
				.with("waybillStatus", "1").with("cargoAppUserId", owner).with("startAddress", "\u6c5f\u82cf\u7701\u5357\u4eac\u5e02")
				.with("endAddress", "\u5317\u4eac").with("createDate", Store.now()));
		Activity main = next(home);
		RecyclerView goods = (RecyclerView) main.findViewById(R.id.findgoods_recycler_view);
		// Three goods rows are expected: the two seeded here plus one already in the Store.
		assertTrue(await(() -> goods.getAdapter().getItemCount() == 3, 5000));
		TextView start = (TextView) main.findViewById(R.id.tv_start_address);
		click(start);
		pick(R.id.gridpri, "\u6d59\u6c5f\u7701");
		// Choosing a province sets the start label at once, before any city is chosen.
		assertEquals("\u6d59\u6c5f\u7701", start.getText().toString());
		pick(R.id.gridCity, "\u676d\u5dde\u5e02");
		// During the city step the popup title joins province and city.
		assertEquals("\u6d59\u6c5f\u7701\u676d\u5dde\u5e02", ((TextView) popup().findViewById(R.id.titleText)).getText().toString());
		pick(R.id.gridarea, "\u897f\u6e56\u533a");
		// After the district step the start label shows only the district, and the list is
		// filtered, dropping from three rows to two.
		assertEquals("\u897f\u6e56\u533a", start.getText().toString());
		assertTrue(await(() -> goods.getAdapter().getItemCount() == 2, 5000));
	}

	@Test
	public void oneCityDatabaseAnswersOneQueryAfterAnother() {
		// The database only needs a Context, so a bare Activity set up by Robolectric is enough.
		CityDatabase cities = new CityDatabase(Robolectric.buildActivity(Activity.class).setup().get());
		List<Object> answers = new ArrayList<>();
		CustomAsyncResponehandler collect = new CustomAsyncResponehandler() {
			@Override
			public void onSuccess(ResponeModel model) {
				answers.add(model.getResultObject());
			}
		};
		cities.queryCityByName("\u676d\u5dde\u5e02", collect);
		// The second query is issued only after the first has answered, which checks that one
		// instance keeps serving queries in sequence.
		assertTrue(await(() -> answers.size() == 1, 5000));
		cities.queryAreaByName("\u897f\u6e56\u533a", collect);
		assertTrue(await(() -> answers.size() == 2, 5000));
		// The result object is a list of DBCityModel; its first entry must carry the queried area.
		assertEquals("\u897f\u6e56\u533a", ((DBCityModel) ((List<?>) answers.get(1)).get(0)).getArea_name());
	}

	@Test
	public void dictionaryPickerOffersAnyThenTheValues() {
		Activity main = next(startAs(5));
		TextView carType = (TextView) main.findViewById(R.id.tv_car_type);
		click(carType);
		AdapterView<?> grid = (AdapterView<?>) popup().findViewById(R.id.gv_container);
		assertTrue(await(() -> grid.getAdapter() != null, 5000));
		// Row 0 is always the "any" entry with value -1, ahead of the dictionary values.
		assertEquals("-1", ((DictModel) grid.getAdapter().getItem(0)).getValue());
		assertEquals("\u4e0d\u9650", ((DictModel) grid.getAdapter().getItem(0)).getLabel());
		DictModel second = (DictModel) grid.getAdapter().getItem(2);
		assertEquals("\u9ad8\u680f", second.getValue());
		// A null view is accepted here, because the picker reads the position.
		grid.performItemClick(null, 2, 2);
		assertEquals(second.getLabel(), carType.getText().toString());
		click(carType);
		grid.performItemClick(null, 0, 0);
		// Choosing the "any" entry puts the placeholder label back instead of a value.
		assertEquals("\u8f66\u578b", carType.getText().toString());
	}

	@Test
	public void portPickerGroupsByLetterAndSearches() {
		Activity main = next(startAs(6));
		TextView start = (TextView) main.findViewById(R.id.tv_start_address);
		click(start);
		ListView ports = (ListView) popup().findViewById(R.id.lv_port);
		// More than one row means the ports have loaded; row 0 is not counted.
		assertTrue(await(() -> ports.getAdapter().getCount() > 1, 5000));
		String last = "";
		// Starting at row 1 with an empty previous letter, each first letter must be greater than
		// or equal to the last, ignoring case.
		for (int i = 1; i < ports.getAdapter().getCount(); i++) {
			String letter = ((PortModel) ports.getAdapter().getItem(i)).getFirstLetter();
			assertTrue(letter.compareToIgnoreCase(last) >= 0);
			last = letter;
		}
		((EditText) popup().findViewById(R.id.et_port)).setText("nj");
		assertEquals(2, ports.getAdapter().getCount());
		PortModel nanjing = (PortModel) ports.getAdapter().getItem(1);
		assertEquals("\u5357\u4eac\u6e2f", nanjing.getHarbourName());
		// The adapter is filtered, but the child views still need a layout pass before row 1 can
		// be clicked.
		assertTrue(await(() -> ports.getChildCount() > 1, 5000));
		click(ports.getChildAt(1));
		assertEquals("\u5357\u4eac\u6e2f", start.getText().toString());
	}

	@Test
	public void datePickerOffersSevenDaysInThreeSlots() {
		Activity main = next(startAs(5));
		TextView time = (TextView) main.findViewById(R.id.tv_time);
		click(time);
		View picker = popup();
		// The cancel button is visible in this picker.
		assertEquals(View.VISIBLE, picker.findViewById(R.id.tvcancle).getVisibility());
		click(picker.findViewById(R.id.tvSure));
		String today = DateUtils.formatTime("yyyy-MM-dd", System.currentTimeMillis());
		// Confirming without turning anything picks today, followed by the slot label with no
		// space.
		assertEquals(today + "\u4e0b\u5348", time.getText().toString());
		click(time);
		click(popup().findViewById(R.id.tvcancle));
		// Cancelling resets the field to its placeholder, even after a value was picked.
		assertEquals("\u88c5\u8f66\u65f6\u95f4", time.getText().toString());
	}

	// ---- helpers ----

	private static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Waits for the city popup's grid to fill, then taps the row with that name. */
	static void pick(int gridId, String name) {
		assertTrue(await(() -> {
			pass(50);
			// The popup may not exist yet during the first polls; returning false keeps polling
			// instead of throwing.
			if (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null) {
				return false;
			}
			AdapterView<?> grid = (AdapterView<?>) popup().findViewById(gridId);
			// All three steps live in one popup; only the current step's grid is visible, and it
			// counts only once its adapter has rows.
			return grid.getVisibility() == View.VISIBLE && grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
		}, 5000));
		AdapterView<?> grid = (AdapterView<?>) popup().findViewById(gridId);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			DBCityModel city = (DBCityModel) grid.getAdapter().getItem(i);
			// Rows of every step, provinces included, are matched through the city name or the
			// area name field.
			if (name.equals(city.getCity_name()) || name.equals(city.getArea_name())) {
				// Taps the first match; later duplicates are ignored.
				grid.performItemClick(null, i, i);
				return;
			}
		}
		// Fails the test with the missing name when no row matches.
		throw new AssertionError("no " + name);
	}

	private static boolean shows(Activity activity, String text) {
		return await(() -> {
			pass(50);
			return texts(activity).contains(text);
		}, 5000);
	}
}
