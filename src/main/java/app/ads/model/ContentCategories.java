/*
 * Gson model of a content file, holding a file version and a category list. Only the list has a
 * getter, and it returns null when the JSON omits the list.
 */
package app.ads.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentCategories implements Serializable {

    @SerializedName("file_version")
    private int fileVersion;

    @SerializedName("content_categories")
    private ArrayList<ContentCategory> contentCategories;

    public ArrayList<ContentCategory> getContentCategories() {
        return contentCategories;
    }
}
