/*
 * Moves the activity's one extra, invite_type, into and out of Bundles and Intents. Builder
 * collects an optional invite type, intent flags, transition animations and launch options. It
 * writes the extra only when an invite type was set, then starts ContactAddActivity. Parser reads
 * the extra back, falling back to defaults when the bundle or the key is missing, and copies it
 * into an activity. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ContactAddActivityBundler {

  public static final String TAG = "ContactAddActivityBundler";

  public interface Keys {
    String INVITE_TYPE = "invite_type";
  }

  public static void restoreState(ContactAddActivity target, Bundle state) {}

  public static Bundle saveState(ContactAddActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser with no bundle, so every read returns its default.
    if (intent == null) return new Parser(null);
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

    public boolean hasInviteType() {
      return !isNull() && bundle.containsKey(Keys.INVITE_TYPE);
    }

    /**
     * With no invite_type key, inviteType(5) returns 5.
     */
    public int inviteType(int defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getInt(Keys.INVITE_TYPE, defaultVal);
    }

    /**
     * inject your extra field into given object
     */
    public void into(ContactAddActivity target) {
      // When the key is absent, the activity's current value is left unchanged.
      if (hasInviteType()) {
        target.inviteType = inviteType(target.inviteType);
      }
    }

  }

  public static class Builder {

    /**
     * Boxed so that null means "not set", which is distinct from an explicit 0.
     */
    private Integer inviteType;
    private int flags;
    /**
     * -1 marks that no animation was chosen.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {}

    public Builder inviteType(int inviteType) {
      this.inviteType = inviteType;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate: adding 0x1 and then 0x4 leaves 0x5.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (inviteType != null) {
        bundle.putInt(Keys.INVITE_TYPE, inviteType);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ContactAddActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with exactly the accumulated value.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) context.startActivity(intent(context));
      else context.startActivity(intent(context), options);
      // The transition is overridden only when at least one animation was set and the context is
      // an Activity.
      if ((enterAnimRes != -1 || exitAnimRes != -1) && context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

  }
}
