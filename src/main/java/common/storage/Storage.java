/*
 * Static helpers over the default SharedPreferences of ApplicationManager.appContext, looked up on
 * each call, so appContext must be set before the first call. Writes use apply, which updates
 * memory at once and the disk in the background.
 */
package common.storage;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talvelin.comovercanalestvenhdgratisonlineverenespanolguia.application.ApplicationManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The app's preference store: the default SharedPreferences of the application. A list is kept
 * as a JSON array of strings, in order.
 */
public final class Storage {
    public static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationManager.appContext);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static ArrayList<String> getOptionString(String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            // A missing key reads as [], so the result is an empty list. A JSONException is
            // printed rather than thrown, and the list is returned as far as it was filled.
            JSONArray stored = new JSONArray(preferences().getString(key, "[]"));
            for (int index = 0; index < stored.length(); index++) {
                list.add(stored.getString(index));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void putOptionString(String key, ArrayList<String> list) {
        // The list is stored in order as one JSON string, so [a, b] comes back from
        // getOptionString as [a, b].
        putString(key, new JSONArray(list).toString());
    }
}
