/*
 * Carries the launch arguments of WorksheetRecordSortFragment2 in an Android Bundle and reads them
 * back. Builder collects optional values, bundle() writes only the ones that were set under the
 * names in Keys, and create() attaches that Bundle to a new fragment. Parser wraps a Bundle,
 * possibly null, and answers per key with has*() and a getter, while into() copies the values
 * found onto the fragment's fields. The Keys strings are the only link between writing and
 * reading.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetRecordSortFragment2Bundler {

  public static final String TAG = "WorksheetRecordSortFragment2Bundler";

  /**
   * Both bundle() and Parser look values up by these strings, so changing one leaves values that
   * were already stored under the old name unreadable; has*() then returns false and into() leaves
   * that field untouched.
   */
  public static interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_TITLE_VALUES = "m_title_values";
    String M_RECYCLER_VIEW_POSITION = "m_recycler_view_position";
    String M_TITLE = "m_title";
    String M_DEFAULT_SELECT_POSITION = "m_default_select_position";
    String SHOW_TOP = "show_top";
  }

  /**
   * Returns the given state unchanged, or a new empty Bundle when state is null; nothing from the
   * target is written into it, and restoreState reads nothing back.
   */
  public static Bundle saveState(final WorksheetRecordSortFragment2 target, final Bundle state) {
    final Bundle ret = (state == null) ? new Bundle() : state;
    return ret;
  }

  public static void restoreState(final WorksheetRecordSortFragment2 target, final Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {

    private Class mClass;

    private String mId;

    private String[] mTitleValues;

    /**
     * The int and boolean fields are stored boxed so that null means the setter was never called;
     * the primitive setters autobox, and bundle() skips every field that is still null.
     */
    private Integer mRecyclerViewPosition;

    private String mTitle;

    private Integer mDefaultSelectPosition;

    private Boolean showTop;

    private Builder() {
    }

    public Builder mClass(final Class mClass) {
      this.mClass = mClass;

      return this;
    }

    public Builder mId(final String mId) {
      this.mId = mId;

      return this;
    }

    public Builder mTitleValues(final String[] mTitleValues) {
      this.mTitleValues = mTitleValues;

      return this;
    }

    public Builder mRecyclerViewPosition(final int mRecyclerViewPosition) {
      this.mRecyclerViewPosition = mRecyclerViewPosition;

      return this;
    }

    public Builder mTitle(final String mTitle) {
      this.mTitle = mTitle;

      return this;
    }

    public Builder mDefaultSelectPosition(final int mDefaultSelectPosition) {
      this.mDefaultSelectPosition = mDefaultSelectPosition;

      return this;
    }

    public Builder showTop(final boolean showTop) {
      this.showTop = showTop;

      return this;
    }

    /**
     * Builds a fresh Bundle on each call holding only the keys whose fields are non-null; for
     * example, build().mId("a").bundle() holds just m_id, so a Parser over it reports hasMTitle()
     * false and mRecyclerViewPosition(5) returns 5.
     */
    public Bundle bundle() {
      final Bundle ret = new Bundle();
      if (mClass != null) {
        ret.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        ret.putString(Keys.M_ID, mId);
      }
      if (mTitleValues != null) {
        ret.putStringArray(Keys.M_TITLE_VALUES, mTitleValues);
      }
      if (mRecyclerViewPosition != null) {
        ret.putInt(Keys.M_RECYCLER_VIEW_POSITION, mRecyclerViewPosition);
      }
      if (mTitle != null) {
        ret.putString(Keys.M_TITLE, mTitle);
      }
      if (mDefaultSelectPosition != null) {
        ret.putInt(Keys.M_DEFAULT_SELECT_POSITION, mDefaultSelectPosition);
      }
      if (showTop != null) {
        ret.putBoolean(Keys.SHOW_TOP, showTop);
      }

      return ret;
    }

    public WorksheetRecordSortFragment2 create() {
      WorksheetRecordSortFragment2 fragment = new WorksheetRecordSortFragment2();
      // The fragment was created on the line above and is not attached yet, so setting arguments
      // here stays within Android's rule that arguments are set before a fragment is added.
      fragment.setArguments(bundle());
      return fragment;
    }

  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {

    private Bundle $$bundle;

    private Parser(final Bundle bundle) {
      $$bundle = bundle;
    }

    /**
     * Every has*() and getter checks this first, so parse(null) is allowed: getters then return
     * null or the caller's defVal instead of throwing.
     */
    public boolean isNull() {
      return $$bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && $$bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass () {
      if (hasMClass()) {
        // The stored Serializable is passed through Utils.silentCast with a null Class as its
        // default argument, and the method returns null outright when the key is absent.
        return (Class) Utils.<Class>silentCast("mClass", $$bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", (Class) null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && $$bundle.containsKey(Keys.M_ID);
    }

    public String mId () {
      if (isNull()) {
        return null;
      }
      // Bundle.getString yields null both for an absent key and for a stored null, so callers that
      // must tell these apart use hasMId() first.
      return  $$bundle.getString(Keys.M_ID);
    }

    public boolean hasMTitleValues() {
      return !isNull() && $$bundle.containsKey(Keys.M_TITLE_VALUES);
    }

    public String[] mTitleValues () {
      if (isNull()) {
        return null;
      }
      return  $$bundle.getStringArray(Keys.M_TITLE_VALUES);
    }

    public boolean hasMRecyclerViewPosition() {
      return !isNull() && $$bundle.containsKey(Keys.M_RECYCLER_VIEW_POSITION);
    }

    /**
     * Returns defVal when there is no bundle or when the key is missing, so callers must supply
     * their own fallback position.
     */
    public int mRecyclerViewPosition (int defVal) {
      if (isNull()) {
        return defVal;
      }
      return  $$bundle.getInt(Keys.M_RECYCLER_VIEW_POSITION, defVal);
    }

    public boolean hasMTitle() {
      return !isNull() && $$bundle.containsKey(Keys.M_TITLE);
    }

    public String mTitle () {
      if (isNull()) {
        return null;
      }
      return  $$bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMDefaultSelectPosition() {
      return !isNull() && $$bundle.containsKey(Keys.M_DEFAULT_SELECT_POSITION);
    }

    public int mDefaultSelectPosition (int defVal) {
      if (isNull()) {
        return defVal;
      }
      return  $$bundle.getInt(Keys.M_DEFAULT_SELECT_POSITION, defVal);
    }

    public boolean hasShowTop() {
      return !isNull() && $$bundle.containsKey(Keys.SHOW_TOP);
    }

    public boolean showTop(boolean defVal) {
      if (isNull()) {
        return defVal;
      }
      return  $$bundle.getBoolean(Keys.SHOW_TOP, defVal);
    }

    /**
     * Assigns the fragment's fields directly, which requires them to be visible from this package;
     * each field changes only when its key is present, so a field whose key is absent keeps its
     * current value.
     */
    public void into(final WorksheetRecordSortFragment2 target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMTitleValues()) {
        target.mTitleValues = mTitleValues();
      }
      if (hasMRecyclerViewPosition()) {
        // The target's current value is passed as defVal, but because hasMRecyclerViewPosition()
        // was checked just before, the stored int is what gets assigned here.
        target.mRecyclerViewPosition = mRecyclerViewPosition(target.mRecyclerViewPosition);
      }
      if (hasMTitle()) {
        target.mTitle = mTitle();
      }
      if (hasMDefaultSelectPosition()) {
        target.mDefaultSelectPosition = mDefaultSelectPosition(target.mDefaultSelectPosition);
      }
      if (hasShowTop()) {
        target.showTop = showTop(target.showTop);
      }
    }

  }
}
