/*
 * Endpoints of the stand-in game server (see StubServer): dispatch, start-up, login and account,
 * home lists, machine lists and room entry. Each answer is computed from State and the request.
 */
package com.talrera.stub.server;

import com.talrera.stub.server.StubServer.ApiError;
import com.talrera.stub.server.StubServer.Req;
import com.talrera.stub.server.State.User;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class Routes {

    private Routes() {
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** One page of items under listKey, with "more" telling whether another page follows. */
    static Map<String, Object> page(List<?> all, int pageNo, int pageSize, String listKey) {
        int from = Math.min(Math.max(pageNo - 1, 0) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        return map(listKey, new ArrayList<>(all.subList(from, to)), "more", to < all.size());
    }

    @SuppressWarnings("unchecked")
    static void install(StubServer server) {
        State state = server.state;

        // ---- start-up ----
        server.route("distributor/api/query", r -> {
            String base = server.url();
            Map<String, Object> hosts = map("domain", base, "java", base, "phpApi", base, "dollPhpApi", base,
                    "logs", base, "expressUrl", base, "newWebDomain", base, "downloadUrl", base + "download/app.apk",
                    "imIp", "127.0.0.1", "imPort", String.valueOf(server.imPort), "mainTain", state.maintain ? "1" : "0",
                    "rtmpDomain", "", "wap", "");
            return map("versionInfo", state.object("versionInfo"), "infoMap", hosts);
        });
        server.route("ipv6", r -> {
            try {
                String ip = r.remoteAddress;
                return map("ipv6", InetAddress.getByName(ip) instanceof java.net.Inet6Address, "ip", ip);
            } catch (UnknownHostException e) {
                throw new ApiError(500, e.getMessage());
            }
        });

        server.route("client/activate", r -> {
            state.activations.putIfAbsent(r.need("imei"), map("downFrom", r.get("downFrom"), "model", r.get("model"),
                    "time", System.currentTimeMillis() / 1000));
            return null;
        });

        // ---- login and account ----
        server.route("user/login/sendCode", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiError(400, "请输入正确的手机号");
            }
            state.issueCode(phone, r.integer("type", 1));
            return null;
        });
        server.route("user/login/phoneLogin", r -> {
            String phone = r.need("phone");
            if (!state.takeCode(phone, 1, r.get("verifyCode"))) {
                throw new ApiError(-8, "验证码错误");
            }
            User user = state.find(u -> phone.equals(u.phone));
            boolean created = user == null;
            if (created) {
                user = state.newUser();
                user.phone = phone;
            }
            return login(state, r, user, created);
        });
        StubServer.Handler thirdLogin = r -> {
            String loginToken = r.need("loginToken");
            User user;
            boolean created = false;
            if ("sysToken".equals(r.get("loginType"))) {
                user = state.find(u -> loginToken.equals(u.token));
                if (user == null) {
                    throw new ApiError(302, "登录已过期，请重新登录");
                }
            } else {
                user = state.find(u -> loginToken.equals(u.unionId));
                if (user == null) {
                    created = true;
                    user = state.newUser();
                    user.unionId = loginToken;
                    if (r.get("nickName") != null && !r.get("nickName").isEmpty()) {
                        user.nick = r.get("nickName");
                    }
                    user.avatar = r.get("avatar") == null ? "" : r.get("avatar");
                }
            }
            return login(state, r, user, created);
        };
        server.route("user/login/thirdLogin", thirdLogin);
        server.route("user/user/control", r -> {
            Map<String, Object> data = state.object("switchData");
            data.put("userAppLock", r.user().youthLock);
            return data;
        });
        server.route("user/user/bindingPhone", r -> {
            User user = r.user();
            String phone = r.need("phone");
            if (!state.takeCode(phone, 2, r.get("verifyCode"))) {
                throw new ApiError(-8, "验证码错误");
            }
            if (state.find(u -> phone.equals(u.phone) && u != user) != null) {
                throw new ApiError(400, "该手机号已绑定其他账号");
            }
            user.phone = phone;
            return map();
        });
        server.route("user/login/outLogin", r -> {
            r.user();
            state.endSession(r.need("sessionId"));
            return map();
        });
        server.route("user/user/logout", r -> {
            User user = r.user();
            if (!user.userId.equals(r.get("userId"))) {
                throw new ApiError(400, "只能注销自己的账号");
            }
            state.removeUser(user);
            return map();
        });
        server.route("charge/userCharge/myAmount", r -> map("coin", String.valueOf(r.user().coins)));
        server.route("user/user/myPersonalCenter", r -> {
            User user = r.user();
            return map("coin", String.valueOf(user.coins), "dollNumber", user.orders.size(), "nick", user.nick, "avatar", user.avatar,
                    "dollOrderStatus", map("finish", count(user, 4), "reSend", 0, "sendIn", count(user, 3), "waitSend", count(user, 2)));
        });
        server.route("charge/userCharge/wechatConfig", r -> {
            Map<String, Object> data = state.object("payConfig");
            data.put("userId", r.user().userId);
            return data;
        });

        server.route("user/invite/myInvite", r -> map("inviteCode", r.user().userId, "invitePicture", ""));
        server.route("game/game/gameState", r -> {
            User user = r.user();
            return user.game != null ? user.game : map("status", 0);
        });

        // offers, notices and popups that are settings of the operator: the seed entry of that name, none when absent
        String[][] seeded = {{"activity/thirdDrainage/dyGet", "driveTraffic"}, {"show/popUp/registerAward", "registerAward"},
                {"show/popUp/gameDebut", "gameDebut"}, {"show/home/floatIcon", "floatIcon"}, {"show/home/homeTimeOutIcon", "timeOutIcon"},
                {"show/thematic/userThematic", "userThematic"}, {"activity/task/conversionIn", "conversion"},
                {"charge/userCharge/tomorrowInfo", "tomorrowWelfare"}};
        for (String[] entry : seeded) {
            server.route(entry[0], r -> {
                r.user();
                return state.seed.get(entry[1]);
            });
        }

        // ---- home lists ----
        server.route("show/home/dollType", r -> map("dollTypes", state.list("dollTypes")));
        server.route("show/home/dollList", r -> {
            r.user();
            String type = r.get("dollType");
            List<Map<String, Object>> dolls = state.dolls.values().stream()
                    .filter(d -> type == null || type.isEmpty() || "0".equals(type) || type.equals(String.valueOf(d.get("dollType"))))
                    .map(d -> homeDoll(state, d)).collect(Collectors.toList());
            return page(dolls, r.integer("page", 1), r.integer("pageSize", 20), "dolls");
        });
        server.route("game/gameRecord/homeCatchHistory", r -> map("list", state.catches));
        server.route("show/banner/homeBanner", r -> map("list", state.list("homeBanners")));
        server.route("show/home/homeIcon", r -> map("data", state.list("homeIcons")));
        server.route("common/sensitive/words", r -> map("text", java.util.Base64.getEncoder()
                .encodeToString(String.join(",", (List<String>) state.seed.get("sensitiveWords")).getBytes(java.nio.charset.StandardCharsets.UTF_8))));

        server.route("show/thematic/thematicDollList", r -> {
            String id = r.need("thematicTypeId");
            Map<String, Object> topic = state.list("topics").stream().filter(t -> id.equals(t.get("thematicTypeId")))
                    .findFirst().orElseThrow(() -> new ApiError(400, "专题不存在"));
            List<Map<String, Object>> dolls = ((List<String>) topic.get("dollIds")).stream()
                    .map(dollId -> homeDoll(state, state.dolls.get(dollId))).collect(Collectors.toList());
            Map<String, Object> data = page(dolls, r.integer("pageNo", 1), r.integer("pageSize", 20), "thematicDollList");
            data.put("title", topic.get("title"));
            data.put("banner", topic.get("banner"));
            return data;
        });

        // ---- machines and rooms ----
        server.route("show/room/list", r -> {
            r.user();
            Map<String, Object> doll = doll(state, r.need("dollId"));
            List<Map<String, Object>> rooms = state.machines.values().stream()
                    .filter(m -> doll.get("dollId").equals(m.get("dollId")))
                    .map(m -> map("roomId", m.get("roomId"), "dollId", doll.get("dollId"), "machineId", m.get("machineId"),
                            "status", m.get("status"), "cover", doll.get("icon")))
                    .collect(Collectors.toList());
            int pageSize = r.integer("pageSize", 20);
            int pageNo = r.get("start") != null ? r.integer("start", 0) / pageSize + 1 : r.integer("pageNo", 1);
            Map<String, Object> data = page(rooms, pageNo, pageSize, "rooms");
            data.put("doll", map("dollId", doll.get("dollId"), "icon", doll.get("icon"), "name", doll.get("name"),
                    "price", doll.get("price"), "amount", rooms.size()));
            return data;
        });
        server.route("show/room/enter", r -> {
            User user = r.user();
            Map<String, Object> machine = state.machines.values().stream()
                    .filter(m -> m.get("roomId").equals(r.get("roomId"))).findFirst()
                    .orElseThrow(() -> new ApiError(400, "房间不存在"));
            if (user.reservedMachine != null && !user.reservedMachine.equals(machine.get("machineId"))) {
                throw new ApiError(1317, "您正在其他机器排队，无法进入");
            }
            Map<String, Object> doll = doll(state, String.valueOf(machine.get("dollId")));
            Map<String, Object> roomInfo = new LinkedHashMap<>(doll);
            roomInfo.putAll(machine);
            roomInfo.remove("player");
            User player = state.users.get((String) machine.get("player"));
            Map<String, Object> gamers = player == null ? null : map("avatar", player.avatar, "nick", player.nick, "username", player.userId);
            Map<String, Object> me = map("status", machine.get("status"), "amount", String.valueOf(user.coins),
                    "subscribeRank", rank(machine, user), "subscribeNum", queue(machine).size());
            return map("roomInfo", roomInfo, "gamers", gamers, "user", me);
        });
        server.route("game/game/roomState", r -> {
            Map<String, Object> machine = machine(state, r.need("machineId"));
            User user = r.user();
            return map("status", machine.get("status"), "subscribeNum", queue(machine).size(), "subscribeRank", rank(machine, user));
        });
        // reservations: the caller's place in its queue, and joining (type 1) or leaving (type 0) a busy machine's queue
        server.route("game/game/subscribeRank", r -> {
            User user = r.user();
            return map("subscribeRank", user.reservedMachine == null ? -1 : rank(state.machines.get(user.reservedMachine), user));
        });
        server.route("game/game/subscribe", r -> {
            User user = r.user();
            Map<String, Object> machine = machine(state, r.need("machineId"));
            if (r.integer("type", 1) == 0) {
                queue(machine).remove(user.userId);
                user.reservedMachine = null;
            } else if (user.reservedMachine != null && !user.reservedMachine.equals(machine.get("machineId"))) {
                throw new ApiError(1317, "您正在其他机器排队");
            } else if (((Number) machine.get("status")).intValue() == 0) {
                throw new ApiError(2101, "机器空闲，可以直接开始");
            } else if (user.coins < Long.parseLong(String.valueOf(doll(state, String.valueOf(machine.get("dollId"))).get("price")))) {
                throw new ApiError(506, "余额不足");
            } else if (!queue(machine).contains(user.userId)) {
                queue(machine).add(user.userId);
                user.reservedMachine = (String) machine.get("machineId");
            }
            return map("subscribeNum", queue(machine).size(), "subscribeRank", rank(machine, user));
        });
        PayRoutes.install(server);
        ProfileRoutes.install(server);
        HomeRoutes.install(server);
        RoomRoutes.install(server);
        ShopRoutes.install(server);
        PrizeRoutes.install(server);
        HoldRoutes.install(server);
    }

    private static Map<String, Object> login(State state, Req r, User user, boolean created) throws ApiError {
        if (state.list("bannedDevices").contains(r.get("imei"))) {
            throw new ApiError(1401, "该设备已被封禁");
        }
        if (user.banned) {
            throw new ApiError(1400, "该账号已被封禁");
        }
        Map<String, Object> data = map("newUser", created, "userId", user.userId, "nick", user.nick, "avatar", user.avatar,
                "phone", user.phone, "sessionId", state.newSession(user), "token", user.token, "amount", String.valueOf(user.coins),
                "registerTime", user.registerTime, "nowTime", System.currentTimeMillis() / 1000,
                "view", state.seed.get("view"), "firstLogin", user.firstLogin, "version", state.object("versionInfo").get("newestVersion"));
        user.firstLogin = false;
        return data;
    }

    private static long count(User user, int status) {
        return user.orders.stream().filter(o -> ((Number) o.get("status")).intValue() == status).count();
    }

    static Map<String, Object> doll(State state, String dollId) throws ApiError {
        Map<String, Object> doll = state.dolls.get(dollId);
        if (doll == null) {
            throw new ApiError(400, "娃娃不存在");
        }
        return doll;
    }

    static Map<String, Object> machine(State state, String machineId) throws ApiError {
        Map<String, Object> machine = state.machines.get(machineId);
        if (machine == null) {
            throw new ApiError(400, "机器不存在");
        }
        return machine;
    }

    /** The machine's queue: the ids of the users who reserved it, first come first. */
    @SuppressWarnings("unchecked")
    static List<String> queue(Map<String, Object> machine) {
        return (List<String>) machine.computeIfAbsent("queue", k -> new ArrayList<String>());
    }

    /** The user's place in the machine's queue, from 1; -1 when not in it. */
    static int rank(Map<String, Object> machine, User user) {
        int place = queue(machine).indexOf(user.userId);
        return place < 0 ? -1 : place + 1;
    }

    /** A doll as the home grid shows it: with the room of a free machine (else of any machine) to enter. */
    static Map<String, Object> homeDoll(State state, Map<String, Object> doll) {
        Map<String, Object> item = new LinkedHashMap<>(doll);
        List<Map<String, Object>> machines = state.machines.values().stream().filter(m -> doll.get("dollId").equals(m.get("dollId")))
                .sorted((a, b) -> ((Number) a.get("status")).intValue() - ((Number) b.get("status")).intValue())
                .collect(Collectors.toList());
        long free = machines.stream().filter(m -> ((Number) m.get("status")).intValue() == 0).count();
        if (!machines.isEmpty()) {
            item.put("roomId", machines.get(0).get("roomId"));
        }
        // the card's "free. n台" (isFree 0, n machines free) or "Hot. n台" (1: all n in play)
        item.put("isFree", free > 0 ? "0" : "1");
        item.put("amount", String.valueOf(free > 0 ? free : machines.size()));
        // a live row's title and audience (the watchers of the room it enters)
        item.put("anchorTitle", doll.get("name") + "直播间");
        item.put("audienceNum", String.valueOf(state.audiences.getOrDefault(item.get("roomId"), Set.of()).size()));
        return item;
    }
}
