/*
 * Endpoints of the stand-in game server (see StubServer) for a machine room: its audience (the users who
 * asked for the room's audience and haven't left it), leaving the room, the play guide of the room's doll and the
 * room's ads (stub-server/room.json), the game and hold logs the room sends, kept by flow, a doll's details, all
 * players' catches, a free experience machine and appeals of a round (reasons in room.json). Answers come from State.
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
        Map<String, Set<String>> audiences = new HashMap<>(); // user ids by room id
        server.route("show/room/audienceList", r -> {
            User user = r.user();
            Set<String> audience = audiences.computeIfAbsent(r.need("roomId"), k -> new LinkedHashSet<>());
            audience.add(user.userId);
            List<Map<String, Object>> list = audience.stream().map(state.users::get)
                    .map(u -> map("avatar", u.avatar, "username", u.nick)).collect(Collectors.toList());
            return map("audience", list.size(), "list", list);
        });
        Map<String, Object> config = HoldRoutes.json("room.json");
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
            for (Map<String, Object> ad : (List<Map<String, Object>>) config.get("ads")) {
                if (((Number) ad.get("position")).intValue() == r.integer("position", -1)
                        && ((Number) ad.get("scene")).intValue() == r.integer("scene", -1)) {
                    ((List<Object>) lists.get(ad.get("list"))).add(ad);
                }
            }
            return lists;
        });
        Map<String, List<String>> logs = new HashMap<>(); // log lines by flow
        server.route("game/game/gameLog", r -> {
            r.user();
            logs.computeIfAbsent(r.need("flow"), k -> new ArrayList<>()).add(r.need("logType") + ":" + r.get("msg"));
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
        server.route("show/room/outRoom", r -> {
            audiences.getOrDefault(r.need("roomId"), new LinkedHashSet<>()).remove(r.user().userId);
            return null;
        });
    }
}
