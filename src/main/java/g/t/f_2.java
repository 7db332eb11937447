package g.t;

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
public final class f_2 {
    public static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationManager.appContext);
    }

    public static String u(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void W(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void V(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static ArrayList<String> o(String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray stored = new JSONArray(preferences().getString(key, "[]"));
            for (int index = 0; index < stored.length(); index++) {
                list.add(stored.getString(index));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void O(String key, ArrayList<String> list) {
        W(key, new JSONArray(list).toString());
    }
}
