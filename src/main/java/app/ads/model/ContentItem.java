package app.ads.model;

import a.g.e.z.b;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentItem implements Serializable {
    @b("content_id")
    private Integer contentId;

    @b("title")
    private String title;
    @b("description")
    private String description;

    @b("is_video")
    private boolean isVideo;
    @b("video_url")
    private String videoUrl;

    @b("video_thumbnail")
    private String videoThumbnail;

    @b("images")
    private ArrayList<String> images;

    @b("is_latest")
    private boolean isLatest;
    @b("is_most_viewed")
    private boolean isMostViewed;
    @b("is_top_ten")
    private boolean isTopTen;

    @b("is_slider")
    private boolean isSlider;


    @b("related_content")
    private ArrayList<Integer> relatedContent;

    public Integer getContentId() {
        return contentId;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getImages() {
        if(images == null)
            images = new ArrayList<>();
        return images;
    }

    public ArrayList<Integer> getRelatedContent() {
        if(relatedContent == null)
            relatedContent = new ArrayList<>();
        return relatedContent;
    }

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
