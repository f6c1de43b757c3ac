/*
 * Coin purchase endpoints of the stand-in game server (see StubServer), standing in for the charge back end and the
 * payment provider's notice: orders are created unpaid in the user's State and stay so; only a test's own call
 * (markPaid) pays one and credits its coins. Products and charge coupons come from stub-server/pay.json.
 */
package com.talrera.stub.server;

import static com.talrera.stub.server.Routes.map;

import com.talrera.stub.server.StubServer.ApiError;
import com.talrera.stub.server.State.User;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class PayRoutes {

    private PayRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(StubServer server) {
        State state = server.state;
        Map<String, Object> pay;
        try (InputStream in = PayRoutes.class.getResourceAsStream("/stub-server/pay.json")) {
            pay = StubServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        List<Map<String, Object>> coupons = (List<Map<String, Object>>) pay.get("chargeCoupons");

        server.route("charge/coupon/chargeCoupon", r -> {
            r.user();
            return map("chargeCoupon", coupons);
        });
        server.route("pay/pay/createOrder", r -> {
            User user = r.user();
            Map<String, Object> product = ((Map<String, Map<String, Object>>) pay.get("products")).get(r.need("productId"));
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
            return map("orderId", orderId, "rmb", rmb, "sign", "orderId=" + orderId + "&rmb=" + rmb + "&payType=" + r.get("payType"));
        });
        // An unpaid order answers no data, which the app reads as "not paid yet".
        server.route("pay/pay/queryOrder", r -> {
            Map<String, Object> order = r.user().payOrders.get(r.need("orderId"));
            if (order == null) {
                throw new ApiError(400, "订单不存在");
            }
            return ((Number) order.get("status")).intValue() == 1
                    ? map("status", 1, "coin", String.valueOf(order.get("coin")), "amount", order.get("rmb")) : null;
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
