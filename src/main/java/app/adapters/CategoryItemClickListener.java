/*
 * Opens the list of items in a tapped category. On click it packs the category's name and content
 * list into the arguments of a new ContentListFragment, then swaps that fragment into the main
 * container through the activity's fragment manager.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.model.ContentCategory;
import app.ads.model.ContentItem;
import app.ui.ContentListFragment;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final ContentCategory item;

    public CategoryItemClickListener(CategoryAdapter categoryAdapter, ContentCategory contentCategory) {
        this.adapter = categoryAdapter;
        this.item = contentCategory;
    }

    public final void onClick(View view) {
        CategoryAdapter categoryAdapter = this.adapter;
        ContentCategory contentCategory = this.item;
        Objects.requireNonNull(categoryAdapter);
        String categoryName = contentCategory.getCategoryName();
        ArrayList<ContentItem> contentList = contentCategory.getContentList();
        ContentListFragment contentListFragment = new ContentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", categoryName);
        // The list travels as a Serializable, so its ContentItem elements must be serializable
        // when the bundle is saved.
        bundle.putSerializable("contents", contentList);
        bundle.putBoolean("isFavoriteContent", false);
        contentListFragment.setArguments(bundle);
        // The adapter's activity is cast here, so this throws ClassCastException if the adapter
        // was built with any other Activity.
        FragmentManager fragmentManager = ((MainActivity) categoryAdapter.activity).getSupportFragmentManager();
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_fragment, contentListFragment, ContentListFragment.class.getSimpleName());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Adding the transaction to the back stack under the fragment's class name lets Back
        // return to the previous fragment.
        transaction.addToBackStack(ContentListFragment.class.getSimpleName());
        transaction.commit();
    }
}
