// Stand-in for the ads SDK's banner view: no ad network; an empty view of the ad size that,
// given an ad unit id, reports loaded to its listener on the main looper (failed without one).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.Objects;

public class AdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Objects.requireNonNull(request, "request");
        final boolean hasUnitId = adUnitId != null && !adUnitId.isEmpty();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                // Any non-empty unit id reports loaded with no network request, so a load here
                // never fails for network or fill reasons as the real SDK can.
                if (hasUnitId) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Missing ad unit id"));
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize(Math.round(adSize.getWidth() * density), widthMeasureSpec);
        int height = resolveSize(Math.round(adSize.getHeight() * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
