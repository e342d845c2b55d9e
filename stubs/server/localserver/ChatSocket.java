package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The chat socket of the local stand-in for the app's server: socket.io (protocol 4, as the
 * socket.io Java client 1.0 speaks it) over Engine.IO v3 long-polling at /socket.io/, with no
 * websocket upgrade offered. The client is known by the access token in its handshake query
 * ({@code ?token=}); an unknown token gets an "error" packet. The events and payloads are those
 * that SocketManagerImpl names at its top: "send message" / "send group message" are stored
 * ({@link Chats#store}), acknowledged with {@code {id, time}} and relayed as "new message" /
 * "new group message" to the receiver's (or the group members') connections and to the sender's
 * other connections; "withdraw user message" / "withdraw group message" mark the stored message
 * withdrawn and relay "new withdraw usermessage" / "new withdraw groupmessage"; "clear unread"
 * and "clear all unread" clear the unread counts that the session list reports; "remove session"
 * hides a chat from the user's session list until a newer message comes ({@link Chats#remove}) and
 * is told to the user's other connections as "session removed". Every other
 * event is acknowledged with {@code {}}.
 */
class ChatSocket {

    private static final long POLL_MILLIS = 20000;
    private static final long PING_TIMEOUT_MILLIS = 60000;

    /** One Engine.IO connection: its user and the packets waiting for its next poll. */
    private static class Connection {
        final String sid = LocalServer.uuid();
        final String userId;
        final BlockingQueue<String> packets = new LinkedBlockingQueue<>();
        /** When the client last polled or posted; a client silent past the ping timeout is gone. */
        volatile long seen = System.currentTimeMillis();

        Connection(String userId) {
            this.userId = userId;
        }
    }

    private final LocalServer mServer;
    private final Map<String, Connection> mConnections = new ConcurrentHashMap<>();
    /** Account id to (session id to unread count). */
    private final Map<String, Map<String, Integer>> mUnread = new ConcurrentHashMap<>();

    ChatSocket(LocalServer server) {
        mServer = server;
    }

    int unread(String userId, String sessionId) {
        return mUnread.getOrDefault(userId, new ConcurrentHashMap<>()).getOrDefault(sessionId, 0);
    }

    /** A new inbox message: counted unread in the inbox's row of the chat list and told as "new notify". */
    void notify(String accountId, String box, JsonObject payload) {
        mUnread.computeIfAbsent(accountId, k -> new ConcurrentHashMap<>()).merge(box, 1, Integer::sum);
        emit(accountId, null, "new notify", payload);
    }

    /** UnReadCount: {"num", "notPush", "user": [{id, num}], "group": [{id, num, ispush}]}. */
    JsonObject unreadCount(String userId) {
        JsonArray users = new JsonArray();
        JsonArray groups = new JsonArray();
        int total = 0;
        for (Map.Entry<String, Integer> session : mUnread.getOrDefault(userId, new ConcurrentHashMap<>()).entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", session.getKey());
            entry.addProperty("num", session.getValue());
            boolean group = mServer.store.get("groups", session.getKey()) != null;
            if (group) {
                entry.addProperty("ispush", true);
            }
            (group ? groups : users).add(entry);
            total += session.getValue();
        }
        JsonObject count = new JsonObject();
        count.addProperty("num", total);
        count.addProperty("notPush", 0);
        count.add("user", users);
        count.add("group", groups);
        return count;
    }

    void close() {
        for (Connection connection : mConnections.values()) {
            connection.packets.offer("1");
        }
        mConnections.clear();
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new ConcurrentHashMap<>();
        LocalServer.parseInto(query, exchange.getRequestURI().getRawQuery());
        byte[] body = LocalServer.readBody(exchange);
        String sid = query.get("sid");
        if (sid == null) {
            handshake(exchange, query.get("token"));
            return;
        }
        Connection connection = mConnections.get(sid);
        if (connection == null) {
            LocalServer.send(exchange, 400, "application/json",
                    "{\"code\":1,\"message\":\"Session ID unknown\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        connection.seen = System.currentTimeMillis();
        if ("POST".equals(exchange.getRequestMethod())) {
            synchronized (mServer.store) {
                for (String packet : decode(new String(body, StandardCharsets.UTF_8))) {
                    receive(connection, packet);
                }
            }
            LocalServer.send(exchange, 200, "text/html", "ok".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<String> packets = new ArrayList<>();
        try {
            String first = connection.packets.poll(POLL_MILLIS, TimeUnit.MILLISECONDS);
            packets.add(first != null ? first : "6");
        } catch (InterruptedException e) {
            packets.add("6");
        }
        connection.packets.drainTo(packets);
        connection.seen = System.currentTimeMillis();
        respond(exchange, packets);
    }

    private void handshake(HttpExchange exchange, String token) throws IOException {
        String userId = token == null ? null : mServer.store.accessTokens.get(token);
        Connection connection = new Connection(userId);
        JsonObject open = new JsonObject();
        open.addProperty("sid", connection.sid);
        open.add("upgrades", new JsonArray());
        open.addProperty("pingInterval", 25000);
        open.addProperty("pingTimeout", PING_TIMEOUT_MILLIS);
        List<String> packets = new ArrayList<>();
        packets.add("0" + open);
        if (userId == null) {
            packets.add("44\"unauthorized\"");
        } else {
            mConnections.put(connection.sid, connection);
            packets.add("40");
        }
        respond(exchange, packets);
    }

    private static void respond(HttpExchange exchange, List<String> packets) throws IOException {
        StringBuilder payload = new StringBuilder();
        for (String packet : packets) {
            payload.append(packet.length()).append(':').append(packet);
        }
        LocalServer.send(exchange, 200, "text/plain; charset=UTF-8", payload.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The packets of an Engine.IO v3 text payload ("length:packet" repeated). */
    private static List<String> decode(String payload) {
        List<String> packets = new ArrayList<>();
        int at = 0;
        while (at < payload.length()) {
            int colon = payload.indexOf(':', at);
            int length = Integer.parseInt(payload.substring(at, colon));
            packets.add(payload.substring(colon + 1, colon + 1 + length));
            at = colon + 1 + length;
        }
        return packets;
    }

    private void receive(Connection connection, String packet) {
        if (packet.startsWith("2")) {
            connection.packets.offer("3" + packet.substring(1));
        } else if (packet.startsWith("1")) {
            mConnections.remove(connection.sid);
        } else if (packet.startsWith("42")) {
            int json = 2;
            while (json < packet.length() && Character.isDigit(packet.charAt(json))) {
                json++;
            }
            String ackId = packet.substring(2, json);
            JsonArray event = new JsonParser().parse(packet.substring(json)).getAsJsonArray();
            JsonObject data = event.size() > 1 && event.get(1).isJsonObject() ? event.get(1).getAsJsonObject() : new JsonObject();
            JsonObject answer;
            try {
                answer = event(connection, event.get(0).getAsString(), data);
            } catch (Api.ApiError | RuntimeException e) {
                answer = new JsonObject();
                answer.addProperty("error", e.getMessage());
            }
            if (!ackId.isEmpty()) {
                JsonArray args = new JsonArray();
                args.add(answer);
                connection.packets.offer("43" + ackId + args);
            }
        }
    }

    private JsonObject event(Connection connection, String name, JsonObject data) throws Api.ApiError {
        JsonObject answer = new JsonObject();
        String me = connection.userId;
        switch (name) {
            case "send message":
            case "send group message": {
                boolean group = name.equals("send group message");
                JsonObject message = mServer.chats.store(me, data, group);
                answer.add("id", message.get("id"));
                answer.add("time", message.get("time"));
                relay(connection, group, message);
                break;
            }
            case "withdraw user message":
            case "withdraw group message": {
                boolean group = name.equals("withdraw group message");
                JsonObject message = mServer.store.get("messages", Tasks.text(data, "id"));
                if (message == null || !group && !me.equals(message.getAsJsonObject("from").get("id").getAsString())) {
                    throw new Api.ApiError(10000, "no such message");
                }
                message.addProperty("iswd", true);
                JsonObject withdrawn = new JsonObject();
                withdrawn.add("id", message.get("id"));
                withdrawn.addProperty("from", me);
                withdrawn.add("uname", userName(me));
                withdrawn.add(group ? "gid" : "to", message.getAsJsonObject("to").get("id"));
                if (group) {
                    withdrawn.addProperty("isAdmin", data.has("aid") && !data.get("aid").isJsonNull());
                }
                withdrawn.add("time", message.get("time"));
                withdrawn.add("msg", data.get("msg"));
                for (String receiver : receivers(me, group, message)) {
                    emit(receiver, connection, group ? "new withdraw groupmessage" : "new withdraw usermessage", withdrawn);
                }
                break;
            }
            case "clear unread":
                mUnread.computeIfAbsent(me, k -> new ConcurrentHashMap<>()).remove(Tasks.text(data, "id"));
                emit(me, connection, name, data);
                break;
            case "remove session":
                mServer.chats.remove(me, Tasks.text(data, "id"));
                mUnread.computeIfAbsent(me, k -> new ConcurrentHashMap<>()).remove(Tasks.text(data, "id"));
                emit(me, connection, "session removed", data);
                break;
            case "clear all unread":
                mUnread.remove(me);
                emit(me, connection, name, data);
                break;
            default:
                break;
        }
        return answer;
    }

    private JsonElement userName(String accountId) {
        JsonObject user = mServer.store.get("users", accountId);
        return user == null ? null : user.get("fullname");
    }

    /** The accounts a message goes to: its receiver or its group's members, and its sender. */
    private List<String> receivers(String me, boolean group, JsonObject message) throws Api.ApiError {
        List<String> receivers = new ArrayList<>();
        String to = message.getAsJsonObject("to").get("id").getAsString();
        if (group) {
            for (JsonElement member : mServer.chats.group(to).getAsJsonArray("members")) {
                receivers.add(member.getAsString());
            }
        } else {
            receivers.add(to);
        }
        if (!receivers.contains(me)) {
            receivers.add(me);
        }
        return receivers;
    }

    /** "new message" / "new group message" to everyone the message is for, counted unread for all but the sender. */
    private void relay(Connection from, boolean group, JsonObject message) throws Api.ApiError {
        String me = from.userId;
        JsonObject sender = message.getAsJsonObject("from");
        JsonObject to = message.getAsJsonObject("to");
        JsonObject payload = new JsonObject();
        payload.add("id", message.get("id"));
        payload.addProperty("from", me);
        payload.add("uname", sender.get("name"));
        payload.add("logo", sender.get("logo"));
        payload.add("to", to.get("id"));
        for (String field : new String[]{"time", "type", "msg", "card", "location", "refer", "iswd", "sysType", "atUserIds"}) {
            if (message.has(field)) {
                payload.add(field, message.get(field));
            }
        }
        if (group) {
            JsonObject stored = mServer.chats.group(to.get("id").getAsString());
            payload.add("groupname", stored.get("group_name"));
            payload.add("avatar", stored.get("avatar"));
            payload.addProperty("isPost", false);
            payload.addProperty("isPush", true);
        }
        for (String receiver : receivers(me, group, message)) {
            if (!receiver.equals(me)) {
                String session = group ? to.get("id").getAsString() : me;
                mUnread.computeIfAbsent(receiver, k -> new ConcurrentHashMap<>()).merge(session, 1, Integer::sum);
            }
            emit(receiver, from, group ? "new group message" : "new message", payload);
        }
    }

    /** An event to every connection of the account but the one it came from. */
    private void emit(String accountId, Connection except, String event, JsonElement payload) {
        JsonArray packet = new JsonArray();
        packet.add(new JsonPrimitive(event));
        packet.add(payload);
        mConnections.values().removeIf(connection -> System.currentTimeMillis() - connection.seen > POLL_MILLIS + PING_TIMEOUT_MILLIS);
        for (Connection connection : mConnections.values()) {
            if (connection != except && accountId.equals(connection.userId)) {
                connection.packets.offer("42" + packet);
            }
        }
    }
}
