// Stand-in for the consent SDK's update listener: no consent server; told the stored status.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    /** The consent information was updated. */
    void b(ConsentStatus status);

    /** The update failed. */
    void a(String error);
}
