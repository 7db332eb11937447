/*
 * Opens a full-screen list from the home screen by swapping out the activity's container fragment.
 * Each branch builds the destination fragment, then replaces R.id.container_fragment in one
 * fragment transaction with a fade. The transaction also adds a back-stack entry tagged with the
 * destination class's simple name, so Back returns to the home screen. The two list branches take
 * their items from the SharedData singleton. Any other index throws.
 */
package app.ui;

import app.ads.model.ContentItem;
import app.startup.SharedData;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import java.util.ArrayList;

/**
 * One listener class serves the home screen's "view all" links. index picks the screen, and target
 * must be a HomeFragment for every index handled.
 */
public final class ViewAllClickListener implements View.OnClickListener {

    /**
     * Handled values are 0 (categories), 1 (top content) and 2 (latest content).
     */
    public final int index;
    /**
     * Held as Object and cast on each click, so a wrong type fails only when clicked, with a
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(final View view) {
        // index selects which screen is opened in the container
        switch(index) {
            case 0: {
                CategoriesFragment fragment = new CategoriesFragment();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                FragmentTransaction transaction = ((HomeFragment) target).requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_fragment, fragment, CategoriesFragment.class.getSimpleName());
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // Without this entry, Back would leave the screen instead of restoring the home
                // fragment.
                transaction.addToBackStack(CategoriesFragment.class.getSimpleName());
                transaction.commit();
                break;
            }
            case 1: {
                String title = ((HomeFragment) target).getString(R.string.top_content_title);
                SharedData sharedData = SharedData.instance;
                ArrayList<ContentItem> topContent = sharedData.topContent;
                // A null list becomes an empty one, so the list screen opens empty rather than
                // receiving null.
                ContentListFragment fragment = ContentListFragment.newInstance(title, topContent == null ? new ArrayList<>() : topContent, false);
                FragmentTransaction transaction = ((HomeFragment) target).requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_fragment, fragment, ContentListFragment.class.getSimpleName());
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.addToBackStack(ContentListFragment.class.getSimpleName());
                transaction.commit();
                break;
            }
            case 2: {
                String title = ((HomeFragment) target).getString(R.string.latest_content_title);
                SharedData sharedData = SharedData.instance;
                // Unlike case 1, the returned list is passed on without a null check.
                ContentListFragment fragment = ContentListFragment.newInstance(title, sharedData.getLatestContent(), false);
                FragmentTransaction transaction = ((HomeFragment) target).requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_fragment, fragment, ContentListFragment.class.getSimpleName());
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.addToBackStack(ContentListFragment.class.getSimpleName());
                transaction.commit();
                break;
            }
            default:
                // Throwing null raises a NullPointerException for any index outside 0 to 2.
                throw null;
        }
    }

    public ViewAllClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
