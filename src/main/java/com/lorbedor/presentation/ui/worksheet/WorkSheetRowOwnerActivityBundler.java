/*
 * Carries the launch arguments of WorkSheetRowOwnerActivity through an Intent's extras. On the
 * sending side, Builder collects optional values and writes only the non-null ones into a Bundle
 * under the Keys strings. It wraps that Bundle in an explicit Intent with the accumulated flags,
 * and start() launches it and can override the transition animation. On the receiving side,
 * parse() wraps the extras in a Parser, whose into() copies each key that is present onto the
 * activity's fields and leaves the other fields untouched. saveState and restoreState carry no
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;

public class WorkSheetRowOwnerActivityBundler {

  public static final String TAG = "WorkSheetRowOwnerActivityBundler";

  /**
   * Builder.bundle() writes under these strings and Parser reads under them, so a value written
   * under one name and read under another is silently lost.
   */
  public interface Keys {
    String M_OWN_ACCOUNT = "m_own_account";
    String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";
    String M_ROW_ID = "m_row_id";
    String M_ACTION_USER = "m_action_user";
    String M_APP_ID = "m_app_id";
    String M_VIEW_ID = "m_view_id";
    String M_FROM_BIN = "m_from_bin";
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
   * Wraps a Bundle that may be null; every getter tests isNull first, so a missing Intent or
   * missing extras yield null or the caller's fallback instead of a NullPointerException.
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
     * Tests whether the key is present, not its value; a key written by Builder.bundle() always
     * carries a non-null value because null fields are skipped there.
     */
    public boolean hasMOwnAccount() {
      return !isNull() && bundle.containsKey(Keys.M_OWN_ACCOUNT);
    }

    /**
     * Returns null both when the bundle is null and when the key is absent, so callers that must
     * tell these apart use hasMOwnAccount or isNull.
     */
    public Contact mOwnAccount() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelable(Keys.M_OWN_ACCOUNT);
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

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMActionUser() {
      return !isNull() && bundle.containsKey(Keys.M_ACTION_USER);
    }

    public Contact mActionUser() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelable(Keys.M_ACTION_USER);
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

    public boolean hasMViewId() {
      return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
    }

    public String mViewId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_VIEW_ID);
    }

    public boolean hasMFromBin() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_BIN);
    }

    /**
     *
     * @param fallback If value is not found, fallback to this.
     */
    public boolean mFromBin(boolean fallback) {
      // The fallback covers both a null bundle and, through getBoolean's default, an absent key.
      if (isNull()) {
        return fallback;
      }

      return bundle.getBoolean(Keys.M_FROM_BIN, fallback);
    }

    /**
     * Assigns a field only when its key exists, so the activity's current field values act as
     * defaults; for example, extras holding only m_row_id change mRowId and nothing else. mFromBin
     * passes the activity's own value as the fallback for the same reason.
     */
    public void into(WorkSheetRowOwnerActivity activity) {
      if (hasMOwnAccount()) {
        activity.mOwnAccount = mOwnAccount();
      }
      if (hasMWorkSheetDetail()) {
        activity.mWorkSheetDetail = mWorkSheetDetail();
      }
      if (hasMRowId()) {
        activity.mRowId = mRowId();
      }
      if (hasMActionUser()) {
        activity.mActionUser = mActionUser();
      }
      if (hasMAppId()) {
        activity.mAppId = mAppId();
      }
      if (hasMViewId()) {
        activity.mViewId = mViewId();
      }
      if (hasMFromBin()) {
        activity.mFromBin = mFromBin(activity.mFromBin);
      }
    }
  }

  /**
   * Every setter returns this for chaining; values stay null until set and only set values reach
   * the Bundle.
   */
  public static class Builder {

    private Contact mOwnAccount;
    private WorkSheetDetail mWorkSheetDetail;
    private String mRowId;
    private Contact mActionUser;
    private String mAppId;
    private String mViewId;
    /**
     * Boxed so that "never set" (null) differs from false: an unset value omits the key, and the
     * receiver keeps its own default instead of being forced to false.
     */
    private Boolean mFromBin;

    private int flags;
    /**
     * -1 marks an animation that was not requested; start() overrides the transition only if at
     * least one of the two differs from it.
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

    public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
      this.mWorkSheetDetail = mWorkSheetDetail;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mActionUser(Contact mActionUser) {
      this.mActionUser = mActionUser;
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

    public Builder mFromBin(boolean mFromBin) {
      this.mFromBin = mFromBin;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so calls with 0x1 and then 0x4 give 0x5; no method removes
      // a flag once added.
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
     * Builds a new Bundle on each call, so later setter calls affect only bundles built
     * afterwards.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mOwnAccount != null) {
        bundle.putParcelable(Keys.M_OWN_ACCOUNT, mOwnAccount);
      }
      if (mWorkSheetDetail != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
      }
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mActionUser != null) {
        bundle.putParcelable(Keys.M_ACTION_USER, mActionUser);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mViewId != null) {
        bundle.putString(Keys.M_VIEW_ID, mViewId);
      }
      if (mFromBin != null) {
        bundle.putBoolean(Keys.M_FROM_BIN, mFromBin);
      }
      return bundle;
    }

    public Intent intent(Context context) {
        Intent intent = new Intent(context, WorkSheetRowOwnerActivity.class);
        intent.putExtras(bundle());
        // setFlags replaces rather than adds, so the Intent carries exactly the flags gathered by
        // addFlag, or 0 if none were added.
        intent.setFlags(flags);
        return intent;
    }

    /**
     * Uses the two-argument startActivity only when options were supplied.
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
        // When just one animation is set, the other is passed through as -1.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }


  /**
   * Returns an <b>empty bundle</b> when the given state is null, so the result is never null.
   */
  public static Bundle saveState(WorkSheetRowOwnerActivity target, Bundle state) {
    // Writes nothing into the state; the caller gets the same Bundle back, or a new empty one in
    // place of null.
    return state == null ? new Bundle() : state;
  }

  /**
   * Reads nothing from state and leaves target unchanged.
   */
  public static void restoreState(WorkSheetRowOwnerActivity target, Bundle state) {
  }

}
