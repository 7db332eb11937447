/*
 * Keeps app-wide ad state in static fields and runs the interstitial shown on app launches.
 * initAds must run first: it stores the codes, derives banner and interstitial availability, and
 * creates the interstitial for its unit id. getAdRequest builds one shared request on first use,
 * and onLaunchCounted uses it to preload the interstitial and show it according to a stored launch
 * count. consumeAdPermission hands out a one-shot allowance flag.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.ads.model.AdsCodes;
import app.player.RadioServiceConnector;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.application.ApplicationManager;
import com.google.ads.mediation.admob.AdMobAdapter;

import common.storage.Storage;

public class AdsManager {
    public static Boolean interstitialAvailable = false;
    public static Boolean bannerAvailable = false;
    public static AdRequest adRequest;
    public static boolean adAllowed = true;

    public static boolean personalizedAds;

    public static boolean consentRequired = false;

    public static AdsCodes adsCodes;
    public static Context context;


    public static InterstitialAd interstitialAd;
    public static void initAds(AdsCodes ad_codes, Context c) {
        context = c;


        adsCodes = ad_codes;
        // An ad type counts as available only when its id is present and is not the literal string
        // "error".
        bannerAvailable = adsCodes.getBannerId() != null && !adsCodes.getBannerId().equals("error");
        interstitialAvailable = adsCodes.getInterstitialId() != null && !adsCodes.getInterstitialId().equals("error");
        interstitialAd = new InterstitialAd(c);
        interstitialAd.setAdUnitId(adsCodes.getInterstitialId());

    }

    public static void buildAdRequest() {
        // getAdRequest returns the cached request after the first build, so a later change to
        // personalizedAds takes effect only through a direct call here.
        if (personalizedAds) {
            final AdRequest.Builder builder = new AdRequest.Builder();
            adRequest = builder.build();
        } else {
            Bundle extras = new Bundle();
            // The "npa" extra set to "1" asks AdMob for non-personalized ads.
            extras.putString("npa", "1");
            final AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        }
    }

    public static void onLaunchCounted(){
        //interstitial ad

        int launch_count = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.appContext).getInt("count", 0);
        // Trace of the count read here: 0 starts loading the interstitial and writes 1, 1 writes
        // 2, 2 writes 3, and 3 shows the ad if it has loaded and then writes 0. interstitialAd
        // must already exist from initAds.
        if (launch_count == 3) {

            //count == 3, check if loaded
            boolean isLoaded = interstitialAd.isLoaded();

            if (isLoaded){

                if(RadioServiceConnector.service != null) {
                    // Playback is paused only if it was playing, and pausedForAd records whether
                    // this pause happened.
                    RadioServiceConnector.pausedForAd = RadioServiceConnector.service.playbackStatus.equals("PlaybackStatus_PLAYING");
                    if (RadioServiceConnector.pausedForAd) {
                        RadioServiceConnector.service.pause();
                    }

                }
                interstitialAd.show();
            }

            Storage.putInt("count", 0);
        } else {
            if(launch_count == 0){
                interstitialAd.loadAd(AdsManager.getAdRequest());
            }

            launch_count++;
            Storage.putInt("count", launch_count);
        }


    }

    public static AdRequest getAdRequest() {
        if (adRequest == null) {
            buildAdRequest();
        }
        return adRequest;
    }

    /**
     * With consume false, the flag is only read. With consume true, the first call while allowed
     * returns true and clears the flag, and later calls return false until adAllowed is set true
     * again.
     */
    public static boolean consumeAdPermission(boolean consume) {
        if (!consume) {
            return adAllowed;
        }
        if (adAllowed) {
            adAllowed = false;
            return true;
        }
        return false;
    }
}
