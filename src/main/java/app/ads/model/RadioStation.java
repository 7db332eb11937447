/*
 * Serializable radio station with a name, a stream URL and a thumbnail URL, ordered by its numeric
 * id.
 */
package app.ads.model;

import java.io.Serializable;

public class RadioStation implements Serializable, Comparable<Object> {
    private int id;
    private String name;
    private String streaming_url;
    private String thumbnail_url;

    @Override
    public int compareTo(Object obj) {
        // Sorts ascending by id, so id 3 against id 7 gives a negative result. An argument that is
        // not a RadioStation throws ClassCastException.
        return Integer.compare(this.id, ((RadioStation) obj).id);
    }

    public String getName() {
        return name;
    }

    public String getStreamingUrl() {
        return streaming_url;
    }

    public String getThumbnailUrl() {
        return thumbnail_url;
    }

}
