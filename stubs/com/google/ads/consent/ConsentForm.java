// Stand-in for the consent SDK's consent form: no consent server; a plain AlertDialog with the
// enabled choices that stores the answer in ConsentInformation and tells the listener.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    private final Builder builder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Loads the form: reports loaded on the main looper. */
    public void load() {
        // This stub always reports loaded on a later main-looper turn and never calls
        // onConsentFormError. The real consent SDK fetches the form over the network and can fail.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) {
                    builder.listener.onConsentFormLoaded();
                }
            }
        });
    }

    /** Shows the form and reports it opened. */
    public void show() {
        String message = "Usamos anuncios para mantener esta aplicación gratuita. "
                + "Elige qué tipo de anuncios quieres ver.";
        if (builder.privacyUrl != null) {
            message += "\n\nPolítica de privacidad: " + builder.privacyUrl;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Tu privacidad")
                .setMessage(message)
                .setCancelable(false);
        if (builder.personalizedOption) {
            dialog.setPositiveButton("Anuncios personalizados", new ChoiceListener(ConsentStatus.PERSONALIZED));
        }
        if (builder.nonPersonalizedOption) {
            dialog.setNegativeButton("Anuncios no personalizados", new ChoiceListener(ConsentStatus.NON_PERSONALIZED));
        }
        dialog.show();
        if (builder.listener != null) {
            builder.listener.onConsentFormOpened();
        }
    }

    private final class ChoiceListener implements DialogInterface.OnClickListener {
        private final ConsentStatus status;

        ChoiceListener(ConsentStatus status) {
            this.status = status;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            ConsentInformation.getInstance(builder.context).setConsentStatus(status);
            if (builder.listener != null) {
                // userPrefersAdFree is always FALSE here because this stub offers no ad-free
                // choice.
                builder.listener.onConsentFormClosed(status, Boolean.FALSE);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalizedOption;
        private boolean nonPersonalizedOption;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            this.personalizedOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            this.nonPersonalizedOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
