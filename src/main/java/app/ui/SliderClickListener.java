/*
 * Handles clicks on a SliderFragment page, chosen by index. Index 0 opens the full DetailFragment
 * for the page's content item, while index 1 (share text) and index 2 (share icon) both share that
 * item through ActionHelper.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.model.ContentItem;
import app.startup.ActionHelper;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import java.util.Objects;

public final class SliderClickListener implements View.OnClickListener {

    public final int index;
    public final Object owner;

    public SliderClickListener(final int index, final Object owner) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.index) {
            case 0:
                // The detail screen gets the same content item this page shows, passed through
                // newInstance's arguments.
                final DetailFragment detailFragment = DetailFragment.newInstance(((SliderFragment) owner).content);

                final FragmentActivity activity = ((SliderFragment) owner).requireActivity();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Objects.requireNonNull(supportFragmentManager);

                final FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                // Uses the activity's fragment manager, so the detail screen replaces whatever
                // fills container_fragment, not just this page. The class's simple name serves as
                // both the tag and the back-stack name.
                fragmentTransaction.replace(R.id.container_fragment, detailFragment, DetailFragment.class.getSimpleName());
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // Adding the transaction to the back stack lets Back return to the previous
                // screen.
                fragmentTransaction.addToBackStack(DetailFragment.class.getSimpleName());
                fragmentTransaction.commit();

                return;
            case 1:
                final Context textContext = ((SliderFragment) owner).requireContext();
                final ContentItem textContent = ((SliderFragment) owner).content;
                ActionHelper.shareItem(textContext, textContent);
                return;
            case 2:
                final Context iconContext = ((SliderFragment) owner).requireContext();
                final ContentItem iconContent = ((SliderFragment) owner).content;
                ActionHelper.shareItem(iconContext, iconContent);
                return;
            default:
                throw null;
        }
    }
}
