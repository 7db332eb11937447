package app.startup;

import app.ads.config.AdsConfig;

public final class LoadFailureHandler implements a.g.b.c.l.f_2 {
    public static final LoadFailureHandler INSTANCE = new LoadFailureHandler();

    @Override
    public final void d(Exception exception) {
        AdsConfig.enabled = false;
    }
}
