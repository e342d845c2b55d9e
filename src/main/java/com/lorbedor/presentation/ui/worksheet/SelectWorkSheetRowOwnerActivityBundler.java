/*
 * Carries the activity's launch arguments across an Intent. Builder collects optional values,
 * bundle() writes only those that were set under the Keys names, and intent or start launches the
 * activity with them. On the receiving side, Parser reads the same keys back, and into() copies
 * only the keys that are present onto the activity's fields. Keys that are absent therefore leave
 * the field defaults in place.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetRowOwnerActivityBundler{
  public static final String TAG = "SelectWorkSheetRowOwnerActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if(intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Adds no keys; it only guarantees a non-null Bundle is returned.
   */
  public static Bundle saveState(SelectWorkSheetRowOwnerActivity injectionTarget, Bundle state){
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectWorkSheetRowOwnerActivity injectionTarget, Bundle state) {
  }

  /**
   * These names are the contract between Builder.bundle() and Parser, so renaming one side alone
   * breaks the round trip.
   */
  public interface Keys {
    String M_OWN_ACCOUNT = "m_own_account";
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_ROW_ID = "m_row_id";
    String M_ASSOCIATE_ALL="m_associate_all";
    String M_CLASS = "m_class";
    String M_APP_ID = "m_app_id";
    String M_VIEW_ID = "m_view_id";
    String M_WAIT_REMOVE_CONTACT = "m_wait_remove_contact";
  }

  public static class Builder {
    private Contact mOwnAccount;

    private String mWorkSheetId;

    private String mRowId;

    /**
     * Held as a boxed Boolean so that "never set" can be told apart from false and the key left
     * out of the bundle.
     */
    private Boolean mAssociateAll;

    private Class mClass;

    private String mAppId;

    private String mViewId;

    private Contact mWaitRemoveContact;

    /**
     * Bits accumulate through addFlag with OR, and intent() later applies them with setFlags.
     */
    private int flags;

    /**
     * -1 marks an animation as not chosen; start only overrides the transition when at least one
     * of the two differs from it.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    public Builder mOwnAccount(Contact mOwnAccount) {
      this.mOwnAccount = mOwnAccount;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mAssociateAll(boolean mAssociateAll) {
      this.mAssociateAll = mAssociateAll;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mViewId(String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    public Builder mWaitRemoveContact(Contact mWaitRemoveContact) {
      this.mWaitRemoveContact = mWaitRemoveContact;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |=  flag;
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
     * Null values are skipped, so on the receiving side the matching has* check is false rather
     * than the key mapping to null.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if(mOwnAccount != null) {
        bundler.putParcelable(Keys.M_OWN_ACCOUNT, mOwnAccount);
      }
      if(mWorkSheetId != null) {
        bundler.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if(mRowId != null) {
        bundler.putString(Keys.M_ROW_ID, mRowId);
      }

      if(mAssociateAll!=null){
        bundler.putBoolean(Keys.M_ASSOCIATE_ALL, mAssociateAll);
      }
      if(mClass != null) {
        bundler.putSerializable(Keys.M_CLASS, mClass);
      }
      if(mAppId != null) {
        bundler.putString(Keys.M_APP_ID, mAppId);
      }
      if(mViewId != null) {
        bundler.putString(Keys.M_VIEW_ID, mViewId);
      }
      if(mWaitRemoveContact != null) {
        bundler.putParcelable(Keys.M_WAIT_REMOVE_CONTACT, mWaitRemoveContact);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      final Intent intent = new Intent(context, SelectWorkSheetRowOwnerActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the Intent with exactly the bits gathered by addFlag, which
      // is 0 when none were added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transition overrides need an Activity, so a plain Context launch ignores the animation
      // settings.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

  }

  /**
   * Wraps a possibly null Bundle. When the bundle is null, every has* returns false and every
   * getter returns null or the supplied default, so parse(null Intent) is harmless.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMOwnAccount() {
      return !isNull() && bundle.containsKey(Keys.M_OWN_ACCOUNT);
    }

    public Contact mOwnAccount() {
      if(isNull()) {
        return null;
      }
      return (Contact) bundle.getParcelable(Keys.M_OWN_ACCOUNT);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMAssociateAll(){
      return !isNull() && bundle.containsKey(Keys.M_ASSOCIATE_ALL);
    }

    /**
     * The fallback is returned both when there is no bundle and when the key is missing.
     */
    public boolean mAssociateAll(boolean defaultValue) {
      if(isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_ASSOCIATE_ALL, defaultValue);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      if(hasMClass()) {
        // Reads the Serializable under M_CLASS and passes it through Utils.silentCast along with
        // the field name, expected type name and TAG.
        return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMViewId() {
      return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
    }

    public String mViewId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_VIEW_ID);
    }

    public boolean hasMWaitRemoveContact() {
      return !isNull() && bundle.containsKey(Keys.M_WAIT_REMOVE_CONTACT);
    }

    public Contact mWaitRemoveContact() {
      if(isNull()) {
        return null;
      }
      return (Contact) bundle.getParcelable(Keys.M_WAIT_REMOVE_CONTACT);
    }

    /**
     * A field is written only when its key is present, so the activity's defaults survive for any
     * argument the caller did not set.
     */
    public void into(SelectWorkSheetRowOwnerActivity injectionTarget) {
      if(hasMOwnAccount()) {
        injectionTarget.mOwnAccount = mOwnAccount();
      }

      if(hasMWorkSheetId()) {
        injectionTarget.mWorkSheetId = mWorkSheetId();
      }

      if(hasMRowId()) {
        injectionTarget.mRowId = mRowId();
      }

      // The current field value is passed as the fallback, so a missing value leaves mAssociateAll
      // unchanged.
      if(hasMAssociateAll()){
        injectionTarget.mAssociateAll=mAssociateAll(injectionTarget.mAssociateAll);
      }
      if(hasMClass()) {
        injectionTarget.mClass = mClass();
      }

      if(hasMAppId()) {
        injectionTarget.mAppId = mAppId();
      }

      if(hasMViewId()) {
        injectionTarget.mViewId = mViewId();
      }

      if(hasMWaitRemoveContact()) {
        injectionTarget.mWaitRemoveContact = mWaitRemoveContact();
      }
    }

  }
}
