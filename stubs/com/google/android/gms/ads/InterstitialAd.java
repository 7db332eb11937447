// Stand-in for the ads SDK's interstitial ad: no ad network; a load with an ad unit id reports
// loaded on the main looper, without one it reports a failure; show() reports opened, then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class InterstitialAd {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        Objects.requireNonNull(context, "context");
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Objects.requireNonNull(request, "request");
        final boolean hasUnitId = adUnitId != null && !adUnitId.isEmpty();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!hasUnitId) {
                    if (listener != null) {
                        listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Missing ad unit id"));
                    }
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.listener = adListener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad; does nothing when none is loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdOpened();
                    listener.onAdClosed();
                }
            }
        });
    }
}
