package app.adapters;

import android.view.View;

public final class ContentLinkFilter implements l.c.a.j_2 {
    public static final ContentLinkFilter instance = new ContentLinkFilter();

    public final boolean a(View view, String str, String str2) {
        return true;
    }
}
