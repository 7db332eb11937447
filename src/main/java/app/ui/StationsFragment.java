/*
 * Lists radio stations from SharedData and plays the one the user picks. onViewCreated builds a
 * StationAdapter and registers this fragment as its StationCallback, so the adapter reports picks
 * to onStationChanged. That method stores the station in SharedData, asks the MainActivity's radio
 * connector to stream it, and updates the activity's player title, thumbnail and visibility.
 * onStationChanged needs the host to be a MainActivity, and onViewCreated needs an
 * AppCompatActivity with a support action bar.
 */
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.ads.callback.StationCallback;
import app.ads.model.RadioStation;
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
        return inflater.inflate(R.layout.fragment_stations, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.recyclerView = view.findViewById(R.id.list_recycler_view);
        if (AdsManager.interstitialAvailable) {
            AdsManager.onLaunchCounted();
        }
        ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(getString(R.string.radio_stations_title));
        this.stations = SharedData.instance.radioData.getRadioStations();
        // An empty list shows a long toast and returns before any layout manager or adapter is
        // attached.
        if (this.stations != null && this.stations.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.no_radio_stations_found_title), Toast.LENGTH_LONG).show();
            return;
        }
        StationAdapter stationAdapter = new StationAdapter(requireActivity(), this.stations);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        // With this fragment registered as the adapter's callback, a picked station is passed to
        // onStationChanged.
        stationAdapter.stationCallback = this;
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        this.recyclerView.setAdapter(stationAdapter);
    }

    @Override
    public void onStationChanged(RadioStation modelStation) {
        SharedData sharedData = SharedData.instance;
        // The pick is stored in SharedData.currentStation, and the steps below read the station
        // from that field.
        sharedData.currentStation = modelStation;
        RadioServiceConnector radioServiceConnector = ((MainActivity) requireActivity()).getRadioConnector();
        // When the activity has no connector, the station is still recorded and the views are
        // updated, but nothing plays.
        if (radioServiceConnector != null) {
            radioServiceConnector.playUrl(modelStation.getStreamingUrl());
        }
        if (sharedData.currentStation != null) {
            TextView textView = ((MainActivity) requireActivity()).getChannelTitle();
            if (textView != null) {
                textView.setText(sharedData.currentStation.getName());
            }
            ImageView imageView = ((MainActivity) requireActivity()).getChannelThumbnail();
            if (imageView != null) {
                // Glide.with(this) ties the thumbnail load to this fragment's lifecycle and not to
                // the activity's.
                RequestManager requestManager = Glide.with(this);
                requestManager.load(Uri.parse(sharedData.currentStation.getThumbnailUrl())).placeholder(R.mipmap.ic_launcher).into(imageView);
            }
            View view = ((MainActivity) requireActivity()).getSubPlayer();
            // The player view is made visible only when it is GONE, so a view set to INVISIBLE
            // stays hidden.
            if (view != null && view.getVisibility() == View.GONE) {
                View view2 = ((MainActivity) requireActivity()).getSubPlayer();
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
            }
        }
        // The ad launch count is advanced once for each station change, as well as once each time
        // the view is created.
        if (AdsManager.interstitialAvailable) {
            AdsManager.onLaunchCounted();
        }
    }
}
