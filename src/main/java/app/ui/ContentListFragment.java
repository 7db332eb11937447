package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.adapters.ContentAdapter;
import app.ads.model.ContentItem;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import g.u.b.v;

import java.util.ArrayList;
import java.util.Objects;

public final class ContentListFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList<ContentItem> contents;
    public boolean isFavoriteContent;

    @Override
    public View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.i.b.b.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void R(View view, Bundle bundle) {
        ContentAdapter contentAdapter;
        i.i.b.b.e(view, "view");
        this.recyclerView = (RecyclerView) view.findViewById(R.id.list_recycler_view);
        Boolean bool = AdManager.showInterstitialAds;
        i.i.b.b.d(bool, "AdManager.showInterstitialAds");
        if (bool.booleanValue()) {
            AdManager.onLaunchCounted();
        }
        Bundle bundle2 = this.h;
        if (bundle2 != null) {
            g.b.c.a_2 supportActionBar = ((g.b.c.j_2) V()).y();
            Objects.requireNonNull(supportActionBar);
            i.i.b.b.c(supportActionBar);
            i.i.b.b.d(supportActionBar, "Objects.requireNonNull((…vity).supportActionBar)!!");
            g.b.c.a_2 supportActionBar2 = (g.b.c.a_2) supportActionBar;
            i.i.b.b.c(bundle2);
            supportActionBar2.p(bundle2.getString("title"));
            this.contents = (ArrayList) bundle2.getSerializable("contents");
            this.isFavoriteContent = bundle2.getBoolean("isFavoriteContent");
            if (this.contents != null) {
                g.n.a.e activity = V();
                i.i.b.b.d(activity, "requireActivity()");
                contentAdapter = new ContentAdapter(activity, this.contents, this.isFavoriteContent);
            } else {
                contentAdapter = null;
            }
            W();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1, false);
            RecyclerView recyclerView2 = this.recyclerView;
            i.i.b.b.c(recyclerView2);
            recyclerView2.setLayoutManager(linearLayoutManager);
            RecyclerView recyclerView3 = this.recyclerView;
            i.i.b.b.c(recyclerView3);
            recyclerView3.setHasFixedSize(true);
            RecyclerView recyclerView4 = this.recyclerView;
            i.i.b.b.c(recyclerView4);
            recyclerView4.setItemViewCacheSize(20);
            RecyclerView recyclerView5 = this.recyclerView;
            i.i.b.b.c(recyclerView5);
            recyclerView5.setNestedScrollingEnabled(false);
            RecyclerView recyclerView6 = this.recyclerView;
            i.i.b.b.c(recyclerView6);
            recyclerView6.setItemAnimator(new g.u.b.c());
            RecyclerView recyclerView7 = this.recyclerView;
            i.i.b.b.c(recyclerView7);
            RecyclerView.j_2 itemAnimator = recyclerView7.getItemAnimator();
            Objects.requireNonNull(itemAnimator);
            ((v) itemAnimator).g_3 = false;
            RecyclerView recyclerView8 = this.recyclerView;
            i.i.b.b.c(recyclerView8);
            recyclerView8.setAdapter(contentAdapter);
        }
    }

    public static final class Factory {
        public static final ContentListFragment newInstance(String title, ArrayList<ContentItem> contents, boolean isFavoriteContent) {
            ContentListFragment fragment = new ContentListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putSerializable("contents", contents);
            bundle.putBoolean("isFavoriteContent", isFavoriteContent);
            fragment.b0(bundle);
            return fragment;
        }
    }
}
