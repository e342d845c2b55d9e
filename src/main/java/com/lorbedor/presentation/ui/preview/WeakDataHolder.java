package com.lorbedor.presentation.ui.preview;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

//页面间传递大数据的弱引用缓存
public class WeakDataHolder {

    public static final String PHOTO_WATERMARK_CONTROL = "PHOTO_WATERMARK_CONTROL";
    public static final String PiliangRowKey = "PiliangRowKey";
    public static final String SunRowOrginRowControlsKey = "SunRowOrginRowControlsKey";
    public static final String WrokSheetDetailInfoKey = "WrokSheetDetailInfoKey";

    private static final WeakDataHolder INSTANCE = new WeakDataHolder();

    private final Map<String, WeakReference<Object>> mMap = new HashMap<>();

    public static WeakDataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void saveData(String id, Object object) {
        mMap.put(id, new WeakReference<>(object));
    }

    public synchronized Object getData(String id) {
        WeakReference<Object> reference = mMap.get(id);
        return reference == null ? null : reference.get();
    }
}
