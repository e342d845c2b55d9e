/*
 * Carries mScheduleId, clazz and id into a ScheduleUnconfirmedFragment through its arguments
 * Bundle. Builder.create makes the fragment and sets as its arguments a bundle holding only the
 * non-null values; parse and Parser.into copy back whichever keys are present.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class ScheduleUnconfirmedFragmentBundler {

  public static final String TAG = ScheduleUnconfirmedFragmentBundler.class.getSimpleName();

  /**
   * No extra instance state is kept for this fragment; saveState only ensures that a non-null
   * Bundle is returned.
   */
  public static void restoreState(ScheduleUnconfirmedFragment target, Bundle bundle) {
  }

  public static Bundle saveState(ScheduleUnconfirmedFragment target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey("clazz");
    }

    /**
     * Read back as a Serializable because Builder stores the Class with putSerializable.
     */
    public Class clazz() {
      if (hasClazz()) {
        return Utils.silentCast("clazz", bundle.getSerializable("clazz"), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey("id");
    }

    /**
     * Does not consult hasId; a missing key returns null from getString, as does a null bundle.
     */
    public String id() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("id");
    }

    public boolean hasMScheduleId() {
      return !isNull() && bundle.containsKey("m_schedule_id");
    }

    public String mScheduleId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_schedule_id");
    }

    /**
     * Only keys that are present are copied, so a field keeps its prior value when that argument
     * was left out.
     */
    public void into(ScheduleUnconfirmedFragment target) {
      if (hasClazz()) {
        target.clazz = clazz();
      }
      if (hasId()) {
        target.id = id();
      }
      if (hasMScheduleId()) {
        target.mScheduleId = mScheduleId();
      }
    }
  }

  public interface Keys {

    String CLAZZ = "clazz";

    String ID = "id";

    String M_SCHEDULE_ID = "m_schedule_id";
  }

  public static class Builder {

    private Class clazz;

    private String id;

    private String mScheduleId;

    private Builder() {
      super();
    }

    public Builder clazz(Class clazz) {
      this.clazz = clazz;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder mScheduleId(String mScheduleId) {
      this.mScheduleId = mScheduleId;
      return this;
    }

    /**
     * Null values are left out rather than stored, so the Parser's has checks report them as
     * absent.
     */
    public Bundle bundle() {
      Bundle _bundle = new Bundle();
      if (clazz != null) {
        _bundle.putSerializable(Keys.CLAZZ, clazz);
      }
      if (id != null) {
        _bundle.putString(Keys.ID, id);
      }
      if (mScheduleId != null) {
        _bundle.putString(Keys.M_SCHEDULE_ID, mScheduleId);
      }
      return _bundle;
    }

    /**
     * Arguments are attached at creation, before the fragment is added, so they are already in
     * place for Bundler.inject.
     */
    public ScheduleUnconfirmedFragment create() {
      ScheduleUnconfirmedFragment _fragment = new ScheduleUnconfirmedFragment();
      _fragment.setArguments(bundle());
      return _fragment;
    }
  }
}
