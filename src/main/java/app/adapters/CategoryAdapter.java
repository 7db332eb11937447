/*
 * Shows the content categories from the shared app data as a list of cards, each with a name and a
 * remotely loaded banner. The adapter holds no list of its own: item count and binding both read
 * SharedData.instance.appData.getContentCategories() on every call, so that list must be filled
 * before the RecyclerView lays out, and any change to it needs a notify call. Tapping a card hands
 * its category to CategoryItemClickListener, which opens the category's contents.
 */
package app.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.model.ContentCategory;
import app.startup.SharedData;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

public class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide requests here and cast to MainActivity by the click listener, so it must be a
     * MainActivity.
     */
    public Activity activity;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView banner;
        public RelativeLayout rootLayout;
        public TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            this.rootLayout = view.findViewById(R.id.rl_parent);
            this.banner = view.findViewById(R.id.banner);
            this.title = view.findViewById(R.id.tv_category_name);
        }
    }

    public int getItemCount() {
        return SharedData.instance.appData.getContentCategories().size();
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    public int getItemViewType(int i) {
        return i;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        ContentCategory contentCategory = (ContentCategory) SharedData.instance.appData.getContentCategories().get(i);
        categoryViewHolder.rootLayout.setOnClickListener(new CategoryItemClickListener(this, contentCategory));
        categoryViewHolder.title.setText(contentCategory.getCategoryName());
        Glide.with(this.activity).load(Uri.parse(contentCategory.getCategoryImage())).placeholder(R.mipmap.ic_launcher).into(categoryViewHolder.banner);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_layout, viewGroup, false));
    }

    public CategoryAdapter(Activity activity) {
        this.activity = activity;
    }
}
