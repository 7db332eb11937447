package app.progress;

/**
 * SpinnerView divides its frame delay by the factor, so a larger factor spins faster.
 */
public interface FloatCallback {

	/**
	 * Sets the rotation speed to <code>factor</code>
	 */
	public void setSpeed(float factor);
}
