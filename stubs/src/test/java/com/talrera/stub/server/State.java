/*
 * State of the stand-in game server (see StubServer): users, sessions, issued phone codes, coins,
 * machines and dolls (from the seed file), orders, addresses and messages per user.
 */
package com.talrera.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class State {

    public static class User {
        public String userId;
        public String phone;
        public String unionId;
        public String token;
        public String nick;
        public String avatar;
        public long registerTime;
        public long coins;
        public boolean banned;
        public boolean youthLock;
        public boolean firstLogin = true;
        /** The user's unfinished game (GameRestoreMode fields), or null. */
        public Map<String, Object> game;
        /** Machine the user has reserved (queued for, in its "queue"), or null. */
        public String reservedMachine;
        /** Rounds played toward a doll's guaranteed catch (its totalTradingValue) since the last catch, by doll id. */
        public final Map<String, Long> guarantees = new HashMap<>();
        public final List<Map<String, Object>> orders = new ArrayList<>();
        public final List<Map<String, Object>> addresses = new ArrayList<>();
        public final List<Map<String, Object>> messages = new ArrayList<>();
        /** Coin purchase orders by id (see PayRoutes). */
        public final Map<String, Map<String, Object>> payOrders = new LinkedHashMap<>();
        /** Mall orders (OrderDetailInfo.OrderInfo fields; see ShopRoutes). */
        public final List<Map<String, Object>> shopOrders = new ArrayList<>();
        /** Doll chips by doll id (DollChipListInfo.DollChipItemInfo fields; see PrizeRoutes). */
        public final Map<String, List<Map<String, Object>>> chips = new HashMap<>();
        /** Highlight videos (HighlightEntity.HighlightItem fields, gameId the id, and machineId; see PrizeRoutes). */
        public final List<Map<String, Object>> highlights = new ArrayList<>();
        /** Prize-pool draws won by catches and not yet drawn, by doll id (see ImServer, PrizeRoutes). */
        public final Map<String, Integer> draws = new HashMap<>();
    }

    public final Map<String, Object> seed;
    /** Seed machines and dolls by id; machines carry their live "status" (0 free, 1 playing) and "player". */
    public final Map<String, Map<String, Object>> machines = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> dolls = new LinkedHashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Recent catches of all players (GlobalNoticeData items), newest first. */
    public final List<Map<String, Object>> catches = new ArrayList<>();
    /** Activated devices: imei -> downFrom, model, time. */
    public final Map<String, Map<String, Object>> activations = new HashMap<>();
    public boolean maintain;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 100001;

    @SuppressWarnings("unchecked")
    State(Map<String, Object> seed) {
        this.seed = seed;
        for (Map<String, Object> doll : list("dolls")) {
            dolls.put(String.valueOf(doll.get("dollId")), doll);
        }
        for (Map<String, Object> machine : list("machines")) {
            machine.put("status", 0);
            machines.put(String.valueOf(machine.get("machineId")), machine);
        }
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String seedKey) {
        Object value = seed.get(seedKey);
        return value == null ? new ArrayList<>() : (List<Map<String, Object>>) value;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> object(String seedKey) {
        return new LinkedHashMap<>((Map<String, Object>) seed.get(seedKey));
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    /** Issues a 6-digit code for the phone and purpose (1 login, 2 bind); it is also printed, as an SMS would show it. */
    public String issueCode(String phone, int type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(type + ":" + phone, code);
        System.out.println("stub server: code " + code + " for " + phone);
        return code;
    }

    /** The last code issued for the phone and purpose, or null; for tests and the start command. */
    public synchronized String issuedCode(String phone, int type) {
        return codes.get(type + ":" + phone);
    }

    /** True and used up when the code is the one issued for the phone and purpose. */
    public boolean takeCode(String phone, int type, String code) {
        return code != null && code.equals(codes.get(type + ":" + phone)) && codes.remove(type + ":" + phone) != null;
    }

    public User newUser() {
        User user = new User();
        user.userId = newId();
        user.token = UUID.randomUUID().toString();
        user.nick = "玩家" + user.userId;
        user.avatar = "";
        user.registerTime = System.currentTimeMillis() / 1000;
        user.coins = ((Number) seed.get("startCoins")).longValue();
        users.put(user.userId, user);
        return user;
    }

    public User find(java.util.function.Predicate<User> which) {
        return users.values().stream().filter(which).findFirst().orElse(null);
    }

    public String newSession(User user) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, user.userId);
        return sessionId;
    }

    public void endSession(String sessionId) {
        sessions.remove(sessionId);
    }

    public User bySession(String sessionId) {
        return sessionId == null ? null : users.get(sessions.get(sessionId));
    }

    public void removeUser(User user) {
        users.remove(user.userId);
        sessions.values().removeIf(user.userId::equals);
    }

    /** Prize pools by doll id: lotteryDesc, tiers (ShangChiBean.LotteryVos fields, live stock) and draw records (see PrizeRoutes). */
    public final Map<String, Map<String, Object>> pools = new HashMap<>();
    /** Statistics events reported by the app (app, username, typeEvent; see HomeRoutes). */
    public final List<Map<String, String>> events = new ArrayList<>();
    /** Watchers by room id: the users who asked for the room's audience and haven't left it (RoomRoutes, ImServer). */
    public final Map<String, Set<String>> audiences = new HashMap<>();
}
