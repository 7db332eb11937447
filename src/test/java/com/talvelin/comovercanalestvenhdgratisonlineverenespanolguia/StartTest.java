/*
 * Robolectric tests drive the app's startup through AppHost and check what it leaves behind. Each
 * test first gives the host a folder of data through serve. It then either starts straight into
 * MainActivity or runs the splash screen, answering the consent dialog with a chosen button. The
 * test then checks the static state left in AdsManager, AdsConfig and SharedData, and the views of
 * the activity it reaches. The data helper copies only the named files of stubs/data into a
 * temporary folder, so a test can leave out the ads codes, the content or the radio list.
 */
package com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdsManager;
import app.ads.config.AdsConfig;
import app.startup.SharedData;
import common.storage.Storage;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.application.ApplicationManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class StartTest {
    @Rule
    public final AppHost host = new AppHost();
    /**
     * JUnit gives each test a fresh root folder and deletes it afterwards, so copies made by data
     * never leak between tests.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** A copy of the stub data with only the given files. */
    String data(String... files) throws Exception {
        // Each name keeps its relative folder. For example, "storage/radio.json" lands at
        // root/storage/radio.json.
        for (String file : files) {
            File target = new File(folder.getRoot(), file);
            // Files.copy does not create parent folders, so the storage folder must exist first or
            // the copy fails.
            target.getParentFile().mkdirs();
            // Files.copy throws if the target already exists, so naming the same file twice fails
            // the test.
            Files.copy(new File("stubs/data", file).toPath(), target.toPath());
        }
        // The root folder is returned rather than a file, so serve gets a folder laid out like
        // stubs/data that holds only the chosen files.
        return folder.getRoot().getPath();
    }

    @Test
    public void startsThroughAdsCodesConsentAndDownloadsIntoMainActivity() throws Exception {
        host.serve("stubs/data");
        MainActivity main = host.start();
        // These expected values match the full stub data served above.
        assertEquals("stub-interstitial-0001", AdsManager.adsCodes.getInterstitialId());
        assertTrue(AdsManager.consentRequired);
        assertTrue(AdsManager.personalizedAds);
        assertEquals(3, SharedData.instance.appData.getContentCategories().size());
        assertEquals(3, SharedData.instance.radioData.getRadioStations().size());
        assertEquals("Inicio", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertNotNull(main.getNavigationView().getMenu().findItem(R.id.nav_radio));
        // the interstitial was shown and closed on the way in
        assertFalse(AdsManager.adAllowed);
    }

    @Test
    public void choosingNonPersonalizedAdsAsksForNonPersonalizedRequests() throws Exception {
        host.serve("stubs/data");
        // In the stub consent form the negative button is the non-personalized choice. The intent
        // that runSplash returns is handed on to main.
        host.main(host.runSplash(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(AdsManager.personalizedAds);
        // A non-personalized request carries "npa" set to "1" in the extras keyed by AdMobAdapter.
        assertEquals("1", AdsManager.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void withoutAdsCodesAndContentItFallsBackToTheStoredContent() throws Exception {
        // Only the radio list is served, so the ads codes and the content cannot be had. runSplash
        // returns no next intent and shows the internet_required toast instead.
        host.serve(data("storage/radio.json"));
        assertNull(host.runSplash(AlertDialog.BUTTON_POSITIVE));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.internet_required), ShadowToast.getTextOfLatestToast());
        assertNull(AdsManager.adsCodes);

        // The recorded toasts are cleared so the second run starts with none.
        ShadowToast.reset();
        // Content is seeded in storage under "content_application". The second run still has no
        // served content, but it now finds stored content and goes on to MainActivity.
        Storage.putString("content_application", AppHost.read("stubs/data/storage/content.json"));
        Intent next = host.runSplash(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Index 1 is the second category of the stored content.
        assertEquals("Deportes", SharedData.instance.appData.getContentCategories().get(1).getCategoryName());
    }

    @Test
    public void theRadioItemsGoWhenTheRadioListCannotBeHad() throws Exception {
        // Leaving radio.json out makes radio disabled. The radio entries then disappear from both
        // the drawer menu and the toolbar menu.
        host.serve(data("ads_codes.json", "storage/content.json"));
        MainActivity main = host.start();
        assertFalse(AdsConfig.radioEnabled);
        assertNull(main.getNavigationView().getMenu().findItem(R.id.nav_radio));
        assertNull(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.radio));
    }

    @Test
    public void theBannerShowsWhenTheCodesHaveOne() throws Exception {
        host.serve("stubs/data");
        MainActivity main = host.start();
        // The banner is expected as the first child of the adView container. Any other view there
        // fails the cast.
        AdView banner = (AdView) ((ViewGroup) main.findViewById(R.id.adView)).getChildAt(0);
        assertNotNull(banner);
    }

    @Test
    public void theApplicationKeepsItsContextAndStartsFirebase() {
        // Nothing is served or started here, so these checks cover only what application startup
        // under the test runner already did.
        assertEquals(RuntimeEnvironment.getApplication(), ApplicationManager.appContext);
        assertNotNull(FirebaseApp.getInstance());
        assertTrue(FirebaseMessaging.getInstance().isAutoInitEnabled());
    }
}
