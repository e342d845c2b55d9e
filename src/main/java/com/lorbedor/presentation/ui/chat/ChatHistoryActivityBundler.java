/*
 * Builds the launch intent for ChatHistoryActivity and reads the session back from its extras.
 * Builder gathers the session, intent flags, start options and transition animations, and start
 * launches the activity with them. Parser wraps a possibly null Bundle, and into copies the
 * session into the activity. The state hooks keep nothing across recreation.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

public class ChatHistoryActivityBundler {
  public static final String TAG = "ChatHistoryActivityBundler";

  public static com.lorbedor.presentation.ui.chat.ChatHistoryActivityBundler.Builder build() {
    return new Builder();
  }

  public static void restoreState(com.lorbedor.presentation.ui.chat.ChatHistoryActivity chatHistoryActivity,
      Bundle savedInstanceState) {
  }

  public static Bundle saveState(com.lorbedor.presentation.ui.chat.ChatHistoryActivity chatHistoryActivity,
      Bundle currentState) {
    if (currentState == null) {
      currentState = new Bundle();
    }
    return currentState;
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser over a null Bundle, so hasMSession is false and mSession
    // returns null.
    return intent == null ? new Parser((Bundle) null) : parse(intent.getExtras());
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  public interface Keys {
    String M_SESSION = "m_session";
  }

  public static class Builder {
    private Session mSession;

    /**
     * -1 marks an animation as unset. Both must stay unset for start to skip the transition
     * override.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Bundle options;

    private Builder() {
    }

    public Builder mSession(Session mSession) {
      this.mSession = mSession;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are ORed together here and then applied with setFlags, which replaces any flags
      // already on the new intent.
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

    /**
     * Bundle with Activity specific options passed to
     * {@link Context#startActivity(android.content.Intent, android.os.Bundle) }
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle mBundle = new Bundle();
      if (mSession != null) {
        // The session is stored as a Parcelable, and a null one leaves the key out altogether.
        mBundle.putParcelable(Keys.M_SESSION, mSession);
      }
      return mBundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.chat.ChatHistoryActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The two-argument startActivity call is used only when options were given.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // A transition can only be overridden on an Activity, so a plain Context skips it. If just
      // one of the two animations is set, the other is still passed as -1.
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

    public boolean hasMSession() {
      return isNull() ? false : bundle.containsKey(Keys.M_SESSION);
    }

    public Session mSession() {
      // getParcelable returns null when the key is missing, and also when the Bundle is null
      // because of the isNull check.
      return isNull() ? null : bundle.<Session>getParcelable(Keys.M_SESSION);
    }

    public void into(com.lorbedor.presentation.ui.chat.ChatHistoryActivity chatHistoryActivity) {
      // The field is written only when the key is present, so a missing extra leaves mSession as
      // it was.
      if (hasMSession()) chatHistoryActivity.mSession = mSession();
    }
  }
}
