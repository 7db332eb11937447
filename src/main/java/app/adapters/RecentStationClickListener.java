/*
 * On a station tap, moves the station's name to the front of the stored recent-stations list, then
 * reports the station through the adapter's callback.
 */
package app.adapters;

import android.view.View;

import app.ads.model.RadioStation;
import common.storage.Storage;

import java.util.ArrayList;
import java.util.Objects;

public final class RecentStationClickListener implements View.OnClickListener {
    public final StationAdapter adapter;
    public final RadioStation station;

    public RecentStationClickListener(StationAdapter stationAdapter, RadioStation radioStation) {
        this.adapter = stationAdapter;
        this.station = radioStation;
    }

    public final void onClick(View view) {
        StationAdapter stationAdapter = this.adapter;
        RadioStation radioStation = this.station;
        Objects.requireNonNull(stationAdapter);
        ArrayList<String> recentStations = Storage.getOptionString("recent_radio_stations");
        // Removing before inserting keeps one entry per name, so ['A', 'B', 'C'] with B tapped
        // becomes ['B', 'A', 'C'].
        recentStations.remove(radioStation.getName());
        recentStations.add(0, radioStation.getName());
        Storage.putOptionString("recent_radio_stations", recentStations);
        // stationCallback must be set on the adapter before any tap, because its constructor
        // leaves it null.
        stationAdapter.stationCallback.onStationChanged(radioStation);
    }
}
