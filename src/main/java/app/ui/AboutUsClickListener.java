/*
 * Routes clicks from the about screen to one of three actions chosen by a fixed index: opening the
 * website through ActionHelper, viewing the privacy policy in an external app, or building and
 * loading the ad consent form. The owner is cast to AboutUsFragment in every branch. The consent
 * branch stores the built form on that fragment so that ConsentListener can show it once loading
 * finishes.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.startup.ActionHelper;

import com.google.ads.consent.ConsentForm;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public final class AboutUsClickListener implements View.OnClickListener {

    /**
     * Selects the action: 0 opens the website, 1 views the privacy policy and 2 opens the consent
     * form. AboutUsFragment passes exactly these values.
     */
    public final int index;
    /**
     * Held as Object but cast to AboutUsFragment on every click, so any other owner throws
     * ClassCastException.
     */
    public final Object owner;

    public AboutUsClickListener(final int index, final Object owner) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.index) {
            case 0 :
                final Context context = ((AboutUsFragment)this.owner).getContext();
                Objects.requireNonNull(context);
                ActionHelper.openWebsite(context);
                return;
            case 1 :
                final Context policyContext = ((AboutUsFragment)this.owner).getContext();
                Objects.requireNonNull(policyContext);
                Uri policyUri = Uri.parse("https://policies.example/privacy");
                Intent intent = new Intent("android.intent.action.VIEW", policyUri);
                try {
                    // Thrown when no installed app handles ACTION_VIEW for this address; the
                    // exception is logged and the click is dropped instead of crashing.
                    policyContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return;
            case 2 :
                final AboutUsFragment aboutUsFragment = (AboutUsFragment)this.owner;
                Objects.requireNonNull(aboutUsFragment);
                URL privacyUrl = null;
                try {
                    privacyUrl = new URL("https://policies.example/privacy");
                } catch (MalformedURLException e) {
                }
                // Both the personalized and the non-personalized ad options are offered. The form
                // is assigned to the fragment field before load() starts, because
                // ConsentListener.onConsentFormLoaded reads that field to call show().
                ConsentForm.Builder builder = new ConsentForm.Builder(aboutUsFragment.getContext(), privacyUrl);
                builder.withListener(new ConsentListener(aboutUsFragment));
                builder.withPersonalizedAdsOption();
                builder.withNonPersonalizedAdsOption();
                (aboutUsFragment.consentForm = builder.build()).load();
                return;
            default:
                throw null;
        }
    }
}
