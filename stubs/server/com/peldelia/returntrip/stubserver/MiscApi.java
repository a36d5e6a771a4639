// Stands in for the app server's other endpoints: dict, adverts, news, harbours, comments, complaints, feedback, invites, messages, points, addresses, locations, uploads.
package com.peldelia.returntrip.stubserver;

import com.peldelia.returntrip.stubserver.Store.Rec;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.peldelia.returntrip.stubserver.StubServer.fail;
import static com.peldelia.returntrip.stubserver.StubServer.ok;
import static com.peldelia.returntrip.stubserver.StubServer.page;
import static com.peldelia.returntrip.stubserver.WaybillApi.eq;
import static com.peldelia.returntrip.stubserver.WaybillApi.newestFirst;

final class MiscApi {

    /** Points the inviter earns for each invited friend who registers. */
    static final String INVITE_SCORE = "10";

    private MiscApi() {
    }

    static void register(StubServer server, Store store) {
        // dict/findDict/{key}: DictModel rows (value, label); an unknown key answers an empty list
        server.on("dict/findDict/*", req -> {
            List<Rec> values = store.dict.get(req.arg);
            return ok(values == null ? new ArrayList<Rec>() : values);
        });
        // adverts: pageNo, pageSize, position ("0" home, "2" truck, "3" ship)
        server.on("advert/listAdverts", req -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec a : store.adverts) if (req.filter("position") == null || req.filter("position").equals(a.s("position"))) rows.add(a);
            rows.sort(Comparator.comparingDouble(a -> CarrierApi.number(a.s("sort"), 0)));
            return ok(page(rows, req));
        });
        // carousel/listCarousels/{id}: the home adverts
        server.on("carousel/listCarousels/*", req -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec a : store.adverts) if ("0".equals(a.s("position"))) rows.add(a);
            return ok(rows);
        });
        // news: pageNo, pageSize, type
        server.on("information/listInformations", req -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec i : newestFirst(store.information)) if (req.filter("type") == null || req.filter("type").equals(i.s("type"))) rows.add(i);
            return ok(page(rows, req));
        });
        server.on("harbour/listHarbours", req -> ok(page(store.harbours, req)));

        // ---- feedback, complaints, comments ----
        server.on("feedback/addFeedback", req -> {
            if (store.user(req.p("appUserId")) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            if (AccountApi.isEmpty(req.p("content"))) return fail("\u8bf7\u586b\u5199\u53cd\u9988\u5185\u5bb9");
            store.feedback.add(new Rec().with("feedbackId", store.newId()).with("appUserId", req.p("appUserId"))
                    .with("title", req.p("title")).with("content", req.p("content")).with("createDate", Store.now()));
            return ok(null);
        });
        // addComplaint: appUserId, img, reason, type, waybillNo
        server.on("complaint/addComplaint", req -> {
            if (store.user(req.p("appUserId")) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            Rec w = store.waybill(req.p("waybillNo"));
            if (w == null) return fail("\u8fd0\u5355\u4e0d\u5b58\u5728");
            if (AccountApi.isEmpty(req.p("reason"))) return fail("\u8bf7\u586b\u5199\u6295\u8bc9\u539f\u56e0");
            if ("2".equals(req.p("type"))) {
                // an appeal (type 2) answers the other side's complaint on that waybill and is stored on it
                for (Rec c : newestFirst(store.complaints)) {
                    if (!eq(w.s("waybillId"), c.s("waybillId")) || eq(req.p("appUserId"), c.s("appUserId"))) continue;
                    c.with("appealReason", req.p("reason")).with("appealImg", req.p("img")).put("appealAppUserId", req.p("appUserId"));
                    return ok(null);
                }
                return fail("\u6295\u8bc9\u4e0d\u5b58\u5728");
            }
            store.complaints.add(new Rec().with("complaintId", store.newId()).with("appUserId", req.p("appUserId"))
                    .with("waybillId", w.s("waybillId")).with("waybillNo", w.s("waybillNo")).with("img", req.p("img"))
                    .with("reason", req.p("reason")).with("type", req.p("type")).with("createDate", Store.now()));
            return ok(null);
        });
        // listComplaintWaybills: appUserId -> complaints made by or against the user, with their waybills (ComplaintModel keys)
        server.on("complaint/listComplaintWaybills", req -> {
            String appUserId = req.p("appUserId");
            List<Rec> rows = new ArrayList<>();
            for (Rec c : newestFirst(store.complaints)) {
                Rec w = store.waybill(c.s("waybillId"));
                if (w == null) continue;
                boolean mine = eq(appUserId, c.s("appUserId"));
                boolean against = !mine && (eq(appUserId, w.s("cargoAppUserId")) || eq(appUserId, w.s("ownersAppUserId")));
                if (!mine && !against) continue;
                Rec row = WaybillApi.view(store, w, appUserId);
                row.putAll(c);
                rows.add(row);
            }
            return ok(page(rows, req));
        });
        // addComment: appUserId, beAppUserId, waybillNo, attitude, speed, leaveMsg
        server.on("comment/addComment", req -> {
            if (store.user(req.p("appUserId")) == null || store.user(req.p("beAppUserId")) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            store.comments.add(new Rec().with("commentId", store.newId()).with("appUserId", req.p("appUserId"))
                    .with("beAppUserId", req.p("beAppUserId")).with("waybillNo", req.p("waybillNo"))
                    .with("attitude", req.p("attitude")).with("speed", req.p("speed")).with("leaveMsg", req.p("leaveMsg"))
                    .with("updateDate", Store.millis()));
            return ok(null);
        });
        // listComments: appUserId -> the ratings the user received (ShipperGradeModel keys)
        server.on("comment/listComments", req -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec c : newestFirst(store.comments)) {
                if (!eq(req.p("appUserId"), c.s("beAppUserId"))) continue;
                Rec row = new Rec(c);
                Rec author = store.user(c.s("appUserId"));
                row.put("appUserName", author == null ? "" : author.s("nickName"));
                rows.add(row);
            }
            return ok(page(rows, req));
        });

        // ---- invites, points, messages ----
        // addInvite: appUserId, beInvitePhones (one or more phones)
        server.on("invite/addInvite", req -> {
            if (store.user(req.p("appUserId")) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            String phones = req.p("beInvitePhones") == null ? "" : req.p("beInvitePhones");
            int added = 0;
            for (String phone : phones.split("[,\uff0c;\\s|]+")) {
                if (phone.isEmpty()) continue;
                boolean known = false;
                for (Rec i : store.invites) known |= eq(req.p("appUserId"), i.s("appUserId")) && eq(phone, i.s("phoneNum"));
                if (known) continue;
                store.invites.add(new Rec().with("inviteId", store.newId()).with("appUserId", req.p("appUserId"))
                        .with("phoneNum", phone).with("score", "0").with("createDate", Store.now()));
                added++;
            }
            return added == 0 ? fail("\u8bf7\u586b\u5199\u88ab\u9080\u8bf7\u4eba\u624b\u673a\u53f7") : ok(null);
        });
        // getInvitePhones/{appUserId} -> InviteModel: phoneNum = how many invited phones have registered, score = points per such friend
        server.on("invite/getInvitePhones/*", req -> {
            int registered = 0;
            for (Rec i : store.invites) if (eq(req.arg, i.s("appUserId")) && !store.usersByPhone(i.s("phoneNum")).isEmpty()) registered++;
            return ok(new Rec().with("phoneNum", String.valueOf(registered)).with("score", INVITE_SCORE));
        });
        server.on("integral/findIntegral", req -> {
            if (store.user(req.p("appUserId")) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            String points = store.integral.get(req.p("appUserId"));
            return ok(new Rec().with("fraction", points == null ? "0" : points));
        });
        // listSysMsgs: appUserId -> the user's messages and those for everybody (MessageModel keys)
        server.on("sysMsg/listSysMsgs", req -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec m : newestFirst(store.messages)) if (m.s("appUserId") == null || eq(req.p("appUserId"), m.s("appUserId"))) rows.add(m);
            return ok(page(rows, req));
        });

        // ---- useful addresses ----
        server.on("usefulAddresses/add", req -> {
            if (store.user(req.p("appUserId")) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            Rec address = new Rec(req.params).with("usefulAddressesId", store.newId()).with("createDate", Store.now());
            store.addresses.add(address);
            return ok(address);
        });
        server.on("usefulAddresses/update", req -> {
            Rec address = address(store, req.p("usefulAddressesId"));
            if (address == null) return fail("\u5730\u5740\u4e0d\u5b58\u5728");
            for (String key : req.params.keySet()) {
                if (!"usefulAddressesId".equals(key) && !"appUserId".equals(key)) address.put(key, req.p(key));
            }
            return ok(address);
        });
        server.on("usefulAddresses/delete/*", req -> {
            Rec address = address(store, req.arg);
            if (address == null) return fail("\u5730\u5740\u4e0d\u5b58\u5728");
            store.addresses.remove(address);
            return ok(null);
        });
        // list: appUserId, landorsea, type
        server.on("usefulAddresses/list", req -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec a : newestFirst(store.addresses)) {
                if (!eq(req.p("appUserId"), a.s("appUserId"))) continue;
                if (req.filter("landorsea") != null && a.s("landorsea") != null && !req.filter("landorsea").equals(a.s("landorsea"))) continue;
                if (req.filter("type") != null && a.s("type") != null && !req.filter("type").equals(a.s("type"))) continue;
                rows.add(a);
            }
            return ok(page(rows, req));
        });

        // ---- locations and uploads ----
        server.on("rtls/addRtls", req -> {
            if (store.user(req.p("appUserId")) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            if (CarrierApi.point(req.p("lat"), req.p("lng")) == null) return fail("\u4f4d\u7f6e\u4e0d\u6b63\u786e");
            store.locations.put(req.p("appUserId"), new Rec().with("lat", req.p("lat")).with("lng", req.p("lng"))
                    .with("updateDate", Store.now()));
            return ok(null);
        });
        // upload/file: multipart part "file" -> {fileUrl: "/returntrip/upload/..."}, served back by GET
        server.on("upload/file", req -> {
            StubServer.Upload upload = req.files.get("file");
            if (upload == null && !req.files.isEmpty()) upload = req.files.values().iterator().next();
            if (upload == null) return fail("\u8bf7\u9009\u62e9\u6587\u4ef6");
            String name = upload.fileName == null ? "file" : upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            String path = StubServer.UPLOAD + store.newId() + "_" + name;
            store.files.put(path, new Store.StoredFile(upload.contentType, upload.bytes));
            return ok(new Rec().with("fileUrl", path));
        });
    }

    private static Rec address(Store store, String id) {
        for (Rec a : store.addresses) if (eq(id, a.s("usefulAddressesId"))) return a;
        return null;
    }
}
