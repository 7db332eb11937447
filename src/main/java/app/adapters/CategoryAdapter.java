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
import app.shared.SharedData;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;
import com.joooonho.SelectableRoundedImageView;

public class CategoryAdapter extends RecyclerView.e {
    public Activity activity;

    public class CategoryViewHolder extends RecyclerView.a0 {
        public SelectableRoundedImageView banner;
        public RelativeLayout rootLayout;
        public TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            this.rootLayout = (RelativeLayout) view.findViewById(R.id.rl_parent);
            this.banner = (SelectableRoundedImageView) view.findViewById(R.id.banner);
            this.title = (TextView) view.findViewById(R.id.tv_category_name);
        }
    }

    public int a() {
        return SharedData.data.categories.getCategoryList().size();
    }

    public long b(int i) {
        return (long) i;
    }

    public int c(int i) {
        return i;
    }

    public void d(RecyclerView.a0 holder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        ContentCategory contentCategory = (ContentCategory) SharedData.data.categories.getCategoryList().get(i);
        categoryViewHolder.rootLayout.setOnClickListener(new CategoryItemClickListener(this, contentCategory));
        categoryViewHolder.title.setText(contentCategory.getCategoryName());
        ((a.e.a.h_2) a.e.a.b.e(this.activity).g(Uri.parse(contentCategory.getCategoryImage())).f(R.mipmap.ic_launcher)).z(categoryViewHolder.banner);
    }

    public RecyclerView.a0 e(ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_layout, viewGroup, false));
    }

    public CategoryAdapter(Activity activity) {
        this.activity = activity;
    }
}
