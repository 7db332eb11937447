/*
 * Pages through the images of one ContentItem with a ViewPager. The item arrives in the arguments
 * under "content" and is handed, with false as the third argument, to a ContentDetailPagerAdapter
 * that uses this fragment's child fragment manager.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapters.ContentDetailPagerAdapter;
import app.ads.AdsManager;
import app.ads.model.ContentItem;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

public final class ImageSliderFragment extends Fragment {
    public ViewPager pager;
    public ContentItem content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_slider, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.pager = view.findViewById(R.id.slider_pager);
        if (AdsManager.interstitialAvailable) {
            AdsManager.onLaunchCounted();
        }
        Bundle arguments = getArguments();
        // Without arguments the pager gets no adapter and shows nothing.
        if (arguments != null) {
            this.content = (ContentItem) arguments.getSerializable("content");
            // With the child fragment manager, the page fragments are nested inside this fragment
            // and do not join the activity's own fragment list.
            ContentDetailPagerAdapter detailPagerAdapter = new ContentDetailPagerAdapter(getChildFragmentManager(), this.content, false);
            ViewPager viewPager = this.pager;
            viewPager.setAdapter(detailPagerAdapter);
        }
    }
}
