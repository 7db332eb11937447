package app.startup;

import com.google.android.gms.tasks.OnFailureListener;

import app.ads.config.AdsConfig;

/**
 * One shared, stateless instance is used as the failure listener; any failure sets
 * AdsConfig.radioEnabled to false.
 */
public final class LoadFailureHandler implements OnFailureListener {
    public static final LoadFailureHandler INSTANCE = new LoadFailureHandler();

    @Override
    public final void onFailure(Exception exception) {
        AdsConfig.radioEnabled = false;
    }
}
