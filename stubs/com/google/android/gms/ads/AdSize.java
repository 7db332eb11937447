// Stand-in for the ads SDK's banner size: no ad network; a width and a height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private static final int ANCHORED_BANNER_HEIGHT_DP = 50;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }

    /** A banner as wide as given (dp) and 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, ANCHORED_BANNER_HEIGHT_DP);
    }
}
