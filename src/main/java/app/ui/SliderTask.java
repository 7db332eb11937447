package app.ui;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import app.adapters.ContentListPagerAdapter;

import java.util.Timer;
import java.util.TimerTask;

public final class SliderTask extends TimerTask {
    public final SliderFragment slider;

    public SliderTask(SliderFragment slider2) {
        this.slider = slider2;
    }

    @Override
    public void run() {
        if (this.slider.f() != null) {
            this.slider.V().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    SliderFragment sliderFragment = SliderTask.this.slider;
                    int currentPage = sliderFragment.currentPage;
                    ContentListPagerAdapter pagerAdapter = sliderFragment.pagerAdapter;
                    i.i.b.b.c(pagerAdapter);
                    if (currentPage <= pagerAdapter.c() - 1) {
                        ViewPager pager = SliderTask.this.slider.pager;
                        i.i.b.b.c(pager);
                        pager.v(SliderTask.this.slider.currentPage, true);
                        g.b0.a.a_2 adapter = SliderTask.this.slider.pagerAdapter;
                        i.i.b.b.c(adapter);
                        // notify the pager adapter's observers that the data changed
                        synchronized (adapter) {
                            DataSetObserver observer = adapter.b_3;
                            if (observer != null) {
                                observer.onChanged();
                            }
                        }
                        adapter.a_5.notifyChanged();
                        SliderFragment sliderFragment2 = SliderTask.this.slider;
                        int page = sliderFragment2.currentPage;
                        ContentListPagerAdapter pagerAdapter2 = sliderFragment2.pagerAdapter;
                        i.i.b.b.c(pagerAdapter2);
                        sliderFragment2.currentPage = page == pagerAdapter2.c() - 1 ? 0 : SliderTask.this.slider.currentPage + 1;
                    }
                }
            });
            return;
        }
        Timer timer = this.slider.timer;
        i.i.b.b.c(timer);
        timer.cancel();
    }
}
