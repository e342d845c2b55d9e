/*
 * Packs the arguments for opening ScheduleFileActivity into a Bundle and reads them back. Builder
 * collects the file list, schedule id and name along with launch flags, animations and options; it
 * then produces a bundle, an intent or a started activity. Parser wraps the received bundle, and
 * into() copies each entry that is present onto the activity's matching field. Keys holds the
 * shared key strings, and saveState only guarantees a non-null Bundle.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.schedule.ScheduleFile;

import java.util.ArrayList;

public class ScheduleFileActivityBundler {

  public static final String TAG = "ScheduleFileActivityBundler";

  public static void restoreState(ScheduleFileActivity instance, Bundle bundle) {

  }

  /**
   * Adds nothing to the state; it returns the given bundle, or a new empty one when it is null.
   */
  public static Bundle saveState(ScheduleFileActivity instance, Bundle bundle) {

    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static ScheduleFileActivityBundler.Builder build() {
    return new ScheduleFileActivityBundler.Builder();
  }

  public static ScheduleFileActivityBundler.Parser parse(Bundle bundle) {
    return new ScheduleFileActivityBundler.Parser(bundle);
  }

  /**
   * Both a null intent and an intent without extras end up as a Parser over a null bundle, which
   * reports no values at all.
   */
  public static ScheduleFileActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      return new ScheduleFileActivityBundler.Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {

    private ArrayList<ScheduleFile> mFiles;
    private String mScheduleId;
    private String mScheduleName;
    /**
     * OR-ed together by addFlag and applied once in intent().
     */
    private int flags;
    /**
     * -1 means the animation is unset; start consults both of these values before overriding the
     * transition.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    /**
     * null selects the plain startActivity call in start.
     */
    private Bundle options;

    private Builder() {
    }

    public ScheduleFileActivityBundler.Builder mFiles(ArrayList<ScheduleFile> mFiles) {
      this.mFiles = mFiles;
      return this;
    }

    public ScheduleFileActivityBundler.Builder mScheduleId(String mScheduleId) {
      this.mScheduleId = mScheduleId;
      return this;
    }

    public ScheduleFileActivityBundler.Builder mScheduleName(String mScheduleName) {
      this.mScheduleName = mScheduleName;
      return this;
    }

    public ScheduleFileActivityBundler.Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public ScheduleFileActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public ScheduleFileActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public ScheduleFileActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Entries are written only for non-null fields, so the Parser's has-checks can tell which
     * values were actually supplied.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFiles != null) {
        // putParcelableArrayList requires the ScheduleFile elements to be Parcelable.
        bundle.putParcelableArrayList(ScheduleFileActivityBundler.Keys.M_FILES,  mFiles);
      }
      if (mScheduleId != null) {
        bundle.putString(ScheduleFileActivityBundler.Keys.M_SCHEDULE_ID,  mScheduleId);
      }
      if (mScheduleName != null) {
        bundle.putString(ScheduleFileActivityBundler.Keys.M_SCHEDULE_NAME,  mScheduleName);
      }
      return bundle;
    }

    /**
     * The activity class is fixed here. setFlags overwrites the intent's flags with the
     * accumulated value, for example 0x1|0x4 giving 0x5.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, ScheduleFileActivity.class);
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
      // Runs only for an Activity context with at least one animation set. In that case an unset
      // one is passed as -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser  {

    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMFiles() {
      return !isNull() && bundle.containsKey(ScheduleFileActivityBundler.Keys.M_FILES);
    }

    /**
     * Returns null both when there is no bundle and when the key is missing.
     */
    public ArrayList<ScheduleFile> mFiles() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(ScheduleFileActivityBundler.Keys.M_FILES) ;
    }

    public boolean hasMScheduleId() {
      return !isNull() && bundle.containsKey(ScheduleFileActivityBundler.Keys.M_SCHEDULE_ID);
    }

    public String mScheduleId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(ScheduleFileActivityBundler.Keys.M_SCHEDULE_ID) ;
    }

    public boolean hasMScheduleName() {
      return !isNull() && bundle.containsKey(ScheduleFileActivityBundler.Keys.M_SCHEDULE_NAME);
    }

    public String mScheduleName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(ScheduleFileActivityBundler.Keys.M_SCHEDULE_NAME) ;
    }

    /**
     * Only keys that are present overwrite fields, so an absent key keeps the activity's existing
     * value.
     */
    public void into(ScheduleFileActivity instance) {
      if (hasMFiles()) {
        instance.mFiles = mFiles();
      }
      if (hasMScheduleId()) {
        instance.mScheduleId = mScheduleId();
      }
      if (hasMScheduleName()) {
        instance.mScheduleName = mScheduleName();
      }
    }
  }

  /**
   * M_FILES ("m_files") differs from the fragment bundler's M_FILE_LIST ("m_file_list"), so the
   * activity's extras cannot be read directly as the fragment's arguments.
   */
  public interface Keys {
    String M_FILES = "m_files";
    String M_SCHEDULE_ID = "m_schedule_id";
    String M_SCHEDULE_NAME = "m_schedule_name";
  }

}
