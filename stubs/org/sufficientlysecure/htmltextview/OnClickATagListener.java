// Stand-in for the HTML text view library's link click listener: told of a tapped <a> link.
package org.sufficientlysecure.htmltextview;

import android.view.View;

public interface OnClickATagListener {
    /** Returns true when the click was handled, false to open the link normally. */
    boolean onClick(View widget, String spannedText, String href);
}
