// Stand-in for the consent SDK's update listener: no consent server; told the stored status.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus status);

    void onFailedToUpdateConsentInfo(String error);
}
