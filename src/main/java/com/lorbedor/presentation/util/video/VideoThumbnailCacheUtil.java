/*
 * Stores video thumbnails in a DiskLruCache kept in a "videoThumbanil" folder under the app's
 * cache directory, keyed by the MD5 hex of the video URL. saveKey opens an editor for a URL's
 * entry, flush pushes pending cache changes to disk, getVideoThumbnailPath returns the file of an
 * existing entry, and removeCache deletes it. Each of these maps the URL through hashKeyForDisk,
 * so the same URL string must be used for all of them. One instance is shared per process.
 */
package com.lorbedor.presentation.util.video;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.dalteza.assist.L;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 视频缩略图缓存管理
 */
public class VideoThumbnailCacheUtil {

    /**
     * Stays null when no cache directory is found or opening fails. Calls then throw
     * NullPointerException inside the methods' try blocks, so saveKey returns null,
     * getVideoThumbnailPath returns "" and removeCache returns false.
     */
    private DiskLruCache mDiskLruCache;

    private static volatile VideoThumbnailCacheUtil instance;

    private VideoThumbnailCacheUtil(Context context) {
        try {
            File videoThumbanil = getDiskCacheDir(context, "videoThumbanil");
            if (videoThumbanil != null) {
                if (!videoThumbanil.exists())
                    videoThumbanil.mkdirs();
                // One value per entry and a size limit of 10*1024*1024*2 = 20,971,520 bytes (20
                // MiB).
                mDiskLruCache = DiskLruCache.open(videoThumbanil, 1268, 1, 10 * 1024 * 1024 * 2);
            }

        } catch (IOException e) {
            L.e(e);
        }
    }

    public static VideoThumbnailCacheUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoThumbnailCacheUtil.class) {
                if (instance == null) {
                    instance = new VideoThumbnailCacheUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * Prefers the external cache directory when external storage is mounted or not removable, and
     * falls back to the internal cache directory. It returns null if neither path is available or
     * the lookup throws.
     */
    public File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath = null;

        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                    !Environment.isExternalStorageRemovable()) {
                if (context.getExternalCacheDir() != null)
                    cachePath = context.getExternalCacheDir().getPath();
            }
            if (cachePath == null) {
                if (context.getCacheDir() != null)
                    cachePath = context.getCacheDir().getPath();
            }
        } catch (Exception e) {
            cachePath = null;
        }

        if (TextUtils.isEmpty(cachePath))
            return null;
        return new File(cachePath + File.separator + uniqueName);
    }

    public DiskLruCache.Editor saveKey(String url) {
        String key = hashKeyForDisk(url);
        try {
            return mDiskLruCache.edit(key);
        } catch (Exception e) {
            L.e(e);
            return null;
        }
    }

    public void flush() {
        try {
            mDiskLruCache.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getVideoThumbnailPath(String url) {
        String key = hashKeyForDisk(url);
        String filepath = "";
        try {
            filepath = mDiskLruCache.get(key).getFile(0).getAbsolutePath();
        } catch (Exception e) {
            L.e(e);
        }
        return filepath;
    }

    public String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            // The 16-byte MD5 digest becomes a 32-character lowercase hex key.
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // The fallback key is the decimal String.hashCode of the URL.
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    public boolean removeCache(String url) {
        String key = hashKeyForDisk(url);
        boolean success = false;
        try {
            mDiskLruCache.remove(key);
            success = true;
        } catch (Exception e) {
            L.e(e);
        }
        return success;
    }

    private String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255 ("ff") instead of a
            // sign-extended "ffffffff".
            String hex = Integer.toHexString(0xFF & bytes[i]);
            // Pads single digits so each byte gives two characters, e.g. 0x0A becomes "0a" rather
            // than "a".
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
