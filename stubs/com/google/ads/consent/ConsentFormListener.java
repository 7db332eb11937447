// Stand-in for the consent SDK's form listener: no consent server; subclasses override the events
// they need.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void onConsentFormClosed(ConsentStatus status, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String error) {
    }

    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }
}
