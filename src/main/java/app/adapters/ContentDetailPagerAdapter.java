/*
 * Pages through the images of one content item, with one ContentImageFragment per image. Each
 * page's fragment gets the whole item along with its own index and the image count, so the third
 * of 5 images receives position 2 and total 5.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ads.model.ContentItem;
import app.ui.ContentImageFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ContentDetailPagerAdapter extends FragmentPagerAdapter {
    public ContentItem content;
    public boolean showToolbar;

    public int getCount() {
        return this.content.getImages().size();
    }

    public Fragment getItem(int i) {
        boolean showToolbar = this.showToolbar;
        ContentItem contentItem = this.content;
        int size = contentItem.getImages().size();
        ContentImageFragment contentImageFragment = new ContentImageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showToolbar", showToolbar);
        bundle.putInt("position", i);
        bundle.putInt("total", size);
        bundle.putSerializable("content", contentItem);
        contentImageFragment.setArguments(bundle);
        return contentImageFragment;
    }

    public ContentDetailPagerAdapter(FragmentManager fragmentManager, ContentItem contentItem, boolean showToolbar) {
        // With this behaviour only the page on screen is resumed, and neighbouring pages stay at
        // the started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.content = contentItem;
        this.showToolbar = showToolbar;
    }
}
