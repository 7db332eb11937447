/*
 * Handles the two share controls on DetailFragment: index 0 (share icon) and index 1 (share text)
 * both pass the fragment's current content item to ActionHelper.shareItem.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.ads.model.ContentItem;
import app.startup.ActionHelper;

public final class DetailClickListener implements View.OnClickListener {

    public final int index;
    /**
     * Cast to DetailFragment on click; requireContext throws if the fragment is no longer
     * attached.
     */
    public final Object owner;

    public DetailClickListener(final int index, final Object owner) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.index) {
            case 0:
                final Context context = ((DetailFragment) owner).requireContext();
                final ContentItem iconContent = ((DetailFragment) owner).content;
                ActionHelper.shareItem(context, iconContent);
                return;
            case 1:
                final Context textContext = ((DetailFragment) owner).requireContext();
                final ContentItem textContent = ((DetailFragment) owner).content;
                ActionHelper.shareItem(textContext, textContent);
                return;
            default:
                throw null;
        }
    }
}
