/*
 * Endpoints of the stand-in game server (see StubServer) for a machine room: its audience (the users who
 * asked for the room's audience and haven't left it), leaving the room, the play guide of the room's doll and the
 * room's ads (stub-server/room.json), the game and hold logs the room sends, kept by flow (a hold given up, log 23,
 * frees the machine), a doll's details, all players' catches, a free experience machine, appeals of a round (reasons
 * in room.json) and a mix doll's dolls and the choice of one for a catch (room.json). Answers come from State.
 */
package com.talrera.stub.server;

import static com.talrera.stub.server.Routes.map;

import com.talrera.stub.server.StubServer.ApiError;
import com.talrera.stub.server.State.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class RoomRoutes {

    private RoomRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(StubServer server) {
        State state = server.state;
        Map<String, Set<String>> audiences = state.audiences;
        server.route("show/room/audienceList", r -> {
            User user = r.user();
            Set<String> audience = audiences.computeIfAbsent(r.need("roomId"), k -> new LinkedHashSet<>());
            audience.add(user.userId);
            List<Map<String, Object>> list = audience.stream().map(state.users::get)
                    .map(u -> map("avatar", u.avatar, "username", u.nick)).collect(Collectors.toList());
            return map("audience", list.size(), "list", list);
        });
        Map<String, Object> config = StubServer.json("room.json");
        state.seed.put("ads", config.get("ads")); // operator settings, as the home's popups
        server.route("show/play/playIntroduce", r -> {
            r.user();
            Map<String, Object> machine = state.machines.values().stream().filter(m -> m.get("roomId").equals(r.get("roomId")))
                    .findFirst().orElseThrow(() -> new ApiError(400, "房间不存在"));
            Object catchType = state.dolls.get(String.valueOf(machine.get("dollId"))).get("catchType");
            return ((Map<String, Object>) config.get("playTypes")).get(String.valueOf(catchType));
        });
        // the ads of a position and scene, each in the list (floatList, popUpList) it is shown by
        server.route("service/Ad/popUp", r -> {
            r.user();
            Map<String, Object> lists = map("floatList", new ArrayList<>(), "popUpList", new ArrayList<>());
            for (Map<String, Object> ad : (List<Map<String, Object>>) state.seed.get("ads")) {
                if (((Number) ad.get("position")).intValue() == r.integer("position", -1)
                        && ((Number) ad.get("scene")).intValue() == r.integer("scene", -1)) {
                    ((List<Object>) lists.get(ad.get("list"))).add(ad);
                }
            }
            return lists;
        });
        Map<String, List<String>> logs = new HashMap<>(); // log lines by flow
        server.route("game/game/gameLog", r -> {
            User user = r.user();
            logs.computeIfAbsent(r.need("flow"), k -> new ArrayList<>()).add(r.need("logType") + ":" + r.get("msg"));
            if ("23".equals(r.get("logType"))) { // the player gave its hold up (放弃霸机): the machine it held is free
                state.machines.values().stream().filter(m -> user.userId.equals(m.get("holder"))).forEach(m -> m.remove("holder"));
            }
            return null;
        });
        server.route("game/game/holdMachineLog", r -> {
            r.user();
            logs.computeIfAbsent(r.need("flow"), k -> new ArrayList<>()).add("hold:" + r.need("logList"));
            return null;
        });
        server.route("show/room/dollInfo", r -> {
            r.user();
            Map<String, Object> doll = Routes.doll(state, r.need("dollId"));
            return map("name", doll.get("name"), "price", doll.get("price"), "image2", doll.get("icon"), "score", doll.get("score"));
        });
        server.route("game/gameRecord/all/list", r -> map("list", state.catches.stream()
                .map(c -> map("avatar", c.get("avatar"), "name", c.get("nick"), "startTime", c.get("time"))).collect(Collectors.toList())));
        // a free machine of an experience doll (dollType 2), none when all are busy
        server.route("show/room/idleRoom", r -> {
            r.user();
            return state.machines.values().stream().filter(m -> ((Number) m.get("status")).intValue() == 0
                    && ((Number) state.dolls.get(String.valueOf(m.get("dollId"))).get("dollType")).intValue() == 2).findFirst()
                    .map(m -> map("roomId", m.get("roomId"), "dollId", m.get("dollId"))).orElse(map());
        });
        // appeal reasons (room.json) and one appeal a round, kept by flow
        Map<String, Object> appeals = new HashMap<>();
        server.route("game/gameRecord/appealInfo", r -> {
            r.user();
            r.need("gameId");
            return map("appealCatalog", config.get("appealReasons"));
        });
        server.route("game/gameRecord/appeal", r -> {
            r.user();
            String reason = r.need("reasonId");
            if (((List<Map<String, Object>>) config.get("appealReasons")).stream().noneMatch(a -> reason.equals(a.get("reasonId")))) {
                throw new ApiError(400, "申诉原因不存在");
            }
            if (appeals.putIfAbsent(r.need("gameId"), map("reasonId", reason, "desc", r.get("desc"))) != null) {
                throw new ApiError(400, "本局游戏已经申诉过了");
            }
            return map();
        });
        // a mix doll (isMix) and its machine; its catcher chooses one of its dolls in stock, which becomes an order
        for (Map<String, Object> doll : (List<Map<String, Object>>) config.get("mixDolls")) {
            state.dolls.put(String.valueOf(doll.get("dollId")), doll);
        }
        for (Map<String, Object> machine : (List<Map<String, Object>>) config.get("mixMachines")) {
            machine.put("status", 0);
            state.machines.put(String.valueOf(machine.get("machineId")), machine);
        }
        server.route("show/room/mixDollInfo", r -> {
            r.user();
            List<Map<String, Object>> mix = (List<Map<String, Object>>) Routes.doll(state, r.need("dollId")).getOrDefault("mix", List.of());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : mix) {
                Map<String, Object> doll = Routes.doll(state, (String) m.get("dollId"));
                list.add(map("dollId", doll.get("dollId"), "name", doll.get("name"), "icon", doll.get("icon"), "price", doll.get("price"),
                        "stock", ((Number) m.get("stock")).intValue()));
            }
            return map("list", list);
        });
        server.route("order/order/userChooseMixDoll", r -> {
            User user = r.user();
            String catchId = r.need("catchId");
            String chooseId = r.need("chooseId");
            Map<String, Object> caught = state.catches.stream().filter(c -> catchId.equals(c.get("catchId")) && user.userId.equals(c.get("userId")))
                    .findFirst().orElseThrow(() -> new ApiError(400, "抓中记录不存在"));
            if (caught.containsKey("chosen")) {
                throw new ApiError(400, "您已选款成功，无需再次选款");
            }
            Map<String, Object> choice = ((List<Map<String, Object>>) Routes.doll(state, String.valueOf(caught.get("dollId")))
                    .getOrDefault("mix", List.of())).stream().filter(m -> m.get("dollId").equals(chooseId)).findFirst()
                    .orElseThrow(() -> new ApiError(400, "款式不存在"));
            if (((Number) choice.get("stock")).intValue() <= 0) {
                throw new ApiError(400, "该款已抢光");
            }
            choice.put("stock", ((Number) choice.get("stock")).intValue() - 1);
            caught.put("chosen", choice.get("dollId"));
            Map<String, Object> doll = Routes.doll(state, (String) choice.get("dollId"));
            user.orders.add(map("orderId", catchId, "status", 2, "dollId", doll.get("dollId"), "dollName", doll.get("name"),
                    "dollIcon", doll.get("icon")));
            return null;
        });
        server.route("show/room/outRoom", r -> {
            audiences.getOrDefault(r.need("roomId"), new LinkedHashSet<>()).remove(r.user().userId);
            return null;
        });
    }
}
