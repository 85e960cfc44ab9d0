/*
 * The chat's socket.io endpoint of the replacement backend (StubServer; the app's real backend can't be had),
 * on netty-socketio, own free loopback port. Client events: "join" {userid, sessionKey} identifies the socket's
 * user; "sendMessage" {userid, sessionKey, receiverid, textMessage, messageImage, messageType} stores the message
 * (ChatApi.send) and emits "newMessage" (MessageDetail JSON) to both users' sockets. Both answer an ack when one
 * is asked for ({success, message}).
 */
package stubserver;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

final class ChatSocket {
    private static final ObjectMapper JACKSON = new ObjectMapper();

    private ChatSocket() {
    }

    static SocketIOServer start(Store db) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(freePort());
        // No gzip: under the tests' java.vm.name=Dalvik netty takes the JVM for Android and gzips with JZlib, which is absent.
        config.setHttpCompression(false);
        SocketIOServer io = new SocketIOServer(config);

        io.addEventListener("join", JsonNode.class, (client, data, ack) -> {
            synchronized (db) {
                Store.User me = db.auth(gson(data));
                if (me != null) client.joinRoom(room(me.userid));
                answer(ack, me == null ? fail("Invalid session") : ok("Joined"));
            }
        });

        io.addEventListener("sendMessage", JsonNode.class, (client, data, ack) -> {
            synchronized (db) {
                JsonObject b = gson(data);
                Store.User me = db.auth(b);
                Store.Message m = me == null ? null : ChatApi.send(db, me, b);
                if (m == null) {
                    answer(ack, fail(me == null ? "Invalid session" : "The message can't be sent"));
                    return;
                }
                client.joinRoom(room(me.userid));
                JsonObject message = db.message(m);
                io.getRoomOperations(room(m.senderid)).sendEvent("newMessage", jackson(message));
                io.getRoomOperations(room(m.receiverid)).sendEvent("newMessage", jackson(message));
                answer(ack, ok("Message sent"));
            }
        });

        io.start();
        return io;
    }

    private static String room(int userid) {
        return "user" + userid;
    }

    private static void answer(AckRequest ack, JsonObject o) {
        if (ack.isAckRequested()) ack.sendAckData(jackson(o));
    }

    /** The event's data as a Gson object; a client may send the object or its JSON text. */
    private static JsonObject gson(JsonNode data) {
        String text = data == null ? "{}" : data.isTextual() ? data.asText() : data.toString();
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonNode jackson(JsonObject o) {
        try {
            return JACKSON.readTree(StubServer.GSON.toJson(o));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static int freePort() {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
