package app.ads.model;

import a.g.e.z.b;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentCategory implements Serializable {
    @b("category_id")
    private Integer categoryId;
    @b("category_name")
    private String categoryName;

    @b("category_image")
    private String categoryImage;

    @b("content_list")
    private ArrayList<ContentItem> contentList;

    public String getCategoryImage() {
        return categoryImage == null ? "" : categoryImage;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public ArrayList<ContentItem> getContentList() {
        return contentList == null ? new ArrayList<>() : contentList;
    }
}
