/*
 * Wraps the station array from the feed; the getter swaps a missing array for a fresh empty list
 * on each call, and that list is not stored.
 */
package app.ads.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Lista de emissoras de rádio.
 */
public class RadioStationList implements Serializable {
    private ArrayList<RadioStation> radio_stations;

    public ArrayList<RadioStation> getRadioStations() {
        return radio_stations == null ? new ArrayList<>() : radio_stations;
    }

}
