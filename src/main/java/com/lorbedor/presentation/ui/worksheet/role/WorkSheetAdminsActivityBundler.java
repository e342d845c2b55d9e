/*
 * Builds the intent or Bundle that launches WorkSheetAdminsActivity, and reads those extras back
 * into its fields. Builder writes only the values that were set, each under a key from Keys.
 * Parser reads a possibly null Bundle, and its into method copies only the keys that are present,
 * so absent extras leave the target's field values. restoreState and saveState store nothing.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.apk.ApkEntity;

import java.util.ArrayList;

/**
 * Builds launch intents for WorkSheetAdminsActivity and reads their extras back into its fields.
 */
public class WorkSheetAdminsActivityBundler {
  public static final String TAG = "WorkSheetAdminsActivityBundler";

  public static void restoreState(WorkSheetAdminsActivity target, Bundle savedInstanceState) {
  }

  public static Bundle saveState(WorkSheetAdminsActivity target, Bundle outState) {
    // Always returns a non-null Bundle, adding nothing to it.
    return outState != null ? outState : new Bundle();
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose getters return null or the given default.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private ArrayList<Contact> mDataList;
    private ArrayList<Contact> mAdminsFromApk;
    private String mWorkSheetId;
    private SummaryRole mRole;
    /**
     * Boxed so that "never set" can be told apart from 0; bundle writes the key only when it was
     * set.
     */
    private Integer mPermissionType;
    private SummaryRole mMemberRole;
    private SummaryRole mNoticeRole;
    private ArrayList<Contact> mAllMembers;
    private Contact mCharger;
    private ApkEntity mApkEntity;
    private String mEntityName;

    /**
     * addFlag ORs flags together. For example, 0x1 then 0x4 gives 0x5, which setFlags applies to
     * the intent in place of any earlier flags.
     */
    private int flags;

    /**
     * -1 means unset; if either one is set, both are passed to overridePendingTransition as they
     * are.
     */
    private int enterAnimRes = -1, exitAnimRes = -1;

    /**
     * Activity options passed to startActivity only when non-null.
     */
    private Bundle options;

    private Builder() {
    }

    public Builder mDataList(ArrayList<Contact> mDataList) {
      this.mDataList = mDataList;
      return this;
    }

    public Builder mAdminsFromApk(ArrayList<Contact> mAdminsFromApk) {
      this.mAdminsFromApk = mAdminsFromApk;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mRole(SummaryRole mRole) {
      this.mRole = mRole;
      return this;
    }

    public Builder mPermissionType(int mPermissionType) {
      this.mPermissionType = mPermissionType;
      return this;
    }

    public Builder mMemberRole(SummaryRole mMemberRole) {
      this.mMemberRole = mMemberRole;
      return this;
    }

    public Builder mNoticeRole(SummaryRole mNoticeRole) {
      this.mNoticeRole = mNoticeRole;
      return this;
    }

    public Builder mAllMembers(ArrayList<Contact> mAllMembers) {
      this.mAllMembers = mAllMembers;
      return this;
    }

    public Builder mCharger(Contact mCharger) {
      this.mCharger = mCharger;
      return this;
    }

    public Builder mApkEntity(ApkEntity mApkEntity) {
      this.mApkEntity = mApkEntity;
      return this;
    }

    public Builder mEntityName(String mEntityName) {
      this.mEntityName = mEntityName;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are left out, so the matching has* method on the parser returns false for
      // them.
      if (mDataList != null) {
        bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
      }
      if (mAdminsFromApk != null) {
        bundle.putParcelableArrayList(Keys.M_ADMINS_FROM_APK, mAdminsFromApk);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mRole != null) {
        bundle.putParcelable(Keys.M_ROLE, mRole);
      }
      if (mPermissionType != null) {
        bundle.putInt(Keys.M_PERMISSION_TYPE, mPermissionType);
      }
      if (mMemberRole != null) {
        bundle.putParcelable(Keys.M_MEMBER_ROLE, mMemberRole);
      }
      if (mNoticeRole != null) {
        bundle.putParcelable(Keys.M_NOTICE_ROLE, mNoticeRole);
      }
      if (mAllMembers != null) {
        bundle.putParcelableArrayList(Keys.M_ALL_MEMBERS, mAllMembers);
      }
      if (mCharger != null) {
        bundle.putParcelable(Keys.M_CHARGER, mCharger);
      }
      if (mApkEntity != null) {
        bundle.putParcelable(Keys.M_APK_ENTITY, mApkEntity);
      }
      if (mEntityName != null) {
        bundle.putString(Keys.M_ENTITY_NAME, mEntityName);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetAdminsActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden from an Activity; with another Context they are
      // skipped.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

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

    public ArrayList<Contact> mDataList() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_DATA_LIST);
    }

    public boolean hasMAdminsFromApk() {
      return !isNull() && bundle.containsKey(Keys.M_ADMINS_FROM_APK);
    }

    public ArrayList<Contact> mAdminsFromApk() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_ADMINS_FROM_APK);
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

    public boolean hasMRole() {
      return !isNull() && bundle.containsKey(Keys.M_ROLE);
    }

    public SummaryRole mRole() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_ROLE);
    }

    public boolean hasMPermissionType() {
      return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
    }

    /**
     * The default is returned when the Bundle is null or the key is absent. For example,
     * mPermissionType(0) with no extra gives 0.
     */
    public int mPermissionType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_PERMISSION_TYPE, defaultValue);
    }

    public boolean hasMMemberRole() {
      return !isNull() && bundle.containsKey(Keys.M_MEMBER_ROLE);
    }

    public SummaryRole mMemberRole() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_MEMBER_ROLE);
    }

    public boolean hasMNoticeRole() {
      return !isNull() && bundle.containsKey(Keys.M_NOTICE_ROLE);
    }

    public SummaryRole mNoticeRole() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_NOTICE_ROLE);
    }

    public boolean hasMAllMembers() {
      return !isNull() && bundle.containsKey(Keys.M_ALL_MEMBERS);
    }

    public ArrayList<Contact> mAllMembers() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_ALL_MEMBERS);
    }

    public boolean hasMCharger() {
      return !isNull() && bundle.containsKey(Keys.M_CHARGER);
    }

    public Contact mCharger() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_CHARGER);
    }

    public boolean hasMApkEntity() {
      return !isNull() && bundle.containsKey(Keys.M_APK_ENTITY);
    }

    public ApkEntity mApkEntity() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_APK_ENTITY);
    }

    public boolean hasMEntityName() {
      return !isNull() && bundle.containsKey(Keys.M_ENTITY_NAME);
    }

    public String mEntityName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ENTITY_NAME);
    }

    /**
     * Each field changes only when its key is present, so fields keep their values otherwise.
     */
    public void into(WorkSheetAdminsActivity target) {
      if (hasMDataList()) {
        target.mDataList = mDataList();
      }
      if (hasMAdminsFromApk()) {
        target.mAdminsFromApk = mAdminsFromApk();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMRole()) {
        target.mRole = mRole();
      }
      if (hasMPermissionType()) {
        // The target's current value is the default, though the key is known to be present here.
        target.mPermissionType = mPermissionType(target.mPermissionType);
      }
      if (hasMMemberRole()) {
        target.mMemberRole = mMemberRole();
      }
      if (hasMNoticeRole()) {
        target.mNoticeRole = mNoticeRole();
      }
      if (hasMAllMembers()) {
        target.mAllMembers = mAllMembers();
      }
      if (hasMCharger()) {
        target.mCharger = mCharger();
      }
      if (hasMApkEntity()) {
        target.mApkEntity = mApkEntity();
      }
      if (hasMEntityName()) {
        target.mEntityName = mEntityName();
      }
    }
  }

  /**
   * Builder and Parser both use these constants, so a key renamed here changes both sides
   * together.
   */
  public interface Keys {
    String M_DATA_LIST = "m_data_list";
    String M_ADMINS_FROM_APK = "m_admins_from_apk";
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_ROLE = "m_role";
    String M_PERMISSION_TYPE = "m_permission_type";
    String M_MEMBER_ROLE = "m_member_role";
    String M_NOTICE_ROLE = "m_notice_role";
    String M_ALL_MEMBERS = "m_all_members";
    String M_CHARGER = "m_charger";
    String M_APK_ENTITY = "m_apk_entity";
    String M_ENTITY_NAME = "m_entity_name";
  }
}
