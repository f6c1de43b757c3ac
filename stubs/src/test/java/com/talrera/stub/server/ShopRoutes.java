/*
 * Endpoints of the stand-in mall server (see StubServer) for face A's shop: the goods types and the goods of a type,
 * of the new arrivals (productTypeId -30) or of the best sellers (-40), paged; the user's default address from the
 * addresses kept in State; a mall order's detail and the confirmation of its receipt (status 3, sent, to 4, done);
 * and, for the express service, the tracking events kept with the order ("logistics"); the region tree and a
 * county's towns; the charge host's goods-order confirmation (a goods item's order lines and sum), its mall payment
 * (pay/createPayOrder makes an order awaiting payment, which only a payment could move on) and the orders by status.
 * Goods and regions: stub-server/shop.json.
 */
package com.talrera.stub.server;

import static com.talrera.stub.server.Routes.map;
import static com.talrera.stub.server.Routes.page;

import com.talrera.stub.server.StubServer.ApiError;
import com.talrera.stub.server.StubServer.Req;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class ShopRoutes {

    private ShopRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(StubServer server) {
        Map<String, Object> shop = StubServer.json("shop.json");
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
        // a test may give other types as the seed's "productTypes"
        server.route("home/productType", r -> map("typeList", server.state.seed.getOrDefault("productTypes", shop.get("types"))));
        server.route("home/getProductList", r -> {
            int type = r.integer("productTypeId", 0);
            List<Map<String, Object>> of = goods.stream().filter(g -> type == -30 ? Boolean.TRUE.equals(g.get("new"))
                    : type == -40 ? Boolean.TRUE.equals(g.get("hot")) : ((Number) g.get("typeId")).intValue() == type)
                    .collect(Collectors.toList());
            return page(of, r.integer("pageNo", 1), r.integer("pageSize", 20), "productList");
        });
        server.route("business/sys/allAddressFile", r -> shop.get("regions"));
        server.route("user/address/api/downRegion", r -> map("list",
                ((Map<String, Object>) shop.get("towns")).getOrDefault(r.need("parentId"), List.of())));
        // the charge host's goods-order confirmation: the goods of that sku (each goods is its one sku), num of them
        server.route("goodsOrder/confirmOrder", r -> {
            r.user();
            Map<String, Object> good = good(goods, r.need("skuId"));
            int num = r.integer("num", 1);
            return map("goodList", List.of(orderGoods(good, num)), "noStockList", List.of(), "moneyType", 0, "totalNum", num,
                    "totalPrice", sum(good, num));
        });
        // the charge host's mall payment: a goods order awaiting payment (status 1), priced from the goods list, made
        // at a time in seconds, with no carriage to pay
        server.route("pay/createPayOrder", r -> {
            State.User user = r.user();
            Map<String, Object> good = good(goods, r.need("skuId"));
            String addressId = r.need("addressId");
            Map<String, Object> address = user.addresses.stream().filter(a -> addressId.equals(a.get("addressId")))
                    .findFirst().orElseThrow(() -> new ApiError(400, "请填写收货地址"));
            int num = r.integer("num", 1);
            String sum = sum(good, num);
            String orderNo = "M" + server.state.newId();
            Map<String, Object> order = new java.util.HashMap<>(address);
            order.putAll(map("orderNo", orderNo, "status", 1, "sumRmb", sum, "goodsSumRmb", sum, "sendRmb", "0", "count", num,
                    "createTime", System.currentTimeMillis() / 1000, "goodsList", List.of(orderGoods(good, num))));
            user.shopOrders.add(0, order);
            return map("orderId", orderNo, "rmb", sum, "sign", "orderId=" + orderNo + "&rmb=" + sum);
        });
        server.route("pay/queryOrder", r -> {
            Map<String, Object> order = shopOrder(r, r.need("orderId"));
            return ((Number) order.get("status")).intValue() == 1 ? null : map("status", 1, "amount", order.get("sumRmb"));
        });
        server.route("order/list", r -> {
            int status = r.integer("status", 0);
            return page(r.user().shopOrders.stream().filter(o -> status == 0 || ((Number) o.get("status")).intValue() == status)
                    .collect(Collectors.toList()), r.integer("pageNo", 1), r.integer("pageSize", 20), "orderList");
        });
        // no data while the user has no default address
        server.route("user/address/getAddress", r -> r.user().addresses.stream()
                .filter(a -> Boolean.TRUE.equals(a.get("defaultSelection"))).findFirst().orElse(null));
    }

    private static Map<String, Object> good(List<Map<String, Object>> goods, String skuId) throws ApiError {
        return goods.stream().filter(g -> skuId.equals(String.valueOf(((Number) g.get("id")).longValue())))
                .findFirst().orElseThrow(() -> new ApiError(400, "商品不存在"));
    }

    private static String sum(Map<String, Object> good, int num) {
        return new java.math.BigDecimal((String) good.get("price")).multiply(java.math.BigDecimal.valueOf(num)).toPlainString();
    }

    /** num of the goods in an order (OrderGoodsVo and GoodsInfo fields). */
    private static Map<String, Object> orderGoods(Map<String, Object> good, int num) {
        return map("productId", good.get("id"), "skuId", good.get("id"), "name", good.get("name"), "image", good.get("images"),
                "price", good.get("price"), "skuStr", good.get("skuStr"), "count", num, "countRmb", sum(good, num));
    }

    private static Map<String, Object> shopOrder(Req r) throws ApiError {
        return shopOrder(r, r.need("orderNo"));
    }

    private static Map<String, Object> shopOrder(Req r, String orderNo) throws ApiError {
        return r.user().shopOrders.stream().filter(o -> orderNo.equals(o.get("orderNo"))).findFirst()
                .orElseThrow(() -> new ApiError(400, "订单不存在"));
    }
}
