/*
 * Carries a WorksheetTemplateControl into SelectWorkSheetMemberFiledDefaultStyleActivity through
 * intent extras. Builder collects the value, intent flags, animation resources and launch options,
 * packs the value into a Bundle and starts the activity. Parser reads the same key back from a
 * Bundle or Intent, and into() copies it onto the host's field. Both sides share only the key
 * string in Keys, and saveState and restoreState keep no fields across recreation.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectWorkSheetMemberFiledDefaultStyleActivityBundler {
  public static final String TAG = "SelectWorkSheetMemberFiledDefaultStyleActivityBundler";

  public interface Keys {
    /**
     * Key written by Builder.bundle and read by Parser; changing it on one side only makes Parser
     * report the value as absent.
     */
    String M_TEMPLATE_CONTROL = "m_template_control";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      // A null intent gives a Parser whose isNull is true, so every read returns false or null
      // instead of throwing.
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Returns the given state, or a new empty Bundle when it is null; nothing from host is written
   * into it.
   */
  public static Bundle saveState(SelectWorkSheetMemberFiledDefaultStyleActivity host, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectWorkSheetMemberFiledDefaultStyleActivity host, Bundle state) {
  }

  public static class Builder {
    private WorksheetTemplateControl mTemplateControl;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
      // -1 marks an animation as unset; start calls overridePendingTransition only when at least
      // one of them differs from -1.
      enterAnimRes = -1;
      exitAnimRes = -1;

    }

    public Builder mTemplateControl(WorksheetTemplateControl value) {
      this.mTemplateControl = value;
      return this; 
    }

    public Builder addFlag(int f) {
      // Flags are ORed together, so repeated calls accumulate, e.g. 0x1 then 0x4 gives 0x5; no
      // method clears a flag once added.
      this.flags |= f;
      return this; 
    }

    public Builder enterAnimRes(int resId) {
      this.enterAnimRes = resId;
      return this; 
    }

    public Builder exitAnimRes(int resId) {
      this.exitAnimRes = resId;
      return this; 
    }

    public Builder options(Bundle opts) {
      this.options = opts;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler_bundle = new Bundle();
      // A null value is left out of the bundle entirely, so on the receiving side
      // hasMTemplateControl is false rather than true with a null value.
      if (mTemplateControl != null) {
        bundler_bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
      }
      return bundler_bundle;
    }

    public Intent intent(Context context) {
      Intent bundler_intent = new Intent(context, SelectWorkSheetMemberFiledDefaultStyleActivity.class);
      bundler_intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the accumulated value, which is 0 when addFlag
      // was never called.
      bundler_intent.setFlags(flags);
      return bundler_intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override runs after startActivity and only when context is an Activity;
      // from any other Context the animation settings are ignored.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMTemplateControl() {
      return isNull() ? false : bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
    }

    public WorksheetTemplateControl mTemplateControl() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
    }

    public void into(SelectWorkSheetMemberFiledDefaultStyleActivity host) {
      if (hasMTemplateControl()) {
        // The field is overwritten only when the key is present, so a value host already holds
        // survives a bundle without it.
        host.mTemplateControl = mTemplateControl();
      }
    }
  }
}
