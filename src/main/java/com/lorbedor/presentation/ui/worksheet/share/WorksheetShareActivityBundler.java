/*
 * Carries the launch arguments of WorksheetShareActivity through an Intent's extras. Builder
 * collects optional values and writes only the ones that were set into a Bundle, under the string
 * constants in Keys. It then starts the activity with the stored flags, activity options and
 * transition animations. Parser wraps a received Bundle, which may be null, and reads each value
 * back; into() copies only the keys actually present onto the activity's fields, so fields without
 * an extra keep their current values. saveState only guarantees a non-null Bundle, and
 * restoreState changes nothing.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetShareActivityBundler {
  /**
   * Passed to Utils.silentCast when Parser reads the class extra.
   */
  public static final String TAG = "WorksheetShareActivityBundler";

  /**
   * Builder.bundle() writes and Parser reads under these same constants, so renaming one changes
   * both sides and breaks extras written under the old name.
   */
  public interface Keys{
    public static final String M_CLASS = "m_class";

    public static final String M_ID = "m_id";

    public static final String M_WORKSHEET_ID = "m_worksheet_id";

    public static final String M_SHARE_STATUS = "m_share_status";

    public static final String M_WORKSHEET_NAME = "m_worksheet_name";

    public static final String M_ROW_ID = "m_row_id";

    public static final String M_APP_ID = "m_app_id";

    public static final String M_VIEW_ID = "m_view_id";

    public static final String M_SELECTION_ID = "m_selection_id";

    public static final String M_IMAGE_URL = "m_image_url";

    public static final String M_DRAWABLE_ID = "m_drawable_id";

    public static final String IS_INNER_OR_PUBLIC = "is_inner_or_public";
  }

  public static Builder build() { return new Builder(); }

  public static void restoreState(WorksheetShareActivity target, Bundle state) {
  }

  public static Bundle saveState(WorksheetShareActivity target, Bundle state) {
    // A null state is replaced by a fresh Bundle so the caller gets a non-null result; nothing is
    // stored in it either way.
    if (state == null){
      state = new Bundle();
    }
    return state;
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, whose getters return null or the caller's
    // default instead of throwing.
    if(intent == null){
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {

    /**
     * Values are kept as nullable references so null means "not set"; bundle() skips those,
     * letting the receiver tell an unset extra from false or 0.
     */
    private Class mClass;

    private String mId;

    private String mWorksheetId;

    private Boolean mShareStatus;

    private String mWorksheetName;

    private String mRowId;

    private String mAppId;

    private String mViewId;

    private String mSelectionId;

    private String mImageUrl;

    private Integer mDrawableId;

    private Boolean isInnerOrPublic;

    /**
     * -1 means no animation was requested; start() overrides the transition only when at least one
     * of the two has been changed.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    /**
     * Starts at 0 and only grows through addFlag; intent() applies it with setFlags, which
     * replaces whatever flags the new Intent had.
     */
    private int flags;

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

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Builder mShareStatus(boolean mShareStatus) {
      this.mShareStatus = mShareStatus;
      return this;
    }

    public Builder mWorksheetName(String mWorksheetName) {
      this.mWorksheetName = mWorksheetName;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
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

    public Builder mSelectionId(String mSelectionId) {
      this.mSelectionId = mSelectionId;
      return this;
    }

    public Builder mImageUrl(String mImageUrl) {
      this.mImageUrl = mImageUrl;
      return this;
    }

    public Builder mDrawableId(int mDrawableId) {
      this.mDrawableId = mDrawableId;
      return this;
    }

    public Builder isInnerOrPublic(boolean isInnerOrPublic) {
      this.isInnerOrPublic = isInnerOrPublic;
      return this;
    }

    /**
     * Add Intent Flag using bitwise OR operation.
     */
    public Builder addFlag(int flagToBeAdded) {
      // Flags accumulate: addFlag(1) then addFlag(4) leaves 5, and adding 1 again still leaves 5,
      // so duplicates are harmless.
      flags |= flagToBeAdded;
      return this;
    }

    public Builder enterAnimRes(int val) {
      enterAnimRes = val;
      return this;
    }

    public Builder exitAnimRes(int val) {
      exitAnimRes = val;
      return this;
    }

    public Builder options(Bundle bundle) {
      options = bundle;
      return this;
    }

    /**
     * Each call builds a new Bundle, so the Builder can be reused. An untouched Builder yields an
     * empty Bundle.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }
      if (mShareStatus != null) {
        bundle.putBoolean(Keys.M_SHARE_STATUS, mShareStatus);
      }
      if (mWorksheetName != null) {
        bundle.putString(Keys.M_WORKSHEET_NAME, mWorksheetName);
      }
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mViewId != null) {
        bundle.putString(Keys.M_VIEW_ID, mViewId);
      }
      if (mSelectionId != null) {
        bundle.putString(Keys.M_SELECTION_ID, mSelectionId);
      }
      if (mImageUrl != null) {
        bundle.putString(Keys.M_IMAGE_URL, mImageUrl);
      }
      if (mDrawableId != null) {
        bundle.putInt(Keys.M_DRAWABLE_ID, mDrawableId);
      }
      if (isInnerOrPublic != null) {
        bundle.putBoolean(Keys.IS_INNER_OR_PUBLIC, isInnerOrPublic);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      // An explicit Intent aimed at WorksheetShareActivity, carrying the extras from bundle().
      Intent intent = new Intent(context, WorksheetShareActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // options is the platform's activity-options Bundle for startActivity(Intent, Bundle),
      // separate from the extras; without it the one-argument overload is used.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so a non-Activity context launches
      // without the custom animations. It is called right after startActivity, as it must be to
      // affect this launch.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every getter and has-check goes through this, so a Parser over a missing bundle never
     * dereferences null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() { return !isNull() && bundle.containsKey(Keys.M_CLASS); }

    /**
     * The serialized Class is cast through Utils.silentCast, with the field name, expected type
     * name, null and TAG. Without the key the result is null.
     */
    public Class mClass() {
      return hasMClass()
          ? Utils.silentCast("mClass",
              bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG)
          : null;
    }

    public boolean hasMId() { return !isNull() && bundle.containsKey(Keys.M_ID); }

    public String mId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMWorksheetId() { return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID); }

    public String mWorksheetId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public boolean hasMShareStatus() { return !isNull() && bundle.containsKey(Keys.M_SHARE_STATUS); }

    /**
     * Primitive getters take a default because Bundle.getBoolean returns it when the key is absent
     * or holds another type; a missing bundle returns it too.
     */
    public boolean mShareStatus(boolean defaultVal) {
      if (isNull()) return defaultVal;
      return bundle.getBoolean(Keys.M_SHARE_STATUS, defaultVal);
    }

    public boolean hasMWorksheetName() { return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_NAME); }

    public String mWorksheetName() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_WORKSHEET_NAME);
    }

    public boolean hasMRowId() { return !isNull() && bundle.containsKey(Keys.M_ROW_ID); }

    public String mRowId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMAppId() { return !isNull() && bundle.containsKey(Keys.M_APP_ID); }

    public String mAppId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMViewId() { return !isNull() && bundle.containsKey(Keys.M_VIEW_ID); }

    public String mViewId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_VIEW_ID);
    }

    public boolean hasMSelectionId() { return !isNull() && bundle.containsKey(Keys.M_SELECTION_ID); }

    public String mSelectionId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_SELECTION_ID);
    }

    public boolean hasMImageUrl() { return !isNull() && bundle.containsKey(Keys.M_IMAGE_URL); }

    public String mImageUrl() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_IMAGE_URL);
    }

    public boolean hasMDrawableId() { return !isNull() && bundle.containsKey(Keys.M_DRAWABLE_ID); }

    /**
     * Same pattern as mShareStatus: mDrawableId(0) on a bundle without the key returns 0.
     */
    public int mDrawableId(int defaultVal) {
      if (isNull()) return defaultVal;
      return bundle.getInt(Keys.M_DRAWABLE_ID, defaultVal);
    }

    public boolean hasIsInnerOrPublic() { return !isNull() && bundle.containsKey(Keys.IS_INNER_OR_PUBLIC); }

    public boolean isInnerOrPublic(boolean defaultVal) {
      if (isNull()) return defaultVal;
      return bundle.getBoolean(Keys.IS_INNER_OR_PUBLIC, defaultVal);
    }

    /**
     * Only keys present in the bundle overwrite fields. For the boolean and int fields the
     * target's current value is passed as the default. A key holding the wrong type therefore
     * leaves that field unchanged: mDrawableId stays 7 if the extra is not an int.
     */
    public void into(WorksheetShareActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMWorksheetId()) {
        target.mWorksheetId = mWorksheetId();
      }
      if (hasMShareStatus()) {
        // The current field value doubles as the fallback here.
        target.mShareStatus = mShareStatus(target.mShareStatus);
      }
      if (hasMWorksheetName()) {
        target.mWorksheetName = mWorksheetName();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMViewId()) {
        target.mViewId = mViewId();
      }
      if (hasMSelectionId()) {
        target.mSelectionId = mSelectionId();
      }
      if (hasMImageUrl()) {
        target.mImageUrl = mImageUrl();
      }
      if (hasMDrawableId()) {
        target.mDrawableId = mDrawableId(target.mDrawableId);
      }
      if (hasIsInnerOrPublic()) {
        target.isInnerOrPublic = isInnerOrPublic(target.isInnerOrPublic);
      }
    }
  }
}
