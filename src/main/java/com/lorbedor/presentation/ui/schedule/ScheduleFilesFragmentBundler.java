/*
 * Carries ScheduleFilesFragment's arguments. Builder collects the file list, schedule id and name,
 * and create() returns a new fragment with them set as its arguments. Parser reads such a bundle
 * back, and into() copies each entry that is present onto the fragment's fields. Unlike the
 * activity bundlers, it has no flags, animations or intent methods, and parse accepts only a
 * Bundle.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.net.schedule.ScheduleFile;

import java.util.ArrayList;

public class ScheduleFilesFragmentBundler {

  public static final String TAG = "ScheduleFilesFragmentBundler";

  public static void restoreState(ScheduleFilesFragment instance, Bundle bundle) {

  }

  /**
   * Adds nothing to the state; it returns the given bundle, or a new one when it is null.
   */
  public static Bundle saveState(ScheduleFilesFragment instance, Bundle bundle) {

    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static ScheduleFilesFragmentBundler.Builder build() {
    return new ScheduleFilesFragmentBundler.Builder();
  }

  /**
   * A null bundle, such as a fragment with no arguments, gives a Parser whose has-checks are all
   * false and whose getters return null.
   */
  public static ScheduleFilesFragmentBundler.Parser parse(Bundle bundle) {
    return new ScheduleFilesFragmentBundler.Parser(bundle);
  }

  public static class Builder {

    private ArrayList<ScheduleFile> mFileList;
    private String mScheduleId;
    private String mScheduleName;

    private Builder() {
    }

    public ScheduleFilesFragmentBundler.Builder mFileList(ArrayList<ScheduleFile> mFileList) {
      this.mFileList = mFileList;
      return this;
    }

    public ScheduleFilesFragmentBundler.Builder mScheduleId(String mScheduleId) {
      this.mScheduleId = mScheduleId;
      return this;
    }

    public ScheduleFilesFragmentBundler.Builder mScheduleName(String mScheduleName) {
      this.mScheduleName = mScheduleName;
      return this;
    }

    /**
     * Only non-null values are stored, so an argument that was never set has no key at all.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFileList != null) {
        bundle.putParcelableArrayList(ScheduleFilesFragmentBundler.Keys.M_FILE_LIST,  mFileList);
      }
      if (mScheduleId != null) {
        bundle.putString(ScheduleFilesFragmentBundler.Keys.M_SCHEDULE_ID,  mScheduleId);
      }
      if (mScheduleName != null) {
        bundle.putString(ScheduleFilesFragmentBundler.Keys.M_SCHEDULE_NAME,  mScheduleName);
      }
      return bundle;
    }

    /**
     * Each call makes a new fragment whose arguments are built at that moment, so setter calls
     * made afterwards do not reach it.
     */
    public ScheduleFilesFragment create() {
      ScheduleFilesFragment fragment = new ScheduleFilesFragment();
      fragment.setArguments(bundle());
      return fragment;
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

    public boolean hasMFileList() {
      return !isNull() && bundle.containsKey(ScheduleFilesFragmentBundler.Keys.M_FILE_LIST);
    }

    /**
     * Returns null when there is no bundle or when the list key is absent.
     */
    public ArrayList<ScheduleFile> mFileList() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(ScheduleFilesFragmentBundler.Keys.M_FILE_LIST) ;
    }

    public boolean hasMScheduleId() {
      return !isNull() && bundle.containsKey(ScheduleFilesFragmentBundler.Keys.M_SCHEDULE_ID);
    }

    public String mScheduleId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(ScheduleFilesFragmentBundler.Keys.M_SCHEDULE_ID) ;
    }

    public boolean hasMScheduleName() {
      return !isNull() && bundle.containsKey(ScheduleFilesFragmentBundler.Keys.M_SCHEDULE_NAME);
    }

    public String mScheduleName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(ScheduleFilesFragmentBundler.Keys.M_SCHEDULE_NAME) ;
    }

    /**
     * An entry overwrites a field only if its key is present; otherwise the fragment's current
     * value stays.
     */
    public void into(ScheduleFilesFragment instance) {
      if (hasMFileList()) {
        instance.mFileList = mFileList();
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
   * M_FILE_LIST ("m_file_list") differs from ScheduleFileActivityBundler's M_FILES ("m_files"),
   * although the two schedule keys match.
   */
  public interface Keys {
    String M_FILE_LIST = "m_file_list";
    String M_SCHEDULE_ID = "m_schedule_id";
    String M_SCHEDULE_NAME = "m_schedule_name";
  }

}
