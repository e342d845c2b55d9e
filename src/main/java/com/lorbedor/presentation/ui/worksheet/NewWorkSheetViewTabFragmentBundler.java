/*
 * Carries the fragment's launch arguments through an Android Bundle under fixed string keys.
 * Builder collects optional values, bundle writes only the ones that were set, and create attaches
 * that Bundle as the arguments of a new fragment. On the reading side, Parser wraps a possibly
 * null Bundle, reports per key whether a value is present, and reads values with null or a
 * caller-supplied default as the fallback. Its into method copies only present values into the
 * fragment's fields. saveState and restoreState move no field values.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;

public class NewWorkSheetViewTabFragmentBundler {
  public static final String TAG = "NewWorkSheetViewTabFragmentBundler";

  /**
   * These constants hold the same strings that bundle and Parser write as literals, so a key
   * change has to be made in both places to stay consistent.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";

    String M_APP_WORK_SHEET = "m_app_work_sheet";

    String M_APP_SECTION_ID = "m_app_section_id";

    String M_CURRENT_VIEW_ID = "m_current_view_id";

    String M_INTO_COMMENT = "m_into_comment";

    String M_IS_APP_ADMIN_OR_OWNER = "m_is_app_admin_or_owner";

    String M_APP_COLOR = "m_app_color";

    String M_SHARE_URL = "m_share_url";

    String M_CHART_ID = "m_chart_id";

    String M_GET_TYPE = "m_get_type";
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    private String mAppId;

    private AppWorkSheet mAppWorkSheet;

    private String mAppSectionId;

    private String mCurrentViewId;

    /**
     * Boxed Boolean so that null means "never set"; bundle then omits the key entirely rather than
     * writing false. mIsAppAdminOrOwner and mGetType work the same way.
     */
    private Boolean mIntoComment;

    private Boolean mIsAppAdminOrOwner;

    private String mAppColor;

    private String mShareUrl;

    private String mChartId;

    private Integer mGetType;

    /**
     * Private, so instances come only from build().
     */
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

    /**
     * The primitive argument is boxed, so once this is called the key is always written, even when
     * the value is false.
     */
    public Builder mIntoComment(boolean mIntoComment) {
      this.mIntoComment = mIntoComment;
      return this;
    }

    public Builder mIsAppAdminOrOwner(boolean mIsAppAdminOrOwner) {
      this.mIsAppAdminOrOwner = mIsAppAdminOrOwner;
      return this;
    }

    public Builder mAppColor(String mAppColor) {
      this.mAppColor = mAppColor;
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

    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    /**
     * Each null field is skipped, so the matching Parser has-check returns false and into leaves
     * that fragment field as it was. For example, build().mAppId("a").mGetType(0).bundle() holds
     * just m_app_id="a" and m_get_type=0.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppId != null) {
        bundle.putString("m_app_id", mAppId);
      }
      if (mAppWorkSheet != null) {
        bundle.putParcelable("m_app_work_sheet", mAppWorkSheet);
      }
      if (mAppSectionId != null) {
        bundle.putString("m_app_section_id", mAppSectionId);
      }
      if (mCurrentViewId != null) {
        bundle.putString("m_current_view_id", mCurrentViewId);
      }
      if (mIntoComment != null) {
        // Unboxing here cannot throw because the null check above guards it.
        bundle.putBoolean("m_into_comment", mIntoComment);
      }
      if (mIsAppAdminOrOwner != null) {
        bundle.putBoolean("m_is_app_admin_or_owner", mIsAppAdminOrOwner);
      }
      if (mAppColor != null) {
        bundle.putString("m_app_color", mAppColor);
      }
      if (mShareUrl != null) {
        bundle.putString("m_share_url", mShareUrl);
      }
      if (mChartId != null) {
        bundle.putString("m_chart_id", mChartId);
      }
      if (mGetType != null) {
        bundle.putInt("m_get_type", mGetType);
      }
      return bundle;
    }

    /**
     * Each call builds a new fragment whose arguments reflect the builder's values at that moment;
     * later setter calls do not reach fragments already created.
     */
    public NewWorkSheetViewTabFragment create() {
      NewWorkSheetViewTabFragment fragment = new NewWorkSheetViewTabFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static void restoreState(NewWorkSheetViewTabFragment target, Bundle state) {
  }

  /**
   * Returns the caller's Bundle, or a new empty one when given null, without writing any fragment
   * state into it.
   */
  public static Bundle saveState(NewWorkSheetViewTabFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static Parser parse(Bundle data) {
    return new Parser(data);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every accessor checks this first, so parse(null) is allowed and simply reports nothing
     * present.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey("m_app_id");
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      // Bundle.getString returns null when the key is absent, so mAppId() alone cannot tell
      // "missing" from "stored null"; hasMAppId is what distinguishes them.
      return bundle.getString("m_app_id");
    }

    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey("m_app_work_sheet");
    }

    public AppWorkSheet mAppWorkSheet() {
      if (isNull()) {
        return null;
      }
      return (AppWorkSheet) bundle.getParcelable("m_app_work_sheet");
    }

    public boolean hasMAppSectionId() {
      return !isNull() && bundle.containsKey("m_app_section_id");
    }

    public String mAppSectionId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_app_section_id");
    }

    public boolean hasMCurrentViewId() {
      return !isNull() && bundle.containsKey("m_current_view_id");
    }

    public String mCurrentViewId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_current_view_id");
    }

    public boolean hasMIntoComment() {
      return !isNull() && bundle.containsKey("m_into_comment");
    }

    /**
     * The default comes back both when there is no Bundle and when the key is absent.
     */
    public boolean mIntoComment(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean("m_into_comment", defaultValue);
    }

    public boolean hasMIsAppAdminOrOwner() {
      return !isNull() && bundle.containsKey("m_is_app_admin_or_owner");
    }

    public boolean mIsAppAdminOrOwner(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean("m_is_app_admin_or_owner", defaultValue);
    }

    public boolean hasMAppColor() {
      return !isNull() && bundle.containsKey("m_app_color");
    }

    public String mAppColor() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_app_color");
    }

    public boolean hasMShareUrl() {
      return !isNull() && bundle.containsKey("m_share_url");
    }

    public String mShareUrl() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_share_url");
    }

    public boolean hasMChartId() {
      return !isNull() && bundle.containsKey("m_chart_id");
    }

    public String mChartId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_chart_id");
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey("m_get_type");
    }

    public int mGetType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt("m_get_type", defaultValue);
    }

    /**
     * Only keys that are present overwrite fields; absent keys keep whatever the fragment already
     * holds, so calling this on partial arguments preserves its defaults.
     */
    public void into(NewWorkSheetViewTabFragment target) {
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
        // The field's current value is passed as the default, so a key that holds a non-boolean
        // value leaves the field unchanged instead of resetting it to false.
        target.mIntoComment = mIntoComment(target.mIntoComment);
      }
      if (hasMIsAppAdminOrOwner()) {
        target.mIsAppAdminOrOwner = mIsAppAdminOrOwner(target.mIsAppAdminOrOwner);
      }
      if (hasMAppColor()) {
        target.mAppColor = mAppColor();
      }
      if (hasMShareUrl()) {
        target.mShareUrl = mShareUrl();
      }
      if (hasMChartId()) {
        target.mChartId = mChartId();
      }
      if (hasMGetType()) {
        // Same pattern for the int: a present key with a wrong-typed value keeps the existing
        // mGetType.
        target.mGetType = mGetType(target.mGetType);
      }
    }
  }
}
