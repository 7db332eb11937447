/*
 * Binds a caller-supplied list of featured content items to cards with an HTML description, the
 * first image, a title and share controls, but without the like button that ContentAdapter has.
 * The list is kept by reference. Taps on the card and on the share controls go to
 * TopContentClickListener, which gets this adapter, the bound item and a small code that tells
 * which view was tapped.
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
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class TopContentAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Read by position in onBindViewHolder, so changes to it need a notify call.
     */
    public final ArrayList<ContentItem> contents;

    public final class TopContentViewHolder extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView banner;
        public HtmlTextView description;
        public ConstraintLayout parent;
        public TextView shareText;
        public TextView title;
        public ImageView shareIcon;

        public TopContentViewHolder(View view) {
            super(view);
            this.banner = view.findViewById(R.id.banner);
            this.title = view.findViewById(R.id.title);
            this.description = view.findViewById(R.id.content_description);
            this.shareText = view.findViewById(R.id.tv_share);
            this.shareIcon = view.findViewById(R.id.iv_share);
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
     * Returning the position as the view type means a holder is recycled only for the same
     * position.
     */
    public int getItemViewType(int i) {
        return i;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopContentViewHolder topContentViewHolder = (TopContentViewHolder) holder;
        ContentItem contentItem = this.contents.get(position);
        topContentViewHolder.parent.setOnClickListener(new TopContentClickListener(0, this, contentItem));
        topContentViewHolder.description.setHtml(contentItem.getDescription());
        // Link taps inside the description are consumed by the shared filter.
        topContentViewHolder.description.setOnClickATagListener(TopContentLinkFilter.instance);
        RequestManager requestManager = Glide.with(this.activity);
        ArrayList<String> images = contentItem.getImages();
        // An empty image list gives null here, which is replaced by an empty string so that
        // Uri.parse never receives null.
        String firstImage = CollectionsKt.getOrNull(images, 0);
        if (firstImage == null) {
            firstImage = "";
        }
        requestManager.load(Uri.parse(firstImage)).placeholder(R.mipmap.ic_launcher).into(topContentViewHolder.banner);
        topContentViewHolder.title.setText(contentItem.getTitle());
        // The share icon and the share text get separate codes, 1 and 2, though both carry the
        // same item.
        topContentViewHolder.shareIcon.setOnClickListener(new TopContentClickListener(1, this, contentItem));
        topContentViewHolder.shareText.setOnClickListener(new TopContentClickListener(2, this, contentItem));
        topContentViewHolder.parent.setOnClickListener(new TopContentClickListener(3, this, contentItem));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated without being attached, because RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_top_content_layout, viewGroup, false);
        return new TopContentViewHolder(inflate);
    }

    public TopContentAdapter(Activity activity, ArrayList<ContentItem> contents) {
        this.activity = activity;
        this.contents = contents;
    }
}
