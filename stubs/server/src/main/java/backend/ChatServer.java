package backend;

import backend.Data.Member;
import backend.RetailServer.Fail;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.MultiTypeArgs;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static backend.RetailServer.obj;

/**
 * Stand-in for the app's chat server, which cannot be had here (stubs/server): a Socket.IO 2.x
 * server (Engine.IO 3, netty-socketio), the protocol of the app's socket.io-client 1.0.0, run in
 * the backend's JVM on the backend's Data. The members are the backend's members; a socket logs in
 * with the accessKey of a live backend session. Members hold direct chats (chat_type 1) with each
 * other; messages, read marks and per-member hidden histories are kept in memory only.
 * Requests arrive as positional arguments; each answer goes to the asking socket as onXSuccess for a
 * request x (a failure as onXError {msg}), and what concerns the other member goes to that member's
 * sockets. Listens on 127.0.0.1 at the port of the chat_url that the backend's login hands out.
 */
final class ChatServer {
    static final int DIRECT = 1, MEMBER = 1;

    /** A direct chat of two members; hidden: member id -> the id counter when that member deleted the history (older messages are gone for them). */
    static final class Chat {
        long id, a, b;
        Map<Long, Long> hidden = new HashMap<>();

        long other(long me) {
            return me == a ? b : a;
        }
    }

    static final class Message {
        long id, chatId, fromId, toId;
        String content, createdAt;
        int type, status;
    }

    interface Handler {
        void handle(SocketIOClient client, Member me, MultiTypeArgs args);
    }

    final Data data;
    final SocketIOServer server;
    /** member id -> number of that member's logged-in sockets */
    final Map<Long, Integer> online = new HashMap<>();

    ChatServer(Data data, int port) {
        this.data = data;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addEventListener("login", Map.class, (client, credentials, ack) -> {
            synchronized (data) {
                login(client, credentials);
            }
        });
        server.addDisconnectListener(client -> {
            synchronized (data) {
                logout(client);
            }
        });
        on("getRecent", 3, this::getRecent);
        on("searchPeople", 3, this::searchPeople);
        on("searchHistory", 4, this::searchHistory);
        on("getHistory", 4, this::getHistory);
        on("sendMessage", 4, this::sendMessage);
        on("editMessage", 2, this::editMessage);
        on("deleteMessage", 1, this::deleteMessage);
        on("setMessageRead", 2, this::setMessageRead);
        on("getUnreadMsgCount", 1, (client, me, a) -> client.sendEvent("onGetUnreadMsgCountSuccess",
                visible(me.id).filter(m -> m.toId == me.id && m.status == 0).count()));
        on("deleteHistory", 2, this::deleteHistory);
    }

    void start() {
        server.start();
        System.out.println("Chat stand-in server listening on http://127.0.0.1:" + server.getConfiguration().getPort());
    }

    /** A request of a logged-in socket; a Fail (or a lost login) answers with onXError for request x. */
    void on(String event, int argCount, Handler handler) {
        Class<?>[] types = new Class<?>[argCount];
        Arrays.fill(types, Object.class);
        String error = "on" + Character.toUpperCase(event.charAt(0)) + event.substring(1) + "Error";
        server.addMultiTypeEventListener(event, (client, args, ack) -> {
            synchronized (data) {
                try {
                    Member me = me(client);
                    if (me == null) throw new Fail("Please log in.");
                    handler.handle(client, me, args);
                } catch (Fail e) {
                    client.sendEvent(error, obj("msg", e.getMessage()));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    client.sendEvent(error, obj("msg", "Server error: " + e));
                }
            }
        }, types);
    }

    // ---------------------------------------------------------------- login and presence

    /** The socket's member while the backend session it logged in with lives. */
    Member me(SocketIOClient client) {
        Data.Session s = data.sessions.get(client.<String>get("accessKey"));
        return s == null ? null : member(s.memberId);
    }

    void login(SocketIOClient client, Map<?, ?> credentials) {
        Data.Session s = credentials == null ? null : data.sessions.get(String.valueOf(credentials.get("accessKey")));
        Member m = s == null ? null : member(s.memberId);
        if (m == null) {
            client.sendEvent("onLoginError", obj("msg", "Please log in again."));
            return;
        }
        if (client.has("memberId") && client.<Long>get("memberId") != m.id) logout(client);
        client.set("accessKey", s.accessKey);
        if (!client.has("memberId")) {
            client.set("memberId", m.id);
            client.joinRoom(room(m.id));
            if (online.merge(m.id, 1, Integer::sum) == 1) presence("onMemberOnline", m.id);
        }
        client.sendEvent("onLoginSuccess", obj("user_id", m.id, "name", m.fullname));
    }

    void logout(SocketIOClient client) {
        Long id = client.get("memberId");
        if (id == null) return;
        client.del("memberId");
        client.leaveRoom(room(id));
        if (online.merge(id, -1, Integer::sum) <= 0) {
            online.remove(id);
            presence("onMemberLogout", id);
        }
    }

    /** Tells every other member online that this one came or went. */
    void presence(String event, long memberId) {
        online.keySet().stream().filter(id -> id != memberId)
                .forEach(id -> server.getRoomOperations(room(id)).sendEvent(event, obj("user_id", memberId)));
    }

    static String room(long memberId) {
        return "user:" + memberId;
    }

    // ---------------------------------------------------------------- requests

    /** getRecent(search, offset, limit): the caller's conversations, latest message first. */
    void getRecent(SocketIOClient client, Member me, MultiTypeArgs a) {
        String search = text(a, 0).toLowerCase(Locale.ROOT);
        Map<Long, Message> last = new HashMap<>();
        visible(me.id).forEach(m -> last.put(m.chatId, m));
        List<Map<String, Object>> rows = data.chats.stream()
                .filter(c -> last.containsKey(c.id) && name(anyMember(c.other(me.id))).toLowerCase(Locale.ROOT).contains(search))
                .sorted(Comparator.comparingLong((Chat c) -> last.get(c.id).id).reversed())
                .map(c -> obj("chat_id", c.id, "chat_type", DIRECT, "user_id", c.other(me.id), "user_type", MEMBER,
                        "name", name(anyMember(c.other(me.id))), "content", last.get(c.id).content,
                        "created_at", last.get(c.id).createdAt,
                        "unread_count", visible(me.id).filter(m -> m.chatId == c.id && m.toId == me.id && m.status == 0).count(),
                        "online_status", online.containsKey(c.other(me.id)) ? 1 : 0))
                .collect(Collectors.toList());
        client.sendEvent("onGetRecentSuccess", page(rows, a, 1));
    }

    /** searchPeople(search, offset, limit): the other members whose name holds the search text. */
    void searchPeople(SocketIOClient client, Member me, MultiTypeArgs a) {
        String search = text(a, 0).toLowerCase(Locale.ROOT);
        List<Map<String, Object>> people = data.members.stream()
                .filter(m -> !m.deleted && m.id != me.id && name(m).toLowerCase(Locale.ROOT).contains(search))
                .map(m -> obj("user_id", m.id, "user_type", MEMBER, "name", name(m))).collect(Collectors.toList());
        client.sendEvent("onSearchPeopleSuccess", page(people, a, 1));
    }

    /** searchHistory(user_id, user_type, offset, limit): the id of the direct chat with that member, made if new. */
    void searchHistory(SocketIOClient client, Member me, MultiTypeArgs a) {
        Member other = member(number(a, 0));
        if (other == null || other.id == me.id) throw new Fail("This member cannot be found.");
        Chat chat = data.chats.stream().filter(c -> c.other(me.id) == other.id && c.other(other.id) == me.id).findFirst().orElse(null);
        if (chat == null) {
            chat = new Chat();
            chat.id = data.newId();
            chat.a = me.id;
            chat.b = other.id;
            data.chats.add(chat);
        }
        client.sendEvent("onSearchHistorySuccess", chat.id);
    }

    /** getHistory(chat_id, chat_type, offset, limit): a page of the chat's messages, newest first. */
    void getHistory(SocketIOClient client, Member me, MultiTypeArgs a) {
        Chat chat = chat(me, number(a, 0));
        List<Map<String, Object>> page = visible(me.id).filter(m -> m.chatId == chat.id)
                .sorted(Comparator.comparingLong((Message m) -> m.id).reversed())
                .map(m -> message(m, me.id)).collect(Collectors.toList());
        client.sendEvent("onGetHistorySuccess", page(page, a, 2));
    }

    /** sendMessage(chat_id, chat_type, content, type): type 0 text, 1 an image URL. */
    void sendMessage(SocketIOClient client, Member me, MultiTypeArgs a) {
        Chat chat = chat(me, number(a, 0));
        String content = text(a, 2).trim();
        if (content.isEmpty()) throw new Fail("Please enter a message.");
        Message m = new Message();
        m.id = data.newId();
        m.chatId = chat.id;
        m.fromId = me.id;
        m.toId = chat.other(me.id);
        m.content = content;
        m.type = (int) number(a, 3);
        m.createdAt = LocalDateTime.now().format(RetailServer.FMT);
        data.messages.add(m);
        client.sendEvent("onSendMessageSuccess", message(m, me.id));
        server.getRoomOperations(room(m.toId)).sendEvent("newMessage", message(m, m.toId));
    }

    /** editMessage(message_id, content): the author's own message only. */
    void editMessage(SocketIOClient client, Member me, MultiTypeArgs a) {
        Message m = own(me, number(a, 0));
        String content = text(a, 1).trim();
        if (content.isEmpty()) throw new Fail("Please enter a message.");
        m.content = content;
        client.sendEvent("onEditMessageSuccess", message(m, me.id));
        server.getRoomOperations(room(m.toId)).sendEvent("messageEdited", message(m, m.toId));
    }

    /** deleteMessage(message_id): the author's own message only. */
    void deleteMessage(SocketIOClient client, Member me, MultiTypeArgs a) {
        Message m = own(me, number(a, 0));
        data.messages.remove(m);
        client.sendEvent("onDeleteMessageSuccess", m.id);
        server.getRoomOperations(room(m.toId)).sendEvent("messageDeleted", m.id);
    }

    /** setMessageRead(chat_type, [message_id]): marks read those the caller received; each author hears of it. */
    void setMessageRead(SocketIOClient client, Member me, MultiTypeArgs a) {
        Object ids = a.size() > 1 ? a.get(1) : null;
        List<Long> marked = new ArrayList<>();
        if (ids instanceof String) ids = RetailServer.GSON.fromJson(JsonParser.parseString((String) ids), List.class);
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                long messageId = number(id);
                Message m = visible(me.id).filter(x -> x.id == messageId && x.toId == me.id && x.status == 0).findFirst().orElse(null);
                if (m == null) continue;
                m.status = 1;
                marked.add(m.id);
                server.getRoomOperations(room(m.fromId)).sendEvent("messageReadSuccess", message(m, m.fromId));
            }
        }
        client.sendEvent("onSetMessageReadSuccess", marked);
    }

    /** deleteHistory(chat_id, chat_type): hides the chat and its messages so far from the caller only. */
    void deleteHistory(SocketIOClient client, Member me, MultiTypeArgs a) {
        Chat chat = chat(me, number(a, 0));
        chat.hidden.put(me.id, data.nextId);
        client.sendEvent("onDeleteHistorySuccess", chat.id);
    }

    // ---------------------------------------------------------------- lookups and formats

    Member member(long id) {
        return data.members.stream().filter(m -> m.id == id && !m.deleted).findFirst().orElse(null);
    }

    /** Also a deleted member, whose conversations stay. */
    Member anyMember(long id) {
        return data.members.stream().filter(m -> m.id == id).findFirst().orElse(null);
    }

    static String name(Member m) {
        return m == null || m.fullname == null ? "" : m.fullname;
    }

    Chat chat(Member me, long id) {
        return data.chats.stream().filter(c -> c.id == id && (c.a == me.id || c.b == me.id)).findFirst()
                .orElseThrow(() -> new Fail("This conversation cannot be found."));
    }

    Message own(Member me, long id) {
        Message m = visible(me.id).filter(x -> x.id == id).findFirst().orElse(null);
        if (m == null || m.fromId != me.id) throw new Fail("Only your own messages can be changed.");
        return m;
    }

    /** The messages a member still sees, oldest first: those of their chats newer than what they hid. */
    Stream<Message> visible(long memberId) {
        Map<Long, Long> since = new HashMap<>();
        data.chats.stream().filter(c -> c.a == memberId || c.b == memberId)
                .forEach(c -> since.put(c.id, c.hidden.getOrDefault(memberId, 0L)));
        return data.messages.stream().filter(m -> since.containsKey(m.chatId) && m.id > since.get(m.chatId));
    }

    /**
     * A message as the given member receives it: user_id, user_type and online_status tell of the
     * other member (the conversation list puts a message in place of its conversation's row).
     */
    Map<String, Object> message(Message m, long viewer) {
        long other = viewer == m.fromId ? m.toId : m.fromId;
        return obj("id", m.id, "chat_id", m.chatId, "chat_type", DIRECT, "from_id", m.fromId,
                "user_id", other, "user_type", MEMBER, "name", name(anyMember(m.fromId)),
                "content", m.content, "type", m.type, "status", m.status, "created_at", m.createdAt,
                "online_status", online.containsKey(other) ? 1 : 0);
    }

    /** The rows from the offset (argument at) on, at most limit (the next argument; 20 when not given). */
    static <T> List<T> page(List<T> rows, MultiTypeArgs a, int at) {
        int offset = (int) Math.max(0, number(a, at)), limit = (int) number(a, at + 1);
        if (limit <= 0) limit = 20;
        return new ArrayList<>(rows.subList(Math.min(offset, rows.size()), Math.min(offset + limit, rows.size())));
    }

    static long number(MultiTypeArgs a, int i) {
        return i < a.size() ? number(a.get(i)) : 0;
    }

    /** Numbers arrive as JSON numbers or as their text; anything else counts as 0. */
    static long number(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? 0 : (long) Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String text(MultiTypeArgs a, int i) {
        Object o = i < a.size() ? a.get(i) : null;
        return o == null ? "" : o.toString();
    }
}
