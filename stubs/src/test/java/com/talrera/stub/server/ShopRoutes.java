/*
 * Endpoints of the stand-in mall server (see StubServer) for face A's shop: the goods types and the goods of a type,
 * of the new arrivals (productTypeId -30) or of the best sellers (-40), paged; the user's default address from the
 * addresses kept in State; a mall order's detail and the confirmation of its receipt (status 3, sent, to 4, done);
 * and, for the express service, the tracking events kept with the order ("logistics"). Goods: stub-server/shop.json.
 */
package com.talrera.stub.server;

import static com.talrera.stub.server.Routes.map;
import static com.talrera.stub.server.Routes.page;

import com.talrera.stub.server.StubServer.ApiError;
import com.talrera.stub.server.StubServer.Req;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class ShopRoutes {

    private ShopRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(StubServer server) {
        Map<String, Object> shop;
        try (InputStream in = ShopRoutes.class.getResourceAsStream("/stub-server/shop.json")) {
            shop = StubServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        List<Map<String, Object>> goods = (List<Map<String, Object>>) shop.get("goods");

        server.route("order/orderInfo", r -> map("orderInfo", shopOrder(r)));
        server.route("order/confirmGoods", r -> {
            Map<String, Object> order = shopOrder(r);
            if (((Number) order.get("status")).intValue() != 3) {
                throw new ApiError(400, "订单状态异常");
            }
            order.put("status", 4);
            return null;
        });
        server.route("logistics/index", r -> {
            String orderNo = r.need("submitId");
            Map<String, Object> order = server.state.users.values().stream().flatMap(u -> u.shopOrders.stream())
                    .filter(o -> orderNo.equals(o.get("orderNo"))).findFirst().orElseThrow(() -> new ApiError(400, "订单不存在"));
            return map("list", order.getOrDefault("logistics", List.of()));
        });
        server.route("home/productType", r -> map("typeList", shop.get("types")));
        server.route("home/getProductList", r -> {
            int type = r.integer("productTypeId", 0);
            List<Map<String, Object>> of = goods.stream().filter(g -> type == -30 ? Boolean.TRUE.equals(g.get("new"))
                    : type == -40 ? Boolean.TRUE.equals(g.get("hot")) : ((Number) g.get("typeId")).intValue() == type)
                    .collect(Collectors.toList());
            return page(of, r.integer("pageNo", 1), r.integer("pageSize", 20), "productList");
        });
        // no data while the user has no default address
        server.route("user/address/getAddress", r -> r.user().addresses.stream()
                .filter(a -> Boolean.TRUE.equals(a.get("defaultSelection"))).findFirst().orElse(null));
    }

    private static Map<String, Object> shopOrder(Req r) throws ApiError {
        String orderNo = r.need("orderNo");
        return r.user().shopOrders.stream().filter(o -> orderNo.equals(o.get("orderNo"))).findFirst()
                .orElseThrow(() -> new ApiError(400, "订单不存在"));
    }
}
