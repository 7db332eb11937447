/*
 * Pages through a list of content items, building one SliderFragment per item and passing that
 * item as its 'content' argument. Only the current page is resumed.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ads.model.ContentItem;
import app.ui.SliderFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ContentListPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<ContentItem> contents;

    public int getCount() {
        return this.contents.size();
    }

    public long getItemId(int i) {
        // Item ids equal positions, and FragmentPagerAdapter uses that id to find the fragment it
        // has already made for a page.
        return (long) i;
    }

    public Fragment getItem(int i) {
        ContentItem contentItem = this.contents.get(i);
        SliderFragment sliderFragment = new SliderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", contentItem);
        sliderFragment.setArguments(bundle);
        return sliderFragment;
    }

    public ContentListPagerAdapter(FragmentManager fragmentManager, ArrayList<ContentItem> contents) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.contents = contents;
    }
}
