package app.ads.model;

import a.g.e.z.b;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentCategories implements Serializable {

    @b("file_version")
    private int fileVersion;

    @b("content_categories")
    private ArrayList<ContentCategory> contentCategories;

    public ArrayList<ContentCategory> getContentCategories() {
        return contentCategories;
    }
}
