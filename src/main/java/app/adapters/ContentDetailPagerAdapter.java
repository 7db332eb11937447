package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ads.model.ContentItem;
import app.ui.ContentImageFragment;

import g.n.a.q;

public class ContentDetailPagerAdapter extends q {
    public ContentItem content;
    public boolean showToolbar;

    public int c() {
        return this.content.getImages().size();
    }

    public Fragment j(int i) {
        boolean showToolbar = this.showToolbar;
        ContentItem contentItem = this.content;
        int size = contentItem.getImages().size();
        ContentImageFragment contentImageFragment = new ContentImageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showToolbar", showToolbar);
        bundle.putInt("position", i);
        bundle.putInt("total", size);
        bundle.putSerializable("content", contentItem);
        contentImageFragment.b0(bundle);
        return contentImageFragment;
    }

    public ContentDetailPagerAdapter(g.n.a.j_2 fragmentManager, ContentItem contentItem, boolean showToolbar) {
        super(fragmentManager, 1);
        this.content = contentItem;
        this.showToolbar = showToolbar;
    }
}
