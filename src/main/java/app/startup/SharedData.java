package app.startup;

import app.ads.model.ContentCategories;
import app.ads.model.ContentItem;
import app.ads.model.RadioStation;
import app.ads.model.RadioStationList;

import java.util.ArrayList;

/**
 * Process-wide singleton holding the parsed content and radio data, the four lists built by
 * ActionHelper.categorizeContent, and the current station and playing flag. Its fields are public
 * and written directly by the loaders.
 */
public class SharedData {
    public static final SharedData instance = new SharedData();
    public ArrayList<ContentItem> getLatestContent(){
        // A null list yields a new empty list that is not stored, so adding to it does not change
        // latestContent.
        return latestContent != null ? latestContent : new ArrayList<ContentItem>();
    }
    public ContentCategories appData;
    public RadioStationList radioData;
    public ArrayList<ContentItem> highlights;
    public ArrayList<ContentItem> latestContent;
    public ArrayList<ContentItem> mostViewed;
    public ArrayList<ContentItem> topContent;
    public RadioStation currentStation;
    public boolean playing;
}
