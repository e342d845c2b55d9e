/*
 * Builds and reads the extras that launch the worksheet tab activity, using one string key per
 * field. Builder collects optional values, writes only the ones that were set into a Bundle, and
 * can start the activity with flags, options and transition animations. Parser wraps an incoming
 * Bundle or Intent, reports which keys are present, and copies only those into an activity with
 * into. saveState and restoreState add nothing to the state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;

public class NewWorkSheetViewTabActivityBundler {

  public static final String TAG = "NewWorkSheetViewTabActivityBundler";

  public interface Keys {
    String M_APP_ID = "m_app_id";
    String M_APP_WORK_SHEET = "m_app_work_sheet";
    String M_APP_SECTION_ID = "m_app_section_id";
    String M_CURRENT_VIEW_ID = "m_current_view_id";
    String M_INTO_COMMENT = "m_into_comment";
    String M_GET_TYPE = "m_get_type";
    String M_SHARE_URL = "m_share_url";
    String M_CHART_ID = "m_chart_id";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, whose getters return null or the caller's
    // default.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  /**
   * Returns the given state or a new empty Bundle and adds no fields, so nothing of the activity
   * is persisted here.
   */
  public static Bundle saveState(NewWorkSheetViewTabActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(NewWorkSheetViewTabActivity target, Bundle state) {

  }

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

    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    public AppWorkSheet mAppWorkSheet() {
      if (isNull()) {
        return null;
      }
      return (AppWorkSheet) bundle.getParcelable(Keys.M_APP_WORK_SHEET);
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

    public boolean hasMCurrentViewId() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_VIEW_ID);
    }

    public String mCurrentViewId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_CURRENT_VIEW_ID);
    }

    public boolean hasMIntoComment() {
      return !isNull() && bundle.containsKey(Keys.M_INTO_COMMENT);
    }

    /**
     * The default is returned both when there is no bundle and when the key is absent or holds
     * another type.
     */
    public boolean mIntoComment(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_INTO_COMMENT, defaultValue);
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    public int mGetType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_GET_TYPE, defaultValue);
    }

    public boolean hasMShareUrl() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_URL);
    }

    public String mShareUrl() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SHARE_URL);
    }

    public boolean hasMChartId() {
      return !isNull() && bundle.containsKey(Keys.M_CHART_ID);
    }

    public String mChartId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_CHART_ID);
    }

    /**
     * Each field is overwritten only if its key exists, so absent keys keep the activity's current
     * values. The primitive fields pass their current value as the default.
     */
    public void into(NewWorkSheetViewTabActivity target) {
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMAppWorkSheet()) {
        target.mAppWorkSheet = mAppWorkSheet();
      }
      if (hasMAppSectionId()) {
        target.mAppSectionId = mAppSectionId();
      }
      if (hasMCurrentViewId()) {
        target.mCurrentViewId = mCurrentViewId();
      }
      if (hasMIntoComment()) {
        target.mIntoComment = mIntoComment(target.mIntoComment);
      }
      if (hasMGetType()) {
        target.mGetType = mGetType(target.mGetType);
      }
      if (hasMShareUrl()) {
        target.mShareUrl = mShareUrl();
      }
      if (hasMChartId()) {
        target.mChartId = mChartId();
      }
    }
  }

  public static class Builder {
    private String mAppId;

    private AppWorkSheet mAppWorkSheet;

    private String mAppSectionId;

    private String mCurrentViewId;

    /**
     * Boxed types let bundle() tell an unset value (null, omitted) from an explicit false or 0,
     * which is still written.
     */
    private Boolean mIntoComment;

    private Integer mGetType;

    private String mShareUrl;

    private String mChartId;

    /**
     * Accumulated by OR in addFlag. intent() applies the result with setFlags, replacing any flags
     * on the new intent.
     */
    private int flags;

    /**
     * -1 means no animation was requested. start only overrides the transition when at least one
     * of the two is set.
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

    public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    public Builder mAppSectionId(String mAppSectionId) {
      this.mAppSectionId = mAppSectionId;
      return this;
    }

    public Builder mCurrentViewId(String mCurrentViewId) {
      this.mCurrentViewId = mCurrentViewId;
      return this;
    }

    public Builder mIntoComment(boolean mIntoComment) {
      this.mIntoComment = mIntoComment;
      return this;
    }

    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    public Builder mShareUrl(String mShareUrl) {
      this.mShareUrl = mShareUrl;
      return this;
    }

    public Builder mChartId(String mChartId) {
      this.mChartId = mChartId;
      return this;
    }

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
     * Null fields are skipped, so the Parser's has methods report exactly the values the caller
     * set.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mAppWorkSheet != null) {
        bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }
      if (mAppSectionId != null) {
        bundle.putString(Keys.M_APP_SECTION_ID, mAppSectionId);
      }
      if (mCurrentViewId != null) {
        bundle.putString(Keys.M_CURRENT_VIEW_ID, mCurrentViewId);
      }
      if (mIntoComment != null) {
        bundle.putBoolean(Keys.M_INTO_COMMENT, mIntoComment);
      }
      if (mGetType != null) {
        bundle.putInt(Keys.M_GET_TYPE, mGetType);
      }
      if (mShareUrl != null) {
        bundle.putString(Keys.M_SHARE_URL, mShareUrl);
      }
      if (mChartId != null) {
        bundle.putString(Keys.M_CHART_ID, mChartId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewWorkSheetViewTabActivity.class);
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
      // Transition overrides need an Activity, so a non-Activity context starts the screen with
      // the default animation.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
