/*
 * In-memory state of the replacement backend (StubServer; the app's real backend can't be had): users, friendships,
 * blocks, posts, comments, events with their registrations, comments and reviews, notifications, chat messages,
 * the games table and uploaded files. JSON field names follow the app's beans; the JSON builders add the computed
 * counts and the caller's own state.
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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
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
        int platformYouPlay, isPrivate, issupport;
        transient String passwordHash;
    }

    /** A friend request from -> to; accepted once the other user says yes. */
    static class Friendship {
        int from, to;
        boolean accepted;
    }

    /** PostDetail's stored fields; likes are user ids. */
    static class Post {
        int postid, userid;
        String description = "", postImage = "", createdon = now();
        transient final Set<Integer> likes = new LinkedHashSet<>();
    }

    /** ComentsDetail's stored fields. */
    static class Comment {
        int postcommentid, postid, userid;
        String comment = "", commentimage = "", modified = now();
        transient final Set<Integer> likes = new LinkedHashSet<>();
    }

    /** EventDetails' stored fields; pushOff = users who switched this event's notifications off. */
    static class Event {
        int eventid, userid, ispaid, feeforplayerorteam, gameid, paymentmode, byopgamers, isactive = 1;
        String eventName = "", description = "", hostedby = "", contactPersonName = "", contactPersonNumber = "", venue = "";
        String startDateTime = "", endDateTime = "", fee = "0", mode = "1", phonenumber = "", eventImage = "";
        String createdon = now(), modified = now(), issent = "0";
        transient String roomno = "", password = "";
        transient final Set<Integer> pushOff = new HashSet<>();
    }

    /** Registeruserdetail's stored fields; isactive 0 pending, 1 approved, 2 rejected. */
    static class Registration {
        int eventregistrationid, eventid, userid, noofplayers, isemail, isactive;
        String teamname = "", mode = "1", name = "", phoneno = "", image = "", createdon = now(), modified = now();
        String slotnumber;
    }

    /** An event comment (CommentQueriesResponse.ComentsDetail). */
    static class EventComment {
        int eventcommentid, eventid, userid;
        String comment = "", commentimage = "", createdon = now();
    }

    /** EventReviewsResponse.Detail's stored fields; hostid = the event's host. */
    static class Review {
        int eventsreviewid, eventid, hostid, userid, isactive = 1;
        float rating;
        String reviewmessage = "", createdon = now(), modified = now();
    }

    /** A row of users/notificationList (GetNotificationResponse.Data); userid = recipient, otheruserid = actor. */
    static class Notification {
        int id, userid, otheruserid, notificationType, requestid, isread;
        String message = "", modified = now();
    }

    /** A chat message (MessageDetail); isRead 0 until the receiver fetches it. */
    static class Message {
        int messageid, senderid, receiverid, isRead, messageType = 1;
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
    final List<Friendship> friendships = new ArrayList<>();
    final List<int[]> blocks = new ArrayList<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Event> events = new LinkedHashMap<>();
    final Map<Integer, Registration> registrations = new LinkedHashMap<>();
    final Map<Integer, EventComment> eventComments = new LinkedHashMap<>();
    final Map<Integer, Review> reviews = new LinkedHashMap<>();
    final Map<String, String> threads = new HashMap<>();
    final List<JsonObject> games = new ArrayList<>();
    final Map<String, Upload> files = new HashMap<>();
    private int nextUserId = SUPPORT_USER_ID + 1, nextFileId = 1, nextId = 1;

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

    /** UsersDetail JSON with its counts; the session key only for the user himself, the relation as seen by no one. */
    JsonObject detail(User u, boolean self) {
        JsonObject o = StubServer.GSON.toJsonTree(u).getAsJsonObject();
        if (!self) o.remove("sessionKey");
        int hosted = 0;
        for (Event e : events.values()) if (e.userid == u.userid) hosted++;
        o.addProperty("totalHostEvents", hosted);
        o.addProperty("averageHostrating", hostRating(u.userid));
        o.addProperty("totalFriends", friendsOf(u.userid).size());
        o.addProperty("isFriend", "2");
        o.addProperty("requestSendByMe", "0");
        return o;
    }

    int id() {
        return nextId++;
    }

    /** The friendship or pending request between two users, either way, else null. */
    Friendship friendship(int a, int b) {
        for (Friendship f : friendships) if (f.from == a && f.to == b || f.from == b && f.to == a) return f;
        return null;
    }

    List<User> friendsOf(int id) {
        List<User> list = new ArrayList<>();
        for (Friendship f : friendships) if (f.accepted && (f.from == id || f.to == id)) list.add(users.get(f.from == id ? f.to : f.from));
        return list;
    }

    boolean friends(int a, int b) {
        Friendship f = friendship(a, b);
        return f != null && f.accepted;
    }

    /** Whether either user has blocked the other. */
    boolean blocked(int a, int b) {
        for (int[] x : blocks) if (x[0] == a && x[1] == b || x[0] == b && x[1] == a) return true;
        return false;
    }

    double hostRating(int hostid) {
        return rating(r -> r.hostid == hostid);
    }

    double eventRating(int eventid) {
        return rating(r -> r.eventid == eventid);
    }

    private double rating(java.util.function.Predicate<Review> of) {
        double sum = 0;
        int n = 0;
        for (Review r : reviews.values()) if (of.test(r)) { sum += r.rating; n++; }
        return n == 0 ? 0 : sum / n;
    }

    /** Records that user from acted on user to (unread, newest); the same act again replaces the older row. */
    void notify(int to, int from, int type, int requestid, String message) {
        if (to == from || !users.containsKey(to)) return;
        unnotify(to, from, type, requestid, message);
        Notification n = new Notification();
        n.id = id();
        n.userid = to;
        n.otheruserid = from;
        n.notificationType = type;
        n.requestid = requestid;
        n.message = message;
        notifications.add(n);
    }

    void unnotify(int to, int from, int type, int requestid, String message) {
        notifications.removeIf(n -> n.userid == to && n.otheruserid == from && n.notificationType == type
                && n.requestid == requestid && (message == null || n.message.equals(message)));
    }

    /** PostDetail JSON with its author, counts and the viewer's like. */
    JsonObject post(Post p, User viewer) {
        JsonObject o = StubServer.GSON.toJsonTree(p).getAsJsonObject();
        User author = users.get(p.userid);
        int count = 0;
        for (Comment c : comments.values()) if (c.postid == p.postid) count++;
        o.addProperty("inGameName", author.inGameName);
        o.addProperty("clanTagName", author.clanTagName);
        o.addProperty("profilepic", author.image);
        o.addProperty("totalLikes", p.likes.size());
        o.addProperty("isLike", p.likes.contains(viewer.userid) ? 1 : 0);
        o.addProperty("totalComments", count);
        return o;
    }

    /** EventDetails JSON with its host, counts and the viewer's registration; the room only for the host and sent-to players. */
    JsonObject event(Event e, User viewer) {
        JsonObject o = StubServer.GSON.toJsonTree(e).getAsJsonObject();
        User host = users.get(e.userid);
        int total = 0, approved = 0, talk = 0;
        Registration mine = null;
        for (Registration r : registrations.values()) {
            if (r.eventid != e.eventid) continue;
            if (r.isactive != 2) total++;
            if (r.isactive == 1) approved++;
            if (r.userid == viewer.userid) mine = r;
        }
        for (EventComment c : eventComments.values()) if (c.eventid == e.eventid) talk++;
        o.addProperty("name", host.inGameName);
        o.addProperty("image", host.image);
        o.addProperty("averagerating", String.format(Locale.US, "%.1f", eventRating(e.eventid)));
        o.addProperty("averageHostrating", hostRating(e.userid));
        o.addProperty("totalRegistration", total);
        o.addProperty("totalApproved", approved);
        o.addProperty("totalComments", talk);
        o.addProperty("isregistered", mine != null && mine.isactive != 2 ? 1 : 0);
        o.addProperty("isapproved", mine != null && mine.isactive == 1 ? 1 : 0);
        o.addProperty("disablepushnotification", e.pushOff.contains(viewer.userid) ? 1 : 0);
        boolean room = e.userid == viewer.userid || mine != null && mine.isactive == 1 && "1".equals(e.issent);
        o.addProperty("roomno", room ? e.roomno : "");
        o.addProperty("password", room ? e.password : "");
        return o;
    }

    /** MessageDetail JSON with the sender's name and photo. */
    JsonObject message(Message m) {
        JsonObject o = StubServer.GSON.toJsonTree(m).getAsJsonObject();
        User sender = users.get(m.senderid);
        o.addProperty("userid", m.senderid);
        o.addProperty("inGameName", sender.inGameName);
        o.addProperty("image", sender.image);
        return o;
    }

    /** The chat thread id of two users, made on first use. */
    String thread(int a, int b) {
        return threads.computeIfAbsent(Math.min(a, b) + "-" + Math.max(a, b), k -> String.valueOf(id()));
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
