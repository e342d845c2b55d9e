/*
 * Measures and deletes the app's own storage: the internal and external cache, the files
 * directory, the databases and shared_prefs folders, and any paths the caller gives. Sizes come
 * from the recursive getFolderSize, which sums file lengths. Deletion goes through the recursive
 * deleteDir, which removes children before their parent. cleanApplicationData runs every cleaner
 * in a fixed order and ignores each result.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.dalteza.utils.FileUtil;

import java.io.File;

/**
 * 本应用数据清除管理器
 */
public class DataCleanUtil {
    //获取外部缓存大小
    public static long getExternalCacheSize(Context context) throws Exception {
        long cacheSize = 0;
        // When external storage is not mounted, the external cache counts as 0 bytes.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return cacheSize;
    }

    //获取内部文件目录大小
    public static long getFilesSize(Context context) throws Exception {
        return getFolderSize(context.getFilesDir());
    }

    //获取内部缓存大小
    public static long getInternalCacheSize(Context context) throws Exception {
        long cacheSize = 0;
        cacheSize += getFolderSize(context.getCacheDir());
        return cacheSize;
    }

    /**
     * 清除内部缓存(/data/data/com.yourpackagename/cache)
     */
    public static boolean cleanInternalCache(Context context) {
        // deleteDir removes the cache directory itself along with its contents, not just the files
        // inside it.
        return deleteDir(context.getCacheDir());
    }

    /**
     * 清除数据库缓存
     */
    public static boolean cleanDatabases(Context context) {
        // The databases and shared_prefs folders are found as siblings of the files directory,
        // under its parent.
        return deleteDir(new File(context.getFilesDir().getParent(), "databases"));
    }

    /**
     * 清除SharedPreference缓存
     */
    public static boolean cleanSharedPreference(Context context) {
        return deleteDir(new File(context.getFilesDir().getParent(), "shared_prefs"));
    }

    /**
     * 按名字清除本应用数据库
     */
    public static boolean cleanDatabaseByName(Context context, String dbName) {
        return context.deleteDatabase(dbName);
    }

    /**
     * 清除内部files目录下的数据(/data/data/com.yourpackagename/files)
     */
    public static boolean cleanFiles(Context context) {
        return deleteDir(context.getFilesDir());
    }

    /**
     * 清除外部cache下的数据(/mnt/sdcard/android/data/com.yourpackagename/cache)
     */
    public static boolean cleanExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return deleteDir(context.getExternalCacheDir());
        }
        return false;
    }

    /**
     * 清除自定义路径下的文件，使用需小心，请不要误删
     */
    public static boolean cleanCustomCache(String filePath) {
        return deleteDir(new File(filePath));
    }

    /**
     * 清除本应用所有的数据
     */
    public static void cleanApplicationData(Context context, String... filepath) {
        // Each cleaner's boolean result is discarded, so one failed deletion does not stop the
        // later steps.
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanDatabases(context);
        cleanSharedPreference(context);
        cleanFiles(context);
        // Calling with no extra paths passes an empty array; null arrives only when a caller
        // passes null explicitly.
        if (filepath == null) {
            return;
        }
        for (String filePath : filepath) {
            cleanCustomCache(filePath);
        }
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. The first
     * child that fails makes the whole call return false and leaves the remaining siblings in
     * place. A plain file goes straight to delete.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (String child : children) {
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
            return dir.delete();
        } else {
            return false;
        }
    }

    //获取文件夹大小
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            // For a plain file, listFiles returns null; the loop then throws, and the catch
            // returns 0 rather than the file's length.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    //删除文件夹下所有文件，deleteThisPath为true时也删除该路径本身
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // A null or empty path does nothing.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (File file1 : files) {
                        // Children are always removed, themselves included, so passing false
                        // empties a folder but keeps the folder itself.
                        deleteFolderFile(file1.getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else {// 目录
                        // A directory is deleted only when nothing is left in it; a child that
                        // could not be deleted keeps all its parents in place.
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //获取格式化后的文件夹大小
    public static String getCacheSize(File file) throws Exception {
        // FileUtil.getFormatSize turns the byte total into a readable string.
        return FileUtil.getFormatSize(getFolderSize(file));
    }
}
