// Stands in for the app server's carrier endpoints: MyCar/*, MyShip/* (own vehicles, nearby lists) and returnPost/* (return-trip posts).
package com.peldelia.returntrip.stubserver;

import com.peldelia.returntrip.stubserver.Store.Rec;

import java.util.ArrayList;
import java.util.List;

import static com.peldelia.returntrip.stubserver.StubServer.both;
import static com.peldelia.returntrip.stubserver.StubServer.bothFail;
import static com.peldelia.returntrip.stubserver.StubServer.fail;
import static com.peldelia.returntrip.stubserver.StubServer.ok;
import static com.peldelia.returntrip.stubserver.StubServer.page;
import static com.peldelia.returntrip.stubserver.StubServer.rows;
import static com.peldelia.returntrip.stubserver.WaybillApi.eq;
import static com.peldelia.returntrip.stubserver.WaybillApi.matches;
import static com.peldelia.returntrip.stubserver.WaybillApi.newestFirst;

/**
 * register binds car, ship and return-post paths on a StubServer to handlers over the Store lists
 * cars, ships and returnPosts. An owner's default vehicle is the one whose flagType is "1", and
 * setDefault clears the owner's other flags before setting one. nearVehicles, postView and the
 * Store's defaultCar and defaultShip read that default. vehicleView and postView build copies that
 * add the owner's profile, rating, location and type labels.
 */
final class CarrierApi {

    /** The car fields the app posts (AddMyCar, CarIdentityModel). */
    static final String[] CAR_KEYS = {"plateNo", "carModel", "carLength", "cargoVolume", "cargoWeight", "drivingLicenseUrl",
            "operateUrl", "specialQualifieUrl", "carFrontUrl", "carBackUrl", "carSideUrl"};
    /** The ship fields the app posts (AddShipModel, ShipIdentityModel). */
    static final String[] SHIP_KEYS = {"shipName", "shipModel", "shipLength", "shipWidth", "shipDepth", "shipTonnage",
            "drivingLicenseUrl", "operateUrl", "specialQualifieUrl", "shipFrontUrl", "shipBackUrl", "shipSideUrl"};

    private CarrierApi() {
    }

    static void register(StubServer server, Store store) {
        // ---- cars ----
        server.on("MyCar/addMyCar", req -> addVehicle(store, req, store.cars, "myCarId", CAR_KEYS));
        server.on("MyCar/updMyCar", req -> updateVehicle(store, req, store.car(req.p("myCarId")), store.cars, CAR_KEYS));
        server.on("MyCar/setDefCar", req -> setDefault(store.cars, store.car(req.p("myCarId")), req.p("appUserId")));
        server.on("MyCar/listMyCars", req -> rows(page(ownVehicles(store, store.cars, req.p("appUserId")), req)));
        server.on("MyCar/getMyCarByUserId/*", req -> {
            Rec car = store.defaultCar(req.arg);
            return car == null ? fail("\u6682\u65e0\u8f66\u8f86") : ok(vehicleView(store, car));
        });
        server.on("MyCar/listNearMyCars", req -> ok(page(nearVehicles(store, req, store.cars, "carModel", "carLength"), req)));
        server.on("MyCar/listMapNearMyCars", req -> ok(simple(nearVehicles(store, req, store.cars, "carModel", "carLength"))));

        // ---- ships ----
        server.on("MyShip/addMyShip", req -> addVehicle(store, req, store.ships, "myShipId", SHIP_KEYS));
        server.on("MyShip/updMyShip", req -> updateVehicle(store, req, store.ship(req.p("myShipId")), store.ships, SHIP_KEYS));
        server.on("MyShip/setDefShip", req -> setDefault(store.ships, store.ship(req.p("myShipId")), req.p("appUserId")));
        server.on("MyShip/listMyShips", req -> rows(page(ownVehicles(store, store.ships, req.p("appUserId")), req)));
        server.on("MyShip/getMyShipByUserId/*", req -> {
            Rec ship = store.defaultShip(req.arg);
            return ship == null ? fail("\u6682\u65e0\u8239\u8236") : ok(vehicleView(store, ship));
        });
        server.on("MyShip/listNearMyShips", req -> ok(page(nearVehicles(store, req, store.ships, "shipModel", "shipTonnage"), req)));
        server.on("MyShip/listMapNearMyShips", req -> ok(simple(nearVehicles(store, req, store.ships, "shipModel", "shipTonnage"))));

        // ---- return-trip posts ----
        server.on("returnPost/addReturnPostCar", req -> addPost(store, req, "1"));
        server.on("returnPost/addReturnPostShip", req -> addPost(store, req, "2"));
        server.on("returnPost/findReturnPostCar", req -> ok(page(findPosts(store, req, "1"), req)));
        server.on("returnPost/findReturnPostShip", req -> ok(page(findPosts(store, req, "2"), req)));
        server.on("returnPost/getReturnPostCar/*", req -> {
            Rec post = store.returnPost(req.arg);
            return post == null ? fail("\u56de\u7a0b\u4fe1\u606f\u4e0d\u5b58\u5728") : ok(postView(store, post));
        });
        server.on("returnPost/getReturnPostShip/*", req -> {
            Rec post = store.returnPost(req.arg);
            return post == null ? fail("\u56de\u7a0b\u4fe1\u606f\u4e0d\u5b58\u5728") : ok(postView(store, post));
        });
        server.on("returnPost/myReturnPostCars", req -> ok(page(myPosts(store, req.p("appUserId"), "1"), req)));
        server.on("returnPost/myReturnPostShips", req -> ok(page(myPosts(store, req.p("appUserId"), "2"), req)));
        // deleteReturnPost/{id}: the return post with that id; MyCarActivity and MyShipActivity send a car or ship id here,
        // so a car or ship with that id is deleted too. Read by ResponeModel and by ResponseHelper.
        server.on("returnPost/deleteReturnPost/*", req -> {
            Rec post = store.returnPost(req.arg);
            if (post != null) {
                store.returnPosts.remove(post);
                // Posts are looked up first, so an id held by both a post and a vehicle deletes
                // only the post.
                return both(null);
            }
            Rec car = store.car(req.arg);
            if (car != null) {
                store.cars.remove(car);
                return both(null);
            }
            Rec ship = store.ship(req.arg);
            if (ship != null) {
                store.ships.remove(ship);
                return both(null);
            }
            return bothFail("\u4fe1\u606f\u4e0d\u5b58\u5728");
        });
    }

    // ---- vehicles ----

    private static StubServer.Reply addVehicle(Store store, StubServer.Req req, List<Rec> list, String idKey, String[] keys) {
        String appUserId = req.p("appUserId");
        if (store.user(appUserId) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
        Rec vehicle = new Rec().with(idKey, store.newId()).with("appUserId", appUserId).with("createDate", Store.now());
        for (String key : keys) if (req.p(key) != null) vehicle.put(key, req.p(key));
        vehicle.put("checkStatus", "2");
        // first is taken before the add, so an owner's first vehicle becomes the default whatever
        // flagType says.
        boolean first = ownVehicles(store, list, appUserId).isEmpty();
        list.add(vehicle);
        if (first || "1".equals(req.p("flagType"))) {
            setDefault(list, vehicle, appUserId);
        } else {
            vehicle.put("flagType", "0");
        }
        return ok(vehicle);
    }

    private static StubServer.Reply updateVehicle(Store store, StubServer.Req req, Rec vehicle, List<Rec> list, String[] keys) {
        if (vehicle == null) return fail("\u4fe1\u606f\u4e0d\u5b58\u5728");
        if (!eq(req.p("appUserId"), vehicle.s("appUserId"))) return fail("\u65e0\u6743\u4fee\u6539");
        for (String key : keys) if (req.p(key) != null) vehicle.put(key, req.p(key));
        if ("1".equals(req.p("flagType"))) setDefault(list, vehicle, vehicle.s("appUserId"));
        return ok(vehicle);
    }

    private static StubServer.Reply setDefault(List<Rec> list, Rec vehicle, String appUserId) {
        if (vehicle == null || !eq(appUserId, vehicle.s("appUserId"))) return fail("\u4fe1\u606f\u4e0d\u5b58\u5728");
        // Clearing every flag of this owner first leaves one default per owner in the list.
        for (Rec r : list) if (eq(appUserId, r.s("appUserId"))) r.put("flagType", "0");
        vehicle.put("flagType", "1");
        return ok(null);
    }

    private static List<Rec> ownVehicles(Store store, List<Rec> list, String appUserId) {
        List<Rec> rows = new ArrayList<>();
        for (Rec r : list) {
            if (!eq(appUserId, r.s("appUserId"))) continue;
            Rec row = new Rec(r);
            if (r.containsKey("carModel")) row.put("carModelName", store.label("car_model", r.s("carModel")));
            if (r.containsKey("shipModel")) row.put("shipModelName", store.label("ship_model", r.s("shipModel")));
            // MyShipActivity offers deletion on a long press for rows whose cheXiang is "11"
            if (r.containsKey("shipModel")) row.put("cheXiang", "11");
            // MyCarActivity likewise for cars
            if (r.containsKey("myCarId")) row.put("cheXiang", "11");
            rows.add(row);
        }
        return rows;
    }

    /** A car or ship with its owner (CarDetailModel / ShipDetailModel keys). */
    static Rec vehicleView(Store store, Rec vehicle) {
        Rec v = new Rec(vehicle);
        Rec owner = store.user(vehicle.s("appUserId"));
        if (owner != null) {
            v.put("nickName", owner.s("nickName"));
            v.put("photo", owner.s("photo"));
            v.put("phone", owner.s("phone"));
        }
        v.put("commentScore", store.commentScore(vehicle.s("appUserId")));
        v.put("carPhotosUrl", joinPhotos(vehicle.s("carFrontUrl"), vehicle.s("carBackUrl"), vehicle.s("carSideUrl")));
        // views name the ship type (the app shows it and compares it with "集装箱船")
        if (vehicle.containsKey("shipModel")) v.put("shipModel", store.label("ship_model", vehicle.s("shipModel")));
        Rec at = store.locations.get(vehicle.s("appUserId"));
        if (at != null) {
            v.put("lat", at.s("lat"));
            v.put("lng", at.s("lng"));
            v.put("lastUpdateDatePro", at.s("updateDate"));
            v.put("carAddress", at.s("address"));
        }
        return v;
    }

    /** Each owner's default car or ship that has a reported location within num km of lat/lng, with the type filters. */
    private static List<Rec> nearVehicles(Store store, StubServer.Req req, List<Rec> list, String modelKey, String sizeKey) {
        double[] centre = point(req.p("lat"), req.p("lng"));
        // A missing or unreadable num gives -1, which turns off the distance limit; with no
        // readable lat/lng, no distance is set or checked.
        double km = number(req.p("num"), -1);
        List<Rec> rows = new ArrayList<>();
        for (Rec r : list) {
            if (!"1".equals(r.s("flagType"))) continue;
            if (req.filter(modelKey) != null && !req.filter(modelKey).equals(r.s(modelKey))) continue;
            if (req.filter(sizeKey) != null && !req.filter(sizeKey).equals(r.s(sizeKey))) continue;
            Rec at = store.locations.get(r.s("appUserId"));
            if (at == null) continue;
            double[] where = point(at.s("lat"), at.s("lng"));
            if (where == null) continue;
            Rec view = vehicleView(store, r);
            if (centre != null) {
                // For example, a centre at 0,0 and a vehicle at 0,1 give about 111.2 km, stored as
                // "111.2" where the default locale uses a decimal point.
                double d = distanceKm(centre, where);
                if (km > 0 && d > km) continue;
                view.put("distance", String.format("%.1f", d));
            }
            rows.add(view);
        }
        return rows;
    }

    /** NearCarSimpleModel rows. */
    private static List<Rec> simple(List<Rec> views) {
        List<Rec> rows = new ArrayList<>();
        for (Rec v : views) {
            Rec row = new Rec(v);
            row.put("flag", true);
            rows.add(row);
        }
        return rows;
    }

    // ---- return posts ----

    private static StubServer.Reply addPost(Store store, StubServer.Req req, String postType) {
        String appUserId = req.p("appUserId");
        if (store.user(appUserId) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
        if (AccountApi.isEmpty(req.p("startAddress")) || AccountApi.isEmpty(req.p("endAddress"))) return fail("\u8bf7\u586b\u5199\u8d77\u6b62\u5730\u5740");
        Rec post = new Rec(req.params).with("returnPostId", store.newId()).with("postType", postType)
                .with("createDate", Store.now());
        if (!AccountApi.isEmpty(req.p("boxAndPriceAndNums"))) {
            post.put("boxes", WaybillApi.boxes(store, req.p("boxAndPriceAndNums"), true));
        }
        store.returnPosts.add(post);
        return ok(new Rec().with("returnPostId", post.s("returnPostId")));
    }

    private static List<Rec> findPosts(Store store, StubServer.Req req, String postType) {
        List<Rec> rows = new ArrayList<>();
        for (Rec post : newestFirst(store.returnPosts)) {
            if (!postType.equals(post.s("postType"))) continue;
            if (!matches(post.s("startAddress"), req.filter("startAddress")) || !matches(post.s("endAddress"), req.filter("endAddress"))) continue;
            if (req.filter("returnDatePro") != null && !req.filter("returnDatePro").equals(post.s("returnDatePro"))) continue;
            if (req.filter("returnDayRange") != null && !req.filter("returnDayRange").equals(post.s("returnDayRange"))) continue;
            Rec view = postView(store, post);
            // carModel and shipTonnage are checked on the view, because there they can come from
            // the poster's default vehicle.
            if (req.filter("carModel") != null && !req.filter("carModel").equals(view.s("carModel"))) continue;
            if (req.filter("shipTonnage") != null && !req.filter("shipTonnage").equals(view.s("shipTonnage"))) continue;
            rows.add(view);
        }
        return rows;
    }

    private static List<Rec> myPosts(Store store, String appUserId, String postType) {
        List<Rec> rows = new ArrayList<>();
        for (Rec post : newestFirst(store.returnPosts)) {
            if (postType.equals(post.s("postType")) && eq(appUserId, post.s("appUserId"))) rows.add(postView(store, post));
        }
        return rows;
    }

    /** A post with its poster's default car or ship, identity and rating (ReturnCarModel, ReturnShipModel, MySource* keys). */
    static Rec postView(Store store, Rec post) {
        Rec v = new Rec();
        String appUserId = post.s("appUserId");
        Rec vehicle = "2".equals(post.s("postType")) ? store.defaultShip(appUserId) : store.defaultCar(appUserId);
        if (vehicle != null) v.putAll(vehicle);
        // the screens read every field of the post's truck or ship: one it doesn't hold comes as blank, not as a missing "null"
        for (String key : "2".equals(post.s("postType")) ? SHIP_KEYS : CAR_KEYS) v.putIfAbsent(key, "");
        Rec cert = store.certifications.get(appUserId);
        if (cert != null) {
            for (String key : new String[]{"realName", "idCardNo", "idCardPositiveUrl", "idCardReverseUrl", "myPhoto"}) {
                if (cert.get(key) != null) v.put(key, cert.get(key));
            }
        }
        // The post goes in after the vehicle and certification fields, so its own values win on a
        // shared key such as createDate.
        v.putAll(post);
        v.remove("boxes");
        if (v.containsKey("shipModel")) v.put("shipModel", store.label("ship_model", v.s("shipModel")));
        v.put("appReturnPostBoxs", post.get("boxes") == null ? new ArrayList<Rec>() : post.get("boxes"));
        Rec user = store.user(appUserId);
        if (user != null) {
            v.put("nickName", user.s("nickName"));
            v.put("photo", user.s("photo"));
            v.put("phone", user.s("phone"));
        }
        v.put("commentScore", store.commentScore(appUserId));
        v.put("carPhotosUrl", joinPhotos(v.s("carFrontUrl"), v.s("carBackUrl"), v.s("carSideUrl")));
        return v;
    }

    // ---- geometry ----

    private static String joinPhotos(String... urls) {
        StringBuilder sb = new StringBuilder();
        for (String u : urls) {
            if (u == null || u.isEmpty()) continue;
            // Blank URLs are skipped, so a front and a side photo alone give "front|side" with no
            // empty part.
            if (sb.length() > 0) sb.append('|');
            sb.append(u);
        }
        return sb.toString();
    }

    static double number(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** {lat, lng}, or null when either is missing or not a number. */
    static double[] point(String lat, String lng) {
        double a = number(lat, Double.NaN);
        double b = number(lng, Double.NaN);
        if (Double.isNaN(a) || Double.isNaN(b)) return null;
        return new double[]{a, b};
    }

    static double distanceKm(double[] p, double[] q) {
        double r = 6371.0;
        double dLat = Math.toRadians(q[0] - p[0]);
        double dLng = Math.toRadians(q[1] - p[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(q[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine on a 6371 km sphere; min(1, ...) keeps asin defined when rounding pushes h
        // just over 1.
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
