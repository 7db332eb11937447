/*
 * Shared link-tap handler for featured content descriptions; returning true reports every tap as
 * handled, whatever the href.
 */
package app.adapters;

import android.view.View;

import org.sufficientlysecure.htmltextview.OnClickATagListener;

public final class TopContentLinkFilter implements OnClickATagListener {
    public static final TopContentLinkFilter instance = new TopContentLinkFilter();

    public final boolean onClick(View widget, String spannedText, String href) {
        return true;
    }
}
