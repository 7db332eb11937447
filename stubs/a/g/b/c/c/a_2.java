// Stand-in for the ads SDK's internal logger: writes a warning to the Android log.
package a.g.b.c.c;

import android.util.Log;

public final class a_2 {
    private static final String TAG = "Ads";

    private a_2() {
    }

    public static void V2(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
