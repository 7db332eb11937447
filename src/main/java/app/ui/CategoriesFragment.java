/*
 * Shows the category list as a three-column grid: onCreateView inflates the layout, then
 * onViewCreated sets the action-bar title, calls AdsManager.onLaunchCounted when
 * AdsManager.interstitialAvailable is set, and attaches a CategoryAdapter built on the host
 * activity to the RecyclerView.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.adapters.CategoryAdapter;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.Objects;

public final class CategoriesFragment extends Fragment {
    public RecyclerView recyclerView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_categories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.recyclerView = view.findViewById(R.id.rv_category);
        // The cast requires the host to be an AppCompatActivity, and requireNonNull throws at once
        // if that activity has no support action bar.
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(getString(R.string.categories_title));
        if (AdsManager.interstitialAvailable) {
            AdsManager.onLaunchCounted();
        }
        CategoryAdapter adapter = new CategoryAdapter(requireActivity());

        // Three spans per row, so seven categories fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The animator is read back and cast because setSupportsChangeAnimations belongs to
        // SimpleItemAnimator, which DefaultItemAnimator extends; with change animations off, a
        // changed item is redrawn without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        this.recyclerView.setAdapter(adapter);
    }
}
