// Stand-in for the ads SDK's mediation adapter class: no ad network; used only as the key of an
// ad request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
