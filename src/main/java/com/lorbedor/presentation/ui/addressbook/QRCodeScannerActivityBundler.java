/*
 * Defines how the QR-code scanner screen receives its launch arguments: a fixed set of string
 * keys, a fluent Builder that writes only the values the caller set into a Bundle or Intent and
 * starts the activity, and a Parser that reads those same keys back. The Builder and the Parser
 * must use the same Keys constants, because the receiving side reads each value only by key. The
 * Parser's into method copies each value that is present onto the activity's fields and leaves the
 * rest at whatever the activity already holds. The saveState and restoreState hooks keep no field
 * state.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.ComponentButton;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings("unchecked")
public class QRCodeScannerActivityBundler {
  /**
   * Log tag passed to Utils.silentCast when the stored class value is read back.
   */
  public static final String TAG = "QRCodeScannerActivityBundler";

  /**
   * Extra names shared by Builder.bundle() and every Parser getter; renaming one breaks the read
   * side of any Intent already built with the old name.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_IS_INPUT_TEXT = "m_is_input_text";

    String M_IS_H5_GET_CONTENT = "m_is_h5_get_content";

    String IS_ADD_RELEVANCE_ROW = "is_add_relevance_row";

    String PHOTO_DISABLED = "photo_disabled";

    String M_SEARCH_TYPE = "m_search_type";

    String M_TITLE = "m_title";

    String M_CONTROL_ID = "m_control_id";

    String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";

    String M_IS_FRONT_INPUT = "m_is_front_input";

    String M_IS_FIRST_SCAN = "m_is_first_scan";

    String M_IS_PRIVATE_SETTING = "m_is_private_setting";

    String M_H5_SCAN_CODE_TYPE = "m_h5_scan_code_type";

    String M_COMPONENT_BTN_LIST_BEAN = "m_component_btn_list_bean";

    String M_APP_ID = "m_app_id";

    String M_PROJECT_ID = "m_project_id";

    String M_PUSH_ID = "m_push_id";
  }

  /**
   * Persists none of the activity's fields: it returns the given state unchanged, or a fresh empty
   * Bundle when state is null, so callers always get a non-null Bundle.
   */
  public static Bundle saveState(QRCodeScannerActivity target, Bundle state) {
    Bundle bundler = state;
    if (bundler == null) {
      bundler = new Bundle();
    }
    return bundler;
  }

  /**
   * Intentionally restores nothing, matching saveState, which writes nothing.
   */
  public static void restoreState(QRCodeScannerActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent, or one with no extras (getExtras returns null), both give a Parser whose
   * isNull() is true, so every getter then returns null or the caller's default.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  /**
   * Each argument field is boxed so that null means "never set"; bundle() skips null fields, which
   * lets the Parser's has methods tell an unset value from a false, zero or empty one.
   */
  public static class Builder {
    private Class mClass;

    private String mId;

    private Boolean mIsInputText;

    private Boolean mIsH5GetContent;

    private Boolean isAddRelevanceRow;

    private Boolean photoDisabled;

    private Integer mSearchType;

    private String mTitle;

    private String mControlId;

    private Boolean mShowContinueCreate;

    private Boolean mIsFrontInput;

    private Boolean mIsFirstScan;

    private Boolean mIsPrivateSetting;

    private String mH5ScanCodeType;

    private ComponentButton.ButtonListBean mComponentBtnListBean;

    private String mAppId;

    private String mProjectId;

    private String mPushId;

    /**
     * Intent flags collected by addFlag; 0 when none were added, and applied by intent() through
     * setFlags.
     */
    private int flags;

    /**
     * -1 means no enter animation was chosen; start() applies a transition only when this or
     * exitAnimRes differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    /**
     * Optional activity options; when null, start() uses the startActivity overload without
     * options.
     */
    private Bundle options;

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

    public Builder mIsInputText(boolean mIsInputText) {
      this.mIsInputText = mIsInputText;
      return this;
    }

    public Builder mIsH5GetContent(boolean mIsH5GetContent) {
      this.mIsH5GetContent = mIsH5GetContent;
      return this;
    }

    public Builder isAddRelevanceRow(boolean isAddRelevanceRow) {
      this.isAddRelevanceRow = isAddRelevanceRow;
      return this;
    }

    public Builder photoDisabled(boolean photoDisabled) {
      this.photoDisabled = photoDisabled;
      return this;
    }

    public Builder mSearchType(int mSearchType) {
      this.mSearchType = mSearchType;
      return this;
    }

    public Builder mTitle(String mTitle) {
      this.mTitle = mTitle;
      return this;
    }

    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    public Builder mShowContinueCreate(boolean mShowContinueCreate) {
      this.mShowContinueCreate = mShowContinueCreate;
      return this;
    }

    public Builder mIsFrontInput(boolean mIsFrontInput) {
      this.mIsFrontInput = mIsFrontInput;
      return this;
    }

    public Builder mIsFirstScan(boolean mIsFirstScan) {
      this.mIsFirstScan = mIsFirstScan;
      return this;
    }

    public Builder mIsPrivateSetting(boolean mIsPrivateSetting) {
      this.mIsPrivateSetting = mIsPrivateSetting;
      return this;
    }

    public Builder mH5ScanCodeType(String mH5ScanCodeType) {
      this.mH5ScanCodeType = mH5ScanCodeType;
      return this;
    }

    public Builder mComponentBtnListBean(ComponentButton.ButtonListBean mComponentBtnListBean) {
      this.mComponentBtnListBean = mComponentBtnListBean;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mPushId(String mPushId) {
      this.mPushId = mPushId;
      return this;
    }

    /**
     * Flags are ORed together, so repeated calls accumulate, e.g. 0x10000000 then 0x04000000
     * yields 0x14000000.
     */
    public Builder addFlag(int flag) {
      this.flags |= flag;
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
     * Builds a new Bundle on every call, writing one entry per non-null field; with nothing set
     * the result is an empty Bundle and the Parser's has methods all return false.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (mClass != null) {
        // The class is stored as a Serializable, and Parser.mClass reads it back through the same
        // key.
        bundler.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundler.putString(Keys.M_ID, mId);
      }
      if (mIsInputText != null) {
        bundler.putBoolean(Keys.M_IS_INPUT_TEXT, mIsInputText);
      }
      if (mIsH5GetContent != null) {
        bundler.putBoolean(Keys.M_IS_H5_GET_CONTENT, mIsH5GetContent);
      }
      if (isAddRelevanceRow != null) {
        bundler.putBoolean(Keys.IS_ADD_RELEVANCE_ROW, isAddRelevanceRow);
      }
      if (photoDisabled != null) {
        bundler.putBoolean(Keys.PHOTO_DISABLED, photoDisabled);
      }
      if (mSearchType != null) {
        bundler.putInt(Keys.M_SEARCH_TYPE, mSearchType);
      }
      if (mTitle != null) {
        bundler.putString(Keys.M_TITLE, mTitle);
      }
      if (mControlId != null) {
        bundler.putString(Keys.M_CONTROL_ID, mControlId);
      }
      if (mShowContinueCreate != null) {
        bundler.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
      }
      if (mIsFrontInput != null) {
        bundler.putBoolean(Keys.M_IS_FRONT_INPUT, mIsFrontInput);
      }
      if (mIsFirstScan != null) {
        bundler.putBoolean(Keys.M_IS_FIRST_SCAN, mIsFirstScan);
      }
      if (mIsPrivateSetting != null) {
        bundler.putBoolean(Keys.M_IS_PRIVATE_SETTING, mIsPrivateSetting);
      }
      if (mH5ScanCodeType != null) {
        bundler.putString(Keys.M_H5_SCAN_CODE_TYPE, mH5ScanCodeType);
      }
      if (mComponentBtnListBean != null) {
        // Stored as a Parcelable, so the receiver gets it back through getParcelable rather than
        // the caller's own object reference.
        bundler.putParcelable(Keys.M_COMPONENT_BTN_LIST_BEAN, mComponentBtnListBean);
      }
      if (mAppId != null) {
        bundler.putString(Keys.M_APP_ID, mAppId);
      }
      if (mProjectId != null) {
        bundler.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mPushId != null) {
        bundler.putString(Keys.M_PUSH_ID, mPushId);
      }
      return bundler;
    }

    /**
     * Targets QRCodeScannerActivity explicitly and attaches a freshly built extras Bundle, so
     * later Builder changes do not affect an Intent already returned.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, QRCodeScannerActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the Intent with the accumulated value.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Starts the activity, then optionally overrides the transition; the override has to follow
     * startActivity to affect that launch.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so a non-activity Context (such as an
      // application context) starts the screen with the default animation.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  /**
   * Read-only view over one Bundle, which may be null; every getter checks isNull() first, so a
   * Parser built from a missing Bundle never throws and returns null or the caller's default.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * True only when the key is present, even if the stored value is null or has another type.
     */
    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Returns null when the key is absent; otherwise the serialized value goes through
     * Utils.silentCast, which receives the expected type name, null and the TAG.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    /**
     * Bundle.getString returns null for a missing key, so an absent id and a null Bundle both give
     * null.
     */
    public String mId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMIsInputText() {
      return !isNull() && bundle.containsKey(Keys.M_IS_INPUT_TEXT);
    }

    /**
     * Bundle.getBoolean returns defaultValue both when the key is missing and when it holds a
     * non-boolean value.
     */
    public boolean mIsInputText(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.M_IS_INPUT_TEXT, defaultValue);
    }

    public boolean hasMIsH5GetContent() {
      return !isNull() && bundle.containsKey(Keys.M_IS_H5_GET_CONTENT);
    }

    public boolean mIsH5GetContent(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.M_IS_H5_GET_CONTENT, defaultValue);
    }

    public boolean hasIsAddRelevanceRow() {
      return !isNull() && bundle.containsKey(Keys.IS_ADD_RELEVANCE_ROW);
    }

    public boolean isAddRelevanceRow(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.IS_ADD_RELEVANCE_ROW, defaultValue);
    }

    public boolean hasPhotoDisabled() {
      return !isNull() && bundle.containsKey(Keys.PHOTO_DISABLED);
    }

    public boolean photoDisabled(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.PHOTO_DISABLED, defaultValue);
    }

    public boolean hasMSearchType() {
      return !isNull() && bundle.containsKey(Keys.M_SEARCH_TYPE);
    }

    /**
     * The same rule applies to ints: a stored 3 returns 3, and a missing key returns whatever the
     * caller passes.
     */
    public int mSearchType(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt(Keys.M_SEARCH_TYPE, defaultValue);
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey(Keys.M_TITLE);
    }

    public String mTitle() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMShowContinueCreate() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
    }

    public boolean mShowContinueCreate(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, defaultValue);
    }

    public boolean hasMIsFrontInput() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FRONT_INPUT);
    }

    public boolean mIsFrontInput(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.M_IS_FRONT_INPUT, defaultValue);
    }

    public boolean hasMIsFirstScan() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FIRST_SCAN);
    }

    public boolean mIsFirstScan(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.M_IS_FIRST_SCAN, defaultValue);
    }

    public boolean hasMIsPrivateSetting() {
      return !isNull() && bundle.containsKey(Keys.M_IS_PRIVATE_SETTING);
    }

    public boolean mIsPrivateSetting(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean(Keys.M_IS_PRIVATE_SETTING, defaultValue);
    }

    public boolean hasMH5ScanCodeType() {
      return !isNull() && bundle.containsKey(Keys.M_H5_SCAN_CODE_TYPE);
    }

    public String mH5ScanCodeType() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_H5_SCAN_CODE_TYPE);
    }

    public boolean hasMComponentBtnListBean() {
      return !isNull() && bundle.containsKey(Keys.M_COMPONENT_BTN_LIST_BEAN);
    }

    /**
     * The cast is unchecked here, so a different Parcelable stored under this key would fail at
     * this line rather than return null.
     */
    public ComponentButton.ButtonListBean mComponentBtnListBean() {
      if (isNull()) return null;
      return (ComponentButton.ButtonListBean) bundle.getParcelable(Keys.M_COMPONENT_BTN_LIST_BEAN);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMPushId() {
      return !isNull() && bundle.containsKey(Keys.M_PUSH_ID);
    }

    public String mPushId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_PUSH_ID);
    }

    /**
     * Assigns a field only when its key is present; absent keys leave the activity's own initial
     * values untouched.
     */
    public void into(QRCodeScannerActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMIsInputText()) {
        // The activity's current value is passed as the default, so a value of the wrong type
        // under this key leaves the field as it was instead of resetting it to false.
        target.mIsInputText = mIsInputText(target.mIsInputText);
      }
      if (hasMIsH5GetContent()) {
        target.mIsH5GetContent = mIsH5GetContent(target.mIsH5GetContent);
      }
      if (hasIsAddRelevanceRow()) {
        target.isAddRelevanceRow = isAddRelevanceRow(target.isAddRelevanceRow);
      }
      if (hasPhotoDisabled()) {
        target.photoDisabled = photoDisabled(target.photoDisabled);
      }
      if (hasMSearchType()) {
        // Example: with m_search_type = 2 in the Bundle the field becomes 2; without the key the
        // field keeps its own initial value.
        target.mSearchType = mSearchType(target.mSearchType);
      }
      if (hasMTitle()) {
        target.mTitle = mTitle();
      }
      if (hasMControlId()) {
        target.mControlId = mControlId();
      }
      if (hasMShowContinueCreate()) {
        target.mShowContinueCreate = mShowContinueCreate(target.mShowContinueCreate);
      }
      if (hasMIsFrontInput()) {
        target.mIsFrontInput = mIsFrontInput(target.mIsFrontInput);
      }
      if (hasMIsFirstScan()) {
        target.mIsFirstScan = mIsFirstScan(target.mIsFirstScan);
      }
      if (hasMIsPrivateSetting()) {
        target.mIsPrivateSetting = mIsPrivateSetting(target.mIsPrivateSetting);
      }
      if (hasMH5ScanCodeType()) {
        target.mH5ScanCodeType = mH5ScanCodeType();
      }
      if (hasMComponentBtnListBean()) {
        target.mComponentBtnListBean = mComponentBtnListBean();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMPushId()) {
        target.mPushId = mPushId();
      }
    }
  }
}
