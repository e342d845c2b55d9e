/*
 * Moves the three launch values of ScheduleUnconfirmedActivity between an Intent and the
 * activity's fields. A caller chains Builder setters and then calls start or intent, which packs
 * the non-null values into a Bundle under the Keys names. The activity side calls parse on its
 * Intent and Parser.into, which copies back only the keys that are present. Builder also carries
 * intent flags, launch options and transition animations, which travel outside the bundle.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class ScheduleUnconfirmedActivityBundler {

  public static final String TAG = ScheduleUnconfirmedActivityBundler.class.getSimpleName();

  /**
   * No instance state is kept for this activity, so restoreState does nothing and saveState only
   * guarantees a non-null Bundle.
   */
  public static void restoreState(ScheduleUnconfirmedActivity target, Bundle bundle) {
  }

  public static Bundle saveState(ScheduleUnconfirmedActivity target, Bundle bundle) {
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

  /**
   * A null Intent yields a Parser whose isNull is true, so every getter returns null and into
   * changes nothing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }

    return parse(intent.getExtras());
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

    public Class clazz() {
      if (hasClazz()) {
        // The Class is stored as a Serializable, so it is read back through getSerializable and
        // cast to Class.
        return Utils.silentCast("clazz", bundle.getSerializable("clazz"), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey("id");
    }

    /**
     * Unlike clazz, this does not check hasId; an absent key still gives null through getString.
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
     * Each field is written only when its key exists, so a value already set on the target
     * survives when the extra was never supplied.
     */
    public void into(ScheduleUnconfirmedActivity target) {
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

    private int flags;

    /**
     * -1 marks an animation as not set; start overrides the transition only if at least one of the
     * two differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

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
     * Flags accumulate by bitwise OR, so repeated calls combine: for example, 0x1 and then 0x4
     * gives 0x5.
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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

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

    public Intent intent(Context context) {
      Intent _intent = new Intent(context, ScheduleUnconfirmedActivity.class);
      _intent.putExtras(bundle());
      _intent.setFlags(flags);
      return _intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override applies only when the context is an Activity, since
      // overridePendingTransition is an Activity method.
      if ((context instanceof Activity) && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
