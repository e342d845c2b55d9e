package com.dalteza.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pictures scaled down before upload or sharing, drawables drawn into bitmaps, colours swapped.
 */
public class BitmapUtil {
  /** The longer side of a picture that is scaled down before upload. */
  private static final int MAX_SIDE = 1280;

  /** {width, height} of the picture file, read without decoding it. */
  public static int[] getImageWidthHeight(String path) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    return new int[]{options.outWidth, options.outHeight};
  }

  private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
    int sample = 1;
    while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
      sample *= 2;
    }
    return sample;
  }

  /** The picture decoded at a power-of-two scale that still covers reqWidth x reqHeight. */
  public static Bitmap getSmallBitmap(String path, int reqWidth, int reqHeight) {
    int[] wh = getImageWidthHeight(path);
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = sampleSize(wh[0], wh[1], reqWidth, reqHeight);
    return BitmapFactory.decodeFile(path, options);
  }

  /** The picture scaled so that its longer side is at most 1280 pixels. */
  public static Bitmap compressToCustomSize(String path) {
    int[] wh = getImageWidthHeight(path);
    Bitmap bitmap = BitmapFactory.decodeFile(path);
    int longer = Math.max(wh[0], wh[1]);
    if (bitmap == null || longer <= MAX_SIDE) {
      return bitmap;
    }
    float scale = (float) MAX_SIDE / longer;
    return Bitmap.createScaledBitmap(bitmap, Math.round(wh[0] * scale), Math.round(wh[1] * scale), true);
  }

  private static String writeJpeg(Bitmap bitmap, int quality, Context context) throws IOException {
    File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
    File out = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
    try (OutputStream stream = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }
    return out.getAbsolutePath();
  }

  /** A JPEG copy of the picture at this quality, in the cache; its path. */
  public static String compressQuality(String path, int quality, Context context) throws IOException {
    Bitmap bitmap = BitmapFactory.decodeFile(path);
    if (bitmap == null) {
      throw new IOException("not a picture: " + path);
    }
    return writeJpeg(bitmap, quality, context);
  }

  /** A JPEG copy scaled to a longer side of 1280 pixels, at quality 90; its path. */
  public static String compressSizeAndQuality(int[] widthHeight, String path, Context context) throws IOException {
    Bitmap bitmap = compressToCustomSize(path);
    if (bitmap == null) {
      throw new IOException("not a picture: " + path);
    }
    return writeJpeg(bitmap, 90, context);
  }

  public static Bitmap drawableToBitmap2(Drawable drawable) {
    if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    int width = Math.max(1, drawable.getIntrinsicWidth());
    int height = Math.max(1, drawable.getIntrinsicHeight());
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, width, height);
    drawable.draw(canvas);
    return bitmap;
  }

  public static Bitmap vectorDrawableToBitmap(Context context, int drawableId) {
    return drawableToBitmap2(ContextCompat.getDrawable(context, drawableId));
  }

  /** A copy where every pixel of colour from becomes colour to. */
  public static Bitmap replaceBitmapColor(Bitmap bitmap, int from, int to) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    for (int i = 0; i < pixels.length; i++) {
      if (pixels[i] == from) {
        pixels[i] = to;
      }
    }
    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    result.setPixels(pixels, 0, width, 0, 0, width, height);
    return result;
  }
}
