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
import app.ui.SliderFragment2;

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
        AppHost.loadData();
        AdsManager.loaded = true;
        main = host.main(null);
    }

    void select(int itemId) {
        main.onNavigationItemSelected(main.getNavigationView().getMenu().findItem(itemId));
        AppHost.top(main);
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void shareRateMoreAppsAndHomeOpenWhatTheySay() {
        select(R.id.nav_share);
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + BuildConfig.APPLICATION_ID));
        select(R.id.rate_app);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID), next().getData());
        select(R.id.more_apps);
        assertEquals(Uri.parse("https://moreapps.example/apps"), next().getData());

        select(R.id.about_us);
        select(R.id.nav_home);
        assertTrue(AppHost.top(main) instanceof SliderFragment2);
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount() - 1);
    }

    @Test
    public void withNoAppForALinkTheDrawerSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        select(R.id.rate_app);
        assertEquals(main.getString(R.string.rate_app_error), ShadowToast.getTextOfLatestToast());
        select(R.id.more_apps);
        assertEquals(main.getString(R.string.more_apps_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsOpensTheWebsiteThePolicyAndTheConsentFormAgain() {
        select(R.id.about_us);
        main.findViewById(R.id.website).performClick();
        assertEquals(Uri.parse("https://guiatv.example/"), next().getData());
        main.findViewById(R.id.tos_title).performClick();
        assertEquals(Uri.parse("https://policies.example/privacy"), next().getData());

        AdsManager.personalizedAds = true;
        main.findViewById(R.id.consent_title).performClick();
        AppHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdsManager.personalizedAds);
        assertEquals("1", AdsManager.adRequest.networkExtras.values().iterator().next().getString("npa"));
    }

    @Test
    public void aboutUsHidesTheConsentWhenItWasNeverAsked() {
        AdsManager.loaded = false;
        select(R.id.about_us);
        assertEquals(View.GONE, ((AboutUsFragment) AppHost.top(main)).consentCard.getVisibility());
    }
}
