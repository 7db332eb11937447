/*
 * Supplies an AdMob AdListener whose click, close, failed-load, open and loaded callbacks all do
 * nothing, for places where ad events need no handling.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdListenerAdapter extends AdListener {
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }
}
