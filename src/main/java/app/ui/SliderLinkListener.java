package app.ui;

import android.view.View;

public final class SliderLinkListener implements l.c.a.j_2 {

    public static final SliderLinkListener instance = new SliderLinkListener();

    @Override
    public final boolean a(View widget, String url, String text) {
        return true;
    }
}
