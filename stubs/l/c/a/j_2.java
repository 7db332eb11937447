// Stand-in for the HTML text view library's link click listener: told of a tapped <a> link.
package l.c.a;

import android.view.View;

public interface j_2 {
    /** Returns true when the click was handled, false to open the link normally. */
    boolean a(View widget, String spannedText, String href);
}
