/*
 * Endpoints of the stand-in game server (see StubServer) for face B's home: the machine search, the
 * recommended machines beside it, and the download host's app package. Answers are computed from State's dolls
 * and the request.
 */
package com.talrera.stub.server;

import static com.talrera.stub.server.Routes.map;
import static com.talrera.stub.server.Routes.page;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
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
        // the package that the dispatch answer's download address names: this build's own (aapt's resources file,
        // the one Robolectric loads)
        server.route("download/app.apk", r -> {
            Properties config = new Properties();
            try (InputStream in = HomeRoutes.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
                config.load(in);
                return Files.readAllBytes(Path.of(config.getProperty("android_resource_apk")));
            } catch (IOException e) {
                throw new StubServer.ApiError(500, e.getMessage());
            }
        });
    }
}
