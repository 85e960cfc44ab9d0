/*
 * Notification and chat endpoints of the replacement backend (StubServer; the app's real backend can't be had):
 * users/notificationList, users/messageChatList, users/getmessages, and the sending of a chat message that
 * ChatSocket (socket.io) calls, working on Store's in-memory state.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.or;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

final class ChatApi {
    private ChatApi() {
    }

    static void register(StubServer server) {
        final Store db = server.store;

        // Newest first; the served rows show as they were (isread 0 = unread) and count as read from now on.
        server.onUser("users/notificationList", (me, b) -> {
            List<Store.Notification> mine = new ArrayList<>();
            for (Store.Notification n : db.notifications) if (n.userid == me.userid) mine.add(0, n);
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Notification n : page(mine, b)) {
                Store.User actor = db.users.get(n.otheruserid);
                JsonObject o = new JsonObject();
                o.addProperty("notificationid", n.id);
                o.addProperty("notificationType", n.notificationType);
                o.addProperty("name", actor.inGameName);
                o.addProperty("image", actor.image);
                o.addProperty("message", n.message);
                o.addProperty("modified", n.modified);
                o.addProperty("isread", n.isread);
                o.addProperty("otheruserid", n.otheruserid);
                o.addProperty("requestid", n.requestid);
                Store.Post post = n.notificationType == 3 || n.notificationType == 4 ? db.posts.get(n.requestid) : null;
                Store.Event event = n.notificationType >= 6 ? db.events.get(n.requestid) : null;
                JsonArray posts = new JsonArray(), events = new JsonArray();
                if (post != null) posts.add(db.post(post, me));
                if (event != null) events.add(db.event(event, me));
                o.add("postdetails", posts);
                o.add("eventdetails", events);
                rows.add(o);
                n.isread = 1;
            }
            return list(rows.isEmpty() ? "No notifications" : "Notifications", "data", rows);
        });

        // One row per thread of the caller: the other user, the last message and the caller's unread count, newest first.
        server.onUser("users/messageChatList", (me, b) -> {
            Map<String, Store.Message> last = new LinkedHashMap<>();
            Map<String, Integer> unread = new LinkedHashMap<>();
            for (Store.Message m : db.messages) {
                if (m.senderid != me.userid && m.receiverid != me.userid) continue;
                last.remove(m.threadid);
                last.put(m.threadid, m);
                unread.merge(m.threadid, m.receiverid == me.userid && m.isRead == 0 ? 1 : 0, Integer::sum);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Message m : last.values()) {
                Store.User other = db.users.get(m.senderid == me.userid ? m.receiverid : m.senderid);
                JsonObject o = new JsonObject();
                o.addProperty("threadid", m.threadid);
                o.addProperty("messageid", m.messageid);
                o.addProperty("totalUnRead", unread.get(m.threadid));
                o.addProperty("senderid", m.senderid);
                o.addProperty("userid", other.userid);
                o.addProperty("messageType", m.messageType);
                o.addProperty("image", other.image);
                o.addProperty("textMessage", m.textMessage);
                o.addProperty("inGameName", other.inGameName);
                o.addProperty("MessageImage", m.messageImage);
                o.addProperty("createdon", m.createdon);
                rows.add(0, o);
            }
            return list(rows.isEmpty() ? "No conversations" : "Conversations", "messageUserDetails", rows);
        });

        // No session in this request (GetMessagesRequest): senderid = the caller, receiverid = the other user; the
        // thread is the pair's (threadid "0" or absent is fine).
        // Oldest first; page 1 = the newest limit messages, page 2 the ones before. Marks those to the caller read.
        server.on("users/getmessages", b -> {
            Store.User me = db.users.get(num(b, "senderid")), other = db.users.get(num(b, "receiverid"));
            if (me == null || other == null || other == me) return fail("Conversation not found");
            String threadid = db.thread(me.userid, other.userid);
            List<Store.Message> thread = new ArrayList<>();
            for (Store.Message m : db.messages) if (m.threadid.equals(threadid)) thread.add(m);
            int limit = or(num(b, "limit"), 0), pageNo = Math.max(1, or(num(b, "page"), 1));
            int to = limit <= 0 ? thread.size() : Math.max(0, thread.size() - (pageNo - 1) * limit);
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Message m : thread.subList(limit <= 0 ? 0 : Math.max(0, to - limit), to)) {
                rows.add(db.message(m));
                if (m.receiverid == me.userid) m.isRead = 1;
            }
            JsonObject o = list("Messages", "messageDetails", rows);
            o.addProperty("threadid", threadid);
            return o;
        });
    }

    /**
     * Stores a chat message from me (body: receiverid, textMessage, messageImage; the thread is the pair's, made on
     * the first message), unread for the receiver, with a type-5 notification; null when it can't be sent.
     */
    static Store.Message send(Store db, Store.User me, JsonObject b) {
        Store.User other = db.users.get(num(b, "receiverid"));
        String text = or(str(b, "textMessage"), ""), image = or(str(b, "messageImage"), "");
        if (other == null || other == me || db.blocked(me.userid, other.userid) || text.trim().isEmpty() && image.isEmpty()) return null;
        Store.Message m = new Store.Message();
        m.messageid = db.id();
        m.senderid = me.userid;
        m.receiverid = other.userid;
        m.threadid = db.thread(me.userid, other.userid);
        m.textMessage = text;
        m.messageImage = image;
        m.messageType = or(num(b, "messageType"), image.isEmpty() ? 1 : 2);
        db.messages.add(m);
        db.notify(other.userid, me.userid, 5, Integer.parseInt(m.threadid), "sent you a message");
        return m;
    }
}
