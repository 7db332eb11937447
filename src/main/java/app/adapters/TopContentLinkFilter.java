package app.adapters;

import android.view.View;

public final class TopContentLinkFilter implements l.c.a.j_2 {
    public static final TopContentLinkFilter instance = new TopContentLinkFilter();

    public final boolean a(View view, String str, String str2) {
        return true;
    }
}
