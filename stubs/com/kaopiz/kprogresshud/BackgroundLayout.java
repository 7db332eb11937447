// Stand-in for the progress HUD library's background: a LinearLayout with a rounded background of
// one colour; c is the corner radius, d the colour.
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BackgroundLayout extends LinearLayout {
    public float c;
    public int d;

    public BackgroundLayout(Context context) {
        super(context);
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets a rounded background of the colour and corner radius. */
    public void a(int color, float radius) {
        this.d = color;
        this.c = radius;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        setBackground(drawable);
    }
}
