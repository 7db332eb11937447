/*
 * Each run turns the spinner 30 degrees, wrapping below 360, and redraws it. While the spinner is
 * attached, the ticker reposts itself after frameDelay ms. Starting from 0, it passes through 12
 * positions per turn, ending at 330 and then returning to 0.
 */
package app.progress;

public class SpinnerTicker implements Runnable {

	public final SpinnerView spinner;

	public SpinnerTicker(SpinnerView spinner) {
		this.spinner = spinner;
	}

	@Override
	public void run() {
		spinner.rotation += 30f;
		spinner.rotation = spinner.rotation < 360f ? spinner.rotation : spinner.rotation - 360f;
		spinner.invalidate();
		if (spinner.attached) {
			spinner.postDelayed(this, spinner.frameDelay);
		}
	}
}
