package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.ads.callback.StationCallback;
import app.ads.model.RadioStation;
import app.ads.model.RadioStationList;
import app.adapters.StationAdapter;
import app.player.RadioServiceConnector;
import app.startup.SharedData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.Objects;

public final class StationsFragment extends Fragment implements StationCallback {
    public ArrayList<RadioStation> stations;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_stations, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Objects.requireNonNull(view, "view");
        this.recyclerView = (RecyclerView) view.findViewById(R.id.list_recycler_view);
        Boolean bool = AdsManager.interstitialAvailable;
        Objects.requireNonNull(bool, "AdManager.showInterstitialAds");
        if (bool.booleanValue()) {
            AdsManager.onLaunchCounted();
        }
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        Objects.requireNonNull(supportActionBar);
        Objects.requireNonNull(supportActionBar, "Objects.requireNonNull((…vity).supportActionBar)!!");
        supportActionBar.setTitle(getString(R.string.radio_stations_title));
        this.stations = new ArrayList<>();
        SharedData sharedData = SharedData.instance;
        Objects.requireNonNull(sharedData, "SharedData.getInstance()");
        RadioStationList radioApplication = sharedData.radioData;
        Objects.requireNonNull(radioApplication, "SharedData.getInstance().radioApplication");
        this.stations = radioApplication.getRadioStations();
        ArrayList<RadioStation> arrayList = this.stations;
        if (arrayList != null && arrayList.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.no_radio_stations_found_title), Toast.LENGTH_LONG).show();
            return;
        }
        FragmentActivity activity = requireActivity();
        ArrayList<RadioStation> list = this.stations;
        StationAdapter stationAdapter = new StationAdapter(activity, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        stationAdapter.stationCallback = this;
        RecyclerView recyclerView2 = this.recyclerView;
        Objects.requireNonNull(recyclerView2);
        recyclerView2.setLayoutManager(linearLayoutManager);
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
        recyclerView5.setAdapter(stationAdapter);
    }

    @Override
    public void onStationChanged(RadioStation modelStation) {
        Objects.requireNonNull(modelStation, "modelStation");
        SharedData sharedData = SharedData.instance;
        Objects.requireNonNull(sharedData, "SharedData.getInstance()");
        sharedData.currentStation = modelStation;
        RadioServiceConnector radioServiceConnector = ((MainActivity) requireActivity()).getRadioConnector();
        if (radioServiceConnector != null) {
            radioServiceConnector.playUrl(modelStation.getStreamingUrl());
        }
        Objects.requireNonNull(sharedData, "SharedData.getInstance()");
        if (sharedData.currentStation != null) {
            TextView textView = ((MainActivity) requireActivity()).getChannelTitle();
            if (textView != null) {
                Objects.requireNonNull(sharedData, "SharedData.getInstance()");
                RadioStation streamStation = sharedData.currentStation;
                Objects.requireNonNull(streamStation, "SharedData.getInstance().streamStation");
                textView.setText(streamStation.getName());
            }
            ImageView imageView = ((MainActivity) requireActivity()).getChannelThumbnail();
            if (imageView != null) {
                RequestManager requestManager = Glide.with(this);
                Objects.requireNonNull(sharedData, "SharedData.getInstance()");
                RadioStation streamStation2 = sharedData.currentStation;
                Objects.requireNonNull(streamStation2, "SharedData.getInstance().streamStation");
                requestManager.load(Uri.parse(streamStation2.getThumbnailUrl())).placeholder(R.mipmap.ic_launcher).into(imageView);
            }
            View view = ((MainActivity) requireActivity()).getSubPlayer();
            if (view != null && view.getVisibility() == View.GONE) {
                View view2 = ((MainActivity) requireActivity()).getSubPlayer();
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
            }
        }
        Boolean bool = AdsManager.interstitialAvailable;
        Objects.requireNonNull(bool, "AdManager.showInterstitialAds");
        if (bool.booleanValue()) {
            AdsManager.onLaunchCounted();
        }
    }
}
