package com.lorbedor.presentation.ui.preview;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands large data from one screen to the next under a key: the caller saves it, the screen it
 * starts reads it. Held until the key is saved again, so the screen gets what its caller handed it
 * whenever it reads (a weak hold let a garbage collection take it first).
 */
public class WeakDataHolder {

    public static final String PHOTO_WATERMARK_CONTROL = "PHOTO_WATERMARK_CONTROL";
    public static final String PiliangRowKey = "PiliangRowKey";
    public static final String SunRowOrginRowControlsKey = "SunRowOrginRowControlsKey";
    public static final String WrokSheetDetailInfoKey = "WrokSheetDetailInfoKey";

    private static final WeakDataHolder INSTANCE = new WeakDataHolder();

    private final Map<String, Object> mMap = new HashMap<>();

    public static WeakDataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void saveData(String id, Object object) {
        mMap.put(id, object);
    }

    public synchronized Object getData(String id) {
        return mMap.get(id);
    }
}
