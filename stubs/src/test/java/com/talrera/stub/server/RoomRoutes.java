/*
 * Endpoints of the stand-in game server (see StubServer) for a machine room: its audience (the users who
 * asked for the room's audience and haven't left it) and leaving the room. Answers come from State.
 */
package com.talrera.stub.server;

import static com.talrera.stub.server.Routes.map;

import com.talrera.stub.server.State.User;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class RoomRoutes {

    private RoomRoutes() {
    }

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
        server.route("show/room/outRoom", r -> {
            audiences.getOrDefault(r.need("roomId"), new LinkedHashSet<>()).remove(r.user().userId);
            return null;
        });
    }
}
