/*
 * Carries the contact id into ContactDetailActivity through intent extras. Builder collects the
 * id, intent flags, launch options and transition animations, then builds the intent and starts
 * the activity. On the receiving side parse wraps the extras in a Parser, whose into copies the id
 * into the activity's mContactId. saveState and restoreState write and read nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ContactDetailActivityBundler {
  public static final String TAG = "ContactDetailActivityBundler";

  /**
   * Writes nothing to the bundle; it only creates one when state is null, so the caller always
   * gets a non-null bundle back.
   */
  public static Bundle saveState(ContactDetailActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(ContactDetailActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public interface Keys {
    /**
     * The one extra key, shared by Builder.bundle and Parser.
     */
    String M_CONTACT_ID = "m_contact_id";
  }

  public static class Builder {
    private int flags;

    /**
     * -1 means no animation was chosen; start checks both values against it.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private String mContactId;

    private Builder() {
    }

    public Builder mContactId(String mContactId) {
      this.mContactId = mContactId;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed, so repeated calls add up; for example 0x1 then 0x2 gives 0x3.
      this.flags = this.flags | flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      this.enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      this.exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      // A null id is left out, so Parser.hasMContactId reports false instead of reading a null
      // entry.
      if (mContactId != null) {
        bundle.putString(Keys.M_CONTACT_ID, mContactId);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ContactDetailActivity.class);
      intent.putExtras(this.bundle());
      // setFlags replaces any flags on the intent with the combined value.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        // The transition is overridden only when at least one animation was set, and only when the
        // context is an Activity.
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }

  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, so isNull is true and mContactId returns
    // null.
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

    public boolean hasMContactId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTACT_ID);
    }

    public String mContactId() {
      if (isNull())  return null;
      return bundle.getString(Keys.M_CONTACT_ID);
    }

    public void into(ContactDetailActivity target) {
      // When the key is absent the target's mContactId keeps its current value.
      if (hasMContactId()) target.mContactId = mContactId();
    }
  }
}
