// Stands in for the app server's money endpoints: wallet/*, pay/* (sign strings for unpaid orders) and mybank/* (bank cards).
package com.peldelia.returntrip.stubserver;

import com.peldelia.returntrip.stubserver.Store.Rec;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static com.peldelia.returntrip.stubserver.StubServer.both;
import static com.peldelia.returntrip.stubserver.StubServer.bothFail;
import static com.peldelia.returntrip.stubserver.StubServer.fail;
import static com.peldelia.returntrip.stubserver.StubServer.ok;
import static com.peldelia.returntrip.stubserver.StubServer.page;
import static com.peldelia.returntrip.stubserver.WaybillApi.eq;

final class WalletApi {

    private WalletApi() {
    }

    static void register(StubServer server, Store store) {
        // findWallet/{appUserId or userId}: MyWalletModel; payPwdFlag "1" = a pay password is set, "2" = none yet
        server.on("wallet/findWallet/*", req -> {
            Rec wallet = store.wallet(req.arg);
            if (wallet == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            Rec view = new Rec(wallet).with("appUserId", req.arg)
                    .with("payPwdFlag", store.payPassword(req.arg) == null ? "2" : "1");
            return ok(view);
        });
        // receivedLists/{appUserId}: wallet history (WalletDetailModel keys), paged as WalletDetailListActivity's list asks
        server.on("wallet/receivedLists/*", req -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec flow : WaybillApi.newestFirst(store.walletFlows)) if (eq(req.arg, flow.s("appUserId"))) rows.add(flow);
            return ok(page(rows, req));
        });
        // rechargePwd (PUT): appUserId, payPwd, realName, idCardNo -> sets the pay password of the user's phone
        server.on("wallet/rechargePwd", req -> {
            Rec user = store.user(req.p("appUserId"));
            if (user == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            if (AccountApi.isEmpty(req.p("payPwd"))) return fail("\u652f\u4ed8\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            if (!AccountApi.isEmpty(user.s("idCardNo")) && !AccountApi.isEmpty(req.p("idCardNo"))
                    && !user.s("idCardNo").equalsIgnoreCase(req.p("idCardNo").trim())) {
                return fail("\u8eab\u4efd\u4fe1\u606f\u4e0d\u7b26");
            }
            store.payPasswords.put(user.s("userId"), req.p("payPwd"));
            return ok(null);
        });
        // recharge: appUserId, money, payType -> an unpaid order (PayResultModel); the wallet is credited only when paid, never here
        server.on("wallet/recharge", req -> {
            if (store.user(req.p("appUserId")) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            double money = CarrierApi.number(req.p("money"), -1);
            if (money <= 0) return fail("\u5145\u503c\u91d1\u989d\u4e0d\u6b63\u786e");
            Rec order = new Rec().with("orderNumber", "CZ" + store.newId()).with("appUserId", req.p("appUserId"))
                    .with("money", req.p("money")).with("payType", req.p("payType")).with("paid", "0")
                    .with("createDate", Store.now());
            store.orders.add(order);
            return ok(new Rec().with("orderNumber", order.s("orderNumber")).with("payType", order.s("payType")));
        });
        // withdraw: appUserId, money, payPwd, myBankcardId (a card of the user's) -> the usable money falls and a history row
        // (WalletDetailModel keys) is kept: orderType "5" with incomeExpenses "2" is the list's 提现, type "6" AccountFlowType.WITHDRAW
        server.on("wallet/withdraw", req -> {
            String appUserId = req.p("appUserId");
            if (store.user(appUserId) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            String error = WaybillApi.checkPayPassword(store, appUserId, req.p("payPwd"));
            if (error != null) return fail(error);
            String card = req.p("myBankcardId");
            if (AccountApi.isEmpty(card)) return fail("\u8bf7\u9009\u62e9\u5230\u8d26\u94f6\u884c\u5361");
            if (!eq(appUserId, cardOwner(store, card))) return fail("\u94f6\u884c\u5361\u4e0d\u5b58\u5728");
            Rec wallet = store.wallet(appUserId);
            BigDecimal money = amount(req.p("money"));
            BigDecimal usable = amount(wallet.s("canUseMoney"));
            if (money == null || money.signum() <= 0) return fail("\u63d0\u73b0\u91d1\u989d\u4e0d\u6b63\u786e");
            if (money.compareTo(usable) > 0) return fail("\u53ef\u63d0\u73b0\u91d1\u989d\u4e0d\u8db3");
            String left = usable.subtract(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
            wallet.put("canUseMoney", left);
            wallet.put("canUseAndFreezeMoney", amount(wallet.s("canUseAndFreezeMoney")).subtract(money).setScale(2, RoundingMode.HALF_UP).toPlainString());
            store.walletFlows.add(new Rec().with("appUserId", appUserId).with("orderNo", "TX" + store.newId()).with("orderType", "5")
                    .with("incomeExpenses", "2").with("type", "6").with("price", money.setScale(2, RoundingMode.HALF_UP).toPlainString())
                    .with("balance", left).with("payType", "3").with("myBankcardId", card).with("createDatePro", Store.now()));
            return ok(null);
        });
        // alipay/sign: isDebug, orderNumber -> the order string handed to the Alipay stand-in
        server.on("pay/alipay/sign", req -> {
            Rec order = order(store, req.p("orderNumber"));
            if (order == null) return fail("\u8ba2\u5355\u4e0d\u5b58\u5728");
            return ok("out_trade_no=" + order.s("orderNumber") + "&total_amount=" + order.s("money")
                    + "&subject=recharge&sign_type=RSA&sign=stub");
        });
        // weixin/sign: isDebug, orderNumber -> WXPayModel for the WeChat stand-in
        server.on("pay/weixin/sign", req -> {
            Rec order = order(store, req.p("orderNumber"));
            if (order == null) return fail("\u8ba2\u5355\u4e0d\u5b58\u5728");
            return ok(new Rec().with("appid", "stub-app").with("partnerid", "stub-partner")
                    .with("prepayid", "prepay-" + order.s("orderNumber")).with("noncestr", order.s("orderNumber"))
                    .with("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).with("package", "Sign=WXPay")
                    .with("sign", "stub"));
        });

        // ---- bank cards ----
        server.on("mybank/validateCard", req -> {
            String error = cardError(req);
            return error == null ? ok(null) : fail(error);
        });
        server.on("mybank/addMyBankcard", req -> {
            if (store.user(req.p("appUserId")) == null) return fail("\u7528\u6237\u4e0d\u5b58\u5728");
            String error = cardError(req);
            if (error != null) return fail(error);
            Rec card = new Rec().with("myBankcardId", store.newId()).with("appUserId", req.p("appUserId"))
                    .with("accno", req.p("accNo").replace(" ", "")).with("certifid", req.p("certifId"))
                    .with("certiftp", req.p("certifTp")).with("customernm", req.p("customerNm"))
                    .with("phoneno", req.p("phoneNo"));
            store.bankCards.add(card);
            return ok(card);
        });
        // listMyBankcards/{appUserId}: read by ResponseHelper (data list) and by ResponeModel
        server.on("mybank/listMyBankcards/*", req -> {
            if (store.user(req.arg) == null) return bothFail("\u7528\u6237\u4e0d\u5b58\u5728");
            List<Rec> rows = new ArrayList<>();
            for (Rec card : store.bankCards) if (eq(req.arg, card.s("appUserId"))) rows.add(card);
            return both(rows);
        });
    }

    /** The amount in a money text, zero when empty, null when not a number. */
    private static BigDecimal amount(String text) {
        try {
            return AccountApi.isEmpty(text) ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The appUserId that owns the card, or null. */
    private static String cardOwner(Store store, String myBankcardId) {
        for (Rec c : store.bankCards) if (eq(myBankcardId, c.s("myBankcardId"))) return c.s("appUserId");
        return null;
    }

    private static Rec order(Store store, String orderNumber) {
        for (Rec o : store.orders) if (eq(orderNumber, o.s("orderNumber"))) return o;
        return null;
    }

    /** A card is accepted when its number is 12-19 digits and name, id number and phone are present. */
    private static String cardError(StubServer.Req req) {
        String accNo = req.p("accNo") == null ? "" : req.p("accNo").replace(" ", "");
        if (!accNo.matches("\\d{12,19}")) return "\u94f6\u884c\u5361\u53f7\u4e0d\u6b63\u786e";
        if (AccountApi.isEmpty(req.p("customerNm"))) return "\u8bf7\u586b\u5199\u6301\u5361\u4eba\u59d3\u540d";
        if (AccountApi.isEmpty(req.p("certifId"))) return "\u8bf7\u586b\u5199\u8bc1\u4ef6\u53f7";
        if (AccountApi.isEmpty(req.p("phoneNo"))) return "\u8bf7\u586b\u5199\u624b\u673a\u53f7";
        return null;
    }
}
