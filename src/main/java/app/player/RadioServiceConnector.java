/*
 * Starts, binds and controls the radio playback service, and keeps the bound instance in the
 * static service field so other classes, such as AdsManager, can check and pause playback. Once
 * the binder connects, the current station from SharedData is played. playOrPause and stop do
 * nothing while service is still null.
 */
package app.player;

import app.startup.SharedData;
import app.ads.model.RadioStation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.player.RadioService;

import org.greenrobot.eventbus.EventBus;

public class RadioServiceConnector {
    public static RadioService service;
    public Context context;
    public static boolean pausedForAd;

    public static RadioServiceConnector instance;

    public void startAndBind() {
        Intent playerIntent;
        playerIntent = new Intent(this.context, RadioService.class);
        // The service is started only when no instance is bound yet; from API 26 on it must be a
        // foreground start.
        if (service == null) {
            // from API 26 on the service has to be started in the foreground
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.context.startForegroundService(playerIntent);
            } else {
                this.context.startService(playerIntent);
            }
        }
        // The bind runs on every call, and BIND_AUTO_CREATE creates the service if needed. If an
        // instance is already bound, its current playback status is posted to EventBus subscribers
        // right away.
        this.context.bindService(playerIntent, this.connection, Context.BIND_AUTO_CREATE);
        if (service != null) {
            EventBus.getDefault().post(service.playbackStatus);
        }
    }

    public RadioServiceConnector(Context c) {
        this.context = c;
    }

    /**
     * With no bound service the url is not used: startAndBind runs and, once connected, the
     * current SharedData station plays instead.
     */
    public void playUrl(String url) {
        if (RadioServiceConnector.service != null) {
            RadioServiceConnector.service.play(url);
        } else {
            startAndBind();
        }
    }

    public void playOrPause() {
        if (service != null) {
            // Any status other than the exact playing string leads to resume.
            if (service.playbackStatus.equals("PlaybackStatus_PLAYING")) {
                service.pause();
            } else {
                service.resume();
            }
        }
    }

    public void stop() {
        if (service != null) {
            service.stop();
        }
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to RadioService.LocalBinder, so this works only for the
            // in-process service.
            RadioServiceConnector.service = ((RadioService.LocalBinder) service).service;
            RadioStation radiostation = SharedData.instance.currentStation;
            if (radiostation != null) {
                RadioServiceConnector.service.play(radiostation.getStreamingUrl());
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };
}
