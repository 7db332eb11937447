/*
 * Shows a vertical list of ContentItem entries. newInstance packs a title, the items and a
 * favourite flag into arguments under the keys "title", "contents" and "isFavoriteContent", and
 * onViewCreated reads them back under the same keys. It then puts the title in the action bar and
 * passes the items and flag to a ContentAdapter. The keys must stay identical in both methods.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.adapters.ContentAdapter;
import app.ads.model.ContentItem;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.Objects;

public final class ContentListFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList<ContentItem> contents;
    public boolean isFavoriteContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ContentAdapter contentAdapter;
        this.recyclerView = view.findViewById(R.id.list_recycler_view);
        if (AdsManager.interstitialAvailable) {
            AdsManager.onLaunchCounted();
        }
        Bundle arguments = getArguments();
        // With no arguments the RecyclerView gets neither a layout manager nor an adapter, and the
        // title is left as it was.
        if (arguments != null) {
            ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            Objects.requireNonNull(supportActionBar);
            supportActionBar.setTitle(arguments.getString("title"));
            this.contents = (ArrayList) arguments.getSerializable("contents");
            this.isFavoriteContent = arguments.getBoolean("isFavoriteContent");
            // When "contents" is missing, the adapter stays null, so the list is configured but
            // shows no rows.
            if (this.contents != null) {
                contentAdapter = new ContentAdapter(requireActivity(), this.contents, this.isFavoriteContent);
            } else {
                contentAdapter = null;
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size,
            // so it can skip re-measuring itself.
            this.recyclerView.setHasFixedSize(true);
            // Keeps up to 20 off-screen item views ready for reuse without rebinding them.
            this.recyclerView.setItemViewCacheSize(20);
            // With nested scrolling off, the list does not share its scroll gestures with a
            // scrolling parent.
            this.recyclerView.setNestedScrollingEnabled(false);
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
            Objects.requireNonNull(itemAnimator);
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            this.recyclerView.setAdapter(contentAdapter);
        }
    }

    /**
     * The list goes in through putSerializable, so every item must be serializable for the
     * arguments to be saved with the fragment.
     */
    public static final ContentListFragment newInstance(String title, ArrayList<ContentItem> contents, boolean isFavoriteContent) {
        ContentListFragment fragment = new ContentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putSerializable("contents", contents);
        bundle.putBoolean("isFavoriteContent", isFavoriteContent);
        fragment.setArguments(bundle);
        return fragment;
    }
}
