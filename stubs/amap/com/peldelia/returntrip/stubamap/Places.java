package com.peldelia.returntrip.stubamap;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.peldelia.returntrip.app.AppContext;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in data for AMap's search service (ShadowGeocodeSearch, ShadowInputtips): the provinces, cities and districts of
 * the app's own city table (assets/city.db) with their centres (centres.csv beside this file; build/places.py made both).
 * Named as AMap names them: no city where the city row carries the province's name (municipalities).
 */
final class Places {

	static final class Place {
		final int code;
		final String name;
		Place parent;
		double lat = Double.NaN, lng;

		Place(int code, String name) {
			this.code = code;
			this.name = name;
		}

		String province() {
			return parent == null ? name : parent.province();
		}

		/** The city as AMap gives it: empty where the table names it after the province. */
		String city() {
			Place city = parent == null ? null : parent.parent == null ? this : parent;
			return city == null || city.name.equals(province()) ? "" : city.name;
		}

		String district() {
			return parent != null && parent.parent != null ? name : "";
		}

		String address() {
			return province() + city() + district();
		}

		/** Its centre, else its city's or province's. */
		Place located() {
			return !Double.isNaN(lat) || parent == null ? this : parent.located();
		}
	}

	private static List<Place> all;

	static synchronized List<Place> all() {
		if (all == null) {
			all = new ArrayList<>();
			Map<Integer, Place> byCode = new HashMap<>();
			Map<Place, Integer> parents = new HashMap<>();
			SQLiteDatabase db = SQLiteDatabase.openDatabase(AppContext.dbPath, null, SQLiteDatabase.OPEN_READONLY);
			for (String sql : new String[] { "SELECT province_id, city_id, city_name FROM t_city", "SELECT pid, area_id, area_name FROM t_area" }) {
				try (Cursor c = db.rawQuery(sql, null)) {
					while (c.moveToNext()) {
						Place place = new Place(c.getInt(1), c.getString(2));
						all.add(place);
						byCode.put(place.code, place);
						parents.put(place, c.getInt(0));
					}
				}
			}
			db.close();
			for (Place place : all) {
				place.parent = byCode.get(parents.get(place));
			}
			try (BufferedReader in = new BufferedReader(new InputStreamReader(Places.class.getResourceAsStream("centres.csv"), StandardCharsets.UTF_8))) {
				in.readLine();
				for (String line; (line = in.readLine()) != null;) {
					String[] f = line.split(",");
					Place place = byCode.get(Integer.parseInt(f[0]));
					if (place != null) {
						place.lat = Double.parseDouble(f[1]);
						place.lng = Double.parseDouble(f[2]);
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return all;
	}

	/** The place a name such as 浙江省杭州市西湖区 or 西湖区 means: the one whose own name and most of whose parents' names it holds. */
	static Place named(String text) {
		Place best = null;
		int bestScore = 0;
		for (Place place : all()) {
			if (!text.contains(place.name)) {
				continue;
			}
			int score = 0;
			for (Place p = place; p != null; p = p.parent) {
				score += text.contains(p.name) ? p.name.length() : 0;
			}
			if (score > bestScore) {
				best = place;
				bestScore = score;
			}
		}
		return best;
	}

	/** The district whose centre is nearest, or null where none lies within 300 km (outside the table). */
	static Place nearest(double lat, double lng) {
		Place best = null;
		double bestKm = 300;
		for (Place place : all()) {
			if (!place.district().isEmpty() && !Double.isNaN(place.lat)) {
				double km = 111.2 * Math.hypot(place.lat - lat, (place.lng - lng) * Math.cos(Math.toRadians(lat)));
				if (km < bestKm) {
					best = place;
					bestKm = km;
				}
			}
		}
		return best;
	}

	/** Places whose names hold the keyword, at most ten, in the table's order. */
	static List<Place> holding(String keyword) {
		List<Place> found = new ArrayList<>();
		for (Place place : all()) {
			if (!keyword.isEmpty() && place.name.contains(keyword) && found.size() < 10) {
				found.add(place);
			}
		}
		return found;
	}
}
