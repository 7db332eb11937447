// Stand-in for the ads SDK's ad request: no ad network; it only carries the network extras
// (adapter class -> Bundle) recorded by its builder.
package a.g.b.c.a;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class e {
    public final Map<Class<?>, Bundle> networkExtras;

    public e(a_2 builder) {
        this.networkExtras = Collections.unmodifiableMap(new LinkedHashMap<>(builder.extras));
    }

    /** The request builder. */
    public static final class a_2 {
        private final Map<Class<?>, Bundle> extras = new LinkedHashMap<>();

        /** Records the extras for the given mediation adapter class. */
        public a_2 a(Class<?> adapterClass, Bundle bundle) {
            extras.put(adapterClass, bundle);
            return this;
        }
    }
}
