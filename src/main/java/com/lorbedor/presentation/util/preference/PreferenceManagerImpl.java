/*
 * Stores app settings for the presentation layer in one private SharedPreferences file named
 * "key", and stores larger JSON text as separate files in the app cache directory. The plain
 * get/put calls go straight to SharedPreferences, while the getJson/putJson family reads and
 * writes <cacheDir>/<key>.json and uses Gson to turn the text into objects. Each u-prefixed method
 * first asks the shared GlobalEntity whether a current user exists, then puts that user's
 * contactId in front of the key, so per-user values sit beside global ones in the same stores.
 * Callers normally get the single shared instance through getInstance.
 */
package com.lorbedor.presentation.util.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Set;

public class PreferenceManagerImpl implements IPreferenceManager {

    /**
     * Name of the SharedPreferences file opened in the constructor; every key used by every
     * method, global or per-user, lands in this one file.
     */
    private static final String KEY = "key";
    private final SharedPreferences mPreferences;
    /**
     * Volatile so that the unlocked read in getInstance sees a fully built object once another
     * thread has published it.
     */
    private static volatile PreferenceManagerImpl instance;
    /**
     * Declared as Object but only used in string concatenation, where it adds ".json"; for example
     * key "settings" maps to settings.json in the cache directory.
     */
    private final static Object JSON_EXT = ".json";
    private Context mContext;
    /**
     * Source of the current user, queried on every u-prefixed call, so a change of user there
     * changes which prefixed keys are read and written.
     */
    private final GlobalEntity mGlobalEntity;

    /**
     * The first call creates the instance under the class lock; later calls return that instance
     * and ignore both arguments, so a different GlobalEntity passed afterwards has no effect.
     */
    public static PreferenceManagerImpl getInstance(Context context, GlobalEntity globalEntity) {
        if (instance == null) {
            synchronized (PreferenceManagerImpl.class) {
                if (instance == null) {
                    instance = new PreferenceManagerImpl(context, globalEntity);
                }
            }
        }
        return instance;
    }

    public PreferenceManagerImpl(Context context, GlobalEntity globalEntity) {
        mPreferences = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        // Only the application context is kept, so the long-lived singleton does not hold on to
        // whatever Activity or Service was passed in.
        mContext = context.getApplicationContext();
        mGlobalEntity = globalEntity;
    }

    @Override
    public boolean get(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    @Override
    public int get(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    @Override
    public long get(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    @Override
    public float get(String key, float defValue) {
        return mPreferences.getFloat(key, defValue);
    }

    @Override
    public String get(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    @Override
    public String getJson(String key, String defValue) {
        String jsonString = getJsonStringFromJsonFile(key);
        if (!TextUtils.isEmpty(jsonString)) {
            return jsonString;
        } else {
            return defValue;
        }
    }

    @Override
    public <T> T getJson(String key, final Class<T> type) {
        String result = getJsonStringFromJsonFile(key);
        if (!TextUtils.isEmpty(result)) {
            // Gson maps the JSON onto the given class; malformed text makes fromJson throw rather
            // than return null.
            Gson gson = new Gson();
            return gson.fromJson(result, type);
        } else {
            return null;
        }
    }

    /**
     * Reads the whole cache file for key into memory and returns it as text decoded with the
     * platform default charset, or null when the file is absent or reading fails.
     */
    private String getJsonStringFromJsonFile(String key) {
        File file = new File(mContext.getCacheDir(), key + JSON_EXT);
        if (!file.exists()) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        FileInputStream in = null;
        try {
            try {
                in = new FileInputStream(file);
                FileChannel channel = in.getChannel();
                // Each loop pass reads at most 8192 bytes; after clear() the position is back at
                // 0, so the new bytes always sit at indices 0 to len-1 of the backing array. A
                // 20000-byte file takes three passes of 8192, 8192 and 3616 bytes.
                ByteBuffer buffer = ByteBuffer.allocate(8192);
                int len;
                while ((len = channel.read(buffer)) != -1) {
                    buffer.flip();
                    bos.write(buffer.array(), 0, len);
                    buffer.clear();
                }
                return bos.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            // The finally block also runs after the return inside try, so the stream is closed on
            // both the success path and the error path.
            if (in != null) {
                try {
                    in.close();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public <T> List<T> getJsonList(String key, final Class<T> type) {
        String jsonString = getJsonStringFromJsonFile(key);
        if (!TextUtils.isEmpty(jsonString)) {
            Gson gson = new Gson();
            // Gson needs the full generic type to build elements of type T; with a raw List it
            // would produce generic maps instead. This anonymous ParameterizedType describes
            // List<type> with no owner type.
            Type typeT = new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return new Type[]{type};
                }

                public Type getRawType() {
                    return List.class;
                }

                public Type getOwnerType() {
                    return null;
                }
            };
            return gson.fromJson(jsonString, typeT);
        } else {
            return null;
        }
    }

    @Override
    public Set<String> get(String key, Set<String> defValue) {
        // Returns the set held by SharedPreferences, which Android says must not be modified, so
        // callers should copy it before changing it.
        return mPreferences.getStringSet(key, defValue);
    }

    @Override
    public void put(String key, boolean value) {
        // apply() updates the in-memory map at once and writes to disk in the background, so the
        // put methods return before the data is on disk.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void put(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    @Override
    public void put(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    @Override
    public void put(String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }

    @Override
    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    @Override
    public void put(String key, Set<String> value) {
        mPreferences.edit().putStringSet(key, value).apply();
    }

    @Override
    public void putJson(String key, String value) {
        // Builds the same path that getJsonStringFromJsonFile reads, so a key written here is
        // found by getJson with the same key.
        String fileName = mContext.getCacheDir() + File.separator + key + JSON_EXT;
        FileWriter fw = null;
        try {
            // Append is false, so an existing file is truncated and replaced rather than extended.
            fw = new FileWriter(fileName, false);
            fw.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                {
                    try {
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void delete(String key) {
        // Only the SharedPreferences entry is removed; a cache JSON file with the same key stays
        // in place.
        mPreferences.edit().remove(key).apply();
    }

    @Override
    public void putByCommit(String key, boolean value) {
        // commit() writes to disk synchronously on the calling thread; its boolean success result
        // is dropped here.
        mPreferences.edit().putBoolean(key, value).commit();
    }

    @Override
    public void putByCommit(String key, int value) {
        mPreferences.edit().putInt(key, value).commit();
    }

    @Override
    public void putByCommit(String key, long value) {
        mPreferences.edit().putLong(key, value).commit();
    }

    @Override
    public void putByCommit(String key, float value) {
        mPreferences.edit().putFloat(key, value).commit();
    }

    @Override
    public void putByCommit(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    @Override
    public void putByCommit(String key, Set<String> value) {
        mPreferences.edit().putStringSet(key, value).commit();
    }

    @Override
    public void deleteByCommit(String key) {
        mPreferences.edit().remove(key).commit();
    }

    @Override
    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    @Override
    public boolean uGet(String key, boolean defValue) {
        // With no current user the stored value is never read and defValue comes back unchanged.
        // Otherwise the key is the contactId joined to key with no separator: contactId "7" and
        // key "theme" read "7theme".
        return checkCurUserExit() ? mPreferences.getBoolean(getUserKeyPrefix() + key,
                defValue) : defValue;
    }

    @Override
    public int uGet(String key, int defValue) {
        return checkCurUserExit() ? mPreferences.getInt(getUserKeyPrefix() + key,
                defValue) : defValue;
    }

    @Override
    public long uGet(String key, long defValue) {
        return checkCurUserExit() ? mPreferences.getLong(getUserKeyPrefix() + key,
                defValue) : defValue;
    }

    @Override
    public float uGet(String key, float defValue) {
        return checkCurUserExit() ? mPreferences.getFloat(getUserKeyPrefix() + key,
                defValue) : defValue;
    }

    @Override
    public String uGet(String key, String defValue) {
        return checkCurUserExit() ? mPreferences.getString(getUserKeyPrefix() + key,
                defValue) : defValue;
    }

    @Override
    public String uGetJson(String key, String defValue) {
        // Reuses getJson on the prefixed name, so the per-user file is
        // <cacheDir>/<contactId><key>.json.
        return checkCurUserExit() ? getJson(getUserKeyPrefix() + key, defValue) : defValue;
    }

    @Override
    public <T> T uGetJson(String key, final Class<T> type) {
        return checkCurUserExit() ? getJson(getUserKeyPrefix() + key, type) : null;
    }

    @Override
    public <T> List<T> uGetJsonList(String key, final Class<T> type) {
        return checkCurUserExit() ? getJsonList(getUserKeyPrefix() + key, type) : null;
    }

    @Override
    public Set<String> uGet(String key, Set<String> defValue) {
        return checkCurUserExit() ? mPreferences.getStringSet(getUserKeyPrefix() + key,
                defValue) : defValue;
    }

    @Override
    public void uPut(String key, boolean value) {
        // Writes are silently skipped when there is no current user, so a value put at that time
        // is not stored anywhere.
        if (checkCurUserExit()) {
            mPreferences.edit().putBoolean(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, int value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putInt(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, long value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putLong(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, float value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putFloat(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, String value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putString(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPut(String key, Set<String> value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putStringSet(getUserKeyPrefix() + key, value).apply();
        }
    }

    @Override
    public void uPutJson(String key, String value) {
        if (checkCurUserExit()) {
            // Goes through putJson, so the prefixed JSON file is written with no further check.
            putJson(getUserKeyPrefix() + key, value);
        }
    }

    @Override
    public void uDelete(String key) {
        if (checkCurUserExit()) {
            mPreferences.edit().remove(getUserKeyPrefix() + key).apply();
        }
    }

    /**
     * Like uPut, the ByCommit variants check for a current user and drop the call when there is
     * none. They read contactId from whatever getCurUser returns.
     */
    @Override
    public void uPutByCommit(String key, boolean value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putBoolean(getUserKeyPrefix() + key, value).commit();
        }
    }

    @Override
    public void uPutByCommit(String key, int value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putInt(getUserKeyPrefix() + key, value).commit();
        }
    }

    @Override
    public void uPutByCommit(String key, long value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putLong(getUserKeyPrefix() + key, value).commit();
        }
    }

    @Override
    public void uPutByCommit(String key, float value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putFloat(getUserKeyPrefix() + key, value).commit();
        }
    }

    @Override
    public void uPutByCommit(String key, String value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putString(getUserKeyPrefix() + key, value).commit();
        }
    }

    @Override
    public void uPutByCommit(String key, Set<String> value) {
        if (checkCurUserExit()) {
            mPreferences.edit().putStringSet(getUserKeyPrefix() + key, value).commit();
        }
    }

    @Override
    public void uDeleteByCommit(String key) {
        if (checkCurUserExit()) {
            mPreferences.edit().remove(getUserKeyPrefix() + key).commit();
        }
    }

    @Override
    public boolean uContains(String key) {
        // Short-circuits: with no current user the preferences are not touched and the answer is
        // false.
        return checkCurUserExit() && mPreferences.contains(getUserKeyPrefix() + key);
    }

    @Override
    public void logout() {
        // The three keys are overwritten with empty or false values rather than removed, so
        // contains() still returns true for them afterwards; per-user keys and cache JSON files
        // are left as they are.
        put("last_login_account_pwd", "");
        put("last_select_apk", "");
        put("first_load_apk", false);
    }

    @Override
    public void clear() {
        // Removes every entry in the preferences file, global and per-user alike, but leaves the
        // cache JSON files.
        mPreferences.edit().clear().apply();
    }

    private String getUserKeyPrefix() {
        // Used as a raw string prefix with nothing added, so each stored name is the contactId
        // followed directly by the caller's key.
        return mGlobalEntity.getCurUser().contactId;
    }

    private boolean checkCurUserExit() {
        // Dereferences the result of getCurUser() directly and relies on its isNull() to report
        // that there is no current user; every u-prefixed method is gated on this check.
        return !mGlobalEntity.getCurUser().isNull();
    }

}
