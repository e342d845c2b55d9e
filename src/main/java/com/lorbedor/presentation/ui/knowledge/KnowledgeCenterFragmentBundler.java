/*
 * Builds, parses and saves state for KnowledgeCenterFragment, but Keys declares no entries, so
 * every bundle it creates is empty and the restore and into methods do nothing.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

public class KnowledgeCenterFragmentBundler {
  public static final String TAG = "KnowledgeCenterFragmentBundler";

  public interface Keys {
  }

  public static Bundle saveState(
      KnowledgeCenterFragment object, Bundle savedInstanceState) {
    // A null input is replaced by a new empty Bundle, so callers always get a non-null bundle
    // back.
    if (savedInstanceState == null) {
      savedInstanceState = new Bundle();
    }
    return savedInstanceState;
  }

  public static KnowledgeCenterFragmentBundler.Builder build() {
    return new KnowledgeCenterFragmentBundler.Builder();
  }

  /**
   * The Parser only keeps the bundle; with no keys there is nothing to read from it.
   */
  public static KnowledgeCenterFragmentBundler.Parser parse(Bundle savedInstanceState) {
    return new KnowledgeCenterFragmentBundler.Parser(savedInstanceState);
  }

  public static void restoreState(KnowledgeCenterFragment object, Bundle savedInstanceState) {}

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      return new Bundle();
    }

    /**
     * Each call creates a new fragment whose arguments are an empty bundle.
     */
    public KnowledgeCenterFragment create() {
      KnowledgeCenterFragment object = new KnowledgeCenterFragment();
      object.setArguments(bundle());
      return object;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle savedInstanceState) {
      bundle = savedInstanceState;
    }

    /**
     * Tells a caller whether parse was given no bundle at all.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public void into(KnowledgeCenterFragment object) {}
  }
}
