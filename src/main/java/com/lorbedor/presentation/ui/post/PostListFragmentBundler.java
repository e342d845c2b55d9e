/*
 * Packs launch arguments for a PostListFragment into a Bundle and reads them back out. A caller
 * chains Builder setters, then calls bundle() or create(), and create() attaches that Bundle as
 * the fragment's arguments. On the reading side, parse() wraps a Bundle in a Parser, and its
 * into() copies each key that is present onto the fragment's fields. Both sides take their key
 * strings from Keys, so a Bundle written under one name can only be read under that same name.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

import com.lorbedor.presentation.ui.post.model.PostFilter;

public class PostListFragmentBundler {
  public static final String TAG = "PostListFragmentBundler";

  /**
   * Key names shared by Builder.bundle() and Parser. Changing a value means Bundles written with
   * the old name are no longer read.
   */
  public interface Keys {
    String M_POST_TYE = "m_post_tye";
    String M_SOURCE_ID = "m_source_id";
    String M_SOURCE_TITLE = "m_source_title";
    String HAS_BACKGROUND = "has_background";
    String M_POST_FILTER = "m_post_filter";
  }

  /**
   * Returns the passed state, or a new empty Bundle when it is null. No fragment fields are
   * written into it.
   */
  public static Bundle saveState(PostListFragment injectionTarget, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(PostListFragment injectionTarget, Bundle savedState) {
    
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    /**
     * Boxed types let null mean "never set". bundle() then skips that key, and the reader keeps
     * the fragment's own default.
     */
    private Integer mPostTye;
    private String mSourceId;
    private String mSourceTitle;
    private Boolean hasBackground;
    private PostFilter mPostFilter;

    private Builder() {
    }

    public Builder mPostTye(int mPostTye) {
      this.mPostTye = mPostTye;
      return this;
    }

    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public Builder mSourceTitle(String mSourceTitle) {
      this.mSourceTitle = mSourceTitle;
      return this;
    }

    public Builder hasBackground(boolean hasBackground) {
      this.hasBackground = hasBackground;
      return this;
    }

    public Builder mPostFilter(PostFilter mPostFilter) {
      this.mPostFilter = mPostFilter;
      return this;
    }

    /**
     * A key is added only for fields whose setter was called. For example, calling just
     * mSourceId("7") yields a Bundle with the single entry m_source_id.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (mPostTye != null) {
        bundler.putInt(Keys.M_POST_TYE, mPostTye);
      }
      if (mSourceId != null) {
        bundler.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if (mSourceTitle != null) {
        bundler.putString(Keys.M_SOURCE_TITLE, mSourceTitle);
      }
      if (hasBackground != null) {
        bundler.putBoolean(Keys.HAS_BACKGROUND, hasBackground);
      }
      if (mPostFilter != null) {
        bundler.putParcelable(Keys.M_POST_FILTER, mPostFilter);
      }
      return bundler;
    }

    /**
     * Creates a fresh fragment and sets the Bundle from bundle() as its arguments.
     */
    public PostListFragment create() {
      PostListFragment fragment = new PostListFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMPostTye() {
      return !isNull() && bundle.containsKey(Keys.M_POST_TYE);
    }

    /**
     * Returns defaultVal both when the Bundle is null and when the key is absent.
     */
    public int mPostTye(int defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getInt(Keys.M_POST_TYE, defaultVal);
    }

    public boolean hasMSourceId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public String mSourceId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasMSourceTitle() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_TITLE);
    }

    public String mSourceTitle() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SOURCE_TITLE);
    }

    public boolean hasHasBackground() {
      return !isNull() && bundle.containsKey(Keys.HAS_BACKGROUND);
    }

    public boolean hasBackground(boolean defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getBoolean(Keys.HAS_BACKGROUND, defaultVal);
    }

    public boolean hasMPostFilter() {
      return !isNull() && bundle.containsKey(Keys.M_POST_FILTER);
    }

    public PostFilter mPostFilter() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_POST_FILTER);
    }

    /**
     * Each field is assigned only when its key is present, so absent keys leave the fragment's
     * current values untouched. The int and boolean getters receive the field's current value as
     * their default.
     */
    public void into(PostListFragment injectionTarget) {
      if (hasMPostTye()) {
        injectionTarget.mPostTye = mPostTye(injectionTarget.mPostTye);
      }
      if (hasMSourceId()) {
        injectionTarget.mSourceId = mSourceId();
      }
      if (hasMSourceTitle()) {
        injectionTarget.mSourceTitle = mSourceTitle();
      }
      if (hasHasBackground()) {
        injectionTarget.hasBackground = hasBackground(injectionTarget.hasBackground);
      }
      if (hasMPostFilter()) {
        injectionTarget.mPostFilter = mPostFilter();
      }
    }
  }
}
