/*
 * Handles the consent form opened from the splash screen. It shows the form once it has loaded,
 * and when the form closes or fails it sets the ad personalisation flag and continues startup
 * through initStorage.
 */
package app.consent;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.Splash;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import app.ads.AdsManager;

public final class SplashConsentFormListener extends ConsentFormListener {
    public final Splash splash;

    public SplashConsentFormListener(Splash splash) {
        this.splash = splash;
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Only an explicit personalised choice enables personalised ads; any other status turns
        // them off.
        AdsManager.personalizedAds = consentStatus == ConsentStatus.PERSONALIZED;
        this.splash.initStorage();
    }

    public void onConsentFormError(String errorDescription) {
        AdsManager.personalizedAds = true;
        this.splash.initStorage();
    }

    public void onConsentFormLoaded() {
        ConsentForm consentForm = this.splash.consentForm;
        if (consentForm != null) {
            consentForm.show();
        }
    }

    public void onConsentFormOpened() {
    }
}
