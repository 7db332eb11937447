// Stand-in for the progress HUD library's background: a LinearLayout with a rounded background of
// one colour.
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

public class BackgroundLayout extends LinearLayout {
    private float cornerRadius;
    private int baseColor;

    /**
     * Unlike the library's layout, which applies a default coloured, rounded background when
     * built, this stub sets no background until a setter runs.
     */
    public BackgroundLayout(Context context) {
        super(context);
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBaseColor(int color) {
        this.baseColor = color;
        updateBackground();
    }

    /** Sets the corner radius, in dp. */
    public void setCornerRadius(float radius) {
        this.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources().getDisplayMetrics());
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(baseColor);
        drawable.setCornerRadius(cornerRadius);
        setBackground(drawable);
    }
}
