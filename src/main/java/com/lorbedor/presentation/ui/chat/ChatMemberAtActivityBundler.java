package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

/**
 * Bundler for com.lorbedor.presentation.ui.chat.ChatMemberAtActivity
 */
public class ChatMemberAtActivityBundler {
  public static final String TAG = "ChatMemberAtActivityBundler";

  /**
   * Serializes the fields in com.lorbedor.presentation.ui.chat.ChatMemberAtActivity to the {@link Bundle}
   *
   * @param target the {@link com.lorbedor.presentation.ui.chat.ChatMemberAtActivity} to serialize
   * @param state the bundle to serialize to
   * @return the bundle that was given. If bundle is null then creates a new Bundle. The result is
   *     never null
   */
  public static Bundle saveState(com.lorbedor.presentation.ui.chat.ChatMemberAtActivity target,
      Bundle state) {
    // A null state is swapped for a new Bundle, so callers never get null back. The activity has
    // no saved-state fields, so nothing is written.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Restores saved state into com.lorbedor.presentation.ui.chat.ChatMemberAtActivity. There are no
   * saved-state fields, so nothing is set.
   *
   * @param target The {@link com.lorbedor.presentation.ui.chat.ChatMemberAtActivity} to set the
   *     fields
   * @param source The bundle to deserialize
   */
  public static void restoreState(com.lorbedor.presentation.ui.chat.ChatMemberAtActivity target,
      Bundle source) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  public static Parser parse(Intent savedState) {
    // A null intent gives a Parser whose isNull() is true, and every getter then returns null or
    // false instead of throwing.
    if (savedState == null) return new Parser(null);
    return parse(savedState.getExtras());
  }

  /**
   * Object used to set the fields of {@link com.lorbedor.presentation.ui.chat.ChatMemberAtActivity}
   * and launching it.
   *
   * To be used when starting Activity/Fragment/Service like below
   * <pre>
   * ChatMemberAtActivityBundler
   *     .build()
   *     .<field name>(<value>)
   *     .start(context);
   * </pre>
   */
  public static class Builder {
    private Session mSession;

    private int flags;

    /**
     * -1 means "not set". start() overrides the transition only when at least one animation was
     * given.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    /**
     * Sets value of com.lorbedor.presentation.ui.chat.ChatMemberAtActivity.mSession
     */
    public Builder mSession(
        Session mSession) {
      this.mSession = mSession;
      return this;
    }

    /**
     * Adds additional flags that will be passed to {@link android.content.Intent}
     */
    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls add to each other. intent() then replaces all
      // flags on the Intent with this value.
      this.flags |= flag;
      return this;
    }

    /**
     * @see android.app.Activity#overridePendingTransition(int, int)
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * @see android.app.Activity#overridePendingTransition(int, int)
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * @see android.content.Context#startActivity(android.content.Intent, android.os.Bundle)
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Returns the created Bundle.
     *
     * @return the created Bundle. The result is never null
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null session is left out of the bundle instead of being stored as null, so hasMSession()
      // on the receiving side reports false.
      if (mSession != null) {
        bundle.putParcelable("m_session", mSession);
      }
      return bundle;
    }

    /**
     * Gives us the {@link android.content.Intent} that can also be used for Activity in support
     * library
     *
     * @param context the context to used in {@link android.content.Intent#Intent(android.content.Context,
     *     Class)}
     * @return Intent
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.chat.ChatMemberAtActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Starts the created Intent.
     *
     * @param context the context to start an Activity
     * @see android.content.Context#startActivity(android.content.Intent, android.os.Bundle)
     */
    public void start(Context context) {
      // Only the options overload passes activity options; without options the plain startActivity
      // is used.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Transitions can be overridden only on an Activity context. With a different context the
      // animation settings are ignored.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

    /**
     * Tells whether a value is present for com.lorbedor.presentation.ui.chat.ChatMemberAtActivity.mSession
     */
    public boolean hasMSession() {
      return !isNull() && bundle.containsKey("m_session");
    }

    /**
     * Gives you the value set in com.lorbedor.presentation.ui.chat.ChatMemberAtActivity.mSession
     */
    public Session mSession() {
      if (isNull()) return null;
      return bundle.getParcelable("m_session");
    }

    /**
     * Copies the values from the given bundle into the object passed to this method
     *
     * @param target the target to put the values to
     */
    public void into(com.lorbedor.presentation.ui.chat.ChatMemberAtActivity target) {
      // The field is assigned only when the key is present, so an existing value on the target is
      // not overwritten with null.
      if (hasMSession()) {
        target.mSession = mSession();
      }
    }
  }

  public interface Keys {
    /**
     * Must stay equal to the literal "m_session" used in bundle() and in Parser.
     */
    String M_SESSION = "m_session";
  }
}
