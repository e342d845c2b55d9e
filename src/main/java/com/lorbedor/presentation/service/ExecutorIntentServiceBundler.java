/*
 * Packs and unpacks the extras of ExecutorIntentService. The Builder writes a flag bitmask and an
 * APK file path into a Bundle, or into an Intent aimed at the service that start launches. The
 * Parser reads them back and copies them onto a service instance, and both sides use the string
 * keys in Keys.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ExecutorIntentServiceBundler {

  public static final String TAG = "ExecutorIntentServiceBundler";

  public interface Keys {
    String M_FLAG = "m_flag";

    String M_APK_FILE_PATH = "m_apk_file_path";
  }

  /**
   * Writes no state; returns the given bundle, or a new empty one when it is null.
   */
  public static Bundle saveState(ExecutorIntentService into, Bundle outState) {
    if (outState == null) outState = new Bundle();
    return outState;
  }

  public static void restoreState(ExecutorIntentService into, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a parser with no bundle, so both has-methods return false.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMFlag() {
      return !isNull() && bundle.containsKey(Keys.M_FLAG);
    }

    public int mFlag(int defaultVal) {
      if (isNull()) return defaultVal;
      return bundle.getInt(Keys.M_FLAG, defaultVal);
    }

    public boolean hasMApkFilePath() {
      return !isNull() && bundle.containsKey(Keys.M_APK_FILE_PATH);
    }

    public String mApkFilePath() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_APK_FILE_PATH);
    }

    public  void into(ExecutorIntentService executorIntentService) {
      // Only keys present in the bundle overwrite fields, so an intent without m_flag leaves the
      // previous flag, e.g. 5, in place.
      if (hasMFlag()) executorIntentService.mFlag = mFlag(executorIntentService.mFlag);
      if (hasMApkFilePath()) executorIntentService.mApkFilePath = mApkFilePath();

    }
  }

  public static class Builder {
    /**
     * Boxed so an unset flag is left out of the bundle, whereas an explicit 0 is written.
     */
    private Integer mFlag;
    private String mApkFilePath;
    private Builder() {
    }

    public Builder mFlag(int _mFlag) {
      mFlag = _mFlag;
      return this;
    }

    public Builder mApkFilePath(String _mApkFilePath) {
      mApkFilePath = _mApkFilePath;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFlag != null) bundle.putInt(Keys.M_FLAG, mFlag);
      if (mApkFilePath != null) bundle.putString(Keys.M_APK_FILE_PATH, mApkFilePath);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ExecutorIntentService.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      context.startService(intent(context));
    }

  }
}
