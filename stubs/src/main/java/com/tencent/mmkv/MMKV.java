// Working replacement for Tencent MMKV (whose native store cannot load here): the same key-value
// calls over SharedPreferences. A Parcelable is stored as its Parcel bytes in Base64; a value read
// back under another type gives the default, as MMKV's untyped store would.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

public class MMKV {

    private static final String DEFAULT_MMAP_ID = "mmkv.default";

    @Nullable
    private static Context appContext;
    @Nullable
    private static MMKV defaultInstance;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Returns the folder the stores live in (here, the app's shared_prefs folder). */
    public static String initialize(Context context) {
        synchronized (MMKV.class) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (appContext != app) {
                appContext = app;
                defaultInstance = null;
            }
        }
        return context.getApplicationInfo().dataDir + "/shared_prefs";
    }

    public static MMKV defaultMMKV() {
        synchronized (MMKV.class) {
            if (appContext == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            if (defaultInstance == null) {
                defaultInstance = new MMKV(appContext.getSharedPreferences(DEFAULT_MMAP_ID, Context.MODE_PRIVATE));
            }
            return defaultInstance;
        }
    }

    /**
     * Each encode returns true at once while apply() writes in the background, so a failed write
     * is never reported; MMKV returns the outcome of its own write.
     */
    public boolean encode(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, @Nullable String value) {
        if (value == null) {
            removeValueForKey(key);
        } else {
            preferences.edit().putString(key, value).apply();
        }
        return true;
    }

    public boolean encode(String key, @Nullable Set<String> value) {
        if (value == null) {
            removeValueForKey(key);
        } else {
            preferences.edit().putStringSet(key, new HashSet<>(value)).apply();
        }
        return true;
    }

    public boolean encode(String key, @Nullable Parcelable value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            String base64 = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            preferences.edit().putString(key, base64).apply();
        } finally {
            parcel.recycle();
        }
        return true;
    }

    @Nullable
    public String decodeString(String key) {
        return decodeString(key, null);
    }

    @Nullable
    public String decodeString(String key, @Nullable String defaultValue) {
        try {
            return preferences.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Nullable
    public Set<String> decodeStringSet(String key) {
        try {
            Set<String> set = preferences.getStringSet(key, null);
            return set == null ? null : new HashSet<>(set);
        } catch (ClassCastException e) {
            return null;
        }
    }

    @Nullable
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String base64 = decodeString(key);
        if (base64 == null) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(base64, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
            return tClass.cast(creator.createFromParcel(parcel));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no public static CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            return preferences.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Nullable
    public String getString(String key, @Nullable String defValue) {
        return decodeString(key, defValue);
    }

    public MMKV putString(String key, @Nullable String value) {
        encode(key, value);
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    public void removeValueForKey(String key) {
        preferences.edit().remove(key).apply();
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }
}
