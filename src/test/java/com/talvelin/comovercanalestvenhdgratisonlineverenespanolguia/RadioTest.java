/*
 * Tests of the radio screen and RadioService. Setup opens the station list from the toolbar menu,
 * binds a RadioService built by Robolectric, and gives media info to the first two station streams
 * only. The tests tap stations, the sub player's triggers and the notification actions. They
 * follow service.playbackStatus through loading, playing, paused, stopped and error, along with
 * the loading dialog, SharedData.playing and the recent-stations list. The last test checks that
 * an interstitial pauses the radio and that playback resumes afterwards.
 */
package com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;

import android.app.Activity;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.ads.model.AdsCodesResponse;
import app.ads.model.RadioStationList;
import app.startup.InterstitialAdHandler;
import app.startup.SharedData;
import common.storage.Storage;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.player.RadioService;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp")
public class RadioTest {
    @Rule
    public final AppHost host = new AppHost();
    MainActivity main;
    RadioService service;

    @Before
    public void openTheStations() throws Exception {
        main = host.home();
        // the host's part: Android creates the service and hands its binder over, the device decodes
        // the first two streams
        service = Robolectric.buildService(RadioService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(main, RadioService.class), service.onBind(null));
        for (int i = 0; i < 2; i++) {
            String url = SharedData.instance.radioData.getRadioStations().get(i).getStreamingUrl();
            // Each stream gets a 60 s duration and a 500 ms preparation delay, which prepared()
            // waits out.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 500));
        }
        openRadio();
    }

    void openRadio() {
        // The radio menu item is handed straight to onOptionsItemSelected.
        main.onOptionsItemSelected(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.radio));
        AppHost.top(main);
    }

    void play(int position) {
        RecyclerView list = main.findViewById(R.id.list_recycler_view);
        // Taps the row's item layout, which requires the row to be laid out already.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_layout).performClick();
        // Idling runs the work that is due now but not the 500 ms preparation, so the stream is
        // still loading afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void prepared() {
        // Advances the clock by the preparation delay so the player reports that it is prepared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void aStationPlaysWithTheLoadingDialogTheSubPlayerAndTheNotification() {
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.list_recycler_view)).getAdapter().getItemCount());
        play(1);
        // Before preparation the status is loading, the dialog is showing, and the sub player is
        // visible with the station name.
        assertEquals("PlaybackStatus_LOADING", service.playbackStatus);
        assertTrue(main.getLoadingDialog().isShowing());
        assertEquals("Onda Deportiva", ((TextView) main.findViewById(R.id.channel_title)).getText());
        assertEquals(View.VISIBLE, main.getSubPlayer().getVisibility());

        prepared();
        // Once prepared, the status is playing, the dialog is gone, and the foreground
        // notification's first action pauses and its second action stops.
        assertEquals("PlaybackStatus_PLAYING", service.playbackStatus);
        assertFalse(main.getLoadingDialog().isShowing());
        assertTrue(SharedData.instance.playing);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(RadioService.ACTION_PAUSE, shadowOf(notification.actions[0].actionIntent).getSavedIntent().getAction());
        assertEquals(RadioService.ACTION_STOP, shadowOf(notification.actions[1].actionIntent).getSavedIntent().getAction());

        // Recent stations are kept with the most recent first and no duplicates: playing 1, 0, 1
        // leaves station 1 and then station 0.
        play(0);
        play(1);
        assertEquals(Arrays.asList("Onda Deportiva", SharedData.instance.radioData.getRadioStations().get(0).getName()),
                Storage.getOptionString("recent_radio_stations"));
    }

    @Test
    public void theSubPlayerAndTheNotificationPauseResumeAndStop() {
        play(0);
        prepared();
        // The play trigger toggles, and while paused the notification's first action becomes play.
        main.findViewById(R.id.playTrigger).performClick();
        assertEquals("PlaybackStatus_PAUSED", service.playbackStatus);
        Notification paused = shadowOf(service).getLastForegroundNotification();
        assertEquals(RadioService.ACTION_PLAY, shadowOf(paused.actions[0].actionIntent).getSavedIntent().getAction());
        // Notification actions reach the service as start commands carrying these action strings.
        service.onStartCommand(new Intent(RadioService.ACTION_PLAY), 0, 1);
        assertEquals("PlaybackStatus_PLAYING", service.playbackStatus);
        service.onStartCommand(new Intent(RadioService.ACTION_PAUSE), 0, 2);
        assertEquals("PlaybackStatus_PAUSED", service.playbackStatus);
        main.findViewById(R.id.playTrigger).performClick();
        assertEquals("PlaybackStatus_PLAYING", service.playbackStatus);

        // Stopping hides the sub player and clears the shared playing flag.
        main.findViewById(R.id.stopTrigger).performClick();
        assertEquals("PlaybackStatus_STOPPED", service.playbackStatus);
        assertEquals(View.GONE, main.getSubPlayer().getVisibility());
        assertFalse(SharedData.instance.playing);
    }

    @Test
    public void aStreamThatCannotPlayAndAnEmptyListShowMessages() {
        // Station 2's stream has no media info, and playing it ends in the error status and the
        // no-stream toast.
        play(2);
        assertEquals("PlaybackStatus_ERROR", service.playbackStatus);
        assertEquals(main.getString(R.string.no_stream), ShadowToast.getTextOfLatestToast());

        // With an empty station list, reopening the radio shows a not-found toast.
        SharedData.instance.radioData = new RadioStationList();
        openRadio();
        assertEquals(main.getString(R.string.no_radio_stations_found_title), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInterstitialPausesThePlayingRadioUntilItCloses() throws Exception {
        play(0);
        prepared();
        // Sets up ads from the fixture codes, with the main activity.
        AdsManager.initAds(new Gson().fromJson(AppHost.read("stubs/data/ads_codes.json"), AdsCodesResponse.class).getCodes(), main);
        // A counted launch starting from 0 stores 1.
        Storage.putInt("count", 0);
        AdsManager.onLaunchCounted();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Storage.preferences().getInt("count", -1));
        // The handler gets its own Robolectric activity, which is built but not set up.
        AdsManager.interstitialAd.setAdListener(new InterstitialAdHandler(Robolectric.buildActivity(Activity.class).get()));

        // At count 3 the counted launch pauses the radio and resets the counter to 0. Idling the
        // looper then brings the status back to playing.
        Storage.putInt("count", 3);
        AdsManager.onLaunchCounted();
        assertEquals("PlaybackStatus_PAUSED", service.playbackStatus);
        assertEquals(0, Storage.preferences().getInt("count", -1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PlaybackStatus_PLAYING", service.playbackStatus);
    }
}
