/*
 * Stand-in for the game's IM server, which can't be had: plain sockets on 127.0.0.1, newline-delimited XML frames
 * as com.talrera.compose.im.IMClient speaks them in text mode. It offers the channel iq, opens the stream for a
 * session of the game server's State (a second login of the same user kicks the first), answers and sends
 * urn:xmpp:ping, runs claw-machine rounds (jabber:iq:doll:gameStart / operatDoll, result in jabber:iq:doll:gameResult)
 * on the coins and machines of State (the room's watchers are told when a round starts (startNotice), of its result,
 * and when it ends (gameStatus); a round that ends hands the machine to the first of its queue; a catch on an
 * experience machine carries its awards), and sends system messages that the app acknowledges.
 * StubServer starts it beside itself and names its port in the dispatch answer.
 */
package com.talrera.stub.server;

import com.talrera.stub.server.State.User;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImServer {

    private final State state;
    private final ServerSocket socket;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /** Open streams by user id. */
    private final Map<String, Conn> online = new ConcurrentHashMap<>();
    /** Ids of the server's pings that a client answered. */
    private final Set<String> answered = ConcurrentHashMap.newKeySet();
    /** Room and pay settings (room.json, pay.json): the awards of an experience machine's catch. */
    private final Map<String, Object> room = StubServer.json("room.json");
    private final Map<String, Object> pay = StubServer.json("pay.json");

    public ImServer(StubServer server) throws IOException {
        state = server.state;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        server.imPort = socket.getLocalPort();
        executor.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    executor.execute(new Conn(socket.accept()));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        online.values().forEach(Conn::close);
        executor.shutdownNow();
    }

    /** Pings the user's client; true when it answers within the time. */
    public boolean ping(String userId, long timeoutMillis) throws InterruptedException {
        Conn conn = online.get(userId);
        String id = UUID.randomUUID().toString().substring(0, 8);
        if (conn == null) {
            return false;
        }
        conn.send("<iq id=\"" + id + "\" type=\"set\" from=\"ping.mk\" to=\"" + userId + "@mk\"><ping xmlns=\"urn:xmpp:ping\"/></iq>");
        for (long end = System.currentTimeMillis() + timeoutMillis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (answered.remove(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps a system message (systemMessageType order, activity or inform) among the user's messages, marked acked
     * once the app acknowledges it, and delivers it now or when the user's stream next opens. Returns its message_id.
     */
    public String sendSystemMessage(String userId, String systemMessageType, String subject, String body) {
        Map<String, Object> message = Routes.map("message_id", state.newId(), "systemMessageType", systemMessageType,
                "subject", subject, "body", body, "at", String.valueOf(System.currentTimeMillis() / 1000), "acked", false);
        synchronized (state) {
            state.users.get(userId).messages.add(message);
        }
        Conn conn = online.get(userId);
        if (conn != null) {
            conn.deliver(message);
        }
        return (String) message.get("message_id");
    }

    /** Gives the server's users the home face view (A or B) from now on and tells the user's client (viewChange). */
    public void switchView(String userId, String view) {
        state.seed.put("view", view);
        online.get(userId).send("<iq type=\"set\" from=\"mk\" to=\"" + userId + "@mk\"><query xmlns=\"jabber:iq:doll:viewChange\"><req>"
                + view + "</req></query></iq>");
    }

    /** Sends the query, in an iq from the machine, to the room's watchers that are online, but for the user given. */
    private void toRoom(Map<String, Object> machine, String but, String query) {
        state.audiences.getOrDefault(machine.get("roomId"), Set.of()).stream().filter(id -> !id.equals(but)).map(online::get)
                .filter(java.util.Objects::nonNull).forEach(c -> c.send("<iq type=\"set\" from=\"" + machine.get("machineId")
                        + "@doll\" to=\"" + c.user.userId + "@mk\" roomid=\"" + machine.get("roomId") + "\">" + query + "</iq>"));
    }

    static String attr(String frame, String name) {
        Matcher m = Pattern.compile("(?<![\\w:])" + name + "=\"([^\"]*)\"").matcher(frame);
        return m.find() ? m.group(1) : null;
    }

    static String element(String frame, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">").matcher(frame);
        return m.find() ? m.group(1) : null;
    }

    static String esc(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** One client connection. */
    private final class Conn implements Runnable {
        private final Socket client;
        private final Writer out;
        private final String channelId = UUID.randomUUID().toString().replace("-", "");
        private User user;
        private String sessionId;
        /** The round being played: flow, machine, doll, room. */
        private Map<String, Object> round;
        private final CountDownLatch ended = new CountDownLatch(1);

        Conn(Socket client) throws IOException {
            this.client = client;
            out = new OutputStreamWriter(client.getOutputStream(), StandardCharsets.UTF_8);
        }

        synchronized void send(String frame) {
            try {
                out.write(frame + "\n");
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        /** A new login elsewhere ends this one, unless its client is closing it anyway (a restart after a re-login). */
        void kick() {
            try {
                if (ended.await(1, TimeUnit.SECONDS)) {
                    return;
                }
            } catch (InterruptedException e) {
                return;
            }
            synchronized (state) {
                state.endSession(sessionId);
            }
            send("<iq type=\"set\" from=\"mk\" to=\"" + user.userId + "@mk\"><kick reason=\"accountConflict\"/></iq>");
            close();
        }

        void close() {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void run() {
            send("<iq type=\"set\" id=\"" + channelId.substring(0, 8) + "\" from=\"mk\"><query xmlns=\"jabber:connect:channel\">"
                    + "<channelId>" + channelId + "</channelId></query></iq>");
            try (BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8))) {
                for (String frame; (frame = in.readLine()) != null; ) {
                    if (!frame.trim().isEmpty()) {
                        handle(frame.trim());
                    }
                }
            } catch (IOException ignored) {
            } finally {
                ended.countDown();
                close();
                if (user != null) {
                    online.remove(user.userId, this);
                    synchronized (state) {
                        endRound();
                    }
                }
            }
        }

        private void handle(String frame) {
            if (frame.startsWith("<stream:stream")) {
                openStream(attr(frame, "sessionId"));
            } else if (user == null) {
                send("<stream:error>sessionId is invalid</stream:error>");
                close();
            } else if (frame.contains("urn:xmpp:ping")) {
                if ("set".equals(attr(frame, "type"))) {
                    send("<iq id=\"" + attr(frame, "id") + "\" type=\"result\" from=\"" + attr(frame, "to") + "\" to=\""
                            + attr(frame, "from") + "\"><ping xmlns=\"urn:xmpp:ping\"/></iq>");
                } else if ("result".equals(attr(frame, "type"))) {
                    answered.add(attr(frame, "id"));
                }
            } else if (frame.startsWith("<message") && "result".equals(attr(frame, "type"))) {
                synchronized (state) {
                    user.messages.stream().filter(m -> m.get("message_id").equals(attr(frame, "message_id")))
                            .forEach(m -> m.put("acked", true));
                }
            } else if (frame.startsWith("<iq") && frame.contains("jabber:iq:doll:")) {
                synchronized (state) {
                    if (frame.contains("jabber:iq:doll:gameStart")) {
                        start(frame);
                    } else {
                        operate(frame);
                    }
                }
            }
        }

        private void openStream(String sid) {
            synchronized (state) {
                user = state.bySession(sid);
            }
            if (user == null) {
                send("<stream:error>sessionId is invalid</stream:error>");
                close();
                return;
            }
            sessionId = sid;
            Conn old = online.put(user.userId, this);
            if (old != null && sid.equals(old.sessionId)) {
                old.close(); // a reconnect of the same login replaces its old link
            } else if (old != null) {
                executor.execute(old::kick);
            }
            send("<stream:stream from=\"mk\" id=\"" + sid + "\" xmlns=\"jabber:client\" xmlns:stream=\"http://etherx.jabber.org/streams\"/>");
            synchronized (state) {
                user.messages.stream().filter(m -> !(Boolean) m.get("acked")).forEach(this::deliver);
            }
        }

        void deliver(Map<String, Object> m) {
            send("<message from=\"system@mk\" to=\"" + user.userId + "@mk\" type=\"system\" message_id=\"" + m.get("message_id")
                    + "\"><at>" + m.get("at") + "</at><systemMessageType>" + esc(m.get("systemMessageType"))
                    + "</systemMessageType><subject>" + esc(m.get("subject")) + "</subject><body>" + esc(m.get("body"))
                    + "</body></message>");
        }

        /** Envelope of the answer to an iq from the client, with the given namespace and query and error content. */
        private String answer(String frame, String type, String ns, String query, String error) {
            String dollId = attr(frame, "dollId");
            return "<iq id=\"" + attr(frame, "id") + "\" type=\"" + type + "\" from=\"" + attr(frame, "to") + "\" to=\""
                    + user.userId + "@mk\" roomid=\"" + esc(attr(frame, "roomid")) + "\""
                    + (dollId == null ? "" : " dollId=\"" + esc(dollId) + "\"") + "><query xmlns=\"" + ns + "\">" + query
                    + "</query>" + (error == null ? "" : "<error code=\"" + error.substring(0, error.indexOf(':'))
                    + "\" msg=\"" + esc(error.substring(error.indexOf(':') + 1)) + "\"/>") + "</iq>";
        }

        private void start(String frame) {
            String ns = "jabber:iq:doll:gameStart";
            String to = String.valueOf(attr(frame, "to"));
            Map<String, Object> machine = state.machines.get(to.replace("@doll", ""));
            String error = null;
            if (machine == null || !machine.get("roomId").equals(attr(frame, "roomid"))) {
                error = "1306:房间不存在";
            } else if (round != null || !machine.get("status").equals(0) && !user.userId.equals(machine.get("player"))
                    || machine.containsKey("holder") && HoldRoutes.holdLeft(machine, (String) machine.get("holder")) > 0
                    && !user.userId.equals(machine.get("holder"))) {
                error = "1302:机器正在游戏中";
            } else if (user.reservedMachine != null && !user.reservedMachine.equals(machine.get("machineId"))) {
                error = "1317:您正在其他机器排队";
            }
            Map<String, Object> doll = machine == null ? null : state.dolls.get(String.valueOf(machine.get("dollId")));
            // an experience machine (dollType 2) plays free, as its room shows
            long price = doll == null || ((Number) doll.get("dollType")).intValue() == 2 ? 0 : Long.parseLong(String.valueOf(doll.get("price")));
            if (error == null && user.coins < price && machine.containsKey("holdSeconds")) {
                // a machine that holds keeps itself for this player while they top up
                machine.put("holder", user.userId);
                machine.put("holdUntil", System.currentTimeMillis() + 1000 * (Long) machine.get("holdSeconds"));
                error = "536:余额不足，机器为你保留";
            } else if (error == null && user.coins < price) {
                error = "506:余额不足";
            }
            if (error != null) {
                send(answer(frame, "error", ns, "<req>StartNew</req>", error));
                return;
            }
            user.coins -= price;
            machine.put("status", 1);
            machine.put("player", user.userId);
            machine.remove("holder");
            Routes.queue(machine).remove(user.userId);
            user.reservedMachine = null;
            machine.put("moves", new ArrayList<String>()); // the claw's moves in this round
            round = Routes.map("flow", state.newId(), "machine", machine, "doll", doll);
            // a doll with a guarantee (totalTradingValue) counts the user's rounds since the last catch
            long total = ((Number) doll.getOrDefault("totalTradingValue", 0L)).longValue();
            long progress = total == 0 ? 0 : user.guarantees.merge(String.valueOf(doll.get("dollId")), 1L, Long::sum);
            send(answer(frame, "result", ns, "<req>StartNew</req><flow>" + round.get("flow") + "</flow><amount>" + user.coins
                    + "</amount><dollPrice>" + price + "</dollPrice><dollName>" + esc(doll.get("name"))
                    + "</dollName><leftTime>30</leftTime><callMachineLeftTime>0</callMachineLeftTime><isPutDoll>0</isPutDoll>"
                    + "<putCurrentNum>" + machine.getOrDefault("putCurrentNum", 0L) + "</putCurrentNum><putTargetNum>"
                    + machine.getOrDefault("putTargetNum", 0L) + "</putTargetNum><showFwIcon>0</showFwIcon><guaranteeCatch currentTradingValue=\""
                    + progress + "\" totalTradingValue=\"" + total + "\" tradingCatch=\"0\"/>", null));
            toRoom(machine, user.userId, "<query xmlns=\"jabber:iq:doll:startNotice\"><gamingUser userid=\"" + user.userId
                    + "\" nick=\"" + esc(user.nick) + "\" avatar=\"" + esc(user.avatar) + "\"/></query>");
        }

        private void operate(String frame) {
            String ns = "jabber:iq:doll:operatDoll";
            String req = element(frame, "req");
            String query = "<req>" + esc(req) + "</req><flow>" + esc(element(frame, "flow")) + "</flow>";
            if (round == null || !round.get("flow").equals(element(frame, "flow"))) {
                send(answer(frame, "error", ns, query, "1304:不在游戏中"));
                return;
            }
            send(answer(frame, "result", ns, query, null));
            if (req.startsWith("Move")) {
                @SuppressWarnings("unchecked")
                List<String> moves = (List<String>) ((Map<String, Object>) round.get("machine")).get("moves");
                moves.add(req);
            }
            if ("Catch".equals(req)) {
                catchResult();
            }
        }

        /** Ends the round: every catchHitEvery-th round of a machine (seed) catches the doll, as does the round that fills a guarantee. */
        private void catchResult() {
            @SuppressWarnings("unchecked")
            Map<String, Object> machine = (Map<String, Object>) round.get("machine");
            @SuppressWarnings("unchecked")
            Map<String, Object> doll = (Map<String, Object>) round.get("doll");
            long plays = ((Number) machine.getOrDefault("plays", 0L)).longValue() + 1;
            machine.put("plays", plays);
            String dollKey = String.valueOf(doll.get("dollId"));
            long total = ((Number) doll.getOrDefault("totalTradingValue", 0L)).longValue();
            boolean guaranteed = total > 0 && user.guarantees.getOrDefault(dollKey, 0L) >= total;
            boolean hit = plays % ((Number) state.seed.get("catchHitEvery")).longValue() == 0 || guaranteed;
            String catchId = state.newId();
            if (hit) {
                user.guarantees.remove(dollKey);
                state.catches.add(0, Routes.map("nick", user.nick, "avatar", user.avatar, "catchType", "1", "dollName", doll.get("name"),
                        "roomId", machine.get("roomId"), "dollId", doll.get("dollId"), "icon", doll.get("icon"),
                        "time", System.currentTimeMillis() / 1000, "catchId", catchId, "userId", user.userId));
                String dollId = String.valueOf(doll.get("dollId"));
                long catchType = ((Number) doll.get("catchType")).longValue();
                if (catchType == 6) { // a prize-pool doll: the catch wins one draw from its pool
                    user.draws.merge(dollId, 1, Integer::sum);
                } else if (catchType == 7) { // a chip doll: the catch gives one chip of it
                    user.chips.computeIfAbsent(dollId, k -> new ArrayList<>()).add(Routes.map(
                            "catchTime", System.currentTimeMillis() / 1000, "image", doll.get("icon"), "leftTime", 86400L));
                }
            }
            String query = "<query xmlns=\"jabber:iq:doll:gameResult\"><hit ret=\"" + hit + "\" userid=\""
                    + user.userId + "\" nick=\"" + esc(user.nick) + "\" avatar=\"" + esc(user.avatar) + "\" dollId=\""
                    + doll.get("dollId") + "\" dollname=\"" + esc(doll.get("name")) + "\" dollicon=\"" + esc(doll.get("icon"))
                    + "\" roomid=\"" + machine.get("roomId") + "\" catchId=\"" + catchId + "\" catchType=\"" + doll.get("catchType") + "\">" + (hit ? awards(doll) : "")
                    + "</hit><guaranteeCatch tradingCatch=\"" + (guaranteed ? 1 : 0) + "\"/><flow>" + round.get("flow")
                    + "</flow><leftTime>0</leftTime></query>";
            // the player, then the room's other watchers that are online
            send("<iq type=\"set\" from=\"" + machine.get("machineId") + "@doll\" to=\"" + user.userId + "@mk\" roomid=\""
                    + machine.get("roomId") + "\">" + query + "</iq>");
            toRoom(machine, user.userId, query);
            endRound();
        }

        /**
         * The awards of a catch on an experience machine (dollType 2): room.json's trialAwards, their coins credited; the
         * first carries the charge offer of the trialOffer product (pay.json) to a user who has never paid.
         */
        @SuppressWarnings("unchecked")
        private String awards(Map<String, Object> doll) {
            if (((Number) doll.get("dollType")).intValue() != 2) {
                return "";
            }
            boolean offer = user.payOrders.values().stream().noneMatch(o -> ((Number) o.get("status")).intValue() == 1);
            StringBuilder xml = new StringBuilder("<awards>");
            for (Map<String, Object> award : (List<Map<String, Object>>) room.get("trialAwards")) {
                if (List.of("coin", "gold", "charge").contains(award.get("type"))) {
                    user.coins += Long.parseLong((String) award.get("awardNum"));
                }
                xml.append("<award");
                award.forEach((k, v) -> xml.append(' ').append(k).append("=\"").append(esc(v)).append('"'));
                xml.append('>');
                if (offer) {
                    Map<String, Object> product = ((Map<String, Map<String, Object>>) pay.get("products")).get(room.get("trialOffer"));
                    xml.append("<amountPrice productId=\"").append(room.get("trialOffer")).append("\" rmb=\"").append(product.get("rmb"))
                            .append("\" amount=\"").append(((Number) product.get("coin")).intValue()).append("\"/>");
                    offer = false;
                }
                xml.append("</award>");
            }
            return xml.append("</awards>").toString();
        }

        private void endRound() {
            if (round != null) {
                @SuppressWarnings("unchecked")
                Map<String, Object> machine = (Map<String, Object>) round.get("machine");
                machine.put("status", 0);
                machine.remove("player");
                round = null;
                toRoom(machine, null, "<query xmlns=\"jabber:iq:doll:gameStatus\"></query>");
                // the first of the machine's queue that is online gets it: its round starts as if it had asked
                List<String> queue = Routes.queue(machine);
                Conn next = queue.stream().map(online::get).filter(java.util.Objects::nonNull).findFirst().orElse(null);
                if (next != null) {
                    queue.remove(next.user.userId);
                    next.user.reservedMachine = null;
                    next.start("<iq id=\"" + state.newId() + "\" type=\"set\" to=\"" + machine.get("machineId") + "@doll\" roomid=\""
                            + machine.get("roomId") + "\" dollId=\"" + machine.get("dollId") + "\">");
                }
            }
        }
    }
}
