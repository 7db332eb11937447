// Stand-in for the HTML text view library's image getter: loads each <img> source with Glide and
// shows it in the text view once delivered.
package org.sufficientlysecure.htmltextview;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView textView;

    public HtmlHttpImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable holder = new LevelListDrawable();
        // The source is loaded through Glide. The library's getter fetches it over HTTP itself, so
        // Glide's cache and Glide.tearDown affect images here but not there.
        Glide.with(textView).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (available > 0 && width > available) {
                    height = height * available / width;
                    width = available;
                }
                holder.addLevel(1, 1, resource);
                holder.setBounds(0, 0, width, height);
                holder.setLevel(1);
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return holder;
    }
}
