/*
 * Carries the session id for ChatFileFragment in its arguments Bundle and reads it back out.
 * Builder.create makes the fragment with the arguments set, and Parser.into copies the value into
 * the fragment's field. The state hooks save and restore nothing.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

public class ChatFileFragmentBundler {
  public static final String TAG = "ChatFileFragmentBundler";

  public static com.lorbedor.presentation.ui.chat.ChatFileFragmentBundler.Builder build() {
    return new Builder();
  }

  public static void restoreState(com.lorbedor.presentation.ui.chat.ChatFileFragment chatFileFragment,
      Bundle savedInstanceState) {
  }

  public static Bundle saveState(com.lorbedor.presentation.ui.chat.ChatFileFragment chatFileFragment,
      Bundle currentState) {
    // No fields are saved, so this only makes sure the caller gets a non-null Bundle.
    if (currentState == null) {
      currentState = new Bundle();
    }
    return currentState;
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  public interface Keys {
    String M_SESSION_ID = "m_session_id";
  }

  public static class Builder {
    private String mSessionId;

    private Builder() {
    }

    public Builder mSessionId(String mSessionId) {
      this.mSessionId = mSessionId;
      return this;
    }

    public Bundle bundle() {
      Bundle mBundle = new Bundle();
      // A null id leaves the key out, so the parser later sees no session id rather than a stored
      // null.
      if (mSessionId != null) {
        mBundle.putString(Keys.M_SESSION_ID, mSessionId);
      }
      return mBundle;
    }

    public com.lorbedor.presentation.ui.chat.ChatFileFragment create() {
      com.lorbedor.presentation.ui.chat.ChatFileFragment chatFileFragment = new com.lorbedor.presentation.ui.chat.ChatFileFragment();
      chatFileFragment.setArguments(this.bundle());
      return chatFileFragment;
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
     * A null Bundle counts as having no key, so callers need no null check of their own.
     */
    public boolean hasMSessionId() {
      return isNull() ? false : bundle.containsKey(Keys.M_SESSION_ID);
    }

    public String mSessionId() {
      return isNull() ? null : bundle.getString(Keys.M_SESSION_ID);
    }

    public void into(com.lorbedor.presentation.ui.chat.ChatFileFragment chatFileFragment) {
      // When the key is absent the field keeps its current value instead of being overwritten with
      // null.
      if (hasMSessionId()) chatFileFragment.mSessionId = mSessionId();
    }
  }
}
