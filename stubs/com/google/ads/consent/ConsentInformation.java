// Stand-in for the consent SDK's consent information: no consent server; the chosen status is
// kept in the context's SharedPreferences ("consent") and reported on the main looper. With no
// location server the request location is unknown, so it counts as "in the EEA or unknown".
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private static final String PREFS_NAME = "consent";
    private static final String KEY_STATUS = "consent_status";

    private static ConsentInformation instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ConsentInformation(Context context) {
        this.context = context;
    }

    /** The instance for the application of the given context. */
    public static synchronized ConsentInformation getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        if (instance == null || instance.context != appContext) {
            instance = new ConsentInformation(appContext);
        }
        return instance;
    }

    /** Whether the request location is in the EEA or unknown. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    /** Reports the stored status (UNKNOWN until one is chosen) to the listener on the main looper. */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentInfoUpdated(ConsentStatus.valueOf(prefs().getString(KEY_STATUS, ConsentStatus.UNKNOWN.name())));
            }
        });
    }

    public void setConsentStatus(ConsentStatus status) {
        prefs().edit().putString(KEY_STATUS, status.name()).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
