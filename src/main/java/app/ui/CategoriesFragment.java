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
        i.i.b.b.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_categories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        i.i.b.b.e(view, "view");
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_category);
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        i.i.b.b.c(supportActionBar);
        i.i.b.b.d(supportActionBar, "Objects.requireNonNull((…vity).supportActionBar)!!");
        supportActionBar.setTitle(getString(R.string.categories_title));
        Boolean bool = AdsManager.interstitialAvailable;
        i.i.b.b.d(bool, "AdManager.showInterstitialAds");
        if (bool.booleanValue()) {
            AdsManager.onLaunchCounted();
        }
        CategoryAdapter adapter = new CategoryAdapter(requireActivity());

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        RecyclerView recyclerView2 = this.recyclerView;
        i.i.b.b.c(recyclerView2);
        recyclerView2.setLayoutManager(layoutManager);
        RecyclerView recyclerView3 = this.recyclerView;
        i.i.b.b.c(recyclerView3);
        recyclerView3.setItemAnimator(new DefaultItemAnimator());
        RecyclerView recyclerView4 = this.recyclerView;
        i.i.b.b.c(recyclerView4);
        RecyclerView.ItemAnimator itemAnimator = recyclerView4.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        RecyclerView recyclerView5 = this.recyclerView;
        i.i.b.b.c(recyclerView5);
        recyclerView5.setAdapter(adapter);
    }
}
