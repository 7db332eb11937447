/*
 * Hosts the main screen: a navigation drawer that swaps fragments into one container, an optional
 * adaptive banner, and a mini player bar for a radio stream. Drawer items and the toolbar radio
 * action each build a fragment and replace the container, adding every switch to the back stack,
 * while the share, rate and more-apps items open other screens instead. Playback goes through a
 * shared RadioServiceConnector: picking a station stores it in SharedData and starts the stream.
 * Playback state comes back as String events over EventBus, received only between onStart and
 * onStop. onResume rebinds to the player when SharedData says it is playing, and the back key
 * finishes the activity once only the first home entry is left.
 */
package com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities

import app.ads.AdListenerAdapter
import app.ads.AdsManager
import app.ads.callback.StationCallback
import app.ads.config.AdsConfig
import app.ads.model.ContentItem
import app.ads.model.RadioStation
import app.player.RadioServiceConnector
import app.ui.AboutUsFragment
import app.ui.CategoriesFragment
import app.ui.ContentListFragment
import app.ui.HomeFragment
import app.ui.StationsFragment
import app.startup.ActionHelper
import app.startup.SharedData
import common.storage.Storage.getOptionString

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.BuildConfig
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import app.progress.ProgressHud

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import kotlin.system.exitProcess

class MainActivity : AppCompatActivity(), StationCallback, NavigationView.OnNavigationItemSelectedListener {
    
    
    /**
     * View fields stay null until onCreate assigns them; the later uses with !! rely on onCreate
     * having run first.
     */
    var adContainer: RelativeLayout? = null
    var drawerLayout: DrawerLayout? = null
    var navigationView: NavigationView? = null
    
    var subPlayer: View? = null
    var playTrigger:ImageView? = null
    var stopTrigger:ImageView? = null
    var channelTitle:TextView? = null
    var channelThumbnail:ImageView? = null
    
    /**
     * Points at the process-wide connector instance rather than owning one, so playback outlives a
     * single activity instance.
     */
    var radioConnector: RadioServiceConnector? = null
    var loadingDialog: ProgressHud? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    
        adContainer=findViewById(R.id.adView)
        drawerLayout=findViewById(R.id.drawer_layout)
        navigationView=findViewById(R.id.nav_view)
        
        subPlayer=findViewById(R.id.sub_player)
        playTrigger=findViewById(R.id.playTrigger)
        stopTrigger=findViewById(R.id.stopTrigger)
        channelTitle=findViewById(R.id.channel_title)
        channelThumbnail=findViewById(R.id.iv_channel_thumbnail)
        
        
        
        // The banner is built in code only when AdsManager reports it available; otherwise
        // adContainer stays empty.
        if(AdsManager.bannerAvailable){
            val adView= AdView(this)
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            // banner width in dp, used for an anchored adaptive banner
            val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
            // For example, a 1080 px wide screen at density 2.625 gives 411 dp after truncation,
            // and the adaptive size is requested for that width in the current orientation.
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
            adView.setAdSize(adSize)
            adView.setAdUnitId(AdsManager.adsCodes.getBannerId())
            adView.loadAd(AdsManager.getAdRequest())
            adContainer!!.addView(adView)
            adView.setAdListener(AdListenerAdapter())
        }
        
        // Runs on every onCreate while interstitials are available, including recreation after a
        // configuration change.
        if(AdsManager.interstitialAvailable){
            AdsManager.onLaunchCounted()
        }
        
        // The connector is created with this activity only when none exists yet; any later
        // activity reuses the first one.
        if(RadioServiceConnector.instance==null){
            RadioServiceConnector.instance= RadioServiceConnector(this)
        }
        
        radioConnector=RadioServiceConnector.instance
        
        loadingDialog= ProgressHud(this)
        
        val toolbar:Toolbar=findViewById(R.id.toolbar)
        toolbar.setTitle(this.resources.getString(R.string.app_name))
        setSupportActionBar(toolbar)
    
    
        // The toggle ties the toolbar's drawer button to drawerLayout; syncState sets its icon to
        // match whether the drawer is open.
        val toggle:ActionBarDrawerToggle= ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        
        drawerLayout?.addDrawerListener(toggle)
        toggle.syncState()
    
    
        // The first home transaction is added to the back stack, so the stack holds one entry at
        // start; onBackPressed relies on this count.
        val fragment= HomeFragment()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.container_fragment, fragment, HomeFragment::class.java.simpleName)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.addToBackStack(HomeFragment::class.java.simpleName).commit()
    
        navigationView?.setNavigationItemSelectedListener(this)
    
        val menu = navigationView?.menu
        // Drops the radio entry from the drawer when radio is disabled; onCreateOptionsMenu
        // likewise skips the toolbar radio action.
        if(!AdsConfig.radioEnabled && menu!=null){
            menu.removeItem(R.id.nav_radio)
        }
        
        playTrigger?.setOnClickListener { radioConnector!!.playOrPause() }
        stopTrigger?.setOnClickListener { radioConnector!!.stop() }
        
    }
    
    
    /**
     * Stores the station before calling updateStationInfo, because that method reads the station
     * from SharedData, not from the argument.
     */
    override fun onStationChanged(modelStation: RadioStation) {
        
        SharedData.instance.currentStation=modelStation
        
        radioConnector!!.playUrl(modelStation.streamingUrl)
        
        updateStationInfo()
    }
    
    /**
     * Every branch that shows a fragment replaces the container and pushes a back stack entry, so
     * repeated picks, even of home, keep growing the stack.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val id:Int=menuItem.itemId
        var fragment: Fragment?=null
        
        if(id==R.id.nav_home){
            
            fragment= HomeFragment()
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.container_fragment, fragment, HomeFragment::class.java.simpleName)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.addToBackStack(HomeFragment::class.java.simpleName).commit()
            
        }else if(id==R.id.nav_share){
            // Any exception while building or launching the share chooser is only printed, so the
            // user sees no message.
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_description) +
                        " https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)
                startActivity(Intent.createChooser(intent, getString(R.string.choose_share_option_title)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
        }else if(id==R.id.rate_app){
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Only a missing handler for the store page is caught, and it shows a toast; other
            // failures propagate.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, getString(R.string.rate_app_error), Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
            
        }else if(id==R.id.more_apps){
            ActionHelper.openMoreApps(this)
            
        }else if(id==R.id.nav_latest_content){
            fragment=ContentListFragment.newInstance(getString(R.string.latest_content_title),SharedData.instance.getLatestContent(),false)
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.container_fragment, fragment, ContentListFragment::class.java.simpleName)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.addToBackStack(ContentListFragment::class.java.simpleName).commit()
            
        }else if(id==R.id.favourites){
            
            // Favourites are rebuilt on each selection from stored ids, in the order the ids were
            // saved.
            val list=ArrayList<ContentItem>()
            
            
            // For example, saved ids "5" and "9" with item 5 in a category and no item 9 yield a
            // one-item list; a saved id that appears twice adds its item twice.
            savedLoop@ for (savedId in getOptionString("favorite_content")){
                
                for ( category in SharedData.instance.appData.contentCategories){
                    for (item in category.contentList){
                        if(item.contentId==Integer.parseInt(savedId)){
                            
                            list.add(item)
                            
                            // each saved id matches at most one item
                            continue@savedLoop
                        }
                    }
                }
                
            }
            
            // The true flag marks this list as the favourites view, unlike the latest and most
            // viewed lists.
            fragment=ContentListFragment.newInstance(getString(R.string.favourite_title),list,true)
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.container_fragment, fragment, ContentListFragment::class.java.simpleName)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.addToBackStack(ContentListFragment::class.java.simpleName).commit()
            
            
        }else if(id==R.id.nav_most_view_content){
            // A null mostViewed list falls back to an empty list, so the fragment always gets a
            // list.
            fragment=ContentListFragment.newInstance(getString(R.string.most_view_content_title),SharedData.instance.mostViewed ?: ArrayList(),false)
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.container_fragment, fragment, ContentListFragment::class.java.simpleName)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.addToBackStack(ContentListFragment::class.java.simpleName).commit()
            
        }else if(id==R.id.about_us){
            fragment= AboutUsFragment()
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.container_fragment, fragment, AboutUsFragment::class.java.simpleName)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.addToBackStack(AboutUsFragment::class.java.simpleName).commit()
            
        }else if(id==R.id.nav_radio){
            fragment=StationsFragment()
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.container_fragment, fragment, StationsFragment::class.java.simpleName)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.addToBackStack(StationsFragment::class.java.simpleName).commit()
        }
        else if(id==R.id.categories){
            fragment=CategoriesFragment()
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.container_fragment, fragment, CategoriesFragment::class.java.simpleName)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.addToBackStack(CategoriesFragment::class.java.simpleName).commit()
        }
        
        // The drawer closes after every item, including the ones that start another activity;
        // returning true marks the item as selected.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
        
        return true
    }
    
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        
        // This action exists only when the radio menu was inflated, i.e. when radio is enabled.
        if(item.itemId==R.id.radio) {
            
            val fragment=StationsFragment()
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.container_fragment, fragment, StationsFragment::class.java.simpleName)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.addToBackStack(StationsFragment::class.java.simpleName).commit()
            
            return true
        }
        
        return super.onOptionsItemSelected(item)
    }
    
    override fun onResume() {
        super.onResume()
        // Home is re-checked on every resume, whatever fragment is currently showing.
        navigationView!!.setCheckedItem(R.id.nav_home)
        
        // When SharedData marks playback as active, the service is started and bound again and the
        // bar refreshed; otherwise the mini player is hidden.
        if(SharedData.instance.playing){
            radioConnector!!.startAndBind()
            updateStationInfo()
        }
        else{
            subPlayer!!.visibility=View.GONE
        }
    }
    
    /**
     * Does nothing while no station is stored, so the mini player only becomes visible once a
     * station exists.
     */
    fun updateStationInfo(){
        if(SharedData.instance.currentStation!=null){
            channelTitle!!.text=SharedData.instance.currentStation.name
            Glide.with(this)
                .load(Uri.parse(SharedData.instance.currentStation.thumbnailUrl))
                .placeholder(R.mipmap.ic_launcher)
                .into(channelThumbnail!!)
            if(subPlayer!!.visibility== View.GONE){
                subPlayer!!.visibility= View.VISIBLE
            }
        }
    }
    
    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means status events posted while the
        // activity is stopped are not delivered to it.
        EventBus.getDefault().register(this)
        
    }
    
    override fun onStop() {
        
        EventBus.getDefault().unregister(this)
        
        super.onStop()
    }
    
    /**
     * Status arrives as plain strings; values that match no branch change nothing except the play
     * button icon.
     */
    @Subscribe
    fun onEvent(status: String) {
        
        
        
        if(status.contentEquals("PlaybackStatus_LOADING")){
            
            loadingDialog!!.setLabel(getString(R.string.loading_title))
            
            loadingDialog!!.show()
            
        }
        else if(status.contentEquals("PlaybackStatus_ERROR")){
            Toast.makeText(this,R.string.no_stream,Toast.LENGTH_SHORT).show()
            loadingDialog!!.dismiss()
        }
        else if(status.contentEquals("PlaybackStatus_PLAYING")){
            loadingDialog!!.dismiss()
        }
        else if(status.contentEquals("PlaybackStatus_IDLE") ||
                status.contentEquals("PlaybackStatus_STOPPED")){
            // Idle and stopped both hide the bar and clear the playing flag, so the next onResume
            // does not rebind.
            subPlayer!!.visibility=View.GONE
            SharedData.instance.playing=false
        }
        
        // The pause icon shows only for the playing status; every other status, loading included,
        // shows the play icon.
        playTrigger!!.setImageResource(if(status.contentEquals("PlaybackStatus_PLAYING"))
            R.drawable.ic_action_pause else R.drawable.ic_action_play)
        
        
        
    }
    
    override fun onPause() {
        
        super.onPause()
        
        // Dismisses a loading dialog still open when the activity leaves the foreground, since the
        // playing or error event that closes it may come later.
        if(loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Ends the whole process when the activity is destroyed, except during a configuration
        // change such as rotation, where it is recreated.
        if(!isChangingConfigurations) exitProcess(1)
    }
    
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true shows the menu even when nothing was inflated, which leaves the toolbar
        // without the radio action.
        if(AdsConfig.radioEnabled) {
            menuInflater.inflate(R.menu.menu, menu)
        }
        return true
    }
    
    override fun onBackPressed() {
        
        val count=supportFragmentManager.backStackEntryCount
        
        // One entry means only the first home transaction remains; popping it would empty the
        // container, so the activity finishes instead.
        if(count == 1){
            
            finish()
            
        }
        else {
            
            // Shows the action bar again before popping, in case the current fragment hid it.
            if(!supportActionBar!!.isShowing){
                supportActionBar!!.show()
            }
            
            super.onBackPressed()
        }
        
        
    }
}
