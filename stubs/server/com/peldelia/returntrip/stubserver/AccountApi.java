// Stands in for the app server's account endpoints: user/* (register, login, passwords, profile) and identityAuth/* (certifications).
package com.peldelia.returntrip.stubserver;

import com.peldelia.returntrip.stubserver.Store.Rec;

import java.util.List;

import static com.peldelia.returntrip.stubserver.StubServer.fail;
import static com.peldelia.returntrip.stubserver.StubServer.ok;

/**
 * register attaches handlers for the account and certification paths to a StubServer, and all of
 * them read and change one Store in memory. A phone may hold one user per userType, so register,
 * login and rechargePwd work over every role of that phone. Certification posts go through
 * certify, which also fills in the user and the default car or ship. The get handlers then merge
 * the stored record with that vehicle.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer server, Store store) {
        // register: phone, userType, pwd -> every role of that phone (UserInfoModel list)
        server.on("user/register", req -> {
            String phone = req.p("phone");
            String userType = req.p("userType");
            if (isEmpty(phone) || isEmpty(userType) || isEmpty(req.p("pwd"))) return fail("\u53c2\u6570\u4e0d\u5b8c\u6574");
            for (Rec u : store.usersByPhone(phone)) {
                if (userType.equals(u.s("userType"))) return fail("\u8be5\u8eab\u4efd\u5df2\u6ce8\u518c");
            }
            store.addUser(phone, req.p("pwd"), userType);
            // an invited phone that registers earns each inviter the invite's points, once ("score" is what the invite earned)
            for (Rec invite : store.invites) {
                if (!phone.equals(invite.s("phoneNum")) || MiscApi.INVITE_SCORE.equals(invite.s("score"))) continue;
                invite.put("score", MiscApi.INVITE_SCORE);
                store.integral.merge(invite.s("appUserId"), MiscApi.INVITE_SCORE, (a, b) -> String.valueOf(Integer.parseInt(a) + Integer.parseInt(b)));
            }
            return ok(store.userViews(phone));
        });
        // login: phone, pwd -> the roles of that phone whose password matches
        server.on("user/login", req -> {
            List<Rec> all = store.usersByPhone(req.p("phone"));
            if (all.isEmpty()) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            List<Rec> roles = new java.util.ArrayList<>();
            // Passwords are compared as stored plain strings, and a role whose pwd is null never
            // matches.
            for (Rec u : all) if (u.s("pwd") != null && u.s("pwd").equals(req.p("pwd"))) roles.add(store.userView(u));
            if (roles.isEmpty()) return fail("\u5bc6\u7801\u9519\u8bef");
            return ok(roles);
        });
        // rechargePwd (PUT): phone, pwd -> new login password for every role of the phone (resetPassword, resetLoginPsw)
        server.on("user/rechargePwd", req -> {
            List<Rec> all = store.usersByPhone(req.p("phone"));
            if (all.isEmpty()) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            if (isEmpty(req.p("pwd"))) return fail("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            for (Rec u : all) u.put("pwd", req.p("pwd"));
            return ok(null);
        });
        // findByPhone: phone, userType -> that user
        server.on("user/findByPhone", req -> {
            for (Rec u : store.usersByPhone(req.p("phone"))) {
                if (String.valueOf(req.p("userType")).equals(u.s("userType"))) return ok(store.userView(u));
            }
            return fail("\u7528\u6237\u4e0d\u5b58\u5728");
        });
        // findByPhone//{appUserId} -> that user
        server.on("user/findByPhone/*", req -> {
            Rec u = store.user(req.arg);
            return u == null ? fail("\u7528\u6237\u4e0d\u5b58\u5728") : ok(store.userView(u));
        });
        // update: UserInfoModel fields, keyed by appUserId
        server.on("user/update", req -> {
            Rec u = store.user(req.p("appUserId"));
            if (u == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            for (String key : new String[]{"nickName", "photo", "realName", "idCardNo"}) {
                if (req.p(key) != null) u.put(key, req.p(key));
            }
            return ok(store.userView(u));
        });

        // ---- certifications: stored and marked checked ("2") at once ----
        server.on("identityAuth/addIdentityAuth", req -> certify(store, req, "cargo"));
        server.on("identityAuth/addMyCarAndIdentityAuth", req -> certify(store, req, "car"));
        server.on("identityAuth/addMyShipAndIdentityAuth", req -> certify(store, req, "ship"));
        server.on("identityAuth/getIdentityAuth/*", req -> ok(certification(store, req.arg)));
        server.on("identityAuth/getMyCarAndIdentityAuth/*", req -> {
            Rec cert = certification(store, req.arg);
            Rec car = store.defaultCar(req.arg);
            if (car != null) {
                // putIfAbsent keeps the certification's own value where it and the car share a
                // key, such as checkStatus.
                for (String key : car.keySet()) cert.putIfAbsent(key, car.get(key));
            }
            cert.put("carModelName", store.label("car_model", cert.s("carModel")));
            cert.put("carLengthName", store.label("car_length", cert.s("carLength")));
            return ok(cert);
        });
        server.on("identityAuth/getMyShipAndIdentityAuth/*", req -> {
            Rec cert = certification(store, req.arg);
            Rec ship = store.defaultShip(req.arg);
            if (ship != null) {
                for (String key : ship.keySet()) cert.putIfAbsent(key, ship.get(key));
            }
            cert.put("shipModelName", store.label("ship_model", cert.s("shipModel")));
            return ok(cert);
        });
    }

    /** Stores the submitted identity (and the car or ship it names), marks user and record checked. */
    private static StubServer.Reply certify(Store store, StubServer.Req req, String kind) {
        String appUserId = req.p("appUserId");
        Rec user = store.user(appUserId);
        if (user == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
        Rec cert = new Rec(req.params).with("kind", kind).with("checkStatus", "2").with("createDate", Store.now());
        store.certifications.put(appUserId, cert);
        user.put("checkStatus", "2");
        if (!isEmpty(req.p("realName"))) user.put("realName", req.p("realName"));
        if (!isEmpty(req.p("idCardNo"))) user.put("idCardNo", req.p("idCardNo"));
        if (!isEmpty(req.p("myPhoto"))) user.put("photo", req.p("myPhoto"));
        if ("car".equals(kind) && !isEmpty(req.p("plateNo"))) {
            Rec car = store.defaultCar(appUserId);
            if (car == null) {
                car = new Rec().with("myCarId", store.newId()).with("appUserId", appUserId).with("flagType", "1")
                        .with("createDate", Store.now());
                store.cars.add(car);
            }
            for (String key : CarrierApi.CAR_KEYS) if (req.p(key) != null) car.put(key, req.p(key));
            car.put("checkStatus", "2");
        }
        if ("ship".equals(kind) && !isEmpty(req.p("shipName"))) {
            Rec ship = store.defaultShip(appUserId);
            if (ship == null) {
                ship = new Rec().with("myShipId", store.newId()).with("appUserId", appUserId).with("flagType", "1")
                        .with("createDate", Store.now());
                store.ships.add(ship);
            }
            for (String key : CarrierApi.SHIP_KEYS) if (req.p(key) != null) ship.put(key, req.p(key));
            ship.put("checkStatus", "2");
        }
        return ok(null);
    }

    /** The stored certification of a user, or one holding only appUserId and the user's checkStatus. */
    private static Rec certification(Store store, String appUserId) {
        Rec cert = store.certifications.get(appUserId);
        if (cert != null) return new Rec(cert);
        Rec user = store.user(appUserId);
        return new Rec().with("appUserId", appUserId).with("checkStatus", user == null ? "3" : user.s("checkStatus"));
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
