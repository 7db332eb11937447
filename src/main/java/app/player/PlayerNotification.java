/*
 * Builds the ongoing media notification for RadioService and moves the service to the foreground
 * with it. The constructor caches the service's resources, the app name, the live label and a
 * NotificationManagerCompat. Each updateNotification call rebuilds the whole notification for the
 * given status, with a play or pause button, a stop button and a tap that opens MainActivity. All
 * of these are tied to the service's media session.
 */
package app.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.player.RadioService;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Objects;

/**
 * notification responsible for showing the media notification
 */
public class PlayerNotification {
    public String liveBroadcastLabel;
    public String appName;
    public RadioService service;
    public NotificationManagerCompat notificationManager;
    public Resources resources;
    public PlayerNotification(final RadioService s) {
        this.service = s;
        this.resources = this.service.getResources();
        this.appName = this.resources.getString(R.string.app_name);
        this.liveBroadcastLabel = this.resources.getString(R.string.live_broadcast);
        this.notificationManager = NotificationManagerCompat.from(this.service);
    }

    /**
     * @param state Playstate from Radioservice which will be shown via media notification
     */
    public void updateNotification(String state) {

        //large icon
        Bitmap radioIcon = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher);


        // Icon for the first action, picked below from the playback status.
        int drawable;

        //setup play pause media action
        Intent playPause = new Intent(this.service, RadioService.class);
        playPause.setAction(RadioService.ACTION_PAUSE);
        // The distinct request codes (0 for the activity, 1 for pause, 2 for play, 3 for stop)
        // keep each PendingIntent separate from the others.
        PendingIntent pendingPlayPause = PendingIntent.getService(this.service, 1, playPause, 0);
        // Only the exact paused status gives a play button, whose intent carries ACTION_PLAY under
        // code 2. Any other status, including playing, gives a pause button with ACTION_PAUSE.
        if (state.equals("PlaybackStatus_PAUSED")) {
                drawable = R.drawable.ic_action_play;
                playPause.setAction(RadioService.ACTION_PLAY);
                pendingPlayPause = PendingIntent.getService(this.service, 2, playPause, 0);
        } else {
                drawable = R.drawable.ic_action_pause;
        }

        //setup stop action
        Intent stopEmitIntent = new Intent(this.service, RadioService.class);
        stopEmitIntent.setAction(RadioService.ACTION_STOP);
        PendingIntent stopPendingIntent = PendingIntent.getService(this.service, 3, stopEmitIntent, 0);

        //open activity media action
        Intent openApp = new Intent(this.service, MainActivity.class);
        openApp.setAction(Intent.ACTION_MAIN);
        openApp.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent pendingActivityIntent = PendingIntent.getActivity(this.service, 0, openApp, 0);
        // The channel created below and the builder use the same id, so on API 26+ the
        // notification goes into that channel.
        String notificationChannelId = "PRIMARY_CHANNEL_ID";


        // Id 786 is reused by startForeground at the end, so the old notification is removed
        // before the new one is posted.
        this.notificationManager.cancel(786);


        // Channels exist only from API 26 on. Re-creating a channel that already exists does not
        // change its importance, so calling this on every update keeps the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel(notificationChannelId, "PRIMARY", NotificationManager.IMPORTANCE_LOW);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            Objects.requireNonNull(nm);
            nm.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.service, notificationChannelId);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setContentTitle(this.liveBroadcastLabel);
        notificationBuilder.setContentText(this.appName);
        notificationBuilder.setLargeIcon(radioIcon);
        notificationBuilder.setContentIntent(pendingActivityIntent);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_headset);

        // The order of the actions matters: play/pause is index 0 and stop is index 1, and the
        // compact view below refers to these indexes.
        notificationBuilder.addAction(drawable, "pause", pendingPlayPause);
        notificationBuilder.addAction(R.drawable.ic_action_stop, "stop", stopPendingIntent);

        notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);
        notificationBuilder.setWhen(System.currentTimeMillis());

        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
        // service.mediaSession must be non-null before this call.
        mediaStyle.setMediaSession(this.service.mediaSession.getSessionToken());
        mediaStyle.setShowActionsInCompactView(0, 1);
        // The MediaStyle cancel button reuses the stop intent.
        mediaStyle.setCancelButtonIntent(stopPendingIntent);
        notificationBuilder.setStyle(mediaStyle);

        Notification notification = notificationBuilder.build();
        // Posts the notification through startForeground under id 786, which keeps the service in
        // the foreground with it.
        this.service.startForeground(786, notification);
    }

}
