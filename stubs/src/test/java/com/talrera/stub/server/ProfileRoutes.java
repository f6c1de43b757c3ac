/*
 * Endpoints of the stand-in game server (see StubServer) for the profile: the system avatars, the mine
 * tab's menu, banners and fans group (operator settings, from stub-server/profile.json), changing the
 * avatar or nick, and one order's record as the message screen asks for it. Each answer is computed
 * from State and the request.
 */
package com.talrera.stub.server;

import com.talrera.stub.server.StubServer.ApiError;
import com.talrera.stub.server.State.User;

import java.util.List;
import java.util.Map;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(StubServer server) {
        State state = server.state;
        Map<String, Object> profile = StubServer.json("profile.json");
        List<String> avatars = (List<String>) profile.get("avatars");

        server.route("user/sys/avatars", r -> {
            r.user();
            return Routes.map("userIconList", avatars);
        });
        server.route("user/user/personalCenterMenu", r -> {
            r.user();
            return Routes.map("menu", profile.get("centerMenu"));
        });
        server.route("show/banner/centerBanner", r -> Routes.map("list", profile.get("centerBanners")));
        server.route("user/user/fans", r -> {
            r.user();
            return profile.get("fansGroup");
        });
        server.route("user/user/update", r -> {
            User user = r.user();
            String value = r.need("value");
            switch (r.need("type")) {
                case "avatar":
                    user.avatar = value;
                    break;
                case "nick":
                    user.nick = value;
                    break;
                default:
                    throw new ApiError(400, "不支持的修改类型");
            }
            return null;
        });
        server.route("order/order/userCommodityRecord", r -> {
            String orderId = r.need("orderId");
            Map<String, Object> order = r.user().orders.stream().filter(o -> orderId.equals(String.valueOf(o.get("orderId"))))
                    .findFirst().orElseThrow(() -> new ApiError(400, "订单不存在"));
            return Routes.map("dollList", List.of(order));
        });
    }
}
