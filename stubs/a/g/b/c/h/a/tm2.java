// Stand-in for the ads SDK's interstitial delegate: no ad network; field e is null until the
// first load, then the handle holding the loaded state.
package a.g.b.c.h.a;

public final class tm2 {
    public xk2 e;
}
