/*
 * events/* endpoints of the replacement backend (StubServer; the app's real backend can't be had): tournament
 * lists and filters, hosting, registrations and their approval, room credentials, event comments and reviews,
 * working on Store's in-memory state.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;

import static stubserver.StubServer.array;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.or;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

final class EventApi {
    private EventApi() {
    }

    static void register(StubServer server) {
        final Store db = server.store;

        server.onUser("events/tournaments", (me, b) -> {
            JsonObject o = list("Events", "opgamers", page(events(db, me, e -> e.byopgamers == 1), b));
            o.add("othershost", array(page(events(db, me, e -> e.byopgamers != 1), b)));
            return o;
        });

        server.onUser("events/getEventsWithFilters", (me, b) -> list("Events", "eventDetails", page(events(db, me, e -> matches(e, b)), b)));

        server.onUser("events/myOtherEventsList", (me, b) -> {
            Integer id = num(b, "otheruserid");
            int host = id == null || id == 0 ? me.userid : id;
            return list("Events", "eventDetails", page(events(db, me, e -> e.userid == host), b));
        });

        server.onUser("events/myjoinedevents", (me, b) -> {
            Integer id = num(b, "otheruserid");
            int player = id == null || id == 0 ? me.userid : id;
            return list("Events", "eventDetails", page(events(db, me, e -> registration(db, e.eventid, player) != null), b));
        });

        server.onUser("events/addevent", (me, b) -> {
            Store.Event e = new Store.Event();
            e.eventid = db.id();
            e.userid = me.userid;
            e.byopgamers = me.issupport;
            edit(e, b);
            if (e.eventName.trim().isEmpty()) return fail("Please enter the event name");
            db.events.put(e.eventid, e);
            JsonObject o = ok("Event added successfully");
            o.addProperty("eventid", e.eventid);
            return o;
        });

        server.onUser("events/editEvent", (me, b) -> {
            Store.Event e = db.events.get(num(b, "eventid"));
            if (e == null || e.userid != me.userid) return fail("Event not found");
            String name = e.eventName;
            edit(e, b);
            if (e.eventName.trim().isEmpty()) e.eventName = name;
            e.modified = Store.now();
            return ok("Event updated successfully");
        });

        server.onUser("events/deleteEvent", (me, b) -> {
            Store.Event e = db.events.get(num(b, "eventid"));
            if (e == null || e.userid != me.userid) return fail("Event not found");
            db.events.remove(e.eventid);
            db.registrations.values().removeIf(r -> r.eventid == e.eventid);
            db.eventComments.values().removeIf(c -> c.eventid == e.eventid);
            db.reviews.values().removeIf(r -> r.eventid == e.eventid);
            db.notifications.removeIf(n -> n.notificationType >= 6 && n.requestid == e.eventid);
            return ok("Event deleted successfully");
        });

        server.onUser("events/eventregistration", (me, b) -> {
            Store.Event e = db.events.get(num(b, "eventid"));
            if (e == null) return fail("Event not found");
            if (e.userid == me.userid) return fail("You are the host of this event");
            Store.Registration r = registration(db, e.eventid, me.userid);
            if (r != null && r.isactive != 2) return fail("You have already registered for this event");
            Date start = date(e.startDateTime);
            if (start != null && start.before(new Date())) return fail("Registration for this event is closed");
            if (r != null) db.registrations.remove(r.eventregistrationid); // rejected before: a new try
            r = new Store.Registration();
            r.eventregistrationid = db.id();
            r.eventid = e.eventid;
            r.userid = me.userid;
            r.teamname = or(str(b, "teamname"), "");
            r.mode = or(str(b, "mode"), e.mode);
            r.noofplayers = or(num(b, "noofplayers"), 1);
            r.isemail = or(num(b, "isemail"), 0);
            r.name = or(str(b, "name"), "");
            r.phoneno = or(str(b, "phoneno"), "");
            r.image = or(str(b, "image"), "");
            r.createdon = or(str(b, "currentdatetime"), r.createdon);
            db.registrations.put(r.eventregistrationid, r);
            db.notify(e.userid, me.userid, 10, e.eventid, "registered for your event");
            return ok("You have registered successfully");
        });

        server.onUser("events/eventRegisterUser", (me, b) -> {
            Store.Event e = db.events.get(num(b, "eventid"));
            if (e == null) return fail("Event not found");
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Registration r : db.registrations.values()) {
                if (r.eventid != e.eventid) continue;
                Store.User u = db.users.get(r.userid);
                JsonObject o = StubServer.GSON.toJsonTree(r).getAsJsonObject();
                o.addProperty("inGameName", u.inGameName);
                o.addProperty("clanTagName", u.clanTagName);
                o.addProperty("profilepic", u.image);
                rows.add(o);
            }
            return list("Registered users", "registeruserdetails", rows);
        });

        server.onUser("events/approvedEventRegistered", (me, b) -> {
            Store.Event e = db.events.get(num(b, "eventid"));
            Store.Registration r = db.registrations.get(num(b, "eventregistrationid"));
            if (e == null || e.userid != me.userid || r == null || r.eventid != e.eventid) return fail("Registration not found");
            r.modified = Store.now();
            if (Integer.valueOf(1).equals(num(b, "approvedisapprove"))) {
                if (r.isactive != 1) {
                    int slot = 0;
                    for (Store.Registration x : db.registrations.values()) if (x.eventid == e.eventid && x.isactive == 1) slot++;
                    r.slotnumber = String.valueOf(slot + 1);
                }
                r.isactive = 1;
                db.notify(r.userid, me.userid, 10, e.eventid, "approved your registration for");
                return ok("Registration approved");
            }
            String reason = or(str(b, "message"), "").trim();
            if (reason.isEmpty()) return fail("Please give a reason");
            r.isactive = 2;
            r.slotnumber = null;
            db.notify(r.userid, me.userid, 10, e.eventid, "rejected your registration for");
            return ok("Registration rejected");
        });

        server.onUser("events/eventcredentials", (me, b) -> {
            Store.Event e = db.events.get(num(b, "eventid"));
            if (e == null || e.userid != me.userid) return fail("Event not found");
            String roomno = or(str(b, "roomno"), "").trim(), password = or(str(b, "password"), "").trim();
            if (roomno.isEmpty() || password.isEmpty()) return fail("Please enter the room id and password");
            e.roomno = roomno;
            e.password = password;
            return ok("Room id and password saved");
        });

        server.onUser("events/sendidpasstouser", (me, b) -> {
            Store.Event e = db.events.get(num(b, "eventid"));
            if (e == null || e.userid != me.userid) return fail("Event not found");
            e.roomno = or(str(b, "roomno"), e.roomno).trim();
            e.password = or(str(b, "password"), e.password).trim();
            if (e.roomno.isEmpty() || e.password.isEmpty()) return fail("Please enter the room id and password");
            e.issent = "1";
            for (Store.Registration r : db.registrations.values()) {
                if (r.eventid == e.eventid && r.isactive == 1) db.notify(r.userid, me.userid, 10, e.eventid, "sent the room id and password for");
            }
            return ok("Room id and password sent to the approved players");
        });

        server.onUser("events/getidpass", (me, b) -> {
            Store.Event e = db.events.get(num(b, "eventid"));
            if (e == null) return fail("Event not found");
            JsonObject detail = db.event(e, me);
            String roomno = detail.get("roomno").getAsString();
            if (roomno.isEmpty()) return fail("The room id and password are not shared yet");
            JsonObject o = ok("Room id and password");
            o.addProperty("roomno", roomno);
            o.add("password", detail.get("password"));
            return o;
        });

        server.onUser("events/disablepushnotification", (me, b) -> {
            Store.Event e = db.events.get(num(b, "eventid"));
            if (e == null) return fail("Event not found");
            if (!e.pushOff.remove(me.userid)) e.pushOff.add(me.userid);
            boolean off = e.pushOff.contains(me.userid);
            JsonObject o = ok(off ? "Notifications for this event are off" : "Notifications for this event are on");
            o.addProperty("disablepushnotification", off ? 1 : 0);
            return o;
        });

        server.onUser("events/geteventcomments", (me, b) -> {
            Store.Event e = db.events.get(num(b, "eventid"));
            if (e == null) return fail("Event not found");
            List<JsonObject> rows = new ArrayList<>();
            for (Store.EventComment c : db.eventComments.values()) {
                if (c.eventid != e.eventid) continue;
                Store.User u = db.users.get(c.userid);
                JsonObject o = StubServer.GSON.toJsonTree(c).getAsJsonObject();
                o.addProperty("comentid", c.eventcommentid);
                o.addProperty("username", u.inGameName);
                o.addProperty("profilepic", u.image);
                rows.add(o);
            }
            return list("Comments", "coments Details", page(rows, b));
        });

        server.onUser("events/addeventscomments", (me, b) -> {
            Store.Event e = db.events.get(num(b, "eventid"));
            if (e == null) return fail("Event not found");
            Store.EventComment c = new Store.EventComment();
            c.eventcommentid = db.id();
            c.eventid = e.eventid;
            c.userid = me.userid;
            c.comment = or(str(b, "comment"), "");
            c.commentimage = or(str(b, "commentimage"), "");
            if (c.comment.trim().isEmpty() && c.commentimage.isEmpty()) return fail("Please write a comment");
            db.eventComments.put(c.eventcommentid, c);
            db.notify(e.userid, me.userid, 7, e.eventid, "commented on your event");
            return ok("Comment added successfully");
        });

        server.onUser("events/deleteEventComments", (me, b) -> {
            Store.EventComment c = db.eventComments.get(num(b, "comentid"));
            Store.Event e = c == null ? null : db.events.get(c.eventid);
            if (c == null || c.userid != me.userid && e.userid != me.userid) return fail("Comment not found");
            db.eventComments.remove(c.eventcommentid);
            return ok("Comment deleted successfully");
        });

        server.onUser("events/addeventsreview", (me, b) -> {
            Store.Event e = db.events.get(num(b, "eventid"));
            float rating;
            try {
                rating = Float.parseFloat(or(str(b, "rating"), "").trim());
            } catch (NumberFormatException ex) {
                rating = 0;
            }
            if (e == null) return fail("Event not found");
            if (e.userid == me.userid) return fail("You can't review your own event");
            if (rating < 1 || rating > 5) return fail("Please give a rating");
            db.reviews.values().removeIf(r -> r.eventid == e.eventid && r.userid == me.userid); // one review each
            Store.Review r = new Store.Review();
            r.eventsreviewid = db.id();
            r.eventid = e.eventid;
            r.hostid = e.userid;
            r.userid = me.userid;
            r.rating = rating;
            r.reviewmessage = or(str(b, "reviewmessage"), "");
            db.reviews.put(r.eventsreviewid, r);
            db.notify(e.userid, me.userid, 10, e.eventid, "reviewed your event");
            return ok("Thank you for your review");
        });

        server.onUser("events/eventReviews", (me, b) -> {
            Store.Event e = db.events.get(num(b, "eventid"));
            if (e == null) return fail("Event not found");
            JsonObject o = list("Reviews", "details", reviews(db, e));
            o.addProperty("averagerating", String.format(Locale.US, "%.1f", db.eventRating(e.eventid)));
            o.addProperty("averageHostrating", String.format(Locale.US, "%.1f", db.hostRating(e.userid)));
            return o;
        });

        server.onUser("events/eventReviewsListingAndDetails", (me, b) -> {
            Store.Event e = db.events.get(num(b, "eventid"));
            if (e == null) return fail("Event not found");
            int[] stars = new int[6];
            for (Store.Review r : db.reviews.values()) if (r.eventid == e.eventid) stars[Math.round(r.rating)]++;
            JsonObject rating = new JsonObject();
            rating.addProperty("averagerating", (float) db.eventRating(e.eventid));
            rating.addProperty("excelentRating", stars[5]);
            rating.addProperty("verygoodRating", stars[4]);
            rating.addProperty("goodRating", stars[3]);
            rating.addProperty("poorRating", stars[2]);
            rating.addProperty("terribleRating", stars[1]);
            rating.addProperty("totalReview", stars[1] + stars[2] + stars[3] + stars[4] + stars[5]);
            List<JsonObject> latest = reviews(db, e); // the two newest; events/eventReviews lists them all
            JsonObject o = list("Reviews", "details", latest.subList(0, Math.min(2, latest.size())));
            o.add("eventRating", array(Collections.singletonList(rating)));
            return o;
        });
    }

    /** EventDetails of the events that pass, by start time. */
    private static List<JsonObject> events(Store db, Store.User me, Predicate<Store.Event> which) {
        List<Store.Event> events = new ArrayList<>(db.events.values());
        events.sort(Comparator.comparing(e -> e.startDateTime));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Event e : events) if (which.test(e)) rows.add(db.event(e, me));
        return rows;
    }

    static Store.Registration registration(Store db, int eventid, int userid) {
        for (Store.Registration r : db.registrations.values()) if (r.eventid == eventid && r.userid == userid) return r;
        return null;
    }

    /** Sets the event's fields the body carries (AddEventRequest). */
    private static void edit(Store.Event e, JsonObject b) {
        e.eventName = or(str(b, "eventName"), e.eventName);
        e.description = or(str(b, "description"), e.description);
        e.hostedby = or(str(b, "hostedby"), e.hostedby);
        e.contactPersonName = or(str(b, "contactPersonName"), e.contactPersonName);
        e.contactPersonNumber = or(str(b, "contactPersonNumber"), e.contactPersonNumber);
        e.venue = or(str(b, "venue"), e.venue);
        e.startDateTime = or(str(b, "startDateTime"), e.startDateTime);
        e.endDateTime = or(str(b, "endDateTime"), e.endDateTime);
        e.fee = or(str(b, "fee"), e.fee);
        e.mode = or(str(b, "mode"), e.mode);
        e.phonenumber = or(str(b, "phonenumber"), e.phonenumber);
        e.eventImage = or(str(b, "eventImage"), e.eventImage);
        e.ispaid = or(num(b, "ispaid"), e.ispaid);
        e.feeforplayerorteam = or(num(b, "feeforplayerorteam"), e.feeforplayerorteam);
        e.gameid = or(num(b, "gameid"), e.gameid);
        e.paymentmode = or(num(b, "paymentmode"), e.paymentmode);
    }

    /**
     * getEventsWithFilters: all "1" = every event; else each filter given narrows: ispaid "0"/"1", mode "1".."4",
     * eventdate "yyyy-MM-dd" (the start's UTC day), eventday "today", "tomorrow" or a weekday name.
     */
    private static boolean matches(Store.Event e, JsonObject b) {
        if ("1".equals(str(b, "all"))) return true;
        String paid = given(str(b, "ispaid")), mode = given(str(b, "mode")), day = given(str(b, "eventday"));
        String date = given(str(b, "eventdate"));
        if (paid != null && !paid.equals(String.valueOf(e.ispaid)) || mode != null && !"0".equals(mode) && !mode.equals(e.mode)) return false;
        if (date != null && !e.startDateTime.startsWith(date)) return false;
        if (day == null) return true;
        Date start = date(e.startDateTime);
        if (start == null) return false;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        if (day.equalsIgnoreCase("today")) return f.format(start).equals(f.format(new Date(now)));
        if (day.equalsIgnoreCase("tomorrow")) return f.format(start).equals(f.format(new Date(now + 86400000L)));
        return f.format(start).substring(11).toLowerCase().startsWith(day.toLowerCase());
    }

    private static String given(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    /** A server time (UTC yyyy-MM-dd HH:mm:ss), else null. */
    private static Date date(String s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /** EventReviewsResponse.Detail rows of the event, newest first. */
    private static List<JsonObject> reviews(Store db, Store.Event e) {
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Review r : db.reviews.values()) {
            if (r.eventid != e.eventid) continue;
            Store.User u = db.users.get(r.userid);
            JsonObject o = StubServer.GSON.toJsonTree(r).getAsJsonObject();
            o.addProperty("inGameName", u.inGameName);
            o.addProperty("clanTagName", u.clanTagName);
            o.addProperty("profilepic", u.image);
            rows.add(0, o);
        }
        return rows;
    }
}
