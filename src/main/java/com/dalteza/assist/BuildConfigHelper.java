package com.dalteza.assist;

/**
 * The build's configuration, as a Gradle BuildConfig would hold it: a release build, and the
 * versionName that AndroidManifest.xml declares (sent to the server as "version").
 */
public class BuildConfigHelper {
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "1.0";
}
