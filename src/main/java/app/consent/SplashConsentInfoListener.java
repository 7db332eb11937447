/*
 * Decides, after the consent status is refreshed, whether ads may be personalised and when startup
 * may continue. Outside the EEA, or when the lookup fails, it allows personalised ads. Inside the
 * EEA, a stored choice sets the flag, while an undecided user gets a consent form whose
 * SplashConsentFormListener finishes the job. Paths that set the flag here then call
 * splash.initStorage; the form path leaves that call to the form listener.
 */
package app.consent;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.Splash;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import app.ads.AdsManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public final class SplashConsentInfoListener implements ConsentInfoUpdateListener {
    public final Splash splash;

    public SplashConsentInfoListener(Splash splash) {
        this.splash = splash;
    }

    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this.splash.getBaseContext());
        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
            AdsManager.consentRequired = true;
            // Ordinals follow the ConsentStatus declaration order: 0 is unknown, 1 is
            // non-personalised and 2 is personalised.
            int ordinal = consentStatus.ordinal();
            if (ordinal == 0) {
                // No decision yet: show the consent form and wait for its callback
                Splash splashActivity = this.splash;
                Objects.requireNonNull(splashActivity);
                URL url = null;
                try {
                    url = new URL("https://consent.example/politicas");
                } catch (MalformedURLException e) {
                }
                ConsentForm.Builder builder = new ConsentForm.Builder(splashActivity, url);
                builder.withListener(new SplashConsentFormListener(splashActivity));
                builder.withPersonalizedAdsOption();
                builder.withNonPersonalizedAdsOption();
                // The form is stored on the splash before load() so that the form listener finds
                // it when the form has loaded.
                splashActivity.consentForm = builder.build();
                splashActivity.consentForm.load();
                return;
            } else if (ordinal == 1) {
                AdsManager.personalizedAds = false;
            } else if (ordinal == 2) {
                AdsManager.personalizedAds = true;
            } else {
                return;
            }
        } else {
            AdsManager.personalizedAds = true;
        }
        this.splash.initStorage();
    }

    public void onFailedToUpdateConsentInfo(String errorDescription) {
        AdsManager.personalizedAds = true;
        this.splash.initStorage();
    }
}
