/*
 * Shared, stateless link handler for DetailFragment's description; it returns false for every
 * tapped link and ignores its arguments.
 */
package app.ui;

import android.view.View;

import org.sufficientlysecure.htmltextview.OnClickATagListener;

public final class DetailLinkListener implements OnClickATagListener {

    public static final DetailLinkListener instance = new DetailLinkListener();

    @Override
    public final boolean onClick(View widget, String spannedText, String href) {
        return false;
    }
}
