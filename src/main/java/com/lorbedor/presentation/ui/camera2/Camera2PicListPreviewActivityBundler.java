/*
 * Packs the launch arguments of Camera2PicListPreviewActivity into Intent extras and reads them
 * back. Builder collects optional values, and bundle() writes only the ones that were set, each
 * under its constant in Keys. intent() and start() wrap that bundle in an Intent, adding flags, an
 * options bundle and a transition. Parser reads the same keys from an Intent or Bundle, copes with
 * a missing bundle, and into() copies only the keys that are present onto the activity, so absent
 * keys leave the activity's own defaults. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.camera2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class Camera2PicListPreviewActivityBundler {

  /**
   * Log tag passed to Utils.silentCast when mClass() reads the stored class.
   */
  public static final String TAG = "Camera2PicListPreviewActivityBundler";

  /**
   * bundle() writes under these constants and Parser reads under them, so a value is always stored
   * and looked up under the same name.
   */
  public interface Keys {
    String M_DATA_LIST = "m_data_list";
    String M_INDEX = "m_index";
    String M_CALL_BACK_MODE = "m_call_back_mode";
    String M_CLASS = "m_class";
    String M_EVENT_BUS_ID = "m_event_bus_id";
    String M_CURRENT_UI_MODE = "m_current_ui_mode";
    String M_NEW_FIRST = "m_new_first";
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_CONTROL = "m_control";
  }

  public static class Builder {
    /**
     * Boxed types let null mean "never set". bundle() skips null fields, so Parser's has* checks
     * can tell an unset index from an explicit 0 or false.
     */
    private ArrayList<String> mDataList;
    private Integer mIndex;
    private Integer mCallBackMode;
    private Class mClass;
    private String mEventBusId;
    private Integer mCurrentUiMode;
    private Boolean mNewFirst;
    private String mWorkSheetId;
    private WorksheetTemplateControl mControl;
    /**
     * Flags are built up by addFlag and replace the Intent's flags in intent(). The default 0 sets
     * no flags.
     */
    private int flags;
    private Bundle options;
    /**
     * The value -1 means "no animation". start() skips overridePendingTransition only when both
     * values are still -1. If just one is set, the other is passed on as -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    /**
     * Private, so instances come only from build().
     */
    private Builder() {
    }

    public Builder mDataList(ArrayList<String> mDataList) {
      this.mDataList = mDataList;
      return this;
    }

    public Builder mIndex(int mIndex) {
      this.mIndex = mIndex;
      return this;
    }

    public Builder mCallBackMode(int mCallBackMode) {
      this.mCallBackMode = mCallBackMode;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mCurrentUiMode(int mCurrentUiMode) {
      this.mCurrentUiMode = mCurrentUiMode;
      return this;
    }

    public Builder mNewFirst(boolean mNewFirst) {
      this.mNewFirst = mNewFirst;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }

    /**
     * Flags are combined with OR, so calls add up: 0x1 then 0x4 gives 0x5, and repeating a flag
     * changes nothing.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Each call builds a new Bundle holding only the fields that were set. For example,
     * build().mIndex(3).bundle() has the single entry m_index = 3.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mDataList != null) {
        bundle.putStringArrayList(Keys.M_DATA_LIST, mDataList);
      }
      if (mIndex != null) {
        bundle.putInt(Keys.M_INDEX, mIndex);
      }
      if (mCallBackMode != null) {
        bundle.putInt(Keys.M_CALL_BACK_MODE, mCallBackMode);
      }
      if (mClass != null) {
        // Class is Serializable, so it is stored with putSerializable. Parser.mClass() reads it
        // back through silentCast.
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mCurrentUiMode != null) {
        bundle.putInt(Keys.M_CURRENT_UI_MODE, mCurrentUiMode);
      }
      if (mNewFirst != null) {
        bundle.putBoolean(Keys.M_NEW_FIRST, mNewFirst);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mControl != null) {
        bundle.putParcelable(Keys.M_CONTROL, mControl);
      }

      return bundle;
    }

    /**
     * The target is always Camera2PicListPreviewActivity. setFlags overwrites any flags on the
     * Intent with the accumulated value rather than adding to them.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, Camera2PicListPreviewActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The options bundle is used only when one was given. The transition override runs after
     * startActivity so that it applies to this launch. It is skipped when the context is not an
     * Activity.
     */
    public void start(Context context) {
      if (null == options) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null Intent gives a Parser over a null bundle, as does an Intent without extras. Its getters
   * then return null or the caller's default instead of throwing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Wraps a bundle that may be null; every getter checks isNull before touching it.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMDataList() {
      return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
    }

    public ArrayList<String> mDataList() {
      if (isNull()) {
        return null;
      }
      return bundle.getStringArrayList(Keys.M_DATA_LIST);
    }

    public boolean hasMIndex() {
      return !isNull() && bundle.containsKey(Keys.M_INDEX);
    }

    /**
     * Returns defaultVal when the bundle is null or has no m_index. Bundle.getInt also falls back
     * to the default when the key holds a value that is not an int.
     */
    public int mIndex(int defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getInt(Keys.M_INDEX, defaultVal);
    }

    public boolean hasMCallBackMode() {
      return !isNull() && bundle.containsKey(Keys.M_CALL_BACK_MODE);
    }

    public int mCallBackMode(int defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getInt(Keys.M_CALL_BACK_MODE, defaultVal);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the other getters, this one checks hasMClass. It returns null when the bundle is null
     * or lacks the key. Otherwise the stored value goes through Utils.silentCast with a null
     * fallback and TAG.
     */
    public Class mClass() {
      if (hasMClass()) {
        return (Class) Utils.<Class> silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMCurrentUiMode() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_UI_MODE);
    }

    public int mCurrentUiMode(int defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getInt(Keys.M_CURRENT_UI_MODE, defaultVal);
    }

    public boolean hasMNewFirst() {
      return !isNull() && bundle.containsKey(Keys.M_NEW_FIRST);
    }

    public boolean mNewFirst(boolean defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getBoolean(Keys.M_NEW_FIRST, defaultVal);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    /**
     * Returns null when the bundle is null or the key is absent. The parcelable is returned as a
     * WorksheetTemplateControl with no explicit check.
     */
    public WorksheetTemplateControl mControl() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_CONTROL);
    }

    /**
     * Assigns only the keys present, so a missing key keeps the field's current value. The int and
     * boolean getters get the field itself as their default. For example, if m_index is absent
     * mIndex is untouched, and if it holds 3 mIndex becomes 3.
     */
    public void into(Camera2PicListPreviewActivity target) {
      if (hasMDataList()) {
        target.mDataList = mDataList();
      }
      if (hasMIndex()) {
        target.mIndex = mIndex(target.mIndex);
      }
      if (hasMCallBackMode()) {
        target.mCallBackMode = mCallBackMode(target.mCallBackMode);
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMCurrentUiMode()) {
        target.mCurrentUiMode = mCurrentUiMode(target.mCurrentUiMode);
      }
      if (hasMNewFirst()) {
        target.mNewFirst = mNewFirst(target.mNewFirst);
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMControl()) {
        target.mControl = mControl();
      }
    }
  }

  /**
   * Reads nothing from state and leaves target unchanged.
   */
  public static void restoreState(Camera2PicListPreviewActivity target, Bundle state) {

  }

  /**
   * Never returns null: a null state becomes an empty Bundle. Nothing from target is added either
   * way.
   */
  public static Bundle saveState(Camera2PicListPreviewActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }
}
