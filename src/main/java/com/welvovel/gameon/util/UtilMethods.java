/*
 * Wraps Android services and Glide for small UI tasks, and converts between the server's UTC
 * timestamp text and local labels. Every label method parses through convertUtcToDate, and
 * formatting back goes through convertToServerTime. The label methods format in the device's
 * default time zone.
 */
package com.welvovel.gameon.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers: network check, keyboard, image loading, and the server's date strings (UTC,
 * "yyyy-MM-dd HH:mm:ss") turned into labels and back.
 */
public class UtilMethods {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Having no active network at all counts as offline.
        return info != null && info.isConnected();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token, so nothing is hidden.
        if (view != null)
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setProfilePic(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void setPosterPic(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Builds a Graph API picture URL that asks for the given pixel size.
     */
    public static String getFacebookImage(int width, int height, String facebookId) {
        return "https://graph.facebook.com/" + facebookId + "/picture?width=" + width + "&height=" + height;
    }

    /**
     * Builds a new formatter on each call because SimpleDateFormat is not safe to share between
     * threads. Fixing UTC means a server time is read as UTC whatever the device zone is.
     */
    private static SimpleDateFormat serverFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** A server time; the screens' own not-yet-sent comments carry milliseconds instead. */
    public static Date convertUtcToDate(String time) {
        try {
            return serverFormat().parse(time);
        } catch (ParseException e) {
            // A string that is neither in the server format nor all digits throws
            // NumberFormatException from here.
            return new Date(Long.parseLong(time));
        }
    }

    public static Calendar getDateTime(String time) {
        Calendar calendar = Calendar.getInstance();
        // The Calendar uses the default zone, so its fields show local time.
        calendar.setTime(convertUtcToDate(time));
        return calendar;
    }

    public static String convertToServerTime(Date date) {
        return serverFormat().format(date);
    }

    public static String getCurrentUTC() {
        return convertToServerTime(new Date());
    }

    /** e.g. "5 minutes ago". */
    public static String convertTime(String time) {
        // The span is measured against the current time and rounded to whole minutes.
        return DateUtils.getRelativeTimeSpanString(convertUtcToDate(time).getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String printDifference(Date startDate, Date endDate) {
        return DateUtils.getRelativeTimeSpanString(startDate.getTime(), endDate.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** Same form as the event date pickers. */
    public static String convertEventTime(String time) {
        // Uses the default locale and zone, unlike the US locale and UTC of the server format.
        return new SimpleDateFormat("hh:mm a 'on' EEE, dd MMM , yyyy").format(convertUtcToDate(time));
    }

    /** Time of day of a chat message. */
    public static String newConvertServerTime(String time) {
        return new SimpleDateFormat("hh:mm a").format(convertUtcToDate(time));
    }

    /** Day label of a chat message: "Today", "Yesterday" or the date. */
    public static String compareDates(String time) {
        SimpleDateFormat day = new SimpleDateFormat("dd MMM yyyy");
        String label = day.format(convertUtcToDate(time));
        // Both sides are formatted in the local zone, so the day changes at local midnight.
        if (label.equals(day.format(new Date()))) return "Today";
        // Yesterday is taken as exactly 24 hours before now.
        if (label.equals(day.format(new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS)))) return "Yesterday";
        return label;
    }

    /** 1 once registration has closed, an hour before the start; else 0. */
    public static int getTimeHourToCloseEventBeforeOneHour(Date now, Date start) {
        // The boundary is inclusive: for an 18:00 start this returns 1 from 17:00 onward.
        return now.getTime() >= start.getTime() - DateUtils.HOUR_IN_MILLIS ? 1 : 0;
    }

    /** 1 from fifteen minutes after the match start (reviews open); else 0. */
    public static int getFifteenMinutesAfterMatchStartTime(Date now, Date start) {
        // For an 18:00 start this gives 0 until 18:15 and 1 from 18:15 on.
        return now.getTime() >= start.getTime() + 15 * DateUtils.MINUTE_IN_MILLIS ? 1 : 0;
    }
}
