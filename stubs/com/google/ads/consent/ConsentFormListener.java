// Stand-in for the consent SDK's form listener: no consent server; subclasses override the events
// they need.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    /** The form was closed with the chosen status. */
    public void a(ConsentStatus status, Boolean userPrefersAdFree) {
    }

    /** The form failed. */
    public void b(String error) {
    }

    /** The form was loaded. */
    public void c() {
    }

    /** The form was opened. */
    public void d() {
    }
}
