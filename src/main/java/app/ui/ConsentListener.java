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
    public void c() {
        ConsentForm consentForm = aboutFragment.consentForm;
        i.i.b.b.c(consentForm);
        consentForm.h();
    }

    @Override
    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        userPrefersAdFree.booleanValue();
        i.i.b.b.e(consentStatus, "consentStatus");
        AdsManager.personalizedAds = consentStatus == ConsentStatus.PERSONALIZED;
        AdsManager.buildAdRequest();
    }

    @Override
    public void d() {
    }

    @Override
    public void b(String errorDescription) {
        i.i.b.b.e(errorDescription, "errorDescription");
    }
}
