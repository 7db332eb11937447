package app.startup;

import com.google.android.gms.tasks.OnFailureListener;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.ads.model.ContentCategories;
import common.storage.Storage;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;

/**
 * Failure listener that falls back to content JSON cached earlier by ContentLoader under
 * "content_application". If a cached copy exists it becomes SharedData's appData and the app moves
 * on to MainActivity; otherwise it shows a message that internet is required. It does not call
 * categorizeContent, so the derived lists keep their previous values.
 */
public final class CachedContentFallback implements OnFailureListener {
    public final Activity activity;

    @Override
    public final void onFailure(Exception exception) {
        Activity activity = this.activity;
        String cached = Storage.getString("content_application", null);
        if (cached != null) {
            ContentCategories categories = new Gson().fromJson(cached, ContentCategories.class);
            SharedData.instance.appData = categories;
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing removes the startup screen so that Back from MainActivity does not return
            // to it.
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getString(R.string.internet_required), Toast.LENGTH_LONG).show();
        }
    }

    public CachedContentFallback(Activity activity) {
        this.activity = activity;
    }
}
