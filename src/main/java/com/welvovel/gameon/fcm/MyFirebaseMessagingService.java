/*
 * Receives Firebase Cloud Messaging data messages and turns the flat key/value payload into a
 * NotificationReciedPojo with Gson. It then parses the "details" JSON a second time into a list or
 * object whose class is chosen by the numeric type. If the app's package is not in a foreground
 * process, showNotification posts a system notification whose tap opens the screen for that type.
 * Otherwise broadcastNotification sends a local broadcast, and type 8 also gets the system
 * notification. The image is fetched on the calling thread by downloadBitmap and cut to a circle
 * by cropToCircle, and the NotificationManager is looked up once and kept in a field.
 */
package com.welvovel.gameon.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.welvovel.gameon.AppConstants;
import com.welvovel.gameon.R;
import com.welvovel.gameon.bean.ChatNotificationRecieved;
import com.welvovel.gameon.bean.EventDetails;
import com.welvovel.gameon.bean.NotificationReciedPojo;
import com.welvovel.gameon.bean.PostDetail;
import com.welvovel.gameon.bean.UsersDetail;
import com.welvovel.gameon.ui.MainActivity;
import com.welvovel.gameon.ui.inbox.chat.ChatActivity;
import com.welvovel.gameon.ui.postdetail.PostDetailBasicActivity;
import com.welvovel.gameon.ui.tournament.TournamentDetailActivity;
import com.bumptech.glide.request.target.NotificationTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Null until the first showNotification call fills it; later messages reuse the same manager.
     */
    NotificationManager notificationManager;

    @Override
    public void onNewToken(String token) {
        // The new token is only handed to the superclass; nothing here stores or sends it.
        super.onNewToken(token);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FirebaseMsgingServic", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        NotificationReciedPojo noti = null;
        // A message without a data payload leaves noti null, so the checks below neither show nor
        // broadcast anything for it.
        if (remoteMessage.getData().size() > 0) {
            // Wrapping the data map lets Gson read the flat fields, and lets "details" be read
            // back as a JSON string for the typed second parse.
            JSONObject jsonObject = new JSONObject(remoteMessage.getData());
            Gson gson = new Gson();
            noti = gson.fromJson(jsonObject.toString(),NotificationReciedPojo .class);
            Log.d("FirebaseMsgingServic", "Message Notification Body: " + jsonObject.toString());
            try {
                // The type selects what "details" becomes: 1 and 2 give user lists, 3 and 4 give
                // post lists, 5 gives one chat object, and 6 to 10 give event lists. Any other
                // type skips this switch and keeps no details.
                switch (noti.getType()) {
                    case 1:
                        ArrayList<UsersDetail> usersDetailPojoList = gson.fromJson(jsonObject.getString("details"),
                                new TypeToken<ArrayList<UsersDetail>>() {
                                }.getType());
                        noti.setUsersDetail(usersDetailPojoList);
                        break;
                    case 2:
                        ArrayList<UsersDetail> followerList = gson.fromJson(jsonObject.getString("details"),
                                new TypeToken<ArrayList<UsersDetail>>() {
                                }.getType());
                        noti.setUsersDetail(followerList);
                        break;
                    case 3:
                        ArrayList<PostDetail> postDetailsList = gson.fromJson(jsonObject.getString("details"),
                                new TypeToken<ArrayList<PostDetail>>() {
                                }.getType());
                        noti.setPostDetail(postDetailsList);
                        break;
                    case 4:
                        ArrayList<PostDetail> commentPostDetails= gson.fromJson(jsonObject.getString("details"),
                                new TypeToken<ArrayList<PostDetail>>() {
                                }.getType());
                        noti.setPostDetail(commentPostDetails);
                        break;
                    case 5:
                        ChatNotificationRecieved messageNotification = gson.fromJson(jsonObject.getString("details"),
                                new TypeToken<ChatNotificationRecieved>() {
                                }.getType());
                        noti.setMessageDetail(messageNotification);
                        break;

                    case 6:
                        ArrayList<EventDetails> likedEventDetailsList = gson.fromJson(jsonObject.getString("details"),
                                new TypeToken<ArrayList<EventDetails>>() {
                                }.getType());
                        noti.setEventDetail(likedEventDetailsList);
                        break;
                    case 7:
                        ArrayList<EventDetails> commentEventDetailsList = gson.fromJson(jsonObject.getString("details"),
                                new TypeToken<ArrayList<EventDetails>>() {
                                }.getType());
                        noti.setEventDetail(commentEventDetailsList);
                        break;
                    case 8:
                        ArrayList<EventDetails> wishEventDetailsList = gson.fromJson(jsonObject.getString("details"),
                                new TypeToken<ArrayList<EventDetails>>() {
                                }.getType());
                        noti.setEventDetail(wishEventDetailsList);
                        break;
                    case 9:
                        ArrayList<EventDetails> referralEventDetailsList = gson.fromJson(jsonObject.getString("details"),
                                new TypeToken<ArrayList<EventDetails>>() {
                                }.getType());
                        noti.setEventDetail(referralEventDetailsList);
                        break;
                    case 10:
                        ArrayList<EventDetails> reminderEventDetailsList = gson.fromJson(jsonObject.getString("details"),
                                new TypeToken<ArrayList<EventDetails>>() {
                                }.getType());
                        noti.setEventDetail(reminderEventDetailsList);
                        break;
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        // In the background a system notification is posted, while in the foreground only a local
        // broadcast is sent so that open screens can react.
        if (isAppInBackground(MyFirebaseMessagingService.this)) {
            if (noti != null) {
                showNotification(noti);
            }
        } else if (noti != null) {
            broadcastNotification(noti);
        }
        // Type 8 is also shown as a system notification in the foreground (in the background the
        // branch above already showed it).
        if(noti != null && noti.getType() == 8 && !isAppInBackground(MyFirebaseMessagingService.this)){
            showNotification(noti);
        }

    }

    /**
     * Picks the target activity from the type, fills a custom RemoteViews layout with the circular
     * image and a text line, and posts it under an id taken from the clock. Any exception thrown
     * on the way is logged, and the notification is not posted if the failure comes before notify.
     */
    private void showNotification(NotificationReciedPojo notifyMsg) {
        try {
            // Every case of the switch, including default, replaces this with an explicit activity
            // intent.
            Intent intent = new Intent();

            Log.i("sendNotification", "postType : " + notifyMsg.getType());

            switch (notifyMsg.getType()) {
                case 5:
                    intent = new Intent(MyFirebaseMessagingService.this, ChatActivity.class);
                    intent.putExtra("thread_id", notifyMsg.getThreadid());
                    // parseInt throws on a null or non-numeric userid, and the outer catch then
                    // drops the whole notification.
                    intent.putExtra("others_id", Integer.parseInt(notifyMsg.getUserid()));
                    intent.putExtra("name", notifyMsg.getName());
                    intent.putExtra("photo", notifyMsg.getImage());
                    intent.putExtra("from_noitification",true);
                    break;
                case 3:
                    intent = new Intent(MyFirebaseMessagingService.this, PostDetailBasicActivity.class);
                    intent.putExtra("post_id", notifyMsg.getPostid());
                    intent.putParcelableArrayListExtra("post_data", notifyMsg.getPostDetail());
                    intent.putExtra("from_noitification",true);
                    break;

                case 4:
                    intent = new Intent(MyFirebaseMessagingService.this, PostDetailBasicActivity.class);
                    intent.putExtra("post_id", notifyMsg.getPostid());
                    intent.putParcelableArrayListExtra("post_data", notifyMsg.getPostDetail());
                    intent.putExtra("from_noitification",true);
                    break;

                // Types 1 and 2 build the same MainActivity intent as the default branch, with
                // both unread-count extras set to -1.
                case 1:
                    intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    intent.putExtra(AppConstants.unreadNotiCountKey, -1);
                    intent.putExtra(AppConstants.unreadMsgCountKey, -1);
                    break;
                case 2:
                    intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    intent.putExtra(AppConstants.unreadNotiCountKey, -1);
                    intent.putExtra(AppConstants.unreadMsgCountKey, -1);
                    break;
                case 6:
                    Bundle args = new Bundle();
                    // Only the first event is passed on, as a Serializable inside a nested Bundle
                    // under "bundle". An empty list makes get(0) throw, and the outer catch then
                    // drops the notification.
                    args.putSerializable("data", notifyMsg.getEventDetail().get(0));
                    intent = new Intent(MyFirebaseMessagingService.this, TournamentDetailActivity.class);
                    intent.putExtra("bundle",args);
                    intent.putExtra("from_noitification",true);
                    break;
                case 7:
                    Bundle commentEventBundle = new Bundle();
                    commentEventBundle.putSerializable("data", notifyMsg.getEventDetail().get(0));
                    intent = new Intent(MyFirebaseMessagingService.this, TournamentDetailActivity.class);
                    intent.putExtra("bundle",commentEventBundle);
                    intent.putExtra("from_noitification",true);
                    break;
                case 8:
                    Bundle wishEventBundle = new Bundle();
                    wishEventBundle.putSerializable("data", notifyMsg.getEventDetail().get(0));
                    intent = new Intent(MyFirebaseMessagingService.this, TournamentDetailActivity.class);
                    intent.putExtra("bundle",wishEventBundle);
                    intent.putExtra("from_noitification",true);
                    break;
                case 9:
                    Bundle referralEventBundle = new Bundle();
                    referralEventBundle.putSerializable("data", notifyMsg.getEventDetail().get(0));
                    intent = new Intent(MyFirebaseMessagingService.this, TournamentDetailActivity.class);
                    intent.putExtra("bundle",referralEventBundle);
                    intent.putExtra("from_noitification",true);
                    break;
                case 10:
                    Bundle reminderEventBundle = new Bundle();
                    reminderEventBundle.putSerializable("data", notifyMsg.getEventDetail().get(0));
                    intent = new Intent(MyFirebaseMessagingService.this, TournamentDetailActivity.class);
                    intent.putExtra("bundle",reminderEventBundle);
                    intent.putExtra("from_noitification",true);

                    break;
                default:
                    intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                    intent.putExtra(AppConstants.unreadNotiCountKey, -1);
                    intent.putExtra(AppConstants.unreadMsgCountKey, -1);
                    break;

            }
            int icon = R.drawable.app_logo_transparent;
            // Casting the millisecond clock to int gives a different id to messages posted at
            // different moments, so a new notification does not replace an older one. For example,
            // two messages 5 ms apart get ids that differ by 5. The value may be negative after
            // truncation.
            int id = (int) System.currentTimeMillis();
            if (notificationManager == null) {
                notificationManager =
                        (NotificationManager) getSystemService
                                (Context.NOTIFICATION_SERVICE);
            }

            RemoteViews mContentView = null;
            NotificationCompat.Builder mBuilder = null;
            // Android O and later need a channel id on the builder; older versions use the
            // channel-less constructor in the else branch.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                NotificationChannel mChannel = null;
                // The channel is only created when missing, so changing its importance or
                // vibration here does not affect a channel that already exists on the device.
                if (notificationManager.getNotificationChannel("my_package_channel_1") == null) {
                    mChannel = new NotificationChannel("my_package_channel_1",
                            "my_package_channel", NotificationManager.IMPORTANCE_HIGH);
                    mChannel.setDescription("my_package_first_channel");
                    mChannel.enableVibration(true);
                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400});
                    notificationManager.createNotificationChannel(mChannel);
                }

                mBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, "my_package_channel_1");
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // The target activity starts as the root of a fresh task, clearing any activities
                // already in that task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // The notification id as request code gives each notification its own PendingIntent,
                // so tapping an older notification opens its own extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.BigTextStyle bigTextStyle =
                        new NotificationCompat.BigTextStyle();
                bigTextStyle.setBigContentTitle("OpGamers");
                bigTextStyle.bigText(notifyMsg.getMessage());

                mContentView = new RemoteViews(getPackageName(), R.layout.notification_small);
                // This is a blocking network call. A null result leaves the layout's image view
                // without a bitmap, but the notification is still built.
                Bitmap tempImage = downloadBitmap(notifyMsg.getImage());
                mContentView.setImageViewBitmap(R.id.imageView, tempImage);
                mContentView.setTextViewText(R.id.headerTextView, "OpGamers");
                // Chat shows the sender name with fixed text. Type 10 appends the upper-cased name
                // of the first event to message, or to pushmessssage when message is null or
                // empty; for example, "Starts soon" with event "cup" gives "Starts soon CUP". All
                // other types show message, falling back to pushmessssage.
                if(notifyMsg.getType() == 5){
                    mContentView.setTextViewText(R.id.messageTextView, notifyMsg.getName()+" sent you a message");
                }else
                if(notifyMsg.getType() == 10){
                    if(notifyMsg.getMessage() != null && !notifyMsg.getMessage().isEmpty()) {
                        mContentView.setTextViewText(R.id.messageTextView, notifyMsg.getMessage() + " " + notifyMsg.getEventDetail().get(0).getEventName().toUpperCase());
                    }else{
                        mContentView.setTextViewText(R.id.messageTextView, notifyMsg.getPushmessssage() + " " + notifyMsg.getEventDetail().get(0).getEventName().toUpperCase());

                    }
                }else{
                    if(notifyMsg.getMessage() != null && !notifyMsg.getMessage().isEmpty()) {
                        mContentView.setTextViewText(R.id.messageTextView, notifyMsg.getMessage());
                    }else{
                        mContentView.setTextViewText(R.id.messageTextView, notifyMsg.getPushmessssage());

                    }
                }
                // setContent makes the custom layout the collapsed view instead of a standard
                // title and text.
                mBuilder.setSmallIcon(R.drawable.app_logo_transparent)
                        .setContent(mContentView)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setSound(soundUri);

            } else {
                mBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this);

                // A failure inside this block is only logged, and the builder is still built and
                // posted below with whatever had been set.
                try {
                    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    // CLEAR_TOP brings an existing instance of the target forward and removes the
                    // activities above it, instead of clearing the task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationCompat.BigTextStyle bigTextStyle =
                            new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle(getString(R.string.app_name));
                    bigTextStyle.bigText(notifyMsg.getMessage());
                    mContentView = new RemoteViews(getPackageName(), R.layout.notification_small);
                    Bitmap tempImage = downloadBitmap(notifyMsg.getImage());
                    mContentView.setImageViewBitmap(R.id.imageView, tempImage);
                    mContentView.setTextViewText(R.id.headerTextView, "OpGamers");

                    if(notifyMsg.getType() == 5){
                        mContentView.setTextViewText(R.id.messageTextView, notifyMsg.getName()+" sent you a message");
                    }else
                    if(notifyMsg.getType() == 10){
                        if(notifyMsg.getMessage() != null && !notifyMsg.getMessage().isEmpty()) {
                            mContentView.setTextViewText(R.id.messageTextView, notifyMsg.getMessage() + " " + notifyMsg.getEventDetail().get(0).getEventName().toUpperCase());
                        }else{
                            mContentView.setTextViewText(R.id.messageTextView, notifyMsg.getPushmessssage() + " " + notifyMsg.getEventDetail().get(0).getEventName().toUpperCase());

                        }
                    }else{
                        if(notifyMsg.getMessage() != null && !notifyMsg.getMessage().isEmpty()) {
                            mContentView.setTextViewText(R.id.messageTextView, notifyMsg.getMessage());
                        }else{
                            mContentView.setTextViewText(R.id.messageTextView, notifyMsg.getPushmessssage());

                        }
                    }
                    mBuilder.setSmallIcon(icon)
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent)
                            .setContent(mContentView)
                            .setSound(defaultSoundUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Built after either branch, so both paths share the same post step and id.
            Notification notification = mBuilder.build();

            notificationManager.notify(id, notification);
            NotificationTarget target = new NotificationTarget(MyFirebaseMessagingService.this, R.id.imageView, mContentView, notification, id);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the image on the calling thread and returns it cut to a circle, or null when the URL
     * is bad, the request fails or the data is not an image. The stream is closed and the
     * connection released either way.
     */
    public Bitmap downloadBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            URL aURL = new URL(url);
            conn = (HttpURLConnection) aURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
            try (InputStream is = conn.getInputStream()) {
                // decodeStream returns null for data that is not an image; cropToCircle then
                // throws on getWidth, and the catch below turns that into a null result.
                return cropToCircle(BitmapFactory.decodeStream(is));
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Returns a new square ARGB_8888 bitmap whose side is the shorter edge of the input, with the
     * centred square drawn inside a circle and the corners left transparent. The input is
     * recycled, so the caller must not use it afterwards. A null input throws.
     */
    public static Bitmap cropToCircle(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap output;
        Rect srcRect;
        Rect dstRect;
        float r;

        // crops a non-square image to its centred square before drawing it inside a circle
        if (width > height) {
            output = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888);
            // For a 300x200 image: output is 200x200, left is 50, right is 250, the source rect is
            // (50,0,250,200) and r is 100.
            int left = (width - height) / 2;
            int right = left + height;
            srcRect = new Rect(left, 0, right, height);
            dstRect = new Rect(0, 0, height, height);
            // The division is on ints before the value widens to float, so an odd side such as 201
            // gives r = 100.0.
            r = height / 2;
        } else {
            output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            int top = (height - width) / 2;
            int bottom = top + width;
            srcRect = new Rect(0, top, width, bottom);
            dstRect = new Rect(0, 0, width, width);
            r = width / 2;
        }

        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Fully transparent fill, so everything outside the circle stays transparent in the
        // result.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // Only the circle's alpha matters. SRC_IN keeps bitmap pixels where this opaque circle was
        // drawn, so the grey never shows, and anti-aliasing gives the edge partial alpha.
        canvas.drawCircle(r, r, r, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);

        // The source is freed right after its last draw; output holds its own copy of the pixels.
        bitmap.recycle();

        return output;
    }

    /**
     * Tells running screens through a local broadcast with action "notification"; only the type,
     * and the sender name for chat, are sent.
     */
    private void broadcastNotification(NotificationReciedPojo notifyMsg) {
        Intent intent = new Intent("notification");

        intent.putExtra("type", notifyMsg.getType());

        if (notifyMsg.getType() == 5) {
            intent.putExtra("name", notifyMsg.getName());
        }

        // LocalBroadcastManager delivers only inside this app's process, to receivers registered
        // for the "notification" action.
        android.support.v4.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Starts from true and turns false only when the app's package is found in the foreground. A
     * device where that check cannot match therefore always counts as background.
     */
    private boolean isAppInBackground(final Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInBackground = true;
        // KITKAT_WATCH is API 20, so the process check runs on API 21 and later, and the task
        // check runs below that.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<android.app.ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            for (android.app.ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                // pkgList holds the packages running in that process, and a match on any
                // foreground process marks the app as in front.
                if (processInfo.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            // Only the top task is requested, and its top activity's package is compared with this
            // app's package.
            List<android.app.ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                {
                    isInBackground = false;
                }
            }
        }

        return isInBackground;
    }

}
