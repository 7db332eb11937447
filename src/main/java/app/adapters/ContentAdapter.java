/*
 * Binds a caller-supplied list of content items to cards that show an HTML description, the first
 * image, a title, share controls and a like button. The list is held by reference, and
 * ContentLikeListener reads and edits it, checks removeOnUnlike and calls this adapter's notify
 * methods. Liked state is not kept on the items; every bind reads it from the stored
 * 'favorite_content' string list, so a row shows whatever the like listener last saved.
 */
package app.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.model.ContentItem;
import common.storage.Storage;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.joooonho.SelectableRoundedImageView;
import com.like.LikeButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ContentAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<ContentItem> contents;
    /**
     * When true, unliking an item also removes it from contents and from the screen.
     */
    public final boolean removeOnUnlike;

    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final SelectableRoundedImageView banner;
        public final HtmlTextView description;
        public final ImageView shareIcon;
        public final TextView shareText;
        public final TextView title;
        public ConstraintLayout parent;
        public final LikeButton likeButton;

        public ContentViewHolder(View view) {
            super(view);
            this.banner = view.findViewById(R.id.banner);
            this.title = view.findViewById(R.id.title);
            this.description = view.findViewById(R.id.content_description);
            this.shareText = view.findViewById(R.id.tv_share);
            this.shareIcon = view.findViewById(R.id.iv_share);
            this.likeButton = view.findViewById(R.id.like_button);
            this.parent = view.findViewById(R.id.const_parent);
        }
    }

    public int getItemCount() {
        return this.contents.size();
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Returning the position as the view type ties each holder to one position when it is
     * recycled.
     */
    public int getItemViewType(int i) {
        return i;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        ContentItem contentItem = this.contents.get(position);
        contentViewHolder.description.setHtml(contentItem.getDescription());
        // The shared filter consumes link taps in the description.
        contentViewHolder.description.setOnClickATagListener(ContentLinkFilter.instance);
        RequestManager requestManager = Glide.with(this.activity);
        ArrayList<String> images = contentItem.getImages();
        // getOrNull yields null for an empty image list, and the null is replaced by an empty
        // string so that Uri.parse is never given null.
        String firstImage = CollectionsKt.getOrNull(images, 0);
        if (firstImage == null) {
            firstImage = "";
        }
        requestManager.load(Uri.parse(firstImage)).placeholder(R.mipmap.ic_launcher).into(contentViewHolder.banner);
        contentViewHolder.title.setText(contentItem.getTitle());
        // The three click listeners share one class and are told apart by the first argument, 0, 1
        // or 2. Each one also gets this adapter and the bound item.
        contentViewHolder.shareIcon.setOnClickListener(new ContentClickListener(0, this, contentItem));
        contentViewHolder.shareText.setOnClickListener(new ContentClickListener(1, this, contentItem));
        contentViewHolder.parent.setOnClickListener(new ContentClickListener(2, this, contentItem));
        // The row shows as liked when the stored favourites list holds the item's id as a decimal
        // string, matched element by element. For example, with ['12', '7'] stored, item 7 shows
        // as liked and item 1 does not.
        contentViewHolder.likeButton.setLiked(Boolean.valueOf(Storage.getOptionString("favorite_content").contains("" + contentItem.getContentId().intValue())));
        // A new listener is made on every bind, so it carries the position the row has at that
        // moment.
        contentViewHolder.likeButton.setOnLikeListener(new ContentLikeListener(this, contentItem, position));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_content_layout, viewGroup, false);
        return new ContentViewHolder(inflate);
    }

    public ContentAdapter(Activity activity, ArrayList<ContentItem> contents, boolean removeOnUnlike) {
        this.activity = activity;
        this.contents = contents;
        this.removeOnUnlike = removeOnUnlike;
    }
}
