// Stand-in for the ads SDK's interstitial ad: no ad network; a load with an ad unit id reports
// loaded on the main looper, without one it reports a failure; show() reports opened, then closed.
package a.g.b.c.a;

import a.g.b.c.h.a.tm2;
import a.g.b.c.h.a.xk2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class l_2 {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    public final tm2 a_5 = new tm2();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private c listener;

    public l_2(Context context) {
        Objects.requireNonNull(context, "context");
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request. */
    public void a(e request) {
        Objects.requireNonNull(request, "request");
        final boolean hasUnitId = adUnitId != null && !adUnitId.isEmpty();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!hasUnitId) {
                    if (listener != null) {
                        listener.s(new m_2(ERROR_CODE_INVALID_REQUEST, "Missing ad unit id"));
                    }
                    return;
                }
                if (a_5.e == null) {
                    a_5.e = new xk2();
                }
                a_5.e.loaded = true;
                if (listener != null) {
                    listener.x();
                }
            }
        });
    }

    /** Sets the listener. */
    public void b(c adListener) {
        this.listener = adListener;
    }

    /** Shows the loaded ad; does nothing when none is loaded. */
    public void e() {
        xk2 handle = a_5.e;
        if (handle == null || !handle.loaded) {
            return;
        }
        handle.loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.w();
                    listener.e();
                }
            }
        });
    }
}
