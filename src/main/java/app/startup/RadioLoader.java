package app.startup;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.gson.Gson;

import android.app.Activity;
import android.widget.Toast;

import app.ads.model.RadioStationList;
import common.storage.Storage;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Success listener that reads a downloaded radio file as UTF-8 JSON, stores the parsed list in
 * SharedData's radioData and caches the raw text under "radio_application". Unlike ContentLoader
 * it never navigates; success is silent. Parse or other runtime errors toast their message, and
 * any failure also shows an internet-required toast.
 */
public final class RadioLoader implements OnSuccessListener {
    public final Activity activity;
    public final File file;

    @Override
    public final void onSuccess(Object o) {
        Activity activity = this.activity;
        File file = this.file;
        boolean loaded = false;

        try {
            InputStream is = new FileInputStream(file);
            // The buffer is sized by available() and filled with a single read.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            String utf8 = new String(buffer, StandardCharsets.UTF_8);
            SharedData.instance.radioData = new Gson().fromJson(utf8, RadioStationList.class);
            // Cached only after parsing succeeded, so the stored text was parsed at least once.
            Storage.putString("radio_application", utf8);

            loaded = true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        if (!loaded) {
            Toast.makeText(activity, activity.getString(R.string.internet_required), Toast.LENGTH_LONG).show();
        }
    }

    public RadioLoader(Activity activity, File file) {
        this.activity = activity;
        this.file = file;
    }
}
