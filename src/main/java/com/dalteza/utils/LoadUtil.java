package com.dalteza.utils;

/**
 * Sizes shown in the upload and download lists.
 */
public class LoadUtil {

  public static String formatSize(long size) {
    return FileUtil.getFormatSize(size);
  }
}
