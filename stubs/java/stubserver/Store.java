/*
 * In-memory state of the replacement backend (StubServer; the app's real backend can't be had): users,
 * notifications, chat messages, the games table and uploaded files. JSON field names follow the app's beans.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.imageio.ImageIO;

class Store {
    static final int SUPPORT_USER_ID = 6;

    /** Fields serialise under UsersDetail's names; transient ones never leave the server. */
    static class User {
        int userid;
        String sessionKey;
        String email = "", inGameName = "", clanTagName = "", image = "", coverpic = "";
        String currentlyPlayingGame = "", otherPlayingGame = "";
        int platformYouPlay, isPrivate, issupport;
        transient String passwordHash, deviceToken, resetToken;
        transient int deviceType;
    }

    /** A row of users/notificationList (GetNotificationResponse.Data); userid = recipient, otheruserid = actor. */
    static class Notification {
        int id, userid, otheruserid, notificationType, requestid, isread;
        String message = "", modified = now();
    }

    /** A chat message (MessageDetail); isRead 0 until the receiver fetches it. */
    static class Message {
        int messageid, senderid, receiverid, isRead;
        String threadid = "", textMessage = "", messageImage = "", createdon = now();
    }

    static class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String baseUrl;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<JsonObject> games = new ArrayList<>();
    final Map<String, Upload> files = new HashMap<>();
    private int nextUserId = SUPPORT_USER_ID + 1, nextFileId = 1;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        User support = addUser(SUPPORT_USER_ID, "support@gameon.example", "support");
        support.inGameName = "GameHub Support";
        support.clanTagName = "GameHub";
        support.issupport = 1;
        String[] names = {"PUBG Mobile", "Fortnite", "Call of Duty"};
        int[] colours = {0xF2A900, 0x7B3FE4, 0x2E7D32};
        for (int i = 0; i < names.length; i++) {
            JsonObject game = new JsonObject();
            game.addProperty("gameslistid", i + 1);
            game.addProperty("gamename", names[i]);
            game.addProperty("gameimage", saveFile("image/png", ".png", solidPng(colours[i])));
            game.addProperty("createdon", now());
            game.addProperty("modified", now());
            game.addProperty("isactive", 1);
            games.add(game);
        }
    }

    User addUser(int id, String email, String password) {
        User u = new User();
        u.userid = id == 0 ? nextUserId++ : id;
        u.email = email;
        u.passwordHash = hash(password);
        users.put(u.userid, u);
        return u;
    }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** The user whose current session key the body carries (userid + sessionKey), else null. */
    User auth(JsonObject body) {
        Integer id = StubServer.num(body, "userid");
        User u = id == null ? null : users.get(id);
        return u != null && u.sessionKey != null && u.sessionKey.equals(StubServer.str(body, "sessionKey")) ? u : null;
    }

    /** UsersDetail JSON; the session key only for the user himself. Relation counts are zero until friends and events exist. */
    JsonObject detail(User u, boolean self) {
        JsonObject o = StubServer.GSON.toJsonTree(u).getAsJsonObject();
        if (!self) o.remove("sessionKey");
        o.addProperty("totalHostEvents", 0);
        o.addProperty("averageHostrating", 0.0);
        o.addProperty("totalFriends", 0);
        o.addProperty("isFriend", "2");
        o.addProperty("requestSendByMe", "0");
        return o;
    }

    /** Keeps the bytes and returns the absolute URL that GETs them back. */
    String saveFile(String contentType, String ext, byte[] bytes) {
        String name = (nextFileId++) + ext;
        files.put(name, new Upload(contentType, bytes));
        return baseUrl + "files/" + name;
    }

    static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(("gameon:" + (password == null ? "" : password)).getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, digest).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Server timestamps: UTC yyyy-MM-dd HH:mm:ss. */
    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static byte[] solidPng(int rgb) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
