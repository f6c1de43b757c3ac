/*
 * Endpoints of the stand-in game server (see StubServer) for prizes: the prize pools of catchType 6 rooms (their tiers
 * with live stock, a draw that a catch won and that takes one prize, picked at random weighted by the stock left,
 * and the draw records), the doll chips of catchType 7 rooms (a user's chips of a doll, one a catch, merged into the
 * doll once there are chipNum of them)
 * and the users' highlight videos (listed by user or machine, deleted, expiring at endTime). The dolls, machines and
 * pools come from stub-server/prize.json; pools live in State, chips and highlights with each user.
 */
package com.talrera.stub.server;

import static com.talrera.stub.server.Routes.map;
import static com.talrera.stub.server.Routes.page;

import com.talrera.stub.server.StubServer.ApiError;
import com.talrera.stub.server.State.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

final class PrizeRoutes {

    private PrizeRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(StubServer server) {
        State state = server.state;
        Map<String, Object> prize = StubServer.json("prize.json");
        for (Map<String, Object> doll : (List<Map<String, Object>>) prize.get("dolls")) {
            state.dolls.put(String.valueOf(doll.get("dollId")), doll);
        }
        for (Map<String, Object> machine : (List<Map<String, Object>>) prize.get("machines")) {
            machine.put("status", 0);
            state.machines.put(String.valueOf(machine.get("machineId")), machine);
        }
        ((Map<String, Map<String, Object>>) prize.get("pools")).forEach((dollId, pool) -> {
            pool.put("records", new ArrayList<Map<String, Object>>());
            ((List<Map<String, Object>>) pool.get("list")).forEach(tier -> tier.put("stock", tier.get("totalStock")));
            state.pools.put(dollId, pool);
        });
        Random random = new Random();

        // ---- prize pools ----
        server.route("show/room/lotteryPool", r -> {
            r.user();
            Map<String, Object> pool = pool(state, r.need("dollId"));
            List<Map<String, Object>> tiers = tiers(pool);
            long left = tiers.stream().mapToLong(PrizeRoutes::stock).sum();
            List<Map<String, Object>> list = tiers.stream().map(t -> {
                Map<String, Object> tier = new LinkedHashMap<>(t);
                tier.put("probability", left == 0 ? "0" : String.format("%.2f", stock(t) * 100.0 / left));
                return tier;
            }).collect(Collectors.toList());
            return map("leftNum", left, "poolNum", tiers.stream().mapToLong(t -> ((Number) t.get("totalStock")).longValue()).sum(),
                    "lotteryDesc", pool.get("lotteryDesc"), "list", list);
        });
        server.route("order/lottery/open", r -> {
            User user = r.user();
            Map<String, Object> pool = pool(state, r.need("dollId"));
            if (user.draws.getOrDefault(r.get("dollId"), 0) <= 0) {
                throw new ApiError(400, "没有可用的抽赏次数");
            }
            user.draws.merge(r.get("dollId"), -1, Integer::sum);
            List<Map<String, Object>> tiers = tiers(pool);
            long pick = random.nextInt((int) Math.max(1, tiers.stream().mapToLong(PrizeRoutes::stock).sum()));
            for (Map<String, Object> tier : tiers) {
                if ((pick -= stock(tier)) < 0) {
                    tier.put("stock", stock(tier) - 1);
                    String recordId = state.newId();
                    user.orders.add(map("orderId", recordId, "status", 2, "dollId", tier.get("dollId"), "dollName", tier.get("dollName"),
                            "dollIcon", tier.get("dollImg")));
                    ((List<Map<String, Object>>) pool.get("records")).add(0, map("avatar", user.avatar, "nick", user.nick,
                            "dollName", tier.get("dollName"), "loRewName", tier.get("loRewName"), "rewardType", 0));
                    return map("dollId", r.get("dollId"), "dollName", tier.get("dollName"), "dollImg", tier.get("dollImg"),
                            "gameRecordId", recordId, "rewardType", tier.get("rewardType"), "loRewName", tier.get("loRewName"));
                }
            }
            throw new ApiError(400, "赏池已抽完");
        });
        server.route("order/lottery/record", r -> {
            r.user();
            return map("list", pool(state, r.need("dollId")).get("records"), "more", false);
        });

        // ---- doll chips ----
        server.route("order/order/dollScraps", r -> {
            Map<String, Object> doll = Routes.doll(state, r.need("dollId"));
            return map("fragmentNum", r.user().chips.getOrDefault(doll.get("dollId"), List.of()).size(), "total", doll.get("chipNum"));
        });
        server.route("order/order/scrapDolls", r -> {
            Map<String, Object> doll = Routes.doll(state, r.need("dollId"));
            List<Map<String, Object>> chips = r.user().chips.getOrDefault(doll.get("dollId"), List.of());
            return map("dollId", doll.get("dollId"), "name", doll.get("name"), "image", doll.get("icon"), "num", doll.get("chipNum"),
                    "totalNum", chips.size(), "dolls", chips);
        });
        server.route("order/order/mergeScrap", r -> {
            User user = r.user();
            Map<String, Object> doll = Routes.doll(state, r.need("dollId"));
            List<Map<String, Object>> chips = user.chips.getOrDefault(doll.get("dollId"), new ArrayList<>());
            int num = ((Number) doll.getOrDefault("chipNum", 0L)).intValue();
            if (num <= 0 || chips.size() < num) {
                throw new ApiError(400, "碎片不足");
            }
            chips.subList(0, num).clear();
            String orderId = state.newId();
            user.orders.add(map("orderId", orderId, "status", 2, "dollId", doll.get("dollId"), "dollName", doll.get("name"),
                    "dollIcon", doll.get("icon")));
            return map("orderId", orderId);
        });

        // ---- highlight videos ----
        server.route("show/room/myHighlight", r -> page(r.user().highlights, r.integer("pageNo", 1), r.integer("pageSize", 20), "list"));
        server.route("show/room/highlight", r -> {
            r.user();
            String machineId = r.need("machineId");
            List<Map<String, Object>> of = state.users.values().stream().flatMap(u -> u.highlights.stream())
                    .filter(h -> machineId.equals(h.get("machineId"))).collect(Collectors.toList());
            return page(of, r.integer("pageNo", 1), r.integer("pageSize", 20), "list");
        });
        server.route("show/room/delHighlight", r -> {
            String id = r.need("id");
            if (!r.user().highlights.removeIf(h -> id.equals(h.get("gameId")))) {
                throw new ApiError(400, "视频不存在");
            }
            return null;
        });
    }

    private static Map<String, Object> pool(State state, String dollId) throws ApiError {
        Map<String, Object> pool = state.pools.get(dollId);
        if (pool == null) {
            throw new ApiError(400, "该娃娃没有赏池");
        }
        return pool;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> tiers(Map<String, Object> pool) {
        return (List<Map<String, Object>>) pool.get("list");
    }

    private static long stock(Map<String, Object> tier) {
        return ((Number) tier.get("stock")).longValue();
    }
}
