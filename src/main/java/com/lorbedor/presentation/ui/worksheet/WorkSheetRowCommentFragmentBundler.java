/*
 * Carries the comment fragment's six arguments through a Bundle. Builder collects values, bundle()
 * writes only the ones that are not null, and create() attaches that bundle to a new fragment.
 * Parser reads the bundle back, and into() copies only the keys that are present, so absent
 * arguments leave the target's field defaults untouched. restoreState does nothing and saveState
 * only ensures that a non-null bundle is returned.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Fragment Arg Bindings and Builder for {@link com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment}
 *
 */
public class WorkSheetRowCommentFragmentBundler {

  static public Builder build() {
    return new Builder();
  }

  static public Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static final String TAG = "WorkSheetRowCommentFragmentBundler";

  /**
   * Shared by Builder and Parser; renaming one key breaks the round trip between them.
   */
  public interface Keys {
    String M_SOURCE_ID = "m_source_id";
    String IS_FROM_BIN = "is_from_bin";
    String M_ID = "m_id";
    String M_CLASS = "m_class";
    String M_EXTEND_ID = "m_extend_id";
    String M_ROW_NAME = "m_row_name";
  }

  static public void restoreState(WorkSheetRowCommentFragment target, Bundle state) {
  }

  /**
   * Stores no fields; it returns the given bundle, or a new empty one when state is null.
   */
  static public Bundle saveState(WorkSheetRowCommentFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static class Builder {

    private String mSourceId;
    /**
     * Boxed so that an unset flag can be told apart from false; only a flag that was set is
     * written.
     */
    private Boolean isFromBin;
    private String mId;
    private Class mClass;
    private String mExtendId;
    private String mRowName;

    private Builder() {
    }

    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public Builder isFromBin(boolean isFromBin) {
      this.isFromBin = isFromBin;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mExtendId(String mExtendId) {
      this.mExtendId = mExtendId;
      return this;
    }

    public Builder mRowName(String mRowName) {
      this.mRowName = mRowName;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are skipped, so the Parser's has* checks later report those keys as absent.
      if (mSourceId != null) {
        bundle.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if (isFromBin != null) {
        bundle.putBoolean(Keys.IS_FROM_BIN, isFromBin);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mClass != null) {
        // Class implements Serializable, so it can be stored with putSerializable.
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mExtendId != null) {
        bundle.putString(Keys.M_EXTEND_ID, mExtendId);
      }
      if (mRowName != null) {
        bundle.putString(Keys.M_ROW_NAME, mRowName);
      }
      return bundle;
    }

    public WorkSheetRowCommentFragment create() {
      WorkSheetRowCommentFragment fragment = new WorkSheetRowCommentFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle makes every getter return null or the given default instead of throwing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSourceId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public String mSourceId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasIsFromBin() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_BIN);
    }

    public boolean isFromBin(boolean defaultValue) {
      if (isNull()) return defaultValue;
      // When the key is absent, defaultValue is returned.
      return bundle.getBoolean(Keys.IS_FROM_BIN, defaultValue);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Returns null when the key is absent; otherwise the stored value goes through
      // Utils.silentCast together with the key name, the expected type and TAG.
      if (!hasMClass()) return null;
      return (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
    }

    public boolean hasMExtendId() {
      return !isNull() && bundle.containsKey(Keys.M_EXTEND_ID);
    }

    public String mExtendId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_EXTEND_ID);
    }

    public boolean hasMRowName() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_NAME);
    }

    public String mRowName() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_ROW_NAME);
    }

    /**
     * Copies only keys that are present. Example: a bundle from build().mSourceId("a").bundle()
     * sets only target.mSourceId. isFromBin passes the target's current value as its default.
     */
    public void into(WorkSheetRowCommentFragment target) {
      if (hasMSourceId()) {
        target.mSourceId = mSourceId();
      }
      if (hasIsFromBin()) {
        target.isFromBin = isFromBin(target.isFromBin);
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMExtendId()) {
        target.mExtendId = mExtendId();
      }
      if (hasMRowName()) {
        target.mRowName = mRowName();
      }
    }
  }

}
