/*
 * Gson model of one content entry: text, an optional video, an image list, section flags such as
 * latest or top ten, and a list of related integer ids. Boolean flags absent from the JSON stay
 * false.
 */
package app.ads.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentItem implements Serializable {
    @SerializedName("content_id")
    private Integer contentId;

    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;

    @SerializedName("is_video")
    private boolean isVideo;
    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("video_thumbnail")
    private String videoThumbnail;

    @SerializedName("images")
    private ArrayList<String> images;

    @SerializedName("is_latest")
    private boolean isLatest;
    @SerializedName("is_most_viewed")
    private boolean isMostViewed;
    @SerializedName("is_top_ten")
    private boolean isTopTen;

    @SerializedName("is_slider")
    private boolean isSlider;


    @SerializedName("related_content")
    private ArrayList<Integer> relatedContent;

    public Integer getContentId() {
        return contentId;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A null list is replaced by a new list that is stored in the field, so later calls return the
     * same list and additions persist.
     */
    public ArrayList<String> getImages() {
        if(images == null)
            images = new ArrayList<>();
        return images;
    }

    /**
     * Uses the same stored-on-first-use replacement as getImages.
     */
    public ArrayList<Integer> getRelatedContent() {
        if(relatedContent == null)
            relatedContent = new ArrayList<>();
        return relatedContent;
    }

    /**
     * Unlike the list getters, the text getters return null when the JSON field is missing.
     */
    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isMostViewed() {
        return isMostViewed;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public boolean isLatest() {
        return isLatest;
    }

    public boolean isTopTen() {
        return isTopTen;
    }

    public boolean isSlider() {
        return isSlider;
    }
}
