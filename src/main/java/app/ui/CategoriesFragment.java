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
        Objects.requireNonNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_categories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Objects.requireNonNull(view, "view");
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_category);
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        Objects.requireNonNull(supportActionBar);
        Objects.requireNonNull(supportActionBar, "Objects.requireNonNull((…vity).supportActionBar)!!");
        supportActionBar.setTitle(getString(R.string.categories_title));
        Boolean bool = AdsManager.interstitialAvailable;
        Objects.requireNonNull(bool, "AdManager.showInterstitialAds");
        if (bool.booleanValue()) {
            AdsManager.onLaunchCounted();
        }
        CategoryAdapter adapter = new CategoryAdapter(requireActivity());

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        RecyclerView recyclerView2 = this.recyclerView;
        Objects.requireNonNull(recyclerView2);
        recyclerView2.setLayoutManager(layoutManager);
        RecyclerView recyclerView3 = this.recyclerView;
        Objects.requireNonNull(recyclerView3);
        recyclerView3.setItemAnimator(new DefaultItemAnimator());
        RecyclerView recyclerView4 = this.recyclerView;
        Objects.requireNonNull(recyclerView4);
        RecyclerView.ItemAnimator itemAnimator = recyclerView4.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        RecyclerView recyclerView5 = this.recyclerView;
        Objects.requireNonNull(recyclerView5);
        recyclerView5.setAdapter(adapter);
    }
}
