package com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia;

import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.ads.config.AdsConfig;
import app.ads.model.ContentCategories;
import app.ads.model.RadioStationList;
import app.player.RadioServiceConnector;
import app.startup.ActionHelper;
import app.startup.SharedData;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.Splash;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/**
 * The host's part, for the tests and the start: the stub server on a folder of data, the main
 * looper idled while downloads run on other threads, and the activity that Splash started built
 * from its intent, as Android would. As a rule it gives each test the statics of a new process and
 * stops what the test started.
 */
public final class AppHost extends ExternalResource {
    public HttpServer server;
    public final List<ActivityController<?>> activities = new ArrayList<>();

    @Override
    protected void before() {
        AdsConfig.radioEnabled = true;
        AdsManager.interstitialAvailable = false;
        AdsManager.bannerAvailable = false;
        AdsManager.adRequest = null;
        AdsManager.adAllowed = true;
        AdsManager.personalizedAds = false;
        AdsManager.consentRequired = false;
        AdsManager.adsCodes = null;
        AdsManager.interstitialAd = null;
        SharedData.instance.appData = null;
        SharedData.instance.radioData = null;
        SharedData.instance.highlights = null;
        SharedData.instance.latestContent = null;
        SharedData.instance.mostViewed = null;
        SharedData.instance.topContent = null;
        SharedData.instance.currentStation = null;
        SharedData.instance.playing = false;
        RadioServiceConnector.service = null;
        RadioServiceConnector.instance = null;
        RadioServiceConnector.pausedForAd = false;
    }

    @Override
    protected void after() {
        for (ActivityController<?> activity : activities) {
            activity.pause().stop();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // no image of this test may arrive in the next one
        Glide.tearDown();
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves the folder on the port of the app's settings. */
    public void serve(String folder) throws IOException {
        Uri storage = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.storage_url));
        server = StubServer.start(new File(folder), storage.getPort());
    }

    /** Idles the main looper until done holds, for at most about ten seconds. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Launches Splash, answers the consent form (if asked) with the given button, and returns what
     * Splash started once it finished or showed a message.
     */
    public Intent runSplash(int consentButton) {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        activities.add(controller);
        Splash splash = controller.get();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null || splash.isFinishing()
                || ShadowToast.getLatestToast() != null);
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        if (consent != null) {
            consent.getButton(consentButton).performClick();
        }
        idleUntil(() -> splash.isFinishing() || ShadowToast.getLatestToast() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The whole start: Splash into MainActivity, with personalized ads chosen. */
    public MainActivity start() {
        return main(runSplash(AlertDialog.BUTTON_POSITIVE));
    }

    /** Builds MainActivity from the intent that started it. */
    public MainActivity main(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activities.add(controller);
        idleUntil(() -> !controller.get().getSupportFragmentManager().getFragments().isEmpty());
        return controller.get();
    }

    /** What ContentLoader and RadioLoader keep of the stub data, without the downloads. */
    public static void loadData() throws IOException {
        SharedData.instance.appData = new Gson().fromJson(read("stubs/data/storage/content.json"), ContentCategories.class);
        ActionHelper.categorizeContent();
        SharedData.instance.radioData = new Gson().fromJson(read("stubs/data/storage/radio.json"), RadioStationList.class);
    }

    public static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
    }

    /** MainActivity on the stub data, as the loaders leave it. */
    public MainActivity home() throws IOException {
        loadData();
        return main(null);
    }

    /** Picks a drawer item of the activity. */
    public static void select(MainActivity activity, int itemId) {
        activity.onNavigationItemSelected(activity.getNavigationView().getMenu().findItem(itemId));
        top(activity);
    }

    /** A view of a list's row. */
    public static View row(MainActivity activity, int listId, int position, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    public static int count(MainActivity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The next activity the app started. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The fragment on top of MainActivity's container. */
    public static Fragment top(MainActivity activity) {
        idleUntil(() -> false == activity.getSupportFragmentManager().executePendingTransactions());
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }
}
