package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.model.ContentItem;
import com.like.LikeButton;

import java.util.ArrayList;

public final class ContentLikeListener implements a.j.d {
    public final ContentAdapter adapter;
    public final ContentItem content;
    public final int position;

    public ContentLikeListener(ContentAdapter contentAdapter, ContentItem contentItem, int i) {
        this.adapter = contentAdapter;
        this.content = contentItem;
        this.position = i;
    }

    // Unliked: drop the item from the stored favourites
    public void a(LikeButton likeButton) {
        ArrayList<String> favorites = g.t.f_2.o("favorite_content");
        favorites.remove("" + this.content.getContentId().intValue());
        g.t.f_2.O("favorite_content", favorites);
        RecyclerView.e recyclerAdapter = this.adapter;
        int i = this.position;
        recyclerAdapter.a_5.c(i, 1);
        ContentAdapter contentAdapter = this.adapter;
        if (contentAdapter.removeOnUnlike) {
            int i2 = this.position;
            contentAdapter.contents.remove(i2);
            contentAdapter.a_5.d(i2, 1);
            int size = contentAdapter.contents.size();
            contentAdapter.a_5.c(i2, size);
        }
    }

    // Liked: add the item to the stored favourites
    public void b(LikeButton likeButton) {
        ArrayList<String> favorites = g.t.f_2.o("favorite_content");
        favorites.add("" + this.content.getContentId().intValue());
        g.t.f_2.O("favorite_content", favorites);
        RecyclerView.e recyclerAdapter = this.adapter;
        int i = this.position;
        recyclerAdapter.a_5.c(i, 1);
        this.adapter.a_5.b();
    }
}
