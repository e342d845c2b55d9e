/*
 * Carries ImagePreviewActivity's launch arguments and saved state through Android Bundles. Builder
 * collects optional values and writes only the ones that were set into a Bundle under the Keys
 * names. It then turns that Bundle into an Intent, or starts the activity with flags, options and
 * transition animations. Parser reads such a Bundle, or an Intent's extras, and its into method
 * copies only the present keys onto the activity's fields. saveState and restoreState form a
 * separate pair with their own key names for mImages, mIndex and mFrom, so they work only with
 * each other.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

/**
 * Activity - ImagePreviewActivity
 * Bundler
 */
public class ImagePreviewActivityBundler {
  public static final String TAG = "ImagePreviewActivityBundler";


  /**
   * Callback to save the state in a bundle.
   * <p>
   * Useful when there is no instance to call saveState but you
   * want to save the current state of an activity.
   *
   * @param activity Activity which contains the members to save
   * @param saveState Bundle in which the activity members will be put
   *
   * @return filled Bundle with the information of the activity to save
   */
  public static Bundle saveState(ImagePreviewActivity activity, Bundle saveState) {
    // A null Bundle is replaced with a fresh one, so callers may pass null and still receive a
    // filled Bundle.
    if (saveState == null) {
      saveState = new Bundle();
    }

    // A null image list is left out rather than stored, so restoreState will then keep whatever
    // list the activity already holds.
    if (activity.mImages != null) {
      saveState.putParcelableArrayList("mImages", activity.mImages);
    }
    // These keys are the field names, not the Keys constants, so a Bundle produced here is not
    // readable by Parser, and a Builder Bundle is not readable by restoreState.
    saveState.putInt("mIndex", activity.mIndex);
    saveState.putInt("mFrom", activity.mFrom);

    return saveState;
  }

  /**
   * Callback to restore the state from a bundle.
   * <p>
   *  Useful when there is no instance to call restoreState but you
   *  want to restore the activity given the saved Bundle.
   * <p>
   * NOTE: The restored values (obtained from the bundle) will
   * replace the current ones in the activity.
   *
   * @param activity Activity which requires members restoration
   * @param restoreState Bundle from which the activity members will be restored
   */
  public static void restoreState(ImagePreviewActivity activity, Bundle restoreState) {
    // Nothing is restored from a null Bundle, and the activity keeps its current values.
    if (restoreState == null) {
      return;
    }

    if (restoreState.containsKey("mImages")) {
      activity.mImages = restoreState.getParcelableArrayList("mImages");
    }
    // The activity's current value is the fallback, so a Bundle without these keys leaves the
    // fields unchanged; for example, mIndex 2 stays 2 when "mIndex" is absent.
    activity.mIndex = restoreState.getInt("mIndex", activity.mIndex);
    activity.mFrom = restoreState.getInt("mFrom", activity.mFrom);

  }

  /**
   * Main keys about the Activity properties.
   */
  public interface Keys {
    /**
     * Builder.bundle writes and Parser reads under these same constants, which keeps the sending
     * and receiving sides in step as long as both use them.
     */
    String M_IMAGES = "m_images";
    String M_INDEX = "m_index";
    String M_FROM = "m_from";
    String M_TYPE_FROM = "m_type_from";
    String M_SOURCE_ID = "m_source_id";
    String M_SOURCE_NAME = "m_source_name";
    String M_ROOT_ID = "m_root_id";
    String M_PARENT_ID = "m_parent_id";
    String M_EXTENDS_ID = "m_extends_id";
    String M_CAN_NOT_DOWNLOAD = "m_can_not_download";
    String M_HAS_DELETE_WORK_SHEET_PERMISSION = "m_has_delete_work_sheet_permission";
    String M_EVENT_BUS_ID = "m_event_bus_id";
  }

  /**
   * Returns a Builder with nothing set; the Builder constructor is private, so outside this class
   * this is the only way to get one.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Bundler Builder used to create the bundle.
   */
  public static class Builder {
    /**
     * Wrapper types are used so that null means never set; bundle() skips null fields, which lets
     * Parser.into keep the activity's own values for them.
     */
    private ArrayList<PreviewImage> mImages;
    private Integer mIndex;
    private Integer mFrom;
    private Integer mTypeFrom;
    private String mSourceId;
    private String mSourceName;
    private String mRootId;
    private String mParentId;
    private String mExtendsId;
    private Boolean mCanNotDownload;
    private Boolean mHasDeleteWorkSheetPermission;
    private String mEventBusId;


    /**
     * The list reference is kept as given and only put into a Bundle when bundle() runs, so
     * changes made to the list before that call are included.
     */
    public Builder mImages(ArrayList<PreviewImage> mImages) {
      this.mImages = mImages;
      return this;
    }

    /**
     * Primitive setters box their argument, so even 0 or false counts as set and is written to the
     * Bundle.
     */
    public Builder mIndex(int mIndex) {
      this.mIndex = mIndex;
      return this;
    }

    public Builder mFrom(int mFrom) {
      this.mFrom = mFrom;
      return this;
    }

    public Builder mTypeFrom(int mTypeFrom) {
      this.mTypeFrom = mTypeFrom;
      return this;
    }

    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public Builder mSourceName(String mSourceName) {
      this.mSourceName = mSourceName;
      return this;
    }

    public Builder mRootId(String mRootId) {
      this.mRootId = mRootId;
      return this;
    }

    public Builder mParentId(String mParentId) {
      this.mParentId = mParentId;
      return this;
    }

    public Builder mExtendsId(String mExtendsId) {
      this.mExtendsId = mExtendsId;
      return this;
    }

    public Builder mCanNotDownload(boolean mCanNotDownload) {
      this.mCanNotDownload = mCanNotDownload;
      return this;
    }

    public Builder mHasDeleteWorkSheetPermission(boolean mHasDeleteWorkSheetPermission) {
      this.mHasDeleteWorkSheetPermission = mHasDeleteWorkSheetPermission;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    /**
     * flags gathers Intent flags for intent(); -1 in either animation field means no transition
     * resource was chosen.
     */
    private int flags;
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    /**
     * Flags are OR-ed together, so repeated calls accumulate: adding FLAG_ACTIVITY_NEW_TASK and
     * then FLAG_ACTIVITY_CLEAR_TOP sets both bits, and adding the same flag twice changes nothing.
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

    /**
     * Only start() uses these options; intent() leaves them out.
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      // Each key is written only when its field is non-null, so a Builder with no setters called
      // yields an empty Bundle.
      Bundle bundle = new Bundle();

      if (mImages != null) {
        bundle.putParcelableArrayList(Keys.M_IMAGES, mImages);
      }
      if (mIndex != null) {
        bundle.putInt(Keys.M_INDEX, mIndex);
      }
      if (mFrom != null) {
        bundle.putInt(Keys.M_FROM, mFrom);
      }
      if (mTypeFrom != null) {
        bundle.putInt(Keys.M_TYPE_FROM, mTypeFrom);
      }
      if (mSourceId != null) {
        bundle.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if (mSourceName != null) {
        bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
      }
      if (mRootId != null) {
        bundle.putString(Keys.M_ROOT_ID, mRootId);
      }
      if (mParentId != null) {
        bundle.putString(Keys.M_PARENT_ID, mParentId);
      }
      if (mExtendsId != null) {
        bundle.putString(Keys.M_EXTENDS_ID, mExtendsId);
      }
      if (mCanNotDownload != null) {
        bundle.putBoolean(Keys.M_CAN_NOT_DOWNLOAD, mCanNotDownload);
      }
      if (mHasDeleteWorkSheetPermission != null) {
        bundle.putBoolean(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION, mHasDeleteWorkSheetPermission);
      }
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      // setFlags replaces the new Intent's flags with the accumulated set, which is 0 when addFlag
      // was never called.
      Intent intent = new Intent(context, ImagePreviewActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The two-argument startActivity is used only when options were supplied.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // The transition override is applied only when the context is an Activity, after the start
      // call; if only one animation was set, the other is still passed as -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }


  /**
   * A null Bundle gives a Parser whose has-methods all return false and whose getters return null
   * or the given default.
   */
  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  public static Parser parse(Intent source) {
    // A null Intent, or one whose getExtras returns null, also ends in a Parser over a null
    // Bundle.
    return (source == null) ? new Parser(null) : parse(source.getExtras());
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every getter and has-method checks this first, so a Parser without a Bundle never
     * dereferences null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMImages() {
      // The has-methods test key presence only, so a key counts even if another writer stored a
      // value of a different type under it.
      return !isNull() && bundle.containsKey(Keys.M_IMAGES);
    }

    public ArrayList<PreviewImage> mImages() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelableArrayList(Keys.M_IMAGES);
    }

    public boolean hasMIndex() {
      return !isNull() && bundle.containsKey(Keys.M_INDEX);
    }

    /**
     * The default is returned both when there is no Bundle and when the key is missing; for
     * example, mIndex(0) on an Intent built without mIndex gives 0.
     */
    public int mIndex(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getInt(Keys.M_INDEX, defaultValue);
    }

    public boolean hasMFrom() {
      return !isNull() && bundle.containsKey(Keys.M_FROM);
    }

    public int mFrom(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getInt(Keys.M_FROM, defaultValue);
    }

    public boolean hasMTypeFrom() {
      return !isNull() && bundle.containsKey(Keys.M_TYPE_FROM);
    }

    public int mTypeFrom(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getInt(Keys.M_TYPE_FROM, defaultValue);
    }

    public boolean hasMSourceId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    /**
     * String and list getters take no default and return null when the Bundle or key is absent, so
     * callers use the has-methods to tell an absent key from a stored null.
     */
    public String mSourceId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasMSourceName() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
    }

    public String mSourceName() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_SOURCE_NAME);
    }

    public boolean hasMRootId() {
      return !isNull() && bundle.containsKey(Keys.M_ROOT_ID);
    }

    public String mRootId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_ROOT_ID);
    }

    public boolean hasMParentId() {
      return !isNull() && bundle.containsKey(Keys.M_PARENT_ID);
    }

    public String mParentId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_PARENT_ID);
    }

    public boolean hasMExtendsId() {
      return !isNull() && bundle.containsKey(Keys.M_EXTENDS_ID);
    }

    public String mExtendsId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_EXTENDS_ID);
    }

    public boolean hasMCanNotDownload() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_NOT_DOWNLOAD);
    }

    public boolean mCanNotDownload(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getBoolean(Keys.M_CAN_NOT_DOWNLOAD, defaultValue);
    }

    public boolean hasMHasDeleteWorkSheetPermission() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION);
    }

    public boolean mHasDeleteWorkSheetPermission(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }

      return bundle.getBoolean(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION, defaultValue);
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


    /**
     * Each field is assigned only when its key is present, so unset values keep what the activity
     * already holds; for example, a Builder that set only mIndex(3) changes mIndex to 3 and
     * nothing else.
     */
    public void into(ImagePreviewActivity activity) {

      if (hasMImages()) {
        activity.mImages = mImages();
      }
      if (hasMIndex()) {
        // The key is known to exist here, so the current field value serves only as getInt's
        // fallback.
        activity.mIndex = mIndex(activity.mIndex);
      }
      if (hasMFrom()) {
        activity.mFrom = mFrom(activity.mFrom);
      }
      if (hasMTypeFrom()) {
        activity.mTypeFrom = mTypeFrom(activity.mTypeFrom);
      }
      if (hasMSourceId()) {
        // String fields take the stored value directly, so a key that another writer mapped to
        // null would clear the field.
        activity.mSourceId = mSourceId();
      }
      if (hasMSourceName()) {
        activity.mSourceName = mSourceName();
      }
      if (hasMRootId()) {
        activity.mRootId = mRootId();
      }
      if (hasMParentId()) {
        activity.mParentId = mParentId();
      }
      if (hasMExtendsId()) {
        activity.mExtendsId = mExtendsId();
      }
      if (hasMCanNotDownload()) {
        activity.mCanNotDownload = mCanNotDownload(activity.mCanNotDownload);
      }
      if (hasMHasDeleteWorkSheetPermission()) {
        activity.mHasDeleteWorkSheetPermission = mHasDeleteWorkSheetPermission(activity.mHasDeleteWorkSheetPermission);
      }
      if (hasMEventBusId()) {
        activity.mEventBusId = mEventBusId();
      }
    }
  }
}
