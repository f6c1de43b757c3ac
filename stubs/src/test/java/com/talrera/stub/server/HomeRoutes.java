/*
 * Endpoints of the stand-in game server (see StubServer) for face B's home: the machine search, the
 * recommended machines beside it, the home's popup list and the closing of the new player's offer, statistics
 * reports, the mini-program package's MD5 and the download host's app package. Answers are computed from State (seed
 * settings of home.json) and the request.
 */
package com.talrera.stub.server;

import static com.talrera.stub.server.Routes.map;
import static com.talrera.stub.server.Routes.page;

import com.talrera.stub.server.State.User;
import com.talrera.stub.server.StubServer.ApiError;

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

    @SuppressWarnings("unchecked")
    static void install(StubServer server) {
        State state = server.state;
        state.seed.putAll(StubServer.json("home.json")); // operator settings: float ads, popups
        // the operator's popups, coupons and recall gift (MainActBaseInfo fields), one set for every user
        server.route("show/popUp/windowList", r -> {
            r.user();
            return state.object("popUps");
        });
        // claims the recall gift: its coins (rewards of type 0) are the user's, and it is offered no more
        server.route("show/popUp/regressionAward", r -> {
            User user = r.user();
            Map<String, Object> popUps = (Map<String, Object>) state.seed.get("popUps");
            Map<String, Object> gift = (Map<String, Object>) popUps.get("regression");
            if (gift == null || !gift.get("id").equals(r.need("welfareId"))) {
                throw new ApiError(400, "福利不存在");
            }
            for (Map<String, Object> reward : (List<Map<String, Object>>) gift.get("rewardList")) {
                if (((Number) reward.get("type")).intValue() == 0) {
                    user.coins += ((Number) reward.get("num")).longValue();
                }
            }
            popUps.remove("regression");
            return map();
        });
        // the new player's offer (registerAward), closed unbought: it is offered no more
        server.route("show/popUp/closeRegisterAward", r -> {
            r.user();
            state.seed.remove("registerAward");
            return null;
        });
        server.route("service/dotStatistics/report", r -> {
            r.need("typeEvent");
            state.events.add(Map.copyOf(r.params));
            return null;
        });
        // the MD5 of the named mini-program package on the download host: it holds none, so there is none
        server.route("common/last_file_md5/miniapp/android", r -> null);
        server.route("show/home/dollSearch", r -> {
            r.user();
            String condition = r.need("condition");
            List<Map<String, Object>> dolls = state.dolls.values().stream()
                    .filter(d -> String.valueOf(d.get("name")).contains(condition)).map(d -> Routes.homeDoll(state, d))
                    .collect(Collectors.toList());
            return page(dolls, r.integer("pageNo", 1), r.integer("pageSize", 20), "dolls");
        });
        // the machines free now, the same for every user
        server.route("show/room/recommendDoll", r -> map("list", state.dolls.values().stream()
                .filter(d -> state.machines.values().stream().anyMatch(m -> d.get("dollId").equals(m.get("dollId"))
                        && ((Number) m.get("status")).intValue() == 0))
                .map(d -> Routes.homeDoll(state, d)).collect(Collectors.toCollection(ArrayList::new))));
        // the package that the dispatch answer's download address names: this build's own (aapt's resources file,
        // the one Robolectric loads)
        server.route("download/app.apk", r -> {
            Properties config = new Properties();
            try (InputStream in = HomeRoutes.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
                config.load(in);
                return Files.readAllBytes(Path.of(config.getProperty("android_resource_apk")));
            } catch (IOException e) {
                throw new ApiError(500, e.getMessage());
            }
        });
    }
}
