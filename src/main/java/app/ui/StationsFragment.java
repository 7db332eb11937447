package app.ui;

import a.e.a.n.p;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.callback.StationCallback;
import app.ads.model.RadioStation;
import app.ads.model.RadioStationList;
import app.adapters.StationAdapter;
import app.player.RadioServiceConnector;
import app.shared.SharedData;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;

import g.u.b.v;

import java.util.ArrayList;
import java.util.Objects;

public final class StationsFragment extends Fragment implements StationCallback {
    public ArrayList<RadioStation> stations;
    public RecyclerView recyclerView;

    @Override
    public View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.i.b.b.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_stations, container, false);
    }

    @Override
    public void R(View view, Bundle bundle) {
        i.i.b.b.e(view, "view");
        this.recyclerView = (RecyclerView) view.findViewById(R.id.list_recycler_view);
        Boolean bool = AdManager.showInterstitialAds;
        i.i.b.b.d(bool, "AdManager.showInterstitialAds");
        if (bool.booleanValue()) {
            AdManager.onLaunchCounted();
        }
        g.b.c.a_2 supportActionBar = ((g.b.c.j_2) V()).y();
        Objects.requireNonNull(supportActionBar);
        i.i.b.b.c(supportActionBar);
        i.i.b.b.d(supportActionBar, "Objects.requireNonNull((…vity).supportActionBar)!!");
        ((g.b.c.a_2) supportActionBar).p(x(R.string.radio_stations_title));
        this.stations = new ArrayList<>();
        SharedData sharedData = SharedData.instance;
        i.i.b.b.d(sharedData, "SharedData.getInstance()");
        RadioStationList radioApplication = sharedData.radioApplication;
        i.i.b.b.d(radioApplication, "SharedData.getInstance().radioApplication");
        this.stations = radioApplication.getRadioStations();
        ArrayList<RadioStation> arrayList = this.stations;
        if (arrayList != null && arrayList.isEmpty()) {
            Toast.makeText(W(), x(R.string.no_radio_stations_found_title), 1).show();
            return;
        }
        g.n.a.e activity = V();
        ArrayList<RadioStation> list = this.stations;
        StationAdapter stationAdapter = new StationAdapter(activity, list);
        W();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1, false);
        stationAdapter.stationSource = this;
        RecyclerView recyclerView2 = this.recyclerView;
        i.i.b.b.c(recyclerView2);
        recyclerView2.setLayoutManager(linearLayoutManager);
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
        recyclerView5.setAdapter(stationAdapter);
    }

    @Override
    public void onStationChanged(RadioStation modelStation) {
        i.i.b.b.e(modelStation, "modelStation");
        SharedData sharedData = SharedData.instance;
        i.i.b.b.d(sharedData, "SharedData.getInstance()");
        sharedData.streamStation = modelStation;
        RadioServiceConnector radioServiceConnector = ((MainActivity) V()).playerController;
        if (radioServiceConnector != null) {
            radioServiceConnector.playUrl(modelStation.getStreamingUrl());
        }
        i.i.b.b.d(sharedData, "SharedData.getInstance()");
        if (sharedData.streamStation != null) {
            TextView textView = ((MainActivity) V()).channelTitle;
            if (textView != null) {
                i.i.b.b.d(sharedData, "SharedData.getInstance()");
                RadioStation streamStation = sharedData.streamStation;
                i.i.b.b.d(streamStation, "SharedData.getInstance().streamStation");
                textView.setText(streamStation.getName());
            }
            ImageView imageView = ((MainActivity) V()).channelThumbnail;
            if (imageView != null) {
                p retriever = a.e.a.b.c(l());
                Objects.requireNonNull(retriever);
                Objects.requireNonNull(l(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
                a.e.a.i_2 requestManager;
                if (a.e.a.s.j_2.h()) {
                    requestManager = retriever.c(l().getApplicationContext());
                } else {
                    if (f() != null) {
                        retriever.h.a(f());
                    }
                    g.n.a.j_2 fragmentManager = k();
                    Context context = l();
                    // whether this fragment is added, not hidden and its view is attached and visible
                    boolean isVisible = z() && !A && G != null && G.getWindowToken() != null && G.getVisibility() == 0;
                    requestManager = retriever.h(context, fragmentManager, this, isVisible);
                }
                i.i.b.b.d(sharedData, "SharedData.getInstance()");
                RadioStation streamStation2 = sharedData.streamStation;
                i.i.b.b.d(streamStation2, "SharedData.getInstance().streamStation");
                ((a.e.a.h_2) requestManager.g(Uri.parse(streamStation2.getThumbnailUrl())).f(R.mipmap.ic_launcher)).z(imageView);
            }
            View view = ((MainActivity) V()).subPlayer;
            if (view != null && view.getVisibility() == 8) {
                View view2 = ((MainActivity) V()).subPlayer;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
            }
        }
        Boolean bool = AdManager.showInterstitialAds;
        i.i.b.b.d(bool, "AdManager.showInterstitialAds");
        if (bool.booleanValue()) {
            AdManager.onLaunchCounted();
        }
    }
}
