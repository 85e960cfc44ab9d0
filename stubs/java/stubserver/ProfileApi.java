/*
 * users/* profile endpoints of the replacement backend (StubServer; the app's real backend can't be had):
 * profiles with their relation to the caller, profile edits, friends, search, blocking and settings,
 * working on Store's in-memory state.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.or;
import static stubserver.StubServer.str;

final class ProfileApi {
    private ProfileApi() {
    }

    static void register(StubServer server) {
        final Store db = server.store;

        server.onUser("users/userDetails", (me, b) -> profile(db.detail(me, true)));

        server.onUser("users/otherUserDetails", (me, b) -> {
            Store.User other = db.users.get(num(b, "otheruserid"));
            if (other == null || db.blocked(me.userid, other.userid)) return fail("This user is not available");
            return profile(relation(db, db.detail(other, other == me), me, other));
        });

        server.onUser("users/editProfile", (me, b) -> {
            String email = str(b, "email");
            Store.User owner = email == null ? null : db.byEmail(email.trim());
            if (email != null && email.trim().isEmpty()) return fail("Please enter your email");
            if (owner != null && owner != me) return fail("Email already registered");
            if (email != null) me.email = email.trim();
            me.inGameName = or(str(b, "inGameName"), me.inGameName);
            me.clanTagName = or(str(b, "clanTagName"), me.clanTagName);
            JsonObject o = profile(db.detail(me, true));
            o.addProperty("message", "Profile updated successfully");
            return o;
        });

        server.onUser("users/imageupdate", (me, b) -> {
            String url = or(str(b, "imagee"), "");
            if ("1".equals(str(b, "iscoverpic"))) me.coverpic = url;
            else if ("2".equals(str(b, "iscoverpic"))) me.image = url;
            else return fail("Unknown picture");
            return ok("Picture updated successfully");
        });

        server.onUser("users/sendfriendrequest", (me, b) -> {
            Store.User other = db.users.get(num(b, "otheruserid"));
            if (other == null || other == me || db.blocked(me.userid, other.userid)) return fail("This user is not available");
            Store.Friendship f = db.friendship(me.userid, other.userid);
            if (f != null && f.accepted) return fail("You are already friends");
            if (f != null && f.from == me.userid) return ok("Friend request sent");
            if (f != null) return accept(db, me, f); // the other user had asked already
            f = new Store.Friendship();
            f.from = me.userid;
            f.to = other.userid;
            db.friendships.add(f);
            db.notify(other.userid, me.userid, 1, 0, "sent you a friend request");
            return ok("Friend request sent");
        });

        server.onUser("users/acceptOrRejectRequest", (me, b) -> {
            Store.User other = db.users.get(num(b, "otheruserid"));
            Store.Friendship f = other == null ? null : db.friendship(me.userid, other.userid);
            if (f == null) return fail("No friend request found");
            if ("1".equals(str(b, "acceptOrReject"))) {
                if (f.accepted || f.to != me.userid) return fail("No friend request found");
                return accept(db, me, f);
            }
            db.friendships.remove(f);
            db.unnotify(f.to, f.from, 1, 0, null);
            return ok(f.accepted ? "Friend removed" : "Friend request rejected");
        });

        server.onUser("users/friendList", (me, b) -> {
            Integer id = num(b, "otheruserid");
            Store.User owner = db.users.get(id == null || id == 0 ? me.userid : id);
            if (owner == null || db.blocked(me.userid, owner.userid)) return fail("This user is not available");
            List<JsonObject> rows = new ArrayList<>();
            for (Store.User u : db.friendsOf(owner.userid)) {
                JsonObject o = new JsonObject();
                o.addProperty("userid", u.userid);
                o.addProperty("fid", u.userid);
                o.addProperty("username", u.inGameName);
                o.addProperty("image", u.image);
                rows.add(o);
            }
            return list("Friend list", "result", rows);
        });

        server.onUser("users/searchUserByName", (me, b) -> {
            String q = or(str(b, "searchValue"), "").trim().toLowerCase();
            if (q.isEmpty()) return fail("Please enter a name");
            List<JsonObject> rows = new ArrayList<>();
            for (Store.User u : db.users.values()) {
                if (u == me || db.blocked(me.userid, u.userid)) continue;
                if (!u.inGameName.toLowerCase().contains(q) && !u.clanTagName.toLowerCase().contains(q)) continue;
                JsonObject o = relation(db, db.detail(u, false), me, u);
                if (!"1".equals(o.get("isFriend").getAsString())) o.addProperty("isFriend", "0");
                rows.add(o);
            }
            return list(rows.isEmpty() ? "No users found" : "Users list", "usersList", rows);
        });

        server.onUser("users/blockuser", (me, b) -> {
            Store.User other = db.users.get(num(b, "otheruserid"));
            if (other == null || other == me) return fail("This user is not available");
            db.blocks.removeIf(x -> x[0] == me.userid && x[1] == other.userid);
            if (!"1".equals(str(b, "blockunblock"))) return ok("User unblocked successfully");
            db.blocks.add(new int[]{me.userid, other.userid});
            Store.Friendship f = db.friendship(me.userid, other.userid);
            if (f != null) db.friendships.remove(f);
            return ok("User blocked successfully");
        });

        server.onUser("users/blockuserList", (me, b) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int[] x : db.blocks) {
                if (x[0] != me.userid) continue;
                Store.User u = db.users.get(x[1]);
                JsonObject o = new JsonObject();
                o.addProperty("userid", u.userid);
                o.addProperty("name", u.inGameName);
                o.addProperty("image", u.image);
                rows.add(o);
            }
            return list(rows.isEmpty() ? "No blocked users" : "Blocked users", "result", rows);
        });

        server.onUser("users/changepassword", (me, b) -> {
            String next = or(str(b, "newPassword"), "");
            if (!me.passwordHash.equals(Store.hash(str(b, "oldPassword")))) return fail("Old password is incorrect");
            if (next.isEmpty()) return fail("Please enter a new password");
            me.passwordHash = Store.hash(next);
            return ok("Password changed successfully");
        });

        server.onUser("users/notificationOnOff", (me, b) -> {
            Integer onoff = num(b, "onoff");
            if (onoff == null || onoff != 1 && onoff != 2) return fail("Unknown setting");
            JsonObject o = ok(onoff == 1 ? "Notifications are enabled now" : "Notifications are disabled now");
            o.addProperty("onoff", onoff);
            o.addProperty("userid", String.valueOf(me.userid));
            o.addProperty("sessionKey", me.sessionKey);
            return o;
        });
    }

    /** ProfileResponse {usersDetails:[UsersDetail]}. */
    private static JsonObject profile(JsonObject detail) {
        return list("User details", "usersDetails", Collections.singletonList(detail));
    }

    /** isFriend "1" friends / "0" pending either way / "2" none; requestSendByMe "1" when me sent the pending request. */
    private static JsonObject relation(Store db, JsonObject o, Store.User me, Store.User other) {
        Store.Friendship f = db.friendship(me.userid, other.userid);
        o.addProperty("isFriend", f == null ? "2" : f.accepted ? "1" : "0");
        o.addProperty("requestSendByMe", f != null && !f.accepted && f.from == me.userid ? "1" : "0");
        return o;
    }

    private static JsonObject accept(Store db, Store.User me, Store.Friendship f) {
        f.accepted = true;
        db.unnotify(me.userid, f.from, 1, 0, null);
        db.notify(f.from, me.userid, 2, 0, "accepted your friend request");
        return ok("Friend request accepted");
    }
}
