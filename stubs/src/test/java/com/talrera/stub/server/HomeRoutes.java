/*
 * Endpoints of the stand-in game server (see StubServer) for face B's home: the machine search and the
 * recommended machines beside it. Answers are computed from State's dolls and the request.
 */
package com.talrera.stub.server;

import static com.talrera.stub.server.Routes.map;
import static com.talrera.stub.server.Routes.page;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void install(StubServer server) {
        State state = server.state;
        server.route("show/home/dollSearch", r -> {
            r.user();
            String condition = r.need("condition");
            List<Map<String, Object>> dolls = state.dolls.values().stream()
                    .filter(d -> String.valueOf(d.get("name")).contains(condition)).collect(Collectors.toList());
            return page(dolls, r.integer("pageNo", 1), r.integer("pageSize", 20), "dolls");
        });
        // the machines free now, the same for every user
        server.route("show/room/recommendDoll", r -> map("list", state.dolls.values().stream()
                .filter(d -> state.machines.values().stream().anyMatch(m -> d.get("dollId").equals(m.get("dollId"))
                        && ((Number) m.get("status")).intValue() == 0))
                .collect(Collectors.toCollection(ArrayList::new))));
    }
}
