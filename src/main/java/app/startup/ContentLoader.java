package app.startup;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.ads.AdsManager;
import app.ads.model.ContentCategories;
import common.storage.Storage;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Success listener that reads a downloaded content file as UTF-8 JSON, parses it into SharedData's
 * appData, caches the raw text under "content_application" and builds the derived lists. On
 * success it either hands navigation to an interstitial ad or opens MainActivity at once. On any
 * failure it shows an internet-required toast and stays on the current screen.
 */
public final class ContentLoader implements OnSuccessListener {
    public final Activity activity;
    public final File contentFile;

    @Override
    public final void onSuccess(Object o) {
        Activity activity = this.activity;
        File contentFile = this.contentFile;
        boolean loaded = false;

        try {
            InputStream is = new FileInputStream(contentFile);
            // The buffer is sized by available() and filled with one read, which treats the whole
            // file as readable in a single call.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            String utf8 = new String(buffer, StandardCharsets.UTF_8);
            SharedData.instance.appData = new Gson().fromJson(utf8, ContentCategories.class);
            // The raw text is cached only after parsing succeeded, so CachedContentFallback never
            // reads a copy that failed here.
            Storage.putString("content_application", utf8);

            ActionHelper.categorizeContent();

            loaded = true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        if (loaded) {
            // Reparses the cached string and replaces appData with an equal new object; the
            // derived lists built above are kept.
            String apiContent = Storage.getString("content_application", null);
            ContentCategories categories = new Gson().fromJson(apiContent, ContentCategories.class);
            SharedData.instance.appData = categories;

            // When an interstitial is available, MainActivity is opened by InterstitialAdHandler's
            // callbacks instead of here.
            if (AdsManager.interstitialAvailable) {
                AdsManager.interstitialAd.setAdListener(new InterstitialAdHandler(activity));
                AdsManager.interstitialAd.loadAd(AdsManager.getAdRequest());
            } else {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.internet_required), Toast.LENGTH_LONG).show();
        }
    }

    public ContentLoader(Activity activity, File contentFile) {
        this.activity = activity;
        this.contentFile = contentFile;
    }
}
