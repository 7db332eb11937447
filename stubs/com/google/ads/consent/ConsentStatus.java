// Stand-in for the consent SDK's consent status: no consent server; the three answers, in order.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
