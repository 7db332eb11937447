// Stand-in for the HTML text view library's view: renders HTML with android.text.Html, links
// clickable; a link click goes to the listener first and opens normally unless it says handled.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class HtmlTextView extends TextView {
    private OnClickATagListener onClickATagListener;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setHtml(html, null);
    }

    /** Sets the HTML, loading its images through the image getter. */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // This stub uses plain Html.fromHtml with no tag handler. The library formats lists, code
        // and tables with its own handler and, by default, trims trailing whitespace.
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (URLSpan urlSpan : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(urlSpan);
            int end = text.getSpanEnd(urlSpan);
            int flags = text.getSpanFlags(urlSpan);
            text.removeSpan(urlSpan);
            text.setSpan(new LinkSpan(urlSpan, text.subSequence(start, end).toString()), start, end, flags);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnClickATagListener(OnClickATagListener listener) {
        this.onClickATagListener = listener;
    }

    private final class LinkSpan extends ClickableSpan {
        private final URLSpan urlSpan;
        private final String linkText;

        LinkSpan(URLSpan urlSpan, String linkText) {
            this.urlSpan = urlSpan;
            this.linkText = linkText;
        }

        @Override
        public void onClick(View widget) {
            OnClickATagListener listener = onClickATagListener;
            if (listener != null && listener.onClick(widget, linkText, urlSpan.getURL())) {
                return;
            }
            urlSpan.onClick(widget);
        }
    }
}
