/*
 * Reacts to the consent form's callbacks for AboutUsFragment. It shows the form as soon as it
 * loads and, when the form closes, records the choice in AdsManager and rebuilds the ad request.
 */
package app.ui;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import app.ads.AdsManager;

public final class ConsentListener extends ConsentFormListener {

    public final AboutUsFragment aboutFragment;

    public ConsentListener(AboutUsFragment aboutUsFragment){
        super();
        this.aboutFragment = aboutUsFragment;
    }

    @Override
    public void onConsentFormLoaded() {
        // The field is already set here because AboutUsClickListener assigns it before calling
        // load().
        ConsentForm consentForm = aboutFragment.consentForm;
        consentForm.show();
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Only PERSONALIZED turns personalized ads on; any other status turns them off.
        AdsManager.personalizedAds = consentStatus == ConsentStatus.PERSONALIZED;
        AdsManager.buildAdRequest();
    }

    @Override
    public void onConsentFormOpened() {
    }

    @Override
    public void onConsentFormError(String errorDescription) {
    }
}
