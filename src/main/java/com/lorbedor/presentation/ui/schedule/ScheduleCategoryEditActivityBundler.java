/*
 * Carries an optional ScheduleCategoryVM into ScheduleCategoryEditActivity through intent extras
 * under a single key. Builder collects the VM, intent flags, launch options and transition
 * animations, then builds the Intent or starts the activity. Parser reads a Bundle or Intent back;
 * into copies the VM onto the activity only when the key exists. saveState and restoreState carry
 * no fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

@SuppressWarnings({"unused", "SimplifiableIfStatement"})
public class ScheduleCategoryEditActivityBundler {

  public static final String TAG = "ScheduleCategoryEditActivityBundler";

  // Nothing is restored, matching saveState, which writes nothing.
  public static void restoreState(ScheduleCategoryEditActivity target, Bundle source) {
  }

  // The caller always gets a non-null Bundle: a null dest is replaced with an empty one.
  public static Bundle saveState(ScheduleCategoryEditActivity target, Bundle dest) {
    if (dest == null) {
      dest = new Bundle();
    }
    return dest;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle data) {
    return new Parser(data);
  }

  public static Parser parse(Intent data) {
    // A null intent gives a parser over a null bundle. Every query then answers false or null
    // instead of throwing.
    if (data == null) {
      return new Parser(null);
    }
    return parse(data.getExtras());
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle source) {
      bundle = source;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasScheduleCategoryVM() {
      return !isNull() && bundle.containsKey(Keys.SCHEDULE_CATEGORY_VM);
    }

    /**
     * Returns null both when there is no bundle and when the key is absent.
     */
    public ScheduleCategoryVM scheduleCategoryVM() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.SCHEDULE_CATEGORY_VM);
    }

    public void into(ScheduleCategoryEditActivity target) {
      // The key is checked first, so a target whose extras lack the VM keeps its current field
      // value instead of being set to null.
      if (hasScheduleCategoryVM()) {
        target.scheduleCategoryVM = scheduleCategoryVM();
      }
    }

  }

  public static class Builder {

    private int flags;

    /**
     * -1 marks an animation as unset. start overrides the transition only when at least one of the
     * two has been set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private ScheduleCategoryVM scheduleCategoryVM;

    private Builder() {
    }

    public Builder scheduleCategoryVM(ScheduleCategoryVM scheduleCategoryVM) {
      this.scheduleCategoryVM = scheduleCategoryVM;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so adding the same flag twice changes nothing.
      this.flags = this.flags | flag;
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
      Bundle bundle = new Bundle();
      // A null VM leaves the key out entirely, so Parser.into later leaves the target field
      // untouched.
      if (this.scheduleCategoryVM != null) {
        bundle.putParcelable(Keys.SCHEDULE_CATEGORY_VM, this.scheduleCategoryVM);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ScheduleCategoryEditActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the new intent with the accumulated set.
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity. Any other context starts the screen with the
      // default transition.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

  }

  public interface Keys {
    String SCHEDULE_CATEGORY_VM = "schedule_category_vm";
  }

}
