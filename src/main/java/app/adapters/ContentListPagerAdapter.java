package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ads.model.ContentItem;
import app.ui.SliderFragment;

import g.n.a.q;

import java.util.ArrayList;

public class ContentListPagerAdapter extends q {
    public ArrayList<ContentItem> contents;

    public int c() {
        return this.contents.size();
    }

    public long k(int i) {
        return (long) i;
    }

    public Fragment j(int i) {
        ContentItem contentItem = this.contents.get(i);
        SliderFragment sliderFragment = new SliderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", contentItem);
        sliderFragment.b0(bundle);
        return sliderFragment;
    }

    public ContentListPagerAdapter(g.n.a.j_2 fragmentManager, ArrayList<ContentItem> contents) {
        super(fragmentManager, 1);
        this.contents = contents;
    }
}
