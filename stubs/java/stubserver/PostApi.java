/*
 * posts/* endpoints of the replacement backend (StubServer; the app's real backend can't be had): the feed,
 * profile posts, posts, likes, reports and comments, working on Store's in-memory state.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.or;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

final class PostApi {
    private PostApi() {
    }

    static void register(StubServer server) {
        final Store db = server.store;

        server.onUser("posts/getpost", (me, b) -> posts(db, me, b, 0));
        server.onUser("posts/myposts", (me, b) -> posts(db, me, b, me.userid));

        server.onUser("posts/otherUserPosts", (me, b) -> {
            Store.User other = db.users.get(num(b, "otheruserid"));
            if (other == null || db.blocked(me.userid, other.userid)) return fail("This user is not available");
            return posts(db, me, b, other.userid);
        });

        server.onUser("posts/addpost", (me, b) -> {
            Store.Post p = new Store.Post();
            p.postid = db.id();
            p.userid = me.userid;
            if (!edit(p, b)) return fail("Please write something or add a photo");
            db.posts.put(p.postid, p);
            JsonObject o = ok("Post added successfully");
            o.addProperty("postid", p.postid);
            return o;
        });

        server.onUser("posts/editPost", (me, b) -> {
            Store.Post p = db.posts.get(num(b, "postid"));
            if (p == null || p.userid != me.userid) return fail("Post not found");
            String description = p.description, postImage = p.postImage;
            if (edit(p, b)) return ok("Post updated successfully");
            p.description = description;
            p.postImage = postImage;
            return fail("Please write something or add a photo");
        });

        server.onUser("posts/deletePost", (me, b) -> {
            Store.Post p = db.posts.get(num(b, "postid"));
            if (p == null || p.userid != me.userid) return fail("Post not found");
            db.posts.remove(p.postid);
            db.comments.values().removeIf(c -> c.postid == p.postid);
            db.notifications.removeIf(n -> (n.notificationType == 3 || n.notificationType == 4) && n.requestid == p.postid);
            return ok("Post deleted successfully");
        });

        server.onUser("posts/likepost", (me, b) -> {
            Store.Post p = visible(db, me, num(b, "postid"));
            if (p == null) return fail("Post not found");
            if ("1".equals(str(b, "likeUnlike"))) {
                if (p.likes.add(me.userid)) db.notify(p.userid, me.userid, 3, p.postid, "liked your post");
                return ok("Post liked");
            }
            p.likes.remove(me.userid);
            db.unnotify(p.userid, me.userid, 3, p.postid, null);
            return ok("Post unliked");
        });

        server.onUser("posts/likepostuser", (me, b) -> {
            Store.Post p = visible(db, me, num(b, "postid"));
            if (p == null) return fail("Post not found");
            List<JsonObject> rows = new ArrayList<>();
            for (int id : p.likes) {
                Store.User u = db.users.get(id);
                JsonObject o = new JsonObject();
                o.addProperty("likepostid", rows.size() + 1);
                o.addProperty("postid", p.postid);
                o.addProperty("userid", u.userid);
                o.addProperty("inGameName", u.inGameName);
                o.addProperty("profilepic", u.image);
                o.addProperty("clanTagName", u.clanTagName);
                rows.add(o);
            }
            return list("Post likes", "likePostUserDetails", rows);
        });

        server.onUser("posts/report", (me, b) -> {
            Store.Post p = visible(db, me, num(b, "postid"));
            String reason = or(str(b, "reportmessage"), "").trim();
            if (p == null) return fail("Post not found");
            if (reason.isEmpty()) return fail("Please give a reason");
            return ok("Thank you, the post has been reported");
        });

        server.onUser("posts/getpostcomments", (me, b) -> {
            Store.Post p = visible(db, me, num(b, "postid"));
            if (p == null) return fail("Post not found");
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Comment c : db.comments.values()) if (c.postid == p.postid) rows.add(comment(db, c, me));
            return list("Comments", "coments Details", page(rows, b));
        });

        server.onUser("posts/addpostcomments", (me, b) -> {
            Store.Post p = visible(db, me, num(b, "postid"));
            if (p == null) return fail("Post not found");
            Store.Comment c = new Store.Comment();
            c.postcommentid = db.id();
            c.postid = p.postid;
            c.userid = me.userid;
            c.comment = or(str(b, "comment"), "");
            c.commentimage = or(str(b, "commentimage"), "");
            if (c.comment.trim().isEmpty() && c.commentimage.isEmpty()) return fail("Please write a comment");
            db.comments.put(c.postcommentid, c);
            db.notify(p.userid, me.userid, 4, p.postid, "commented on your post");
            JsonObject o = ok("Comment added successfully");
            o.addProperty("postcommentid", c.postcommentid);
            return o;
        });

        server.onUser("posts/updatepostcomments", (me, b) -> {
            Store.Comment c = db.comments.get(num(b, "commentid"));
            if (c == null || c.userid != me.userid) return fail("Comment not found");
            String comment = or(str(b, "comment"), c.comment), image = or(str(b, "commentimage"), c.commentimage);
            if (comment.trim().isEmpty() && image.isEmpty()) return fail("Please write a comment");
            c.comment = comment;
            c.commentimage = image;
            c.modified = Store.now();
            return ok("Comment updated successfully");
        });

        server.onUser("posts/deletePostcomments", (me, b) -> {
            Store.Comment c = db.comments.get(num(b, "comentid"));
            if (c == null || c.userid != me.userid && db.posts.get(c.postid).userid != me.userid) return fail("Comment not found");
            db.comments.remove(c.postcommentid);
            return ok("Comment deleted successfully");
        });

        server.onUser("posts/likecomment", (me, b) -> {
            Store.Comment c = db.comments.get(num(b, "commentid"));
            if (c == null) return fail("Comment not found");
            if (Integer.valueOf(1).equals(num(b, "likeUnlike"))) c.likes.add(me.userid);
            else c.likes.remove(me.userid);
            return ok(c.likes.contains(me.userid) ? "Comment liked" : "Comment unliked");
        });
    }

    /** GetFeedResponse: posts of userid (0 = the feed: every post me may see), newest first, the body's page. */
    private static JsonObject posts(Store db, Store.User me, JsonObject b, int userid) {
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Post p : db.posts.values()) {
            if ((userid == 0 || p.userid == userid) && visible(db, me, p.postid) != null) rows.add(0, db.post(p, me));
        }
        return list("Posts", "postDetail", page(rows, b));
    }

    /** The post if me may see it: not blocked either way, a private author's only by friends. */
    private static Store.Post visible(Store db, Store.User me, Integer postid) {
        Store.Post p = db.posts.get(postid);
        if (p == null || p.userid == me.userid) return p;
        if (db.blocked(me.userid, p.userid)) return null;
        return db.users.get(p.userid).isPrivate == 1 && !db.friends(me.userid, p.userid) ? null : p;
    }

    /** Sets the post's fields the body carries; false when it would have neither text nor photo. */
    private static boolean edit(Store.Post p, JsonObject b) {
        p.description = or(str(b, "description"), p.description);
        p.postImage = or(str(b, "postImage"), p.postImage);
        return !p.description.trim().isEmpty() || !p.postImage.isEmpty();
    }

    /** ComentsDetail: isLike 1 liked / 2 not. */
    private static JsonObject comment(Store db, Store.Comment c, Store.User me) {
        JsonObject o = StubServer.GSON.toJsonTree(c).getAsJsonObject();
        Store.User author = db.users.get(c.userid);
        o.addProperty("inGameName", author.inGameName);
        o.addProperty("clanTagName", author.clanTagName);
        o.addProperty("profilepic", author.image);
        o.addProperty("isLike", c.likes.contains(me.userid) ? 1 : 2);
        o.addProperty("totalLikes", c.likes.size());
        return o;
    }
}
