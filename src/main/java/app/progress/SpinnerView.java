/*
 * An image view that shows the spinner drawable rotated by the ticker's current angle. Ticking
 * starts when the view is attached and stops once it is detached.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

public class SpinnerView extends ImageView implements FloatCallback {

	public int frameDelay;
	public float rotation;
	public boolean attached;
	public Runnable ticker;

	public SpinnerView(Context context) {
		super(context);
		setImageResource(R.drawable.kprogresshud_spinner);
		frameDelay = 83; // About 12fps.
		ticker = new SpinnerTicker(this);
	}

	@Override
	public void setSpeed(float factor) {
		// With factor 2, the delay is 41 ms. With factor 0, the float division gives Infinity, and
		// the int cast turns that into Integer.MAX_VALUE.
		frameDelay = (int) (83f / factor);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		post(ticker);
	}

	@Override
	public void onDetachedFromWindow() {
		// Clearing the flag stops the ticker, which does not repost after its next run.
		attached = false;
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		// Rotates about the view's center before the image draws.
		canvas.rotate(rotation, w / 2, h / 2);
		super.onDraw(canvas);
	}
}
