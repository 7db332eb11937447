// Stand-in for the ads SDK's ad request: no ad network; it only carries the network extras
// (adapter class -> Bundle) recorded by its builder.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        this.networkExtras = Collections.unmodifiableMap(new LinkedHashMap<>(builder.extras));
    }

    /** The extras recorded for the mediation adapter class, or null. */
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static final class Builder {
        private final Map<Class<?>, Bundle> extras = new LinkedHashMap<>();

        /** Records the extras for the given mediation adapter class. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle bundle) {
            extras.put(adapterClass, bundle);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
