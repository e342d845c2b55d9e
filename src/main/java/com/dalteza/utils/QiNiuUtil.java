package com.dalteza.utils;

import android.text.TextUtils;

/**
 * Scaled versions of a picture on the file storage, asked for with its image-view parameters.
 */
public class QiNiuUtil {
  private static final String THUMB = "imageView2/2/w/200/h/200";
  private static final String MIDDLE = "imageView2/2/w/1080";

  private static String withParam(String url, String param) {
    if (TextUtils.isEmpty(url) || url.contains("imageView2") || !url.startsWith("http")) {
      return url;
    }
    return url + (url.contains("?") ? "&" : "?") + param;
  }

  public static String getThumbUrl(String url) {
    return withParam(url, THUMB);
  }

  public static String getMiddleUrl(String url) {
    return withParam(url, MIDDLE);
  }
}
