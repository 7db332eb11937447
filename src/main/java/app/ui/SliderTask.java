package app.ui;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adapters.ContentListPagerAdapter;

import java.util.Timer;
import java.util.TimerTask;

public final class SliderTask extends TimerTask {
    public final HomeFragment slider;

    public SliderTask(HomeFragment slider2) {
        this.slider = slider2;
    }

    @Override
    public void run() {
        if (this.slider.getActivity() != null) {
            this.slider.requireActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    HomeFragment sliderFragment = SliderTask.this.slider;
                    int currentPage = sliderFragment.getSlideIndex();
                    ContentListPagerAdapter pagerAdapter = sliderFragment.getSliderAdapter();
                    if (currentPage <= pagerAdapter.getCount() - 1) {
                        ViewPager pager = SliderTask.this.slider.getSliderPager();
                        pager.setCurrentItem(SliderTask.this.slider.getSlideIndex(), true);
                        PagerAdapter adapter = SliderTask.this.slider.getSliderAdapter();
                        // notify the pager adapter's observers that the data changed
                        adapter.notifyDataSetChanged();
                        HomeFragment sliderFragment2 = SliderTask.this.slider;
                        int page = sliderFragment2.getSlideIndex();
                        ContentListPagerAdapter pagerAdapter2 = sliderFragment2.getSliderAdapter();
                        sliderFragment2.setSlideIndex(page == pagerAdapter2.getCount() - 1 ? 0 : SliderTask.this.slider.getSlideIndex() + 1);
                    }
                }
            });
            return;
        }
        Timer timer = this.slider.getTimer();
        timer.cancel();
    }
}
