package app.adapters;

import app.ads.model.ContentItem;
import app.startup.ActionHelper;
import app.ui.DetailFragment;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

/**
 * Click handler of a content list row. index 0 and 1 (share icon and text) share the item, 2 (the
 * row) opens its detail page.
 */
public final class ContentClickListener implements View.OnClickListener {

    public final int index;
    public final ContentAdapter adapter;
    public final ContentItem item;

    @Override
    public final void onClick(final View view) {
        switch(index) {
            case 0:
            case 1:
                ActionHelper.shareItem(adapter.activity, item);
                break;
            case 2:
                openDetail(adapter.activity, item);
                break;
            default:
                throw null;
        }
    }

    /**
     * Replaces the container with the item's DetailFragment, on the back stack.
     */
    public static void openDetail(Activity activity, ContentItem item) {
        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_fragment, DetailFragment.newInstance(item), DetailFragment.class.getSimpleName());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(DetailFragment.class.getSimpleName());
        transaction.commit();
    }

    public ContentClickListener(int index, ContentAdapter adapter, ContentItem item) {
        this.index = index;
        this.adapter = adapter;
        this.item = item;
    }
}
