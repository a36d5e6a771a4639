// Stands in for the app server's waybill endpoints: Waybill/* (publish, detail, lists, status), pushLog/* and quotedPrice/* (quotes, award).
package com.peldelia.returntrip.stubserver;

import com.peldelia.returntrip.stubserver.Store.Rec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.peldelia.returntrip.stubserver.StubServer.both;
import static com.peldelia.returntrip.stubserver.StubServer.fail;
import static com.peldelia.returntrip.stubserver.StubServer.ok;
import static com.peldelia.returntrip.stubserver.StubServer.page;
import static com.peldelia.returntrip.stubserver.StubServer.refuse;

final class WaybillApi {

    static final String LAND = "1";
    static final String SEA = "2";

    private WaybillApi() {
    }

    static void register(StubServer server, Store store) {
        // ---- publish and read ----
        server.on("Waybill/addLand", req -> publish(store, req, LAND));
        server.on("Waybill/addSea", req -> publish(store, req, SEA));
        server.on("Waybill/landGetById/*", req -> detail(store, req.arg));
        server.on("Waybill/seaGetById/*", req -> detail(store, req.arg));

        // ---- open cargo lists (status 1), filtered ----
        server.on("Waybill/listLand", req -> ok(page(open(store, req, LAND, "carModel"), req)));
        server.on("Waybill/listSea", req -> ok(page(open(store, req, SEA, "cargoType"), req)));

        // listWaybills: userType, appUserId, waybillStatus -> the user's waybills in that status
        server.on("Waybill/listWaybills", req -> {
            String appUserId = req.p("appUserId");
            String userType = req.p("userType");
            String status = req.filter("waybillStatus");
            boolean consignor = "1".equals(userType) || "4".equals(userType);
            List<Rec> rows = new ArrayList<>();
            for (Rec w : newestFirst(store.waybills)) {
                if (status != null && !status.equals(w.s("waybillStatus"))) continue;
                Rec quote = null;
                if (consignor) {
                    if (!eq(appUserId, w.s("cargoAppUserId"))) continue;
                } else if ("1".equals(w.s("waybillStatus"))) {
                    quote = quoteOf(store, w, appUserId);
                    if (quote == null) continue;
                } else if (!eq(appUserId, w.s("ownersAppUserId"))) {
                    continue;
                }
                Rec view = view(store, w, appUserId);
                if (quote != null) {
                    view.put("price", quote.s("price"));
                    view.put("cautionMoney", quote.s("cautionMoney"));
                }
                rows.add(view);
            }
            return ok(page(rows, req));
        });
        // myWaybillsList: appUserId, waybillType -> the consignor's open waybills of that type (to push to a carrier)
        server.on("Waybill/myWaybillsList", req -> {
            String type = req.filter("waybillType");
            List<Rec> rows = new ArrayList<>();
            for (Rec w : newestFirst(store.waybills)) {
                if (!eq(req.p("appUserId"), w.s("cargoAppUserId")) || !"1".equals(w.s("waybillStatus"))) continue;
                if (type != null && !type.equals(w.s("waybillType"))) continue;
                rows.add(view(store, w, req.p("appUserId")));
            }
            return ok(page(rows, req));
        });
        // updateWaybillStatus: appUserId, userType, waybillNo, waybillStatus -> moves the waybill to that status
        server.on("Waybill/updateWaybillStatus", req -> {
            Rec w = store.waybill(req.p("waybillNo"));
            if (w == null) return fail("\u8fd0\u5355\u4e0d\u5b58\u5728");
            String appUserId = req.p("appUserId");
            if (!eq(appUserId, w.s("cargoAppUserId")) && !eq(appUserId, w.s("ownersAppUserId"))) return fail("\u65e0\u6743\u64cd\u4f5c\u8be5\u8fd0\u5355");
            String status = req.p("waybillStatus");
            if (AccountApi.isEmpty(status)) return fail("\u72b6\u6001\u4e0d\u80fd\u4e3a\u7a7a");
            setStatus(w, status);
            return ok(null);
        });
        // sureReceived/{waybillNo}: the consignor confirms the returned receipt slip
        server.on("Waybill/sureReceived/*", req -> {
            Rec w = store.waybill(req.arg);
            if (w == null) return fail("\u8fd0\u5355\u4e0d\u5b58\u5728");
            w.put("receiptConfirmed", "1");
            // the app reads a confirmed receipt slip as remarks "1" (OrderModel)
            w.put("remarks", "1");
            return ok(null);
        });
        // map lists: open waybills whose start lies within num km of lat/lng (read by ResponeModel and ResponseHelper)
        server.on("Waybill/listMapNearSeaWaybills", req -> both(near(store, req, SEA)));
        server.on("Waybill/listMapNearLandWaybills", req -> both(near(store, req, LAND)));

        // ---- push logs ----
        server.on("pushLog/push", req -> {
            Rec w = store.waybill(req.p("waybillNo"));
            if (w == null) return fail("\u8fd0\u5355\u4e0d\u5b58\u5728");
            if (store.user(req.p("receiveAppUserId")) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            push(store, w, req.p("receiveAppUserId"), "2");
            return ok(null);
        });
        server.on("pushLog/listCarPushLogs", req -> ok(page(pushed(store, req, LAND, "carModel"), req)));
        server.on("pushLog/listShipPushLogs", req -> ok(page(pushed(store, req, SEA, "cargoType"), req)));

        // ---- quotes ----
        // addAndUpdate: appUserId, waybillNo (id or no), price, cautionMoney, payPwd; a carrier with no truck or ship is refused
        server.on("quotedPrice/addAndUpdate", req -> {
            Rec w = store.waybill(req.p("waybillNo"));
            if (w == null) return fail("\u8fd0\u5355\u4e0d\u5b58\u5728");
            if (!"1".equals(w.s("waybillStatus"))) return fail("\u8be5\u8fd0\u5355\u5df2\u4e0d\u80fd\u62a5\u4ef7");
            String appUserId = req.p("appUserId");
            if (store.user(appUserId) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            String error = checkPayPassword(store, appUserId, req.p("payPwd"));
            if (error != null) return fail(error);
            String userType = store.user(appUserId).s("userType");
            if ("2".equals(userType) && store.defaultCar(appUserId) == null) return refuse("\u9ed8\u8ba4\u8f66\u8f86\u4e0d\u5b58\u5728");
            if ("3".equals(userType) && store.defaultShip(appUserId) == null) return refuse("\u9ed8\u8ba4\u8239\u53ea\u4e0d\u5b58\u5728");
            Rec quote = quoteOf(store, w, appUserId);
            boolean added = quote == null;
            if (added) {
                quote = new Rec().with("quotedPriceId", store.newId()).with("appUserId", appUserId)
                        .with("waybillId", w.s("waybillId")).with("waybillNo", w.s("waybillNo"));
            }
            quote.put("price", req.p("price"));
            quote.put("cautionMoney", req.p("cautionMoney"));
            quote.put("updateDate", Store.now());
            if (added) {
                // listed only once it holds its price
                store.quotes.add(quote);
                store.message(w.s("cargoAppUserId"), "\u6536\u5230\u65b0\u62a5\u4ef7",
                        "\u8fd0\u5355" + w.s("waybillNo") + "\u6536\u5230\u65b0\u7684\u62a5\u4ef7");
            }
            return ok(null);
        });
        // cancelQuotedPrice: appUserId, waybillNo -> the carrier's quote is removed
        server.on("quotedPrice/cancelQuotedPrice", req -> {
            Rec w = store.waybill(req.p("waybillNo"));
            if (w == null) return fail("\u8fd0\u5355\u4e0d\u5b58\u5728");
            if (!"1".equals(w.s("waybillStatus"))) return fail("\u8be5\u8fd0\u5355\u5df2\u6307\u6d3e");
            Rec quote = quoteOf(store, w, req.p("appUserId"));
            if (quote == null) return fail("\u62a5\u4ef7\u4e0d\u5b58\u5728");
            store.quotes.remove(quote);
            return ok(null);
        });
        server.on("quotedPrice/queryQuotedPriceCarList", req -> ok(page(quotes(store, req.p("waybillNo")), req)));
        server.on("quotedPrice/queryQuotedPriceShipList", req -> ok(page(quotes(store, req.p("waybillNo")), req)));
        // giveWaybill: carAppUserId, cargoPayPwd, cautionMoneyOrPrice, waybillNo (id or no) -> the waybill goes to that carrier
        server.on("quotedPrice/giveWaybill", req -> {
            Rec w = store.waybill(req.p("waybillNo"));
            if (w == null) return fail("\u8fd0\u5355\u4e0d\u5b58\u5728");
            if (!"1".equals(w.s("waybillStatus"))) return fail("\u8be5\u8fd0\u5355\u5df2\u6307\u6d3e");
            String error = checkPayPassword(store, w.s("cargoAppUserId"), req.p("cargoPayPwd"));
            if (error != null) return fail(error);
            Rec quote = quoteOf(store, w, req.p("carAppUserId"));
            if (quote == null) return fail("\u62a5\u4ef7\u4e0d\u5b58\u5728");
            w.put("ownersAppUserId", quote.s("appUserId"));
            w.put("price", quote.s("price"));
            w.put("cautionMoney", quote.s("cautionMoney"));
            w.put("cautionMoneyOrPrice", req.p("cautionMoneyOrPrice"));
            w.put("pickDate", Store.now());
            setStatus(w, "2");
            store.message(quote.s("appUserId"), "\u8fd0\u5355\u5df2\u6307\u6d3e",
                    "\u8d27\u4e3b\u5df2\u5c06\u8fd0\u5355" + w.s("waybillNo") + "\u6307\u6d3e\u7ed9\u60a8");
            return ok(null);
        });
    }

    // ---- publish ----

    private static StubServer.Reply publish(Store store, StubServer.Req req, String type) {
        String appUserId = req.p("appUserId");
        if (store.user(appUserId) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
        if (AccountApi.isEmpty(req.p("startAddress")) || AccountApi.isEmpty(req.p("endAddress"))) return fail("\u8bf7\u586b\u5199\u8d77\u6b62\u5730\u5740");
        Rec w = new Rec(req.params);
        w.put("waybillId", store.newId());
        w.put("waybillNo", "YD" + w.s("waybillId"));
        w.put("waybillType", type);
        w.put("cargoAppUserId", appUserId);
        w.put("createDate", Store.now());
        w.put("statusLogs", new ArrayList<Rec>());
        if (!AccountApi.isEmpty(req.p("boxAndNums"))) w.put("boxes", boxes(store, req.p("boxAndNums"), false));
        setStatus(w, "1");
        store.waybills.add(w);
        // system push: carriers whose return post runs the same way
        for (Rec post : store.returnPosts) {
            boolean kind = LAND.equals(type) ? "1".equals(post.s("postType")) : "2".equals(post.s("postType"));
            if (kind && matches(w.s("startAddress"), post.s("startAddress")) && matches(w.s("endAddress"), post.s("endAddress"))) {
                push(store, w, post.s("appUserId"), "1");
            }
        }
        return ok(new Rec().with("waybillNo", w.s("waybillNo")).with("waybillId", w.s("waybillId")));
    }

    /** "value:num|value:num|" (or "value:price:num|..." with prices) as ShipCase rows. */
    static List<Rec> boxes(Store store, String spec, boolean withPrice) {
        List<Rec> list = new ArrayList<>();
        for (String item : spec.split("\\|")) {
            String[] parts = item.split(":");
            if (parts.length < 2 || parts[0].isEmpty()) continue;
            Rec box = new Rec().with("boxTypeName", store.label("box_type", parts[0]));
            if (withPrice && parts.length >= 3) {
                box.put("price", parts[1]);
                box.put("num", parts[2]);
            } else {
                box.put("num", parts[1]);
                if (parts.length >= 3) box.put("price", parts[2]);
            }
            list.add(box);
        }
        return list;
    }

    private static StubServer.Reply detail(Store store, String id) {
        Rec w = store.waybill(id);
        return w == null ? fail("\u8fd0\u5355\u4e0d\u5b58\u5728") : ok(view(store, w, null));
    }

    static void setStatus(Rec w, String status) {
        w.put("waybillStatus", status);
        @SuppressWarnings("unchecked")
        List<Rec> logs = (List<Rec>) w.get("statusLogs");
        logs.add(new Rec().with("waybillStatus", status).with("createDatePro", Store.now()));
    }

    private static void push(Store store, Rec w, String receiveAppUserId, String pushType) {
        for (Rec log : store.pushLogs) {
            if (eq(receiveAppUserId, log.s("receiveAppUserId")) && eq(w.s("waybillId"), log.s("waybillId"))
                    && eq(pushType, log.s("pushType"))) return;
        }
        store.pushLogs.add(new Rec().with("pushLogId", store.newId()).with("receiveAppUserId", receiveAppUserId)
                .with("waybillId", w.s("waybillId")).with("waybillNo", w.s("waybillNo")).with("pushType", pushType)
                .with("createDate", Store.now()));
    }

    // ---- lists ----

    private static List<Rec> open(Store store, StubServer.Req req, String type, String typeKey) {
        List<Rec> rows = new ArrayList<>();
        for (Rec w : newestFirst(store.waybills)) {
            if (type.equals(w.s("waybillType")) && "1".equals(w.s("waybillStatus")) && passes(w, req, typeKey)) {
                rows.add(view(store, w, req.p("appUserId")));
            }
        }
        return rows;
    }

    private static List<Rec> pushed(Store store, StubServer.Req req, String type, String typeKey) {
        String pushType = req.filter("pushType");
        List<Rec> rows = new ArrayList<>();
        List<Rec> logs = new ArrayList<>(store.pushLogs);
        Collections.reverse(logs);
        for (Rec log : logs) {
            if (!eq(req.p("appUserId"), log.s("receiveAppUserId"))) continue;
            if (pushType != null && !pushType.equals(log.s("pushType"))) continue;
            Rec w = store.waybill(log.s("waybillId"));
            if (w == null || !type.equals(w.s("waybillType")) || !"1".equals(w.s("waybillStatus")) || !passes(w, req, typeKey)) continue;
            rows.add(view(store, w, req.p("appUserId")).with("pushType", log.s("pushType")));
        }
        return rows;
    }

    private static boolean passes(Rec w, StubServer.Req req, String typeKey) {
        return matches(w.s("startAddress"), req.filter("startAddress"))
                && matches(w.s("endAddress"), req.filter("endAddress"))
                && (req.filter(typeKey) == null || req.filter(typeKey).equals(w.s(typeKey)))
                && (req.filter("pickDatePro") == null || req.filter("pickDatePro").equals(w.s("pickDatePro")))
                && (req.filter("pickDayRange") == null || req.filter("pickDayRange").equals(w.s("pickDayRange")));
    }

    private static List<Rec> near(Store store, StubServer.Req req, String type) {
        double[] centre = CarrierApi.point(req.p("lat"), req.p("lng"));
        double km = CarrierApi.number(req.p("num"), -1);
        List<Rec> rows = new ArrayList<>();
        for (Rec w : newestFirst(store.waybills)) {
            if (!type.equals(w.s("waybillType")) || !"1".equals(w.s("waybillStatus"))) continue;
            if (req.filter("cargoType") != null && !req.filter("cargoType").equals(w.s("cargoType"))) continue;
            if (req.filter("carModel") != null && !req.filter("carModel").equals(w.s("carModel"))) continue;
            if (req.filter("pickDatePro") != null && !req.filter("pickDatePro").equals(w.s("pickDatePro"))) continue;
            double[] start = CarrierApi.point(w.s("startLat"), w.s("startLng"));
            if (start == null) continue;
            if (centre != null && km > 0 && CarrierApi.distanceKm(centre, start) > km) continue;
            rows.add(new Rec().with("lat", w.s("startLat")).with("lng", w.s("startLng")).with("waybillId", w.s("waybillId"))
                    .with("waybillNo", w.s("waybillNo")).with("appUserId", w.s("cargoAppUserId")).with("flag", true));
        }
        return rows;
    }

    private static List<Rec> quotes(Store store, String waybillNo) {
        Rec w = store.waybill(waybillNo);
        List<Rec> rows = new ArrayList<>();
        if (w == null) return rows;
        for (Rec q : store.quotes) {
            if (!eq(w.s("waybillId"), q.s("waybillId"))) continue;
            Rec row = new Rec();
            Rec vehicle = SEA.equals(w.s("waybillType")) ? store.defaultShip(q.s("appUserId")) : store.defaultCar(q.s("appUserId"));
            if (vehicle != null) row.putAll(vehicle);
            if (row.containsKey("shipModel")) row.put("shipModel", store.label("ship_model", row.s("shipModel")));
            Rec carrier = store.user(q.s("appUserId"));
            if (carrier != null) {
                row.put("nickName", carrier.s("nickName"));
                row.put("photo", carrier.s("photo"));
                row.put("phone", carrier.s("phone"));
            }
            row.put("commentScore", store.commentScore(q.s("appUserId")));
            row.putAll(q);
            row.put("waybillPayType", w.s("payType"));
            rows.add(row);
        }
        return rows;
    }

    // ---- views ----

    /** A waybill as the app reads it (GoodsDetailsModel, FindGoodsList, CarOrder, OrderModel keys), seen by viewer (may be null). */
    static Rec view(Store store, Rec w, String viewer) {
        Rec v = new Rec(w);
        v.remove("statusLogs");
        v.remove("boxes");
        v.put("responseWaybillStatusLogs", w.get("statusLogs"));
        v.put("appWaybillBoxs", w.get("boxes") == null ? new ArrayList<Rec>() : w.get("boxes"));
        v.put("appUserId", w.s("cargoAppUserId"));
        Rec cargo = store.user(w.s("cargoAppUserId"));
        if (cargo != null) {
            v.put("userPhoto", cargo.s("photo"));
            v.put("userName", cargo.s("nickName"));
            v.put("cargoNickName", cargo.s("nickName"));
            v.put("cargoPhoto", cargo.s("photo"));
            v.put("cargoPhone", cargo.s("phone"));
        }
        v.put("commentScore", store.commentScore(w.s("cargoAppUserId")));
        v.put("shipModelName", store.label("ship_model", w.s("shipModel")));
        int quoteCount = 0;
        for (Rec q : store.quotes) if (eq(w.s("waybillId"), q.s("waybillId"))) quoteCount++;
        v.put("totalCount", String.valueOf(quoteCount));
        Rec owner = store.user(w.s("ownersAppUserId"));
        if (owner != null) {
            v.put("ownersNickName", owner.s("nickName"));
            v.put("ownersPhoto", owner.s("photo"));
            v.put("ownersPhone", owner.s("phone"));
            Rec car = store.defaultCar(owner.s("appUserId"));
            if (car != null) v.put("plateNo", car.s("plateNo"));
            Rec at = store.locations.get(owner.s("appUserId"));
            if (at != null) {
                v.put("ownersLat", at.s("lat"));
                v.put("ownersLng", at.s("lng"));
            }
        }
        boolean viewerIsCargo = viewer != null && viewer.equals(w.s("cargoAppUserId"));
        v.put("cargoOrOwnersPhone", viewerIsCargo ? (owner == null ? null : owner.s("phone")) : (cargo == null ? null : cargo.s("phone")));
        return v;
    }

    // ---- helpers ----

    /** Null/empty/"no filter" matches all; otherwise either text contains the other (spaces and the city picker's 全市 ignored). */
    static boolean matches(String value, String filter) {
        if (filter == null) return true;
        if (value == null) return false;
        String a = value.replaceAll("\\s|\u5168\u5e02", "");
        String b = filter.replaceAll("\\s|\u5168\u5e02", "");
        return a.contains(b) || b.contains(a);
    }

    static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }

    static List<Rec> newestFirst(List<Rec> list) {
        List<Rec> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    static Rec quoteOf(Store store, Rec w, String appUserId) {
        for (Rec q : store.quotes) {
            if (eq(w.s("waybillId"), q.s("waybillId")) && eq(appUserId, q.s("appUserId"))) return q;
        }
        return null;
    }

    /** Null when the given pay password is the user's; else the error text. */
    static String checkPayPassword(Store store, String appUserId, String given) {
        String stored = store.payPassword(appUserId);
        if (stored == null) return "\u8bf7\u5148\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801";
        if (!stored.equals(given)) return "\u652f\u4ed8\u5bc6\u7801\u9519\u8bef";
        return null;
    }
}
