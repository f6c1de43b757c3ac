/*
 * Hold-the-machine endpoints of the stand-in game server (see StubServer), standing in for the game server's hold
 * service: the hold packages (coin products of stub-server/pay.json named in stub-server/hold.json), the hold order
 * query and giving a machine up. A machine with "holdSeconds" keeps itself for a player short of coins for that long
 * (ImServer answers that start with 536 and sets "holder"/"holdUntil"); orders are PayRoutes' and stay unpaid.
 */
package com.talrera.stub.server;

import static com.talrera.stub.server.Routes.map;

import com.talrera.stub.server.StubServer.ApiError;
import com.talrera.stub.server.State.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class HoldRoutes {

    private HoldRoutes() {
    }

    /** Seconds left of the user's hold on the machine, 0 when it has none. */
    static long holdLeft(Map<String, Object> machine, String userId) {
        return userId.equals(machine.get("holder"))
                ? Math.max(0, (((Number) machine.get("holdUntil")).longValue() - System.currentTimeMillis()) / 1000) : 0;
    }

    @SuppressWarnings("unchecked")
    static void install(StubServer server) {
        State state = server.state;
        Map<String, Map<String, Object>> products =
                (Map<String, Map<String, Object>>) StubServer.json("pay.json").get("products");
        Map<String, Object> hold = StubServer.json("hold.json");
        ((Map<String, Number>) hold.get("holdSeconds")).forEach((m, s) -> state.machines.get(m).put("holdSeconds", s.longValue()));
        List<Map<String, Object>> items = new ArrayList<>();
        for (String id : (List<String>) hold.get("holdItems")) {
            items.add(map("productId", id, "amount", products.get(id).get("coin"), "rmb", products.get(id).get("rmb")));
        }

        server.route("charge/purchaseItem/holdMachineItem", r -> {
            r.user();
            return map("list", items);
        });
        server.route("charge/purchaseItem/smallHoldMachineItem", r -> {
            r.user();
            return hold.get("smallHoldItem");
        });
        // Paid (1) once any of the orders is paid; leftTime is what is left of the caller's hold.
        server.route("pay/pay/queryHoldOrder", r -> {
            User user = r.user();
            List<Map<String, Object>> orders = new ArrayList<>();
            for (String id : r.need("orderId").split(",")) {
                if (user.payOrders.get(id) == null) {
                    throw new ApiError(400, "订单不存在");
                }
                orders.add(user.payOrders.get(id));
            }
            long left = state.machines.values().stream().mapToLong(m -> holdLeft(m, user.userId)).max().orElse(0);
            boolean paid = orders.stream().anyMatch(o -> ((Number) o.get("status")).intValue() == 1);
            return map("status", paid ? 1 : 0, "leftTime", left, "coin", String.valueOf(user.coins));
        });
        // Ends the caller's hold on the machine; answers how many players queue for it.
        server.route("game/game/giveUp", r -> {
            User user = r.user();
            Map<String, Object> machine = state.machines.get(r.need("machineId"));
            if (machine == null) {
                throw new ApiError(400, "机器不存在");
            }
            if (user.userId.equals(machine.get("holder"))) {
                machine.remove("holder");
                machine.remove("holdUntil");
            }
            String id = (String) machine.get("machineId");
            if (user.game != null && id.equals(user.game.get("machineId"))) { // an unfinished game there ends too
                user.game = null;
            }
            return map("subscribeNum", state.users.values().stream().filter(u -> id.equals(u.reservedMachine)).count());
        });
    }
}
