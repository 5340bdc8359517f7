package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's key-value settings (the SD-card grant and its path). */
public class Prefs {
    public static Store store;

    public static Store from(Context context) {
        return new Store(context.getApplicationContext());
    }

    public static void init(Store s) {
        store = s;
    }

    /** Stores the value; null removes the key. */
    public static void put(String key, String value) {
        SharedPreferences.Editor editor = store.preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    public static String get(String key) {
        return store == null ? null : store.preferences().getString(key, null);
    }

    public static class Store {
        private final Context context;
        private SharedPreferences preferences;

        Store(Context context) {
            this.context = context;
        }

        SharedPreferences preferences() {
            if (preferences == null) {
                preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            }
            return preferences;
        }

        /** Removes every key. */
        public void clear() {
            preferences().edit().clear().apply();
        }

        /** Drops the open preferences; the next call opens them again. */
        public void destroy() {
            preferences = null;
        }
    }
}
