// Stands in for the app server's database: everything the replacement server holds, in memory, public so tests can seed and read it.
package com.peldelia.returntrip.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All server data. Records are {@link Rec} maps whose keys are the JSON keys the app's models read.
 * Ids come from one counter, so an id names one record across all lists. Handlers run under
 * {@code synchronized (store)}; a test that changes the store while the server runs should do the same.
 */
public class Store {

    /** One record: JSON key to value (String, List or Rec). */
    public static class Rec extends LinkedHashMap<String, Object> {
        private static final long serialVersionUID = 1L;

        public Rec() {
        }

        public Rec(Map<String, ?> from) {
            super(from);
        }

        public String s(String key) {
            Object v = get(key);
            return v == null ? null : String.valueOf(v);
        }

        public Rec with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    /** An uploaded or seeded file served back under /returntrip/upload/. */
    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        public StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private int nextId = 1000;

    /** Users, one record a role: appUserId, userId (the same for every role of one phone), phone, pwd, userType, checkStatus, nickName, photo, realName, idCardNo. */
    public final List<Rec> users = new ArrayList<>();
    /** Certifications by appUserId: the submitted fields plus checkStatus and kind ("cargo", "car", "ship"). */
    public final Map<String, Rec> certifications = new LinkedHashMap<>();
    /** Pay passwords by userId (one a phone), as the app sends them (md5 text). */
    public final Map<String, String> payPasswords = new LinkedHashMap<>();
    /** Wallets by userId: canUseMoney, freezeMoney, canUseAndFreezeMoney. */
    public final Map<String, Rec> wallets = new LinkedHashMap<>();
    /** Recharge orders: orderNumber, appUserId, money, payType, paid ("0" until a payment is confirmed, which never happens here). */
    public final List<Rec> orders = new ArrayList<>();
    /** Wallet history rows (WalletDetailModel keys) with appUserId. */
    public final List<Rec> walletFlows = new ArrayList<>();
    /** Waybills: the published fields plus waybillId, waybillNo, waybillType ("1" land, "2" sea), waybillStatus, cargoAppUserId, ownersAppUserId, price, cautionMoney, statusLogs. */
    public final List<Rec> waybills = new ArrayList<>();
    /** Quotes: quotedPriceId, appUserId (carrier), waybillId, waybillNo, price, cautionMoney. */
    public final List<Rec> quotes = new ArrayList<>();
    /** Push logs: pushLogId, receiveAppUserId, waybillId, pushType ("1" system, "2" pushed by a consignor). */
    public final List<Rec> pushLogs = new ArrayList<>();
    /** Return-trip posts: returnPostId, appUserId, postType ("1" car, "2" ship) and the posted fields. */
    public final List<Rec> returnPosts = new ArrayList<>();
    /** Cars (AddMyCar keys + myCarId, checkStatus, createDate). */
    public final List<Rec> cars = new ArrayList<>();
    /** Ships (AddShipModel keys + myShipId, checkStatus, createDate). */
    public final List<Rec> ships = new ArrayList<>();
    /** Useful addresses: usefulAddressesId, appUserId, landorsea, type and the posted AddressModel fields. */
    public final List<Rec> addresses = new ArrayList<>();
    /** Bank cards: myBankcardId, appUserId, accno, certifid, certiftp, customernm, phoneno. */
    public final List<Rec> bankCards = new ArrayList<>();
    /** Comments: commentId, appUserId, beAppUserId, waybillNo, attitude, speed, leaveMsg, updateDate. */
    public final List<Rec> comments = new ArrayList<>();
    /** Complaints: complaintId, appUserId, waybillNo, img, reason, type, createDate; an appeal adds appealReason, appealImg, appealAppUserId. */
    public final List<Rec> complaints = new ArrayList<>();
    /** Feedback: feedbackId, appUserId, title, content, createDate. */
    public final List<Rec> feedback = new ArrayList<>();
    /** Invites: inviteId, appUserId, phoneNum, score ("0" until the phone registers, then the points the inviter earned). */
    public final List<Rec> invites = new ArrayList<>();
    /** System messages: appUserId (null = everybody), msgTitle, msgContent, updateDate. */
    public final List<Rec> messages = new ArrayList<>();
    /** Adverts: advertId, position ("0" home, "2" truck, "3" ship), img ("a|b"), title, link, linkType, sort, value. */
    public final List<Rec> adverts = new ArrayList<>();
    /** News: informationId, type, title, context, img, createDate, browseNum. */
    public final List<Rec> information = new ArrayList<>();
    /** Dictionary values by key (car_length, car_model, ...): value, label. */
    public final Map<String, List<Rec>> dict = new LinkedHashMap<>();
    /** Harbours (PortModel keys). */
    public final List<Rec> harbours = new ArrayList<>();
    /** Last reported location by appUserId: lat, lng, updateDate. */
    public final Map<String, Rec> locations = new LinkedHashMap<>();
    /** Points by appUserId (an inviter earns MiscApi.INVITE_SCORE when an invited phone registers). */
    public final Map<String, String> integral = new LinkedHashMap<>();
    /** Files by path ("/returntrip/upload/..."). */
    public final Map<String, StoredFile> files = new LinkedHashMap<>();

    /** A store with what a fresh install needs to show something: adverts, news, dictionary values, harbours. */
    public Store() {
        Seed.fill(this);
    }

    /** Empties every table and seeds it again, as a fresh install finds it. */
    public synchronized void reset() {
        for (java.lang.reflect.Field field : Store.class.getFields()) {
            try {
                Object table = field.get(this);
                if (table instanceof java.util.Collection) ((java.util.Collection<?>) table).clear();
                if (table instanceof Map) ((Map<?, ?>) table).clear();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        Seed.fill(this);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Dates that the app reads as epoch milliseconds (news, comments, messages). */
    public static String millis() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- users ----

    /** Registers a role for a phone (the phone's userId is shared by its roles); the new user is unchecked ("3"). */
    public Rec addUser(String phone, String pwd, String userType) {
        String userId = null;
        for (Rec u : usersByPhone(phone)) userId = u.s("userId");
        if (userId == null) userId = newId();
        Rec user = new Rec()
                .with("appUserId", newId())
                .with("userId", userId)
                .with("phone", phone)
                .with("pwd", pwd)
                .with("userType", userType)
                .with("checkStatus", "3")
                .with("nickName", phone)
                .with("photo", "")
                .with("createDate", now());
        users.add(user);
        return user;
    }

    public Rec user(String appUserId) {
        if (appUserId == null) return null;
        for (Rec u : users) if (appUserId.equals(u.s("appUserId"))) return u;
        return null;
    }

    public List<Rec> usersByPhone(String phone) {
        List<Rec> list = new ArrayList<>();
        for (Rec u : users) if (u.s("phone") != null && u.s("phone").equals(phone)) list.add(u);
        return list;
    }

    /** The userId (the phone's account) for an appUserId or a userId. */
    public String accountOf(String id) {
        if (id == null) return null;
        Rec user = user(id);
        if (user != null) return user.s("userId");
        for (Rec u : users) if (id.equals(u.s("userId"))) return id;
        return null;
    }

    /** The user as the app reads it (UserInfoModel keys), without the password. */
    public Rec userView(Rec user) {
        Rec view = new Rec(user);
        view.remove("pwd");
        return view;
    }

    public List<Rec> userViews(String phone) {
        List<Rec> list = new ArrayList<>();
        for (Rec u : usersByPhone(phone)) list.add(userView(u));
        return list;
    }

    // ---- wallet ----

    /** The wallet of the account of an appUserId or userId, created empty on first use. */
    public Rec wallet(String id) {
        String account = accountOf(id);
        if (account == null) return null;
        Rec wallet = wallets.get(account);
        if (wallet == null) {
            wallet = new Rec().with("canUseMoney", "0.00").with("freezeMoney", "0.00").with("canUseAndFreezeMoney", "0.00");
            wallets.put(account, wallet);
        }
        return wallet;
    }

    public String payPassword(String id) {
        String account = accountOf(id);
        return account == null ? null : payPasswords.get(account);
    }

    // ---- waybills and the rest ----

    /** A waybill by waybillId or waybillNo. */
    public Rec waybill(String idOrNo) {
        if (idOrNo == null) return null;
        for (Rec w : waybills) if (idOrNo.equals(w.s("waybillId")) || idOrNo.equals(w.s("waybillNo"))) return w;
        return null;
    }

    public Rec car(String myCarId) {
        for (Rec c : cars) if (myCarId != null && myCarId.equals(c.s("myCarId"))) return c;
        return null;
    }

    public Rec ship(String myShipId) {
        for (Rec s : ships) if (myShipId != null && myShipId.equals(s.s("myShipId"))) return s;
        return null;
    }

    /** The default car of a user (flagType "1"), else the latest one, else null. */
    public Rec defaultCar(String appUserId) {
        Rec last = null;
        for (Rec c : cars) {
            if (appUserId != null && appUserId.equals(c.s("appUserId"))) {
                if ("1".equals(c.s("flagType"))) return c;
                last = c;
            }
        }
        return last;
    }

    public Rec defaultShip(String appUserId) {
        Rec last = null;
        for (Rec s : ships) {
            if (appUserId != null && appUserId.equals(s.s("appUserId"))) {
                if ("1".equals(s.s("flagType"))) return s;
                last = s;
            }
        }
        return last;
    }

    public Rec returnPost(String id) {
        for (Rec r : returnPosts) if (id != null && id.equals(r.s("returnPostId"))) return r;
        return null;
    }

    /** The label of a dictionary value, the value itself when unknown, blank when none is stored. */
    public String label(String key, String value) {
        List<Rec> values = dict.get(key);
        if (values != null && value != null) {
            for (Rec v : values) if (value.equals(v.s("value"))) return v.s("label");
        }
        return value == null ? "" : value;
    }

    /** Average of the (attitude + speed) / 2 of a user's comments, one decimal; "5.0" with none. */
    public String commentScore(String appUserId) {
        double sum = 0;
        int n = 0;
        for (Rec c : comments) {
            if (appUserId != null && appUserId.equals(c.s("beAppUserId"))) {
                try {
                    sum += (Double.parseDouble(c.s("attitude")) + Double.parseDouble(c.s("speed"))) / 2;
                    n++;
                } catch (Exception ignored) {
                    // a comment without numbers does not count
                }
            }
        }
        return n == 0 ? "5.0" : String.format("%.1f", sum / n);
    }

    /** Adds a system message to one user. */
    public void message(String appUserId, String title, String content) {
        messages.add(new Rec().with("sysMsgId", newId()).with("appUserId", appUserId)
                .with("msgTitle", title).with("msgContent", content).with("updateDate", millis()));
    }
}
