package app.startup;

import a.g.e.i_2;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.ads.model.ContentCategories;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.R;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;

public final class CachedContentFallback implements a.g.b.c.l.f_2 {
    public final Activity activity;

    @Override
    public final void d(Exception exception) {
        Activity activity = this.activity;
        String cached = g.t.f_2.u("content_application", null);
        if (cached != null) {
            ContentCategories categories = new i_2().b(cached, ContentCategories.class);
            SharedData.instance.appData = categories;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getString(R.string.internet_required), Toast.LENGTH_LONG).show();
        }
    }

    public CachedContentFallback(Activity activity) {
        this.activity = activity;
    }
}
