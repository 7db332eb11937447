/*
 * Keeps at most one MediaPlayer for a stream URL. play releases any old player and prepares a new
 * one asynchronously; onPrepared starts it and onError releases it, and both set SharedData's
 * playing flag. pause and resume act only from the matching state, and stop drops the player. Each
 * status change goes through setStatus, which stores the string, refreshes the notification or
 * leaves the foreground, and posts the string on the default EventBus.
 */
package com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;

import app.player.PlayerNotification;
import app.startup.SharedData;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays a station's stream, posts each playback status on the EventBus and shows it in the media
 * notification, whose buttons come back here as the ACTION_* intents.
 */
public class RadioService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    public static final String ACTION_PLAY = "com.example.comovercanalestvenhdgratisonlineverenespanolguia.player.ACTION_PLAY";
    public static final String ACTION_PAUSE = "com.example.comovercanalestvenhdgratisonlineverenespanolguia.player.ACTION_PAUSE";
    public static final String ACTION_STOP = "com.example.comovercanalestvenhdgratisonlineverenespanolguia.player.ACTION_STOP";

    public class LocalBinder extends Binder {
        /**
         * Holds the enclosing service from the moment the binder is built, so a bound client can
         * call play, pause or stop on it directly.
         */
        public RadioService service = RadioService.this;
    }

    public final IBinder binder = new LocalBinder();
    public MediaSessionCompat mediaSession;
    public PlayerNotification notification;
    public MediaPlayer player;
    public String playbackStatus = "PlaybackStatus_IDLE";

    @Override
    public void onCreate() {
        super.onCreate();
        mediaSession = new MediaSessionCompat(this, "RadioService");
        notification = new PlayerNotification(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or an action other than the three constants, does nothing.
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_PLAY.equals(action)) {
            resume();
        } else if (ACTION_PAUSE.equals(action)) {
            pause();
        } else if (ACTION_STOP.equals(action)) {
            stop();
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until it is started again.
        return START_NOT_STICKY;
    }

    public void play(String url) {
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        try {
            player.setDataSource(url);
            // prepareAsync returns at once and playback begins in onPrepared. LOADING is set only
            // if neither call threw.
            player.prepareAsync();
            setStatus("PlaybackStatus_LOADING");
        } catch (Exception e) {
            e.printStackTrace();
            release();
            setStatus("PlaybackStatus_ERROR");
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        SharedData.instance.playing = true;
        setStatus("PlaybackStatus_PLAYING");
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        release();
        SharedData.instance.playing = false;
        setStatus("PlaybackStatus_ERROR");
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        return true;
    }

    public void pause() {
        // isPlaying is false while the stream is still loading, so a pause before onPrepared does
        // nothing.
        if (player != null && player.isPlaying()) {
            player.pause();
            setStatus("PlaybackStatus_PAUSED");
        }
    }

    public void resume() {
        // Only a paused player resumes. After stop or an error the player is null, so a new play
        // call is needed.
        if (player != null && playbackStatus.equals("PlaybackStatus_PAUSED")) {
            player.start();
            setStatus("PlaybackStatus_PLAYING");
        }
    }

    public void stop() {
        release();
        SharedData.instance.playing = false;
        setStatus("PlaybackStatus_STOPPED");
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void setStatus(String status) {
        playbackStatus = status;
        if (status.equals("PlaybackStatus_STOPPED") || status.equals("PlaybackStatus_ERROR")) {
            // The true argument also removes the notification; other statuses refresh it with the
            // new status instead.
            stopForeground(true);
        } else {
            notification.updateNotification(status);
        }
        EventBus.getDefault().post(status);
    }

    @Override
    public void onDestroy() {
        release();
        mediaSession.release();
        super.onDestroy();
    }
}
