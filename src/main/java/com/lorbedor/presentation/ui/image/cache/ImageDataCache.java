/*
 * Holds one process-wide list of preview images in a static field. saveData replaces its contents
 * in place, so a list obtained from getImageCache sees later saves and clears.
 */
package com.lorbedor.presentation.ui.image.cache;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

public class ImageDataCache {
    private static ArrayList<PreviewImage> mImageCache = new ArrayList<>();

    public static void saveData(ArrayList<PreviewImage> pics){
        mImageCache.clear();
        mImageCache.addAll(pics);
    }

    /**
     * 获取缓存数据
     */
    public static ArrayList<PreviewImage> getImageCache(){
        return mImageCache;
    }

    public static void clear(){
        mImageCache.clear();
    }
}
