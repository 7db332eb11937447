/*
 * Shared handler for link taps in content descriptions; returning true reports each tap as
 * handled, whatever its href.
 */
package app.adapters;

import android.view.View;

import org.sufficientlysecure.htmltextview.OnClickATagListener;

public final class ContentLinkFilter implements OnClickATagListener {
    public static final ContentLinkFilter instance = new ContentLinkFilter();

    public final boolean onClick(View widget, String spannedText, String href) {
        return true;
    }
}
