/*
 * users/* endpoints of the replacement backend (StubServer; the app's real backend can't be had):
 * account, session and per-user counters, working on Store's in-memory state.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Collections;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.or;
import static stubserver.StubServer.str;

final class UserApi {
    private UserApi() {
    }

    static void register(StubServer server) {
        final Store db = server.store;

        server.on("users/registration", b -> {
            String email = trim(str(b, "email"));
            if (email.isEmpty()) return fail("Please enter your email");
            if (db.byEmail(email) != null) return fail("Email already registered");
            Store.User u = db.addUser(0, email, str(b, "password"));
            u.inGameName = or(str(b, "inGameName"), "");
            u.clanTagName = or(str(b, "clanTagName"), "");
            u.image = or(str(b, "image"), "");
            u.platformYouPlay = or(num(b, "platformYouPlay"), 0);
            return signedIn(db, u, "Registration successful. A verification email has been sent.");
        });

        server.on("users/signin", b -> {
            Store.User u = db.byEmail(trim(str(b, "email")));
            if (u == null || !u.passwordHash.equals(Store.hash(str(b, "password")))) return fail("Invalid email or password");
            return signedIn(db, u, "Login successful");
        });

        server.on("users/forgetpassword", b -> {
            Store.User u = db.byEmail(trim(str(b, "email")));
            if (u == null) return fail("No account is registered with this email");
            return ok("A password reset link has been sent to your email");
        });

        server.on("users/gameinglisting", b -> list("Games list", "gameinglisting", db.games));

        server.onUser("users/unreadnotificationcount", (u, b) -> {
            int notifications = 0, messages = 0;
            for (Store.Notification n : db.notifications) if (n.userid == u.userid && n.isread == 0) notifications++;
            for (Store.Message m : db.messages) if (m.receiverid == u.userid && m.isRead == 0) messages++;
            JsonObject counts = new JsonObject();
            counts.addProperty("unreadnotificationcount", notifications);
            counts.addProperty("unreadmessagecount", messages);
            return list("Unread counts", "messageUserDetails", Collections.singletonList(counts));
        });

        server.onUser("users/signout", (u, b) -> {
            u.sessionKey = null;
            return ok("Logged out successfully");
        });
    }

    /** Issues a fresh session key and answers LoginSignupResponse {usersDetails:[UsersDetail]}. */
    private static JsonObject signedIn(Store db, Store.User u, String message) {
        u.sessionKey = Store.newKey();
        return list(message, "usersDetails", Collections.singletonList(db.detail(u, true)));
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
