/*
 * Receives a single int value from a producer.
 */
package app.progress;

public interface IntCallback {
	public void onValue(int value);
}
