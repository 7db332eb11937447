package app.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.callback.StationCallback;
import app.ads.model.RadioStation;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import java.util.List;

public class StationAdapter extends RecyclerView.e {
    public StationCallback stationSource;
    public Activity activity;
    public List<RadioStation> stations;

    public class StationViewHolder extends RecyclerView.a0 {
        public TextView title;
        public ImageView icon;
        public RelativeLayout itemLayout;

        public StationViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.title);
            this.icon = (ImageView) view.findViewById(R.id.icon);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
        }
    }

    public int a() {
        return this.stations.size();
    }

    public long b(int i) {
        return (long) i;
    }

    public int c(int i) {
        return i;
    }

    public void d(RecyclerView.a0 holder, int i) {
        StationViewHolder stationViewHolder = (StationViewHolder) holder;
        RadioStation radioStation = this.stations.get(i);
        stationViewHolder.title.setText(radioStation.getName());
        ((a.e.a.h_2) a.e.a.b.e(this.activity).g(Uri.parse(radioStation.getThumbnailUrl())).f(R.mipmap.ic_launcher)).z(stationViewHolder.icon);
        stationViewHolder.itemLayout.setOnClickListener(new RecentStationClickListener(this, radioStation));
    }

    public RecyclerView.a0 e(ViewGroup viewGroup, int i) {
        return new StationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_station_layout, viewGroup, false));
    }

    public StationAdapter(Activity activity, List<RadioStation> list) {
        this.activity = activity;
        this.stations = list;
    }
}
