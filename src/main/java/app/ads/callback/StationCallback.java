/*
 * Callback that receives the radio station that has just become current.
 */
package app.ads.callback;

import app.ads.model.RadioStation;

public interface StationCallback {
    void onStationChanged(RadioStation station);
}
