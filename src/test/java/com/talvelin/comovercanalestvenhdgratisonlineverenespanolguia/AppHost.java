package com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.MainActivity;
import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.activities.Splash;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.server.StubServer;

/**
 * The host's part, for the tests and the start: the stub server on a folder of data, the main
 * looper idled while downloads run on other threads, and the activity that Splash started built
 * from its intent, as Android would.
 */
public final class AppHost {
    /** Serves the folder on the port of the app's settings. */
    public static HttpServer serve(String folder) throws IOException {
        Uri storage = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.storage_url));
        return StubServer.start(new File(folder), storage.getPort());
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

    /** Launches Splash, answers the consent form with the given button, returns what Splash started. */
    public static Intent runSplash(int consentButton) {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null || splash.isFinishing()
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        if (consent != null) {
            consent.getButton(consentButton).performClick();
        }
        idleUntil(() -> splash.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The whole start: Splash into MainActivity, with personalized ads chosen. */
    public static MainActivity start() {
        Intent main = runSplash(AlertDialog.BUTTON_POSITIVE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idleUntil(() -> false == activity.getSupportFragmentManager().getFragments().isEmpty());
        return activity;
    }
}
