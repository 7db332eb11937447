/*
 * Builds the home screen from lists held in the SharedData singleton. It sets up three horizontal
 * lists for latest content, top content and categories, plus a highlights slider with tab dots. A
 * Timer runs SliderTask every 15 seconds. The timer is cancelled in onPause, onStop, onDestroyView
 * and onDestroy, and onResume replaces it with a new one. Each "view all" link passes a section
 * index and this fragment to ViewAllClickListener.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import app.adapters.CategoryAdapter
import app.adapters.ContentListPagerAdapter
import app.adapters.TopContentAdapter
import app.ads.model.ContentItem
import app.startup.SharedData
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class HomeFragment : Fragment() {
    var sliderPager: ViewPager? = null
    var tabLayout: TabLayout? = null
    var categoryList: RecyclerView? = null
    var latestContentList: RecyclerView? = null
    var topContentList: RecyclerView? = null
    var categoryViewAll: TextView? = null
    var topContentViewAll: TextView? = null
    var latestContentViewAll: TextView? = null
    /**
     * The timer is first created in onViewCreated; the lifecycle callbacks below use !! and so
     * assume that has already run.
     */
    var timer: Timer? = null
    var contentAdapter: TopContentAdapter? = null
    var sliderAdapter: ContentListPagerAdapter? = null
    var slideIndex: Int = 1

    override fun onDestroy() {
        super.onDestroy()
        // Timer.cancel is idempotent, so calling it from several lifecycle callbacks in a row is
        // harmless.
        timer!!.cancel()
    }

    override fun onStop() {
        super.onStop()
        timer!!.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer!!.cancel()
    }

    override fun onPause() {
        super.onPause()
        timer!!.cancel()
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before the first onResume, so the timer exists here on every resume
        // after the view is built.
        if (timer != null) {
            // Stop the running timer before replacing it so it does not keep firing
            timer!!.cancel()
            // A cancelled Timer throws IllegalStateException on schedule, so a new Timer must
            // replace it before rescheduling.
            timer = Timer()
            // The first run comes after 1 ms and the next every 15000 ms (15 s), on the Timer's
            // own background thread rather than the UI thread.
            timer!!.schedule(SliderTask(this), 1, 15000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sliderPager = view.findViewById(R.id.slider_pager)
        tabLayout = view.findViewById(R.id.tabLayout)
        categoryList = view.findViewById(R.id.rv_category_list)
        latestContentList = view.findViewById(R.id.rv_latest_content_list)
        topContentList = view.findViewById(R.id.rv_top_content_list)
        categoryViewAll = view.findViewById(R.id.category_view_all)
        topContentViewAll = view.findViewById(R.id.top_content_view_all)
        latestContentViewAll = view.findViewById(R.id.latest_content_view_all)
        (requireActivity() as AppCompatActivity).supportActionBar!!.title = getString(R.string.home_title)

        val homeLayout =
            requireActivity().findViewById<View>(R.id.home_main) as ConstraintLayout
        val categoryParent = homeLayout.getViewById(R.id.category_parent) as ConstraintLayout
        val topContentParent = homeLayout.getViewById(R.id.top_content_parent) as ConstraintLayout
        val lastContentParent = homeLayout.getViewById(R.id.last_content_parent) as ConstraintLayout

        contentAdapter = TopContentAdapter(
            requireActivity(), SharedData.instance.getLatestContent()
        )
        val latestContentLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        latestContentList!!.layoutManager = latestContentLayoutManager
        latestContentList!!.itemAnimator = DefaultItemAnimator()
        (latestContentList!!.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        latestContentList!!.adapter = contentAdapter

        // A null list from SharedData falls back to an empty one, so the adapter always receives a
        // non-null list.
        val top: ArrayList<ContentItem> = SharedData.instance.topContent ?: ArrayList()
        contentAdapter = TopContentAdapter(requireActivity(), top)
        val topContentLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        topContentList!!.layoutManager = topContentLayoutManager
        topContentList!!.itemAnimator = DefaultItemAnimator()
        (topContentList!!.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        topContentList!!.adapter = contentAdapter
        val categoryAdapter = CategoryAdapter(requireActivity())
        val categoryLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        categoryList!!.layoutManager = categoryLayoutManager
        categoryList!!.itemAnimator = DefaultItemAnimator()
        (categoryList!!.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        categoryList!!.adapter = categoryAdapter
        // The child fragment manager is used because the slider's pages are fragments nested
        // inside this one.
        val fragmentManager = childFragmentManager
        val slider: ArrayList<ContentItem> = SharedData.instance.highlights ?: ArrayList()
        sliderAdapter = ContentListPagerAdapter(
            fragmentManager, slider
        )
        // The true argument (autoRefresh) makes the tabs follow adapter changes, so the dots still
        // fill in when the adapter is set on the next line.
        tabLayout!!.setupWithViewPager(sliderPager, true)
        sliderPager!!.adapter = sliderAdapter
        val sliderTask: TimerTask = SliderTask(this)
        timer = Timer()
        timer!!.schedule(sliderTask, 1, 15000)
        // Indexes 0, 1 and 2 stand for the category, top-content and latest-content sections, in
        // that order.
        categoryViewAll!!.setOnClickListener(ViewAllClickListener(0, this))
        topContentViewAll!!.setOnClickListener(ViewAllClickListener(1, this))
        latestContentViewAll!!.setOnClickListener(ViewAllClickListener(2, this))
    }


}
