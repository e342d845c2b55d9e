package com.dalteza.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.content.FileProvider;

import com.dalteza.assist.L;
import com.lorbedor.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * File names, types, sizes and the app's folders on external storage.
 */
public class FileUtil {
  private static final String APP_FOLDER = "Lorbedor";
  private static final List<String> PICTURE_EXTS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif");
  private static final List<String> VIDEO_EXTS = Arrays.asList("mp4", "mov", "3gp", "avi", "mkv", "wmv", "flv", "m4v", "mpg", "mpeg", "rm", "rmvb", "webm");
  private static final List<String> AUDIO_EXTS = Arrays.asList("mp3", "wav", "amr", "aac", "m4a", "ogg", "flac", "wma");

  // ---- names

  /** The last segment of a path or URL, without a URL's query or fragment. */
  public static String getFileName(String path) {
    if (TextUtils.isEmpty(path)) {
      return "";
    }
    String name = path;
    if (name.contains("://")) {
      int cut = indexOfAny(name, '?', '#');
      if (cut != -1) {
        name = name.substring(0, cut);
      }
    }
    int slash = name.lastIndexOf('/');
    return slash == -1 ? name : name.substring(slash + 1);
  }

  private static int indexOfAny(String s, char a, char b) {
    int i = s.indexOf(a);
    int j = s.indexOf(b);
    if (i == -1) return j;
    if (j == -1) return i;
    return Math.min(i, j);
  }

  /** The extension of a file name or path without its dot, as written ("" when there is none). */
  public static String getFileExtension(String path) {
    String name = getFileName(path);
    int dot = name.lastIndexOf('.');
    return dot == -1 ? "" : name.substring(dot + 1);
  }

  public static String getFileExt(String path) {
    return getFileExtension(path);
  }

  /** The extension with its dot, ".pdf"; "" when there is none. */
  public static String getFileExtensionWithSeparator(String path) {
    String ext = getFileExtension(path);
    return ext.length() == 0 ? "" : "." + ext;
  }

  public static String getFileNameWithoutExtension(String path) {
    String name = getFileName(path);
    int dot = name.lastIndexOf('.');
    return dot == -1 ? name : name.substring(0, dot);
  }

  /** The name without its extension: "report" for "report.pdf". */
  public static String getFileFrontName(String name) {
    return getFileNameWithoutExtension(name);
  }

  public static String getUrlFileName(String url) {
    return getFileName(url);
  }

  /** The folder part of a path or storage key, without the last separator ("" when there is none). */
  public static String getFolderName(String path) {
    if (TextUtils.isEmpty(path)) {
      return "";
    }
    int slash = path.lastIndexOf('/');
    return slash == -1 ? "" : path.substring(0, slash);
  }

  /** '*' is not allowed in a file name on shared storage; it becomes '_'. */
  public static String replaceStar(String path) {
    return path == null ? null : path.replace("*", "_");
  }

  // ---- types

  private static String lowerExt(String path) {
    return getFileExtension(path).toLowerCase(Locale.ROOT);
  }

  public static List<String> getPictureExtList() {
    return PICTURE_EXTS;
  }

  public static boolean isPicture(String path) {
    return PICTURE_EXTS.contains(lowerExt(path));
  }

  public static boolean isVideo(String path) {
    return VIDEO_EXTS.contains(lowerExt(path));
  }

  public static boolean isAudio(String path) {
    return AUDIO_EXTS.contains(lowerExt(path));
  }

  public static boolean isPicOrVideo(String path) {
    return isPicture(path) || isVideo(path);
  }

  public static boolean isGif(String path) {
    return "gif".equals(lowerExt(path));
  }

  public static boolean isBmp(String path) {
    return "bmp".equals(lowerExt(path));
  }

  public static boolean isPdf(String path) {
    return "pdf".equals(lowerExt(path));
  }

  public static boolean isMdFile(String path) {
    return "md".equals(lowerExt(path));
  }

  /** A saved link (".url" or ".link"). */
  public static boolean isLinkFile(String path) {
    String ext = lowerExt(path);
    return "url".equals(ext) || "link".equals(ext);
  }

  public static boolean isHEIFImage(String path) {
    String ext = lowerExt(path);
    return "heic".equals(ext) || "heif".equals(ext);
  }

  public static boolean isNetFile(String path) {
    return path != null && (path.startsWith("http://") || path.startsWith("https://"));
  }

  /** The icon of a file's type, chosen by the extension of its name. */
  public static int getFileTypeImgRes(String fileName) {
    String ext = lowerExt(fileName);
    if (isPicture(fileName)) return R.drawable.ic_file_type_img;
    if (isVideo(fileName)) return R.drawable.ic_file_type_video;
    if (isAudio(fileName)) return R.drawable.ic_file_type_audio;
    switch (ext) {
      case "doc":
      case "docx":
      case "dot":
        return R.drawable.ic_file_type_doc;
      case "xls":
      case "xlsx":
      case "csv":
        return R.drawable.ic_file_type_excel;
      case "ppt":
      case "pptx":
      case "pps":
        return R.drawable.ic_file_type_ppt;
      case "pdf":
        return R.drawable.ic_file_type_pdf;
      case "zip":
      case "rar":
      case "7z":
        return R.drawable.ic_file_type_zip;
      case "txt":
      case "md":
      case "json":
        return R.drawable.ic_file_type_txt;
      case "url":
      case "link":
        return R.drawable.ic_file_type_link;
      default:
        return R.drawable.ic_file_type_default;
    }
  }

  // ---- sizes

  /** A byte count for people: "512B", "1.5KB", "2.25MB", "1GB" (at most two decimals). */
  public static String getFormatSize(double size) {
    String[] units = {"B", "KB", "MB", "GB", "TB"};
    int unit = 0;
    double value = size < 0 ? 0 : size;
    while (value >= 1024 && unit < units.length - 1) {
      value /= 1024;
      unit++;
    }
    BigDecimal rounded = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
    return rounded.toPlainString() + units[unit];
  }

  /** The length of a file in bytes; 0 when it does not exist. */
  public static long getFileSize(String path) {
    if (TextUtils.isEmpty(path)) {
      return 0;
    }
    File file = new File(path);
    return file.isFile() ? file.length() : 0;
  }

  public static boolean isFileExist(String path) {
    return !TextUtils.isEmpty(path) && new File(path).exists();
  }

  // ---- folders

  public static boolean isExternalStorageAvailable() {
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }

  private static String appDir(String child) {
    File dir = new File(new File(Environment.getExternalStorageDirectory(), APP_FOLDER), child);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir.getAbsolutePath();
  }

  /** The app's download folder, made when missing; an IOException when it can't be made. */
  public static String getDownloadDir() throws IOException {
    String dir = appDir("Download");
    if (!new File(dir).isDirectory()) {
      throw new IOException("no download folder " + dir);
    }
    return dir;
  }

  public static String getImagePath() {
    return appDir("Images");
  }

  public static String getAudioPath() {
    return appDir("Audio");
  }

  public static File getSystemDownload() {
    return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
  }

  /** A new empty file for a temporary picture. */
  public static String getTempImgPath() throws IOException {
    File file = new File(appDir("Temp"), "IMG_" + System.currentTimeMillis() + ".jpg");
    if (!file.exists() && !file.createNewFile()) {
      throw new IOException("cannot create " + file);
    }
    return file.getAbsolutePath();
  }

  /**
   * Where a download of this name goes. With overwrite the same name is kept; otherwise a name
   * not yet taken is found ("a.pdf", "a(1).pdf", ...).
   */
  public static String generateDownloadFilePath(String name, boolean overwrite) throws IOException {
    File dir = new File(getDownloadDir());
    if (!dir.isDirectory()) {
      throw new IOException("no download folder " + dir);
    }
    String fileName = overwrite ? name : generateUniqueFileName(dir.getAbsolutePath(), name);
    return new File(dir, fileName).getAbsolutePath();
  }

  /** The name itself when the folder has no such file, else "name(1).ext", "name(2).ext", ... */
  public static String generateUniqueFileName(String folder, String fileName) {
    if (!new File(folder, fileName).exists()) {
      return fileName;
    }
    String base = getFileNameWithoutExtension(fileName);
    String ext = getFileExtensionWithSeparator(fileName);
    int i = 1;
    while (new File(folder, base + "(" + i + ")" + ext).exists()) {
      i++;
    }
    return base + "(" + i + ")" + ext;
  }

  /** A new file in the pictures folder for the camera to write to. */
  public static File createCameraFile(Context context) {
    File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    if (dir == null) {
      dir = context.getFilesDir();
    }
    dir.mkdirs();
    String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ROOT).format(new Date());
    return new File(dir, "IMG_" + stamp + ".jpg");
  }

  /** The one file that a crop writes to and is read back from. */
  public static File createCropFile(Context context) {
    File dir = context.getExternalCacheDir();
    if (dir == null) {
      dir = context.getCacheDir();
    }
    dir.mkdirs();
    return new File(dir, "crop.jpg");
  }

  // ---- reading and writing

  public static boolean deleteFile(String path) {
    return !TextUtils.isEmpty(path) && new File(path).delete();
  }

  public static boolean copyFile(String from, String to) {
    try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
      copy(in, out);
      return true;
    } catch (IOException e) {
      L.e("copy file failed", e);
      return false;
    }
  }

  private static void copy(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[8192];
    int n;
    while ((n = in.read(buffer)) != -1) {
      out.write(buffer, 0, n);
    }
  }

  /** Writes the bitmap as PNG. */
  public static boolean writeFile(Bitmap bitmap, File file) {
    try (OutputStream out = new FileOutputStream(file)) {
      return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (IOException e) {
      L.e("write bitmap failed", e);
      return false;
    }
  }

  public static String getJsonFromAsset(Context context, String fileName) {
    try (InputStream in = context.getAssets().open(fileName)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      copy(in, out);
      return out.toString("UTF-8");
    } catch (IOException e) {
      L.e("read asset failed: " + fileName, e);
      return "";
    }
  }

  // ---- uris and media

  public static Uri getUriFromFile(Context context, File file) {
    return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
  }

  /**
   * The file behind a uri: a file uri directly, a content uri copied into the cache under its
   * display name. Null when it cannot be read.
   */
  public static File getFileFromUri(Uri uri, Context context) {
    if (uri == null) {
      return null;
    }
    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
      return new File(uri.getPath());
    }
    String name = null;
    try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        name = cursor.getString(0);
      }
    } catch (RuntimeException e) {
      L.e("query uri failed", e);
    }
    if (TextUtils.isEmpty(name)) {
      name = getFileName(uri.getPath());
    }
    if (TextUtils.isEmpty(name)) {
      return null;
    }
    File file = new File(context.getCacheDir(), getFileName(name));
    try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
      if (in == null) {
        return null;
      }
      copy(in, out);
      return file;
    } catch (IOException | SecurityException e) {
      L.e("copy uri failed", e);
      return null;
    }
  }

  /** The newest picture in the media store: (date added, path), or null. */
  public static Pair<Long, String> getLatestPhoto(Context context) {
    String[] columns = {MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATA};
    try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
      if (cursor != null && cursor.moveToFirst()) {
        return new Pair<>(cursor.getLong(0), cursor.getString(1));
      }
    } catch (RuntimeException e) {
      L.e("query latest photo failed", e);
    }
    return null;
  }

  private static String videoMeta(Context context, File file, int key) {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(context, Uri.fromFile(file));
      return retriever.extractMetadata(key);
    } catch (RuntimeException e) {
      L.e("read video metadata failed", e);
      return null;
    } finally {
      try {
        retriever.release();
      } catch (Exception ignored) {
      }
    }
  }

  private static long parse(String value) {
    try {
      return value == null ? 0 : Long.parseLong(value);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /** Duration in milliseconds. */
  public static long getVideoDuration(Context context, File file) {
    return parse(videoMeta(context, file, MediaMetadataRetriever.METADATA_KEY_DURATION));
  }

  public static int getVideoWidth(Context context, File file) {
    return (int) parse(videoMeta(context, file, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
  }

  public static int getVideoHeight(Context context, File file) {
    return (int) parse(videoMeta(context, file, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
  }

  public static int getVideoRotation(Context context, File file) {
    return (int) parse(videoMeta(context, file, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
  }
}
