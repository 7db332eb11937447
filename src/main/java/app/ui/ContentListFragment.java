package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
        Objects.requireNonNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ContentAdapter contentAdapter;
        Objects.requireNonNull(view, "view");
        this.recyclerView = (RecyclerView) view.findViewById(R.id.list_recycler_view);
        Boolean bool = AdsManager.interstitialAvailable;
        Objects.requireNonNull(bool, "AdManager.showInterstitialAds");
        if (bool.booleanValue()) {
            AdsManager.onLaunchCounted();
        }
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            Objects.requireNonNull(supportActionBar);
            Objects.requireNonNull(supportActionBar);
            Objects.requireNonNull(supportActionBar, "Objects.requireNonNull((…vity).supportActionBar)!!");
            ActionBar supportActionBar2 = supportActionBar;
            Objects.requireNonNull(bundle2);
            supportActionBar2.setTitle(bundle2.getString("title"));
            this.contents = (ArrayList) bundle2.getSerializable("contents");
            this.isFavoriteContent = bundle2.getBoolean("isFavoriteContent");
            if (this.contents != null) {
                FragmentActivity activity = requireActivity();
                Objects.requireNonNull(activity, "requireActivity()");
                contentAdapter = new ContentAdapter(activity, this.contents, this.isFavoriteContent);
            } else {
                contentAdapter = null;
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
            RecyclerView recyclerView2 = this.recyclerView;
            Objects.requireNonNull(recyclerView2);
            recyclerView2.setLayoutManager(linearLayoutManager);
            RecyclerView recyclerView3 = this.recyclerView;
            Objects.requireNonNull(recyclerView3);
            recyclerView3.setHasFixedSize(true);
            RecyclerView recyclerView4 = this.recyclerView;
            Objects.requireNonNull(recyclerView4);
            recyclerView4.setItemViewCacheSize(20);
            RecyclerView recyclerView5 = this.recyclerView;
            Objects.requireNonNull(recyclerView5);
            recyclerView5.setNestedScrollingEnabled(false);
            RecyclerView recyclerView6 = this.recyclerView;
            Objects.requireNonNull(recyclerView6);
            recyclerView6.setItemAnimator(new DefaultItemAnimator());
            RecyclerView recyclerView7 = this.recyclerView;
            Objects.requireNonNull(recyclerView7);
            RecyclerView.ItemAnimator itemAnimator = recyclerView7.getItemAnimator();
            Objects.requireNonNull(itemAnimator);
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            RecyclerView recyclerView8 = this.recyclerView;
            Objects.requireNonNull(recyclerView8);
            recyclerView8.setAdapter(contentAdapter);
        }
    }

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
