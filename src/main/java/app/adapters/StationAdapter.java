/*
 * Lists radio stations, each with a name and a remotely loaded icon. The station list comes from
 * the caller and is kept by reference, so changes to it need a notify call. Tapping a row goes to
 * RecentStationClickListener, which records the station as the most recent and passes it to
 * stationCallback. That field is public and not set by the constructor, so the owner has to assign
 * it.
 */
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
import com.bumptech.glide.Glide;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import java.util.List;

public class StationAdapter extends RecyclerView.Adapter {
    /**
     * Receives the tapped station and must be non-null by the time rows can be clicked.
     */
    public StationCallback stationCallback;
    public Activity activity;
    public List<RadioStation> stations;

    public class StationViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public RelativeLayout itemLayout;

        public StationViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.icon = view.findViewById(R.id.icon);
            this.itemLayout = view.findViewById(R.id.item_layout);
        }
    }

    public int getItemCount() {
        return this.stations.size();
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public int getItemViewType(int i) {
        // Each position is its own view type, so holders are recycled only for the same position.
        return i;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StationViewHolder stationViewHolder = (StationViewHolder) holder;
        RadioStation radioStation = this.stations.get(i);
        stationViewHolder.title.setText(radioStation.getName());
        Glide.with(this.activity).load(Uri.parse(radioStation.getThumbnailUrl())).placeholder(R.mipmap.ic_launcher).into(stationViewHolder.icon);
        // A fresh listener on each bind ties the row to the station currently at this position.
        stationViewHolder.itemLayout.setOnClickListener(new RecentStationClickListener(this, radioStation));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_station_layout, viewGroup, false));
    }

    public StationAdapter(Activity activity, List<RadioStation> list) {
        this.activity = activity;
        this.stations = list;
    }
}
