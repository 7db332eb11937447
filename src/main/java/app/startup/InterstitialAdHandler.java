package app.startup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdsManager;
import app.player.RadioServiceConnector;
import common.storage.Storage;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.player.RadioService;

/**
 * Ad listener for the startup interstitial that decides when to open MainActivity and close the
 * startup activity. Each navigation step runs only when AdsManager.consumeAdPermission returns
 * true. After a loaded ad MainActivity opens but the startup activity stays until the ad is
 * closed. On close, radio playback that was paused for the ad resumes.
 */
public final class InterstitialAdHandler extends AdListener {
    public final Activity activity;

    public InterstitialAdHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // A failed load still moves the user on, so startup never stalls on a missing ad.
        if (AdsManager.consumeAdPermission(true)) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onAdLoaded() {
        if (AdsManager.consumeAdPermission(false)) {
            // Stores 3 under "count" before counting the launch.
            Storage.putInt("count", 3);
            activity.startActivity(new Intent(activity, MainActivity.class));
            AdsManager.onLaunchCounted();
        }
    }

    @Override
    public void onAdClosed() {
        if (AdsManager.consumeAdPermission(true)) {
            activity.finish();
        }
        // This check runs whether or not permission was granted above, so a paused station always
        // resumes when the ad closes.
        RadioService service = RadioServiceConnector.service;
        if (service != null && RadioServiceConnector.pausedForAd) {
            service.resume();
        }
    }
}
