/*
 * Coin purchase endpoints of the stand-in game server (see StubServer), standing in for the charge back end and the
 * payment provider's notice: orders are created unpaid in the user's State and stay so; only a test's own call
 * (markPaid) pays one and credits its coins. Products, the offers that sell them (quick top-up, new player's
 * offer, marketing banners) and charge coupons come from stub-server/pay.json.
 */
package com.talrera.stub.server;

import static com.talrera.stub.server.Routes.map;

import com.talrera.stub.server.StubServer.ApiError;
import com.talrera.stub.server.State.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PayRoutes {

    private PayRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(StubServer server) {
        State state = server.state;
        Map<String, Object> pay = StubServer.json("pay.json");
        List<Map<String, Object>> coupons = (List<Map<String, Object>>) pay.get("chargeCoupons");

        Map<String, Map<String, Object>> products = (Map<String, Map<String, Object>>) pay.get("products");
        // the room's quick top-up (type 0) and the new player's offer (type 1): the products on sale
        server.route("charge/purchaseItem/fastPurchaseItem", r -> {
            r.user();
            List<Object> items = new ArrayList<>();
            for (Object id : (List<Object>) pay.get(r.integer("type", 0) == 1 ? "newUserPurchase" : "fastPurchase")) {
                Map<String, Object> product = products.get(id);
                items.add(map("productId", id, "rmb", Double.parseDouble((String) product.get("rmb")), "amount", product.get("coin"),
                        "awardAmount", "0", "totalAmount", String.valueOf(((Number) product.get("coin")).longValue())));
            }
            return map("fastAmountPriceVo", items.isEmpty() ? null : map("amountPrice", items));
        });
        // marketing banners of a screen (position), each selling a product
        server.route("show/banner/marketingBanner", r -> {
            r.user();
            List<Object> banners = new ArrayList<>();
            for (Map<String, Object> banner : (List<Map<String, Object>>) pay.get("marketingBanners")) {
                if (((Number) banner.get("position")).intValue() == r.integer("position", 0)) {
                    Map<String, Object> product = products.get(banner.get("productId"));
                    banners.add(map("pic", banner.get("pic"), "url", "", "purchaseFavor",
                            map("productId", banner.get("productId"), "rmb", product.get("rmb"), "amount", product.get("coin"))));
                }
            }
            return map("list", banners);
        });
        server.route("charge/coupon/chargeCoupon", r -> {
            r.user();
            return map("chargeCoupon", coupons);
        });
        server.route("pay/pay/createOrder", r -> {
            User user = r.user();
            Map<String, Object> product = products.get(r.need("productId"));
            if (product == null) {
                throw new ApiError(400, "商品不存在");
            }
            String rmb = (String) product.get("rmb");
            long coin = ((Number) product.get("coin")).longValue();
            String couponId = r.get("couponRecordId");
            for (Map<String, Object> c : coupons) {
                if (c.get("id").equals(couponId) && Double.parseDouble(rmb) * 100 >= ((Number) c.get("condition")).doubleValue()) {
                    coin += Long.parseLong((String) c.get("award"));
                }
            }
            String orderId = "P" + state.newId();
            user.payOrders.put(orderId, map("orderId", orderId, "rmb", rmb, "coin", coin, "payType", r.get("payType"), "status", 0));
            String order = "orderId=" + orderId + "&rmb=" + rmb;
            switch (r.integer("payType", 0)) {
                case 28: // Alipay's pay page, opened in the Alipay app
                    return map("orderId", orderId, "rmb", rmb, "sign", "alipays://platformapi/startapp?appId=20000067&thirdPartSchema=xhDoll&" + order);
                case 0: // the order string of Alipay's SDK
                    return map("orderId", orderId, "rmb", rmb, "sign", "app_id=20000067&out_trade_no=" + orderId + "&total_amount=" + rmb);
                default: // UnionPay's order info (WeChat reads none: it is never installed here)
                    return map("orderId", orderId, "rmb", rmb, "sign", order);
            }
        });
        // An unpaid order answers no data, which the app reads as "not paid yet".
        // A paid order answers the balance after it (coin), as the app shows it.
        server.route("pay/pay/queryOrder", r -> {
            User user = r.user();
            Map<String, Object> order = user.payOrders.get(r.need("orderId"));
            if (order == null) {
                throw new ApiError(400, "订单不存在");
            }
            return ((Number) order.get("status")).intValue() == 1
                    ? map("status", 1, "coin", String.valueOf(user.coins), "amount", order.get("rmb")) : null;
        });
    }

    /** Pays the order as the provider's notice would, crediting its coins; for tests only. */
    public static void markPaid(StubServer server, String orderId) {
        synchronized (server.state) {
            for (User user : server.state.users.values()) {
                Map<String, Object> order = user.payOrders.get(orderId);
                if (order != null && ((Number) order.get("status")).intValue() == 0) {
                    order.put("status", 1);
                    user.coins += ((Number) order.get("coin")).longValue();
                }
            }
        }
    }
}
