// Stand-in for the consent SDK's consent data: no location server, so the request location is
// unknown and counts as "in the EEA or unknown" unless a caller sets the field.
package com.google.ads.consent;

public final class ConsentData {
    public boolean inEeaOrUnknown = true;

    /** Whether the request location is in the EEA or unknown. */
    public boolean g() {
        return inEeaOrUnknown;
    }
}
