/*
 * A TimerTask that advances the home screen's slider pager by one page per run and wraps to the
 * first page after the last. It cancels the HomeFragment's timer once the fragment is no longer
 * attached to an activity.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import app.adapters.ContentListPagerAdapter;

import java.util.Timer;
import java.util.TimerTask;

public final class SliderTask extends TimerTask {
    public final HomeFragment home;

    public SliderTask(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void run() {
        if (this.home.getActivity() != null) {
            // Timer tasks run on a background thread, but a ViewPager may only be changed on the
            // UI thread, so the page change is posted there.
            this.home.requireActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    HomeFragment home = SliderTask.this.home;
                    int currentPage = home.getSlideIndex();
                    ContentListPagerAdapter pagerAdapter = home.getSliderAdapter();
                    if (currentPage <= pagerAdapter.getCount() - 1) {
                        ViewPager pager = home.getSliderPager();
                        pager.setCurrentItem(home.getSlideIndex(), true);
                        // notify the pager adapter's observers that the data changed
                        pagerAdapter.notifyDataSetChanged();
                        int page = home.getSlideIndex();
                        // The stored index moves on after each page change: with 4 pages it goes
                        // 0, 1, 2, 3 and then back to 0.
                        home.setSlideIndex(page == pagerAdapter.getCount() - 1 ? 0 : home.getSlideIndex() + 1);
                    }
                }
            });
            return;
        }
        // A null activity means the fragment is detached, so the timer is stopped and does not
        // keep firing.
        Timer timer = this.home.getTimer();
        timer.cancel();
    }
}
