/*
 * Shared, stateless link handler for SliderFragment's details text; it returns true for every
 * tapped link and ignores its arguments.
 */
package app.ui;

import android.view.View;

import org.sufficientlysecure.htmltextview.OnClickATagListener;

public final class SliderLinkListener implements OnClickATagListener {

    public static final SliderLinkListener instance = new SliderLinkListener();

    @Override
    public final boolean onClick(View widget, String spannedText, String href) {
        return true;
    }
}
