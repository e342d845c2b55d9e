/*
 * Packs the arguments for opening ScheduleDetailActivity into a Bundle and reads them back. A
 * caller chains Builder setters, then calls bundle(), intent() or start(). The receiving side
 * wraps the intent or bundle in a Parser and calls into() to copy the present values onto the
 * activity's fields. Builder and Parser agree only through the string constants in Keys, so both
 * sides always see the same key names. saveState adds nothing to the state; it only guarantees a
 * non-null Bundle.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

import in.workarounds.bundler.annotations.Utils;

public class ScheduleDetailActivityBundler {

  public static final String TAG = "ScheduleDetailActivityBundler";

  public static void restoreState(ScheduleDetailActivity instance, Bundle bundle) {

  }

  /**
   * Returns the given bundle unchanged, or a fresh empty one when it is null, so callers always
   * get a non-null Bundle back.
   */
  public static Bundle saveState(ScheduleDetailActivity instance, Bundle bundle) {

    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static ScheduleDetailActivityBundler.Builder build() {
    return new ScheduleDetailActivityBundler.Builder();
  }

  public static ScheduleDetailActivityBundler.Parser parse(Bundle bundle) {
    return new ScheduleDetailActivityBundler.Parser(bundle);
  }

  /**
   * A null intent, like an intent with no extras (getExtras then returns null), yields a Parser
   * whose bundle is null. Every has-check on it answers false and every getter returns null.
   */
  public static ScheduleDetailActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      return new ScheduleDetailActivityBundler.Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {

    private ScheduleDetailVM scheduleDetailVM;
    private String scheduleId;
    private String recurTime;
    private Class clazz;
    private String id;
    /**
     * Flags accumulate by bitwise OR in addFlag and reach the intent in a single setFlags call.
     */
    private int flags;
    /**
     * -1 marks an animation as unset. start overrides the transition only if at least one of the
     * two values differs from -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    /**
     * When this is null, start uses the one-argument startActivity; otherwise these options are
     * passed along with the intent.
     */
    private Bundle options;

    private Builder() {
    }

    public ScheduleDetailActivityBundler.Builder scheduleDetailVM(ScheduleDetailVM scheduleDetailVM) {
      this.scheduleDetailVM = scheduleDetailVM;
      return this;
    }

    public ScheduleDetailActivityBundler.Builder scheduleId(String scheduleId) {
      this.scheduleId = scheduleId;
      return this;
    }

    public ScheduleDetailActivityBundler.Builder recurTime(String recurTime) {
      this.recurTime = recurTime;
      return this;
    }

    public ScheduleDetailActivityBundler.Builder clazz(Class clazz) {
      this.clazz = clazz;
      return this;
    }

    public ScheduleDetailActivityBundler.Builder id(String id) {
      this.id = id;
      return this;
    }

    public ScheduleDetailActivityBundler.Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public ScheduleDetailActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public ScheduleDetailActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public ScheduleDetailActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Only non-null fields are written, so an unset value leaves its key absent rather than mapped
     * to null. The Parser's has-checks depend on that absence to leave the activity's fields
     * alone.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (scheduleDetailVM != null) {
        bundle.putParcelable(ScheduleDetailActivityBundler.Keys.SCHEDULE_DETAIL_VM,  scheduleDetailVM);
      }
      if (scheduleId != null) {
        bundle.putString(ScheduleDetailActivityBundler.Keys.SCHEDULE_ID,  scheduleId);
      }
      if (recurTime != null) {
        bundle.putString(ScheduleDetailActivityBundler.Keys.RECUR_TIME,  recurTime);
      }
      if (clazz != null) {
        // Class is Serializable, so the class object itself is stored here and comes back through
        // getSerializable in the Parser.
        bundle.putSerializable(ScheduleDetailActivityBundler.Keys.CLAZZ,  clazz);
      }
      if (id != null) {
        bundle.putString(ScheduleDetailActivityBundler.Keys.ID,  id);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      // Each call builds a new bundle from the builder's current fields. setFlags replaces any
      // flags on the intent with the accumulated value; for example, addFlag(0x1).addFlag(0x4)
      // gives 0x5.
      Intent intent = new Intent(context, ScheduleDetailActivity.class);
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
      // Non-Activity contexts skip this step. When only one animation was set, the other is passed
      // as -1; for example, enterAnimRes(R) alone gives overridePendingTransition(R, -1).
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

    public boolean hasScheduleDetailVM() {
      return !isNull() && bundle.containsKey(ScheduleDetailActivityBundler.Keys.SCHEDULE_DETAIL_VM);
    }

    public ScheduleDetailVM scheduleDetailVM() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(ScheduleDetailActivityBundler.Keys.SCHEDULE_DETAIL_VM) ;
    }

    public boolean hasScheduleId() {
      return !isNull() && bundle.containsKey(ScheduleDetailActivityBundler.Keys.SCHEDULE_ID);
    }

    public String scheduleId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(ScheduleDetailActivityBundler.Keys.SCHEDULE_ID) ;
    }

    public boolean hasRecurTime() {
      return !isNull() && bundle.containsKey(ScheduleDetailActivityBundler.Keys.RECUR_TIME);
    }

    public String recurTime() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(ScheduleDetailActivityBundler.Keys.RECUR_TIME) ;
    }

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey(ScheduleDetailActivityBundler.Keys.CLAZZ);
    }

    public Class clazz() {
      // Unlike the other getters, this one checks for the key first and returns null when it is
      // absent. Otherwise it hands the stored serializable to Utils.silentCast together with the
      // key, the expected type name, a null argument and TAG.
      return hasClazz() ? Utils.silentCast(ScheduleDetailActivityBundler.Keys.CLAZZ, bundle.getSerializable(ScheduleDetailActivityBundler.Keys.CLAZZ),"java.lang.Class", null, TAG) : null;
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey(ScheduleDetailActivityBundler.Keys.ID);
    }

    public String id() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(ScheduleDetailActivityBundler.Keys.ID) ;
    }

    /**
     * Each field is assigned only when its key exists, so a missing key keeps whatever value the
     * activity field already holds.
     */
    public void into(ScheduleDetailActivity instance) {
      if (hasScheduleDetailVM()) {
        instance.scheduleDetailVM = scheduleDetailVM();
      }
      if (hasScheduleId()) {
        instance.scheduleId = scheduleId();
      }
      if (hasRecurTime()) {
        instance.recurTime = recurTime();
      }
      if (hasClazz()) {
        instance.clazz = clazz();
      }
      if (hasId()) {
        instance.id = id();
      }
    }
  }

  /**
   * These string values are the only link between the sending Builder and the receiving Parser.
   */
  public interface Keys {
    String SCHEDULE_DETAIL_VM = "schedule_detail_vm";
    String SCHEDULE_ID = "schedule_id";
    String RECUR_TIME = "recur_time";
    String CLAZZ = "clazz";
    String ID = "id";
  }

}
