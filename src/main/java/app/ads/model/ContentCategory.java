/*
 * Gson model of one category with an id, name, image and items; its getters replace missing JSON
 * values with empty defaults.
 */
package app.ads.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentCategory implements Serializable {
    @SerializedName("category_id")
    private Integer categoryId;
    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("category_image")
    private String categoryImage;

    @SerializedName("content_list")
    private ArrayList<ContentItem> contentList;

    public String getCategoryImage() {
        return categoryImage == null ? "" : categoryImage;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    /**
     * A missing list yields a new empty list on each call, and it is not stored, so items added to
     * it are lost.
     */
    public ArrayList<ContentItem> getContentList() {
        return contentList == null ? new ArrayList<>() : contentList;
    }
}
