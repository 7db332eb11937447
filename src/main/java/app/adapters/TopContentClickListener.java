package app.adapters;

import app.ads.model.ContentItem;
import app.startup.ActionHelper;

import android.view.View;

/**
 * Click handler of a top content card. index 0 and 3 (the card) open its detail page, 1 and 2
 * (share icon and text) share the item.
 */
public final class TopContentClickListener implements View.OnClickListener {

    public final int index;
    public final TopContentAdapter adapter;
    public final ContentItem item;

    @Override
    public final void onClick(final View view) {
        switch(index) {
            case 0:
            case 3:
                ContentClickListener.openDetail(adapter.activity, item);
                break;
            case 1:
            case 2:
                ActionHelper.shareItem(adapter.activity, item);
                break;
            default:
                throw null;
        }
    }

    public TopContentClickListener(int index, TopContentAdapter adapter, ContentItem item) {
        this.index = index;
        this.adapter = adapter;
        this.item = item;
    }
}
