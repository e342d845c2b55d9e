/*
 * Packs the launch arguments of WorkSheetViewsListActivity into a Bundle or Intent, and reads them
 * back out on the receiving side. Builder collects optional values in nullable fields. bundle()
 * writes only the values that were set, under the Keys strings, and intent() and start() wrap that
 * bundle to launch the activity. Parser wraps the received extras, tolerates a null bundle, and
 * into() copies each present key onto the activity's fields. Both sides must use the same Keys
 * strings, or values written by Builder are silently skipped by Parser.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;

import java.util.ArrayList;

public class WorkSheetViewsListActivityBundler {

  public static final String TAG = WorkSheetViewsListActivityBundler.class.getSimpleName();

  /**
   * Extra keys shared by Builder.bundle() and the Parser getters; each value must stay identical
   * on both sides for a round trip to work.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

    String M_PROJECT_ID = "m_project_id";

    String M_IS_APP_LOCK = "m_is_app_lock";

    String M_IS_APP_EXPIRE = "m_is_app_expire";

    String M_GET_TYPE = "m_get_type";

    String M_MORE_ENTITY_LIST = "m_more_entity_list";

    String M_APP_WORK_SHEET = "m_app_work_sheet";

    String M_CURRENT_POSTION = "m_current_postion";

    String IS_ADMIN_OR_ONWER = "is_admin_or_onwer";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent, or an intent with no extras (getExtras() then returns null), gives a Parser
   * over a null bundle, so every getter returns null or its default instead of throwing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  /**
   * Returns outState, or a new empty Bundle when outState is null, so the caller always receives a
   * non-null Bundle.
   */
  public static Bundle saveState(WorkSheetViewsListActivity workSheetViewsListActivity, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }

    return outState;
  }

  public static void restoreState(WorkSheetViewsListActivity workSheetViewsListActivity, Bundle savedState) {
  }

  public static class Builder {

    private String mAppId;

    private String mWorkSheetId;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private String mProjectId;

    /**
     * Boxed types let null mean "not set": bundle() then omits the key, and the matching Parser
     * has method returns false, so the activity keeps its own initial value.
     */
    private Boolean mIsAppLock;

    private Boolean mIsAppExpire;

    private Integer mGetType;

    private ArrayList<TitleBottomSheetEntity> mMoreEntityList;

    private AppWorkSheet mAppWorkSheet;

    private Integer mCurrentPostion;

    private Boolean isAdminOrOnwer;

    /**
     * Accumulated by addFlag with bitwise OR, starting from 0, so intent() sets no flags unless
     * addFlag was called.
     */
    private int flags;

    /**
     * -1 marks "no custom animation"; start() overrides the transition only when at least one of
     * the two differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    /**
     * Takes a primitive that is autoboxed, so once called the key is always written, even for
     * false, and the receiver sees it as present.
     */
    public Builder mIsAppLock(boolean mIsAppLock) {
      this.mIsAppLock = mIsAppLock;
      return this;
    }

    public Builder mIsAppExpire(boolean mIsAppExpire) {
      this.mIsAppExpire = mIsAppExpire;
      return this;
    }

    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    public Builder mMoreEntityList(ArrayList<TitleBottomSheetEntity> mMoreEntityList) {
      this.mMoreEntityList = mMoreEntityList;
      return this;
    }

    public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    public Builder mCurrentPostion(int mCurrentPostion) {
      this.mCurrentPostion = mCurrentPostion;
      return this;
    }

    public Builder isAdminOrOnwer(boolean isAdminOrOnwer) {
      this.isAdminOrOnwer = isAdminOrOnwer;
      return this;
    }

    /**
     * Bits only accumulate and cannot be cleared: for example, addFlag(0x10000000) followed by
     * addFlag(0x04000000) leaves flags at 0x14000000.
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
     * Builds a new Bundle on each call and writes a key only for a non-null field, so an unset
     * value is absent rather than stored as null or zero.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mWorksheetTemplateEntity != null) {
        bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mIsAppLock != null) {
        bundle.putBoolean(Keys.M_IS_APP_LOCK, mIsAppLock);
      }
      if (mIsAppExpire != null) {
        bundle.putBoolean(Keys.M_IS_APP_EXPIRE, mIsAppExpire);
      }
      if (mGetType != null) {
        bundle.putInt(Keys.M_GET_TYPE, mGetType);
      }
      if (mMoreEntityList != null) {
        bundle.putParcelableArrayList(Keys.M_MORE_ENTITY_LIST, mMoreEntityList);
      }
      if (mAppWorkSheet != null) {
        bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }
      if (mCurrentPostion != null) {
        bundle.putInt(Keys.M_CURRENT_POSTION, mCurrentPostion);
      }
      if (isAdminOrOnwer != null) {
        bundle.putBoolean(Keys.IS_ADMIN_OR_ONWER, isAdminOrOnwer);
      }
      return bundle;
    }

    /**
     * setFlags replaces the intent's flags with the accumulated value rather than adding to them.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetViewsListActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * When options is set, it is passed as the second argument to startActivity; otherwise the
     * single-argument overload is used.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity and must follow startActivity; for any
      // other Context the launch uses the default animation.
      if (context instanceof Activity) {
        if ((this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
          ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
        }
      }
    }
  }

  /**
   * Read-only view over a possibly null Bundle. Each value has a has method that checks key
   * presence and a getter that returns null or the supplied default when the bundle is null.
   */
  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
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

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMIsAppLock() {
      return !isNull() && bundle.containsKey(Keys.M_IS_APP_LOCK);
    }

    /**
     * Bundle.getBoolean returns defaultValue when the key is missing or holds a value of another
     * type, so the caller's default covers both cases.
     */
    public boolean mIsAppLock(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_IS_APP_LOCK, defaultValue);
    }

    public boolean hasMIsAppExpire() {
      return !isNull() && bundle.containsKey(Keys.M_IS_APP_EXPIRE);
    }

    public boolean mIsAppExpire(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_IS_APP_EXPIRE, defaultValue);
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * Returns defaultValue when the bundle is null, the key is missing, or the stored value is not
     * an int.
     */
    public int mGetType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_GET_TYPE, defaultValue);
    }

    public boolean hasMMoreEntityList() {
      return !isNull() && bundle.containsKey(Keys.M_MORE_ENTITY_LIST);
    }

    /**
     * Returns null when the bundle is null or the key is missing.
     */
    public ArrayList<TitleBottomSheetEntity> mMoreEntityList() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_MORE_ENTITY_LIST);
    }

    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    public AppWorkSheet mAppWorkSheet() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }

    public boolean hasMCurrentPostion() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_POSTION);
    }

    /**
     * Returns defaultValue when there is no bundle or no int is stored under the key.
     */
    public int mCurrentPostion(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_CURRENT_POSTION, defaultValue);
    }

    public boolean hasIsAdminOrOnwer() {
      return !isNull() && bundle.containsKey(Keys.IS_ADMIN_OR_ONWER);
    }

    public boolean isAdminOrOnwer(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IS_ADMIN_OR_ONWER, defaultValue);
    }

    /**
     * Overwrites only the fields whose key is present, so absent values keep the activity's
     * current values. For primitives, the field's current value is passed as the default. For
     * example, if the Builder called mGetType(2), hasMGetType() is true and mGetType becomes 2. If
     * mGetType was never called, the field stays as it was.
     */
    public void into(WorkSheetViewsListActivity workSheetViewsListActivity) {
      if (hasMAppId()) {
        workSheetViewsListActivity.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        workSheetViewsListActivity.mWorkSheetId = mWorkSheetId();
      }
      if (hasMWorksheetTemplateEntity()) {
        workSheetViewsListActivity.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
      if (hasMProjectId()) {
        workSheetViewsListActivity.mProjectId = mProjectId();
      }
      if (hasMIsAppLock()) {
        // Uses the current field value as the fallback, so a key holding a non-boolean value
        // leaves the field unchanged.
        workSheetViewsListActivity.mIsAppLock = mIsAppLock(workSheetViewsListActivity.mIsAppLock);
      }
      if (hasMIsAppExpire()) {
        workSheetViewsListActivity.mIsAppExpire = mIsAppExpire(workSheetViewsListActivity.mIsAppExpire);
      }
      if (hasMGetType()) {
        workSheetViewsListActivity.mGetType = mGetType(workSheetViewsListActivity.mGetType);
      }
      if (hasMMoreEntityList()) {
        workSheetViewsListActivity.mMoreEntityList = mMoreEntityList();
      }
      if (hasMAppWorkSheet()) {
        workSheetViewsListActivity.mAppWorkSheet = mAppWorkSheet();
      }
      if (hasMCurrentPostion()) {
        // Same pattern as mGetType: a missing or non-int value keeps the activity's current
        // position.
        workSheetViewsListActivity.mCurrentPostion = mCurrentPostion(workSheetViewsListActivity.mCurrentPostion);
      }
      if (hasIsAdminOrOnwer()) {
        workSheetViewsListActivity.isAdminOrOnwer = isAdminOrOnwer(workSheetViewsListActivity.isAdminOrOnwer);
      }
    }
  }
}
