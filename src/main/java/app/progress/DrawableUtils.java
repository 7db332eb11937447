/*
 * Helpers for drawables and the like-icon choices. A drawable can be rasterized to an exact pixel
 * size, the three like options can be built with their on and off icons, and a value can be mapped
 * linearly from one range onto another.
 */
package app.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import app.like.LikeKind;
import app.like.LikeOption;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import java.util.ArrayList;
import java.util.List;

public final class DrawableUtils {

    /**
     * Bitmap drawables reuse their existing bitmap. Both vector types are drawn onto a new
     * width×height ARGB canvas with bounds that fill it. Any other type throws
     * IllegalArgumentException.
     */
    public static Drawable resizeDrawable(Context context,
                                          Drawable drawable,
                                          int width, int height){
        Bitmap bitmap;
        if(drawable instanceof BitmapDrawable){
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        } else if (drawable instanceof androidx.vectordrawable.graphics.drawable.VectorDrawableCompat){
            androidx.vectordrawable.graphics.drawable.VectorDrawableCompat compatDrawable = (androidx.vectordrawable.graphics.drawable.VectorDrawableCompat) drawable;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            compatDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            compatDrawable.draw(canvas);
        } else if (drawable instanceof VectorDrawable){
            VectorDrawable vectorDrawable = (VectorDrawable) drawable;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            throw new IllegalArgumentException("Unsupported drawable type");
        }
        // Only the bitmap case really changes size here, because the vector cases are already
        // drawn at width×height.
        return new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, width, height, true));
    }

    /**
     * Builds a new list on every call, in the order heart, star, thumb, which is not the enum's
     * declaration order.
     */
    public static List<LikeOption> getLikeOptions() {
        List<LikeOption> options = new ArrayList<>();

        options.add(new LikeOption(R.drawable.heart_on, R.drawable.heart_off, LikeKind.Heart));
        options.add(new LikeOption(R.drawable.star_on, R.drawable.star_off, LikeKind.Star));
        options.add(new LikeOption(R.drawable.thumb_on, R.drawable.thumb_off, LikeKind.Thumb));

        return options;
    }

    /**
     * Linear interpolation. For example, val 5 in 0..10 mapped to 100..200 gives 0.5 × 100 + 100 =
     * 150. If min1 equals max1, the double division yields Infinity or NaN rather than throwing.
     */
    public static double mapRange(double val, double min1, double max1, double min2, double max2) {
        return ((val - min1) / (max1 - min1)) * (max2 - min2) + min2;
    }
}
