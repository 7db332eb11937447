// Stand-in for the ads SDK's handle on a fetched interstitial: no ad network; it holds the
// loaded state that l_2 sets on load and clears on show.
package a.g.b.c.h.a;

import android.os.RemoteException;

public final class xk2 {
    public boolean loaded;

    /** Whether an ad is loaded and not yet shown. */
    public boolean s() throws RemoteException {
        return loaded;
    }
}
