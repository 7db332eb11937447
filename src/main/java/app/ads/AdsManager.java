package app.ads;

import a.g.b.c.a.e;
import a.g.b.c.a.l_2;
import a.g.b.c.h.a.tm2;
import a.g.b.c.h.a.xk2;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import app.ads.model.AdsCodes;
import app.player.RadioServiceConnector;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.application.ApplicationManager;
import com.google.ads.mediation.admob.AdMobAdapter;

import common.storage.Storage;

import java.util.Objects;

public class AdsManager {
    public static Boolean interstitialAvailable = false;
    public static Boolean bannerAvailable = false;
    public static e adRequest;
    public static boolean adAllowed = true;

    public static boolean personalizedAds;

    public static boolean loaded = false;

    public static AdsCodes adsCodes;
    public static Context context;


    public static l_2 interstitialAd;
    public static void initAds(AdsCodes ad_codes, Context c) {
        context = c;


        adsCodes = ad_codes;
        bannerAvailable = adsCodes.getBannerId() != null && !adsCodes.getBannerId().equals("error");
        interstitialAvailable = adsCodes.getInterstitialId() != null && !adsCodes.getInterstitialId().equals("error");
        interstitialAd = new l_2(c);
        interstitialAd.setAdUnitId(adsCodes.getInterstitialId());

    }

    public static void buildAdRequest() {
        if (personalizedAds) {
            final e.a_2 builder = new e.a_2();
            adRequest = new e(builder);
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            final e.a_2 builder = new e.a_2();
            builder.a(AdMobAdapter.class, extras);
            adRequest = new e(builder);
        }
    }

    public static void onLaunchCounted(){
        //interstitial ad

        int launch_count = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.appContext).getInt("count", 0);
        if (launch_count == 3) {

            //count == 3, check if loaded
            tm2 delegate = interstitialAd.a_5;
            Objects.requireNonNull(delegate);
            boolean isLoaded;
            try {
                xk2 remoteAd = delegate.e;
                if (remoteAd != null) {
                    isLoaded = remoteAd.s();
                } else {
                    isLoaded = false;
                }
            } catch (RemoteException ex) {
                a.g.b.c.c.a_2.V2("#007 Could not call remote method.", ex);
                isLoaded = false;
            }

            if (isLoaded){

                if(RadioServiceConnector.service != null) {
                    RadioServiceConnector.bound = RadioServiceConnector.service.playbackStatus.equals("PlaybackStatus_PLAYING");
                    if (RadioServiceConnector.bound) {
                        RadioServiceConnector.service.pause();
                    }

                }
                interstitialAd.e();
            }

            Storage.putInt("count", 0);
        } else {
            if(launch_count == 0){
                interstitialAd.a(AdsManager.getAdRequest());
            }

            launch_count++;
            Storage.putInt("count", launch_count);
        }


    }

    public static e getAdRequest() {
        if (adRequest == null) {
            buildAdRequest();
        }
        return adRequest;
    }

    public static boolean consumeAdPermission(boolean peek) {
        if (!peek) {
            return adAllowed;
        }
        if (adAllowed) {
            adAllowed = false;
            return true;
        }
        return false;
    }
}
