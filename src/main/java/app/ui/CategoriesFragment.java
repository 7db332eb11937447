package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.adapters.CategoryAdapter;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import g.u.b.v;

import java.util.Objects;

public final class CategoriesFragment extends Fragment {
    public RecyclerView recyclerView;
    @Override
    public View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.i.b.b.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_categories, container, false);
    }

    @Override
    public void R(View view, Bundle savedInstanceState) {
        i.i.b.b.e(view, "view");
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_category);
        g.b.c.a_2 supportActionBar = ((g.b.c.j_2) V()).y();
        Objects.requireNonNull(supportActionBar);
        i.i.b.b.c(supportActionBar);
        i.i.b.b.d(supportActionBar, "Objects.requireNonNull((…vity).supportActionBar)!!");
        ((g.b.c.a_2) supportActionBar).p(x(R.string.categories_title));
        Boolean bool = AdManager.showInterstitialAds;
        i.i.b.b.d(bool, "AdManager.showInterstitialAds");
        if (bool.booleanValue()) {
            AdManager.onLaunchCounted();
        }
        CategoryAdapter adapter = new CategoryAdapter(V());

        GridLayoutManager layoutManager = new GridLayoutManager(l(), 3);
        RecyclerView recyclerView2 = this.recyclerView;
        i.i.b.b.c(recyclerView2);
        recyclerView2.setLayoutManager(layoutManager);
        RecyclerView recyclerView3 = this.recyclerView;
        i.i.b.b.c(recyclerView3);
        recyclerView3.setItemAnimator(new g.u.b.c());
        RecyclerView recyclerView4 = this.recyclerView;
        i.i.b.b.c(recyclerView4);
        RecyclerView.j_2 itemAnimator = recyclerView4.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((v) itemAnimator).g_3 = false;
        RecyclerView recyclerView5 = this.recyclerView;
        i.i.b.b.c(recyclerView5);
        recyclerView5.setAdapter(adapter);
    }
}
