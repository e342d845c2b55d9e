/*
 * Passes launch arguments to WorkSheetSettingActivity through Intent extras. Builder holds an
 * AppWorkSheet, a WorkSheetDetail, a template entity, two id strings and two optional booleans,
 * and puts only the non-null ones into a Bundle keyed by the Keys constants. intent() wraps that
 * Bundle in an explicit Intent with OR-accumulated flags, and start() launches it with optional
 * options and animations. Parser reads the same keys back from a possibly null Bundle, and into()
 * assigns each present value onto the activity. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

public class WorkSheetSettingActivityBundler {

  public static final String TAG = "WorkSheetSettingActivityBundler";

  /**
   * Builder and Parser must agree on each string here; a key is written by bundle() and tested by
   * the matching has* method.
   */
  public interface Keys {
    String M_APP_WORK_SHEET = "m_app_work_sheet";
    String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";
    String M_APP_ID = "m_app_id";
    String M_TEMPLATE_ENTITY = "m_template_entity";
    String M_APP_SECTION_ID = "m_app_section_id";
    String IS_LOCK = "is_lock";
    String IS_APP_EXPIRE = "is_app_expire";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  /**
   * Please note that this method will return a non-null parser, but with values fallback to null instead.
   * Null check is done inside the Parser class.
   */
  public static Parser parse(Intent intent) {
    if(intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  /**
   * Holds the received extras; every accessor checks isNull so a null Intent or null extras never
   * throw, and instead return null or the supplied fallback.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle extras) {
      this.bundle = extras;
    }


    public boolean isNull() {
      return bundle == null;
    }

    /**
     * True only if the bundle exists and contains the key; because bundle() never stores null
     * values, a key written by Builder means a usable value.
     */
    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    /**
     * getParcelable yields null for an absent key, so a null result alone does not show whether
     * the key was sent.
     */
    public AppWorkSheet mAppWorkSheet() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }

    public boolean hasMWorkSheetDetail() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
    }

    public WorkSheetDetail mWorkSheetDetail() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL);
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

    public boolean hasMTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mTemplateEntity() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
    }

    public boolean hasMAppSectionId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_SECTION_ID);
    }

    public String mAppSectionId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_APP_SECTION_ID);
    }

    public boolean hasIsLock() {
      return !isNull() && bundle.containsKey(Keys.IS_LOCK);
    }

    /**
     *
     * @param fallback If value is not found, fallback to this.
     */
    public boolean isLock(boolean fallback) {
      // For a null bundle, and for an absent key through getBoolean's default, the caller's
      // fallback is returned; for example, isLock(false) with no extras gives false.
      if (isNull()) {
        return fallback;
      }

      return bundle.getBoolean(Keys.IS_LOCK, fallback);
    }

    public boolean hasIsAppExpire() {
      return !isNull() && bundle.containsKey(Keys.IS_APP_EXPIRE);
    }

    /**
     *
     * @param fallback If value is not found, fallback to this.
     */
    public boolean isAppExpire(boolean fallback) {
      if (isNull()) {
        return fallback;
      }

      return bundle.getBoolean(Keys.IS_APP_EXPIRE, fallback);
    }

    /**
     * Fields whose keys are missing keep whatever the activity already holds, so the activity's
     * field initializers serve as defaults. The boolean fields pass their current value as the
     * fallback, so they only change when the key is present.
     */
    public void into(WorkSheetSettingActivity activity) {
      if (hasMAppWorkSheet()) {
        activity.mAppWorkSheet = mAppWorkSheet();
      }
      if (hasMWorkSheetDetail()) {
        activity.mWorkSheetDetail = mWorkSheetDetail();
      }
      if (hasMAppId()) {
        activity.mAppId = mAppId();
      }
      if (hasMTemplateEntity()) {
        activity.mTemplateEntity = mTemplateEntity();
      }
      if (hasMAppSectionId()) {
        activity.mAppSectionId = mAppSectionId();
      }
      if (hasIsLock()) {
        activity.isLock = isLock(activity.isLock);
      }
      if (hasIsAppExpire()) {
        activity.isAppExpire = isAppExpire(activity.isAppExpire);
      }
    }
  }

  /**
   * Chained setters fill nullable fields; nothing is validated, and bundle() decides what is sent
   * by checking each field for null.
   */
  public static class Builder {

    private AppWorkSheet mAppWorkSheet;
    private WorkSheetDetail mWorkSheetDetail;
    private String mAppId;
    private WorksheetTemplateEntity mTemplateEntity;
    private String mAppSectionId;
    /**
     * isLock and isAppExpire are boxed: null means the setter was never called, and the key is
     * then left out rather than sent as false.
     */
    private Boolean isLock;
    private Boolean isAppExpire;

    private int flags;
    /**
     * The -1 sentinel means no animation requested for that direction.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
      this.mWorkSheetDetail = mWorkSheetDetail;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
      this.mTemplateEntity = mTemplateEntity;
      return this;
    }

    public Builder mAppSectionId(String mAppSectionId) {
      this.mAppSectionId = mAppSectionId;
      return this;
    }

    public Builder isLock(boolean isLock) {
      this.isLock = isLock;
      return this;
    }

    public Builder isAppExpire(boolean isAppExpire) {
      this.isAppExpire = isAppExpire;
      return this;
    }

    public Builder addFlag(int flag) {
      // ORs each flag into the total, so repeated or overlapping flags combine, for example 0x2
      // twice still gives 0x2.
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
     * A fresh Bundle per call; for example, a builder with only mAppId and isLock(true) set yields
     * a Bundle with exactly m_app_id and is_lock.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppWorkSheet != null) {
        bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }
      if (mWorkSheetDetail != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mTemplateEntity != null) {
        bundle.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
      }
      if (mAppSectionId != null) {
        bundle.putString(Keys.M_APP_SECTION_ID, mAppSectionId);
      }
      if (isLock != null) {
        bundle.putBoolean(Keys.IS_LOCK, isLock);
      }
      if (isAppExpire != null) {
        bundle.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
      }
      return bundle;
    }

    public Intent intent(Context context) {
        Intent intent = new Intent(context, WorkSheetSettingActivity.class);
        intent.putExtras(bundle());
        // setFlags overwrites any flags on the new Intent with the accumulated value, which is 0
        // when addFlag was never called.
        intent.setFlags(flags);
        return intent;
    }

    /**
     * The extra options Bundle is handed to startActivity only when options() was called with a
     * non-null value.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      
      /**
        * Notice that context could be a Service. So check instance of Activity first.
        */
      if(context instanceof Activity) {
        // The transition runs if either resource was set; an unset one is passed as -1.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }


  /**
   * Returns an <b>empty bundle</b> when the given state is null, so the result is never null.
   */
  public static Bundle saveState(WorkSheetSettingActivity target, Bundle state) {
    // Saves no activity state; a null input is replaced by an empty Bundle so the result is never
    // null.
    return state == null ? new Bundle() : state;
  }

  /**
   * Restores nothing; target is not modified.
   */
  public static void restoreState(WorkSheetSettingActivity target, Bundle state) {
  }

}
