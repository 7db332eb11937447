/*
 * Keeps the stored favourites in step with a content row's like button. Liking appends the item's
 * id as a string to the 'favorite_content' list, and unliking removes it. Each handler reads the
 * list from Storage, changes it, writes it back and then asks ContentAdapter to redraw. The
 * adapter and position are captured when the row is bound.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.model.ContentItem;
import app.like.OnLikeStateListener;
import common.storage.Storage;
import com.like.LikeButton;

import java.util.ArrayList;

public final class ContentLikeListener implements OnLikeStateListener {
    public final ContentAdapter adapter;
    public final ContentItem content;
    public final int position;

    public ContentLikeListener(ContentAdapter contentAdapter, ContentItem contentItem, int position) {
        this.adapter = contentAdapter;
        this.content = contentItem;
        this.position = position;
    }

    // Unliked: drop the item from the stored favourites
    public void onUnliked(LikeButton likeButton) {
        ArrayList<String> favorites = Storage.getOptionString("favorite_content");
        // remove(Object) drops only the first matching entry.
        favorites.remove("" + this.content.getContentId().intValue());
        Storage.putOptionString("favorite_content", favorites);
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        int position = this.position;
        recyclerAdapter.notifyItemRangeChanged(position, 1);
        ContentAdapter contentAdapter = this.adapter;
        if (contentAdapter.removeOnUnlike) {
            // This position is the one captured at bind time. The range change that follows
            // rebinds the later rows, so their new listeners get their shifted positions.
            contentAdapter.contents.remove(position);
            contentAdapter.notifyItemRangeRemoved(position, 1);
            int size = contentAdapter.contents.size();
            contentAdapter.notifyItemRangeChanged(position, size);
        }
    }

    // Liked: add the item to the stored favourites
    public void onLiked(LikeButton likeButton) {
        ArrayList<String> favorites = Storage.getOptionString("favorite_content");
        favorites.add("" + this.content.getContentId().intValue());
        Storage.putOptionString("favorite_content", favorites);
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        int position = this.position;
        recyclerAdapter.notifyItemRangeChanged(position, 1);
        this.adapter.notifyDataSetChanged();
    }
}
