package app.startup;

import app.ads.model.ContentCategories;
import app.ads.model.ContentItem;
import app.ads.model.RadioStation;
import app.ads.model.RadioStationList;

import java.util.ArrayList;

public class SharedData {
    public static final SharedData instance = new SharedData();
    public ArrayList<ContentItem> getFavorites(){
        return favorites != null ? favorites : new ArrayList<ContentItem>();
    }
    public ContentCategories appData;
    public RadioStationList radioData;
    public ArrayList<ContentItem> highlights;
    public ArrayList<ContentItem> favorites;
    public ArrayList<ContentItem> latest;
    public ArrayList<ContentItem> popular;
    public RadioStation config;
    public boolean ready;
}
