/*
 * Tests of the navigation drawer and the about screen. Each drawer entry is chosen through
 * AppHost.select, and the test checks the intent started, the error toast shown when no app
 * handles it, or the fragment and back stack that result. The about tests reach the consent dialog
 * and the ad settings held in static AdsManager fields.
 */
package com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.ads.AdsManager;
import app.ui.AboutUsFragment;
import app.ui.HomeFragment;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class DrawerTest {
    @Rule
    public final AppHost host = new AppHost();
    MainActivity main;

    @Before
    public void openHome() throws Exception {
        // The static consentRequired flag is set before the activity starts so the app runs as if
        // consent applies. One test clears it again later.
        AdsManager.consentRequired = true;
        main = host.home();
    }

    @Test
    public void shareRateMoreAppsAndHomeOpenWhatTheySay() {
        AppHost.select(main, R.id.nav_share);
        // Share opens a chooser, and the wrapped intent's text ends with the store details query
        // for this package.
        Intent share = AppHost.next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + BuildConfig.APPLICATION_ID));
        AppHost.select(main, R.id.rate_app);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID), AppHost.next().getData());
        AppHost.select(main, R.id.more_apps);
        assertEquals(Uri.parse("https://moreapps.example/apps"), AppHost.next().getData());

        // Choosing home after about puts a home fragment on top again, and the back stack then
        // holds two entries beyond the first.
        AppHost.select(main, R.id.about_us);
        AppHost.select(main, R.id.nav_home);
        assertTrue(AppHost.top(main) instanceof HomeFragment);
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount() - 1);
    }

    @Test
    public void withNoAppForALinkTheDrawerSaysSo() {
        // With checkActivities on, Robolectric throws for intents that no activity resolves, so
        // the drawer's error toast path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppHost.select(main, R.id.rate_app);
        assertEquals(main.getString(R.string.rate_app_error), ShadowToast.getTextOfLatestToast());
        AppHost.select(main, R.id.more_apps);
        assertEquals(main.getString(R.string.more_apps_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsOpensTheWebsiteThePolicyAndTheConsentFormAgain() {
        AppHost.select(main, R.id.about_us);
        main.findViewById(R.id.website).performClick();
        assertEquals(Uri.parse("https://guiatv.example/"), AppHost.next().getData());
        main.findViewById(R.id.tos_title).performClick();
        assertEquals(Uri.parse("https://policies.example/privacy"), AppHost.next().getData());

        // Starts from personalized ads so that the effect of the negative button can be seen.
        AdsManager.personalizedAds = true;
        main.findViewById(R.id.consent_title).performClick();
        // The consent dialog appears asynchronously, so the test idles until it exists.
        AppHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Declining turns personalization off and rebuilds the shared ad request with npa set to
        // "1", which is AdMob's flag for non-personalized ads.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdsManager.personalizedAds);
        assertEquals("1", AdsManager.adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void aboutUsHidesTheConsentWhenItWasNeverAsked() {
        // Clearing the flag before the about screen is built is enough to hide the consent card.
        AdsManager.consentRequired = false;
        AppHost.select(main, R.id.about_us);
        assertEquals(View.GONE, ((AboutUsFragment) AppHost.top(main)).consentCard.getVisibility());
    }
}
