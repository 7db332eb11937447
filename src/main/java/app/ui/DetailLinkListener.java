package app.ui;

import android.view.View;

public final class DetailLinkListener implements l.c.a.j_2 {

    public static final DetailLinkListener instance = new DetailLinkListener();

    @Override
    public final boolean a(View widget, String url, String text) {
        return false;
    }
}
