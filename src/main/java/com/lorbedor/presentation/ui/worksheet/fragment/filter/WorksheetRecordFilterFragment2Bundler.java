/*
 * Packs the six arguments of WorksheetRecordFilterFragment2 into a Bundle and reads them back.
 * Builder collects values through fluent setters, bundle writes only the values that were set
 * under the names in Keys, and create attaches that Bundle as the arguments of a new fragment.
 * Parser wraps a Bundle, possibly null, and into copies each value whose key is present into the
 * fragment's package-visible @Arg fields, leaving the others at their current values. saveState
 * and restoreState move no fragment fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.task.TaskProjectOption;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetRecordFilterFragment2Bundler {

  /**
   * Both Builder.bundle and Parser use these constants, so a value is written and read under the
   * same name.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_OPTIONS = "m_options";

    String M_CONTROL_ID = "m_control_id";

    String M_DATA_TYPE = "m_data_type";

    String M_SELECT_SIZE = "m_select_size";
  }

  public static final String TAG = "WorksheetRecordFilterFragment2Bundler";

  /**
   * Only ensures a non-null Bundle is returned; nothing from the fragment is written into it.
   */
  public static Bundle saveState(WorksheetRecordFilterFragment2 worksheetRecordFilterFragment2,
      Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(WorksheetRecordFilterFragment2 worksheetRecordFilterFragment2,
      Bundle savedState) {
    if (savedState == null) {
      return;
    }
  }

  /**
   * Use this to return a Builder object to construct the Bundle object using a fluent API.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Use this to return an Objects.Parser object to inject the Bundle state into an object.
   */
  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  public static class Builder {

    private Class mClass;

    private String mId;

    private ArrayList<TaskProjectOption> mOptions;

    private String mControlId;

    /**
     * The ints are boxed so that null can mean never set. bundle then omits the key and into
     * leaves the fragment's int unchanged, while an explicit 0 is still written.
     */
    private Integer mDataType;

    private Integer mSelectSize;

    private Builder() {
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    /**
     * 所有的筛选器，包括已选中和未选中的选项
     */
    public Builder mOptions(ArrayList<TaskProjectOption> mOptions) {
      this.mOptions = mOptions;
      return this;
    }

    /**
     * 对应数据的controlId
     */
    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    /**
     * 字段类型
     */
    public Builder mDataType(int mDataType) {
      this.mDataType = mDataType;
      return this;
    }

    /**
     * 初始化时选择选项大小，用于在初始化标题时显示
     */
    public Builder mSelectSize(int mSelectSize) {
      this.mSelectSize = mSelectSize;
      return this;
    }

    /**
     * Each call builds a fresh Bundle. Null values are skipped rather than stored, so Parser's
     * has-checks can tell an unset value from a set one. mClass is stored as Serializable and
     * mOptions as a parcelable list.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (this.mClass != null) {
        bundler.putSerializable(Keys.M_CLASS, mClass);
      }
      if (this.mId != null) {
        bundler.putString(Keys.M_ID, mId);
      }
      if (this.mOptions != null) {
        bundler.putParcelableArrayList(Keys.M_OPTIONS, mOptions);
      }
      if (this.mControlId != null) {
        bundler.putString(Keys.M_CONTROL_ID, mControlId);
      }
      if (this.mDataType != null) {
        bundler.putInt(Keys.M_DATA_TYPE, mDataType);
      }
      if (this.mSelectSize != null) {
        bundler.putInt(Keys.M_SELECT_SIZE, mSelectSize);
      }
      return bundler;
    }

    /**
     * Each call returns a new fragment with a new Bundle, so one Builder can make several
     * fragments with the same arguments.
     */
    public WorksheetRecordFilterFragment2 create() {
      WorksheetRecordFilterFragment2 worksheetRecordFilterFragment2 = new WorksheetRecordFilterFragment2();
      worksheetRecordFilterFragment2.setArguments(this.bundle());
      return worksheetRecordFilterFragment2;
    }
  }

  /**
   * Use this to inject the Bundle state into an object
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle savedState) {
      this.bundle = savedState;
    }

    /**
     * Every accessor checks this first, so parse(null) yields nulls, false has-checks and the
     * given defaults instead of throwing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Returns null when the key is absent; otherwise the stored value is passed through
     * Utils.silentCast.
     */
    public Class mClass() {
      return (Class) (hasMClass() ? (Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorksheetRecordFilterFragment2Bundler")) : null);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      // getString returns null for a missing key, so mId needs no has-check of its own.
      return isNull() ? null : (String) bundle.getString(Keys.M_ID);
    }

    public boolean hasMOptions() {
      return !isNull() && bundle.containsKey(Keys.M_OPTIONS);
    }

    public ArrayList<TaskProjectOption> mOptions() {
      return isNull() ? null : bundle.<TaskProjectOption>getParcelableArrayList(Keys.M_OPTIONS);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      return isNull() ? null : (String) bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMDataType() {
      return !isNull() && bundle.containsKey(Keys.M_DATA_TYPE);
    }

    /**
     * defaultVal is returned when the bundle is null or has no int under the key. Example:
     * parse(null).mDataType(5) returns 5.
     */
    public int mDataType(int defaultVal) {
      return isNull() ? defaultVal : (int) bundle.getInt(Keys.M_DATA_TYPE, defaultVal);
    }

    public boolean hasMSelectSize() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_SIZE);
    }

    public int mSelectSize(int defaultVal) {
      return isNull() ? defaultVal : (int) bundle.getInt(Keys.M_SELECT_SIZE, defaultVal);
    }

    /**
     * Every assignment is guarded by its has-check, so a key missing from the Bundle never
     * overwrites a field with null or zero.
     */
    public void into(WorksheetRecordFilterFragment2 worksheetRecordFilterFragment2) {
      if (hasMClass()) {
        worksheetRecordFilterFragment2.mClass = mClass();
      }
      if (hasMId()) {
        worksheetRecordFilterFragment2.mId = mId();
      }
      if (hasMOptions()) {
        worksheetRecordFilterFragment2.mOptions = mOptions();
      }
      if (hasMControlId()) {
        worksheetRecordFilterFragment2.mControlId = mControlId();
      }
      if (hasMDataType()) {
        // The field's current value serves as the default, so it is kept if getInt finds nothing
        // usable under the key.
        worksheetRecordFilterFragment2.mDataType = mDataType(worksheetRecordFilterFragment2.mDataType);
      }
      if (hasMSelectSize()) {
        worksheetRecordFilterFragment2.mSelectSize = mSelectSize(worksheetRecordFilterFragment2.mSelectSize);
      }
    }
  }
}
