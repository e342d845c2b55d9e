/*
 * Carries ChatHistoryTimelineFragment's session and target message in the fragment arguments.
 * Builder.create makes the fragment with a Bundle that holds only the non-null values, and
 * Parser.into copies back each value whose key is present. saveState and restoreState keep no
 * fragment state.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

@SuppressWarnings("ALL")
public class ChatHistoryTimelineFragmentBundler {

  public static final String TAG = "ChatHistoryTimelineFragmentBundler";

  public interface Keys {
    String M_SESSION = "m_session";

    String M_SESSION_MSG_ENTITY = "m_session_msg_entity";
  }

  /**
   * Returns the given state, or a new empty Bundle when the state is null.
   */
  public static Bundle saveState(ChatHistoryTimelineFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ChatHistoryTimelineFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null bundle is accepted; the Parser then reports isNull and its getters return null.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private Session mSession;

    private SessionMsgEntity mSessionMsgEntity;

    private Builder() {
    }

    public Builder mSession(Session mSession) {
      this.mSession = mSession;
      return this;
    }

    public Builder mSessionMsgEntity(SessionMsgEntity mSessionMsgEntity) {
      this.mSessionMsgEntity = mSessionMsgEntity;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are skipped, so the receiving Parser treats those keys as absent.
      if (mSession != null) {
        bundle.putParcelable(Keys.M_SESSION, mSession);
      }
      if (mSessionMsgEntity != null) {
        bundle.putParcelable(Keys.M_SESSION_MSG_ENTITY, mSessionMsgEntity);
      }
      return bundle;
    }

    public ChatHistoryTimelineFragment create() {
      ChatHistoryTimelineFragment fragment = new ChatHistoryTimelineFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  @SuppressWarnings({"WeakerAccess", "BooleanMethodIsAlwaysInverted", "UnusedReturnValue"})
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSession() {
      return !isNull() && this.bundle.containsKey(Keys.M_SESSION);
    }

    public Session mSession() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getParcelable(Keys.M_SESSION);
    }

    public boolean hasMSessionMsgEntity() {
      return !isNull() && this.bundle.containsKey(Keys.M_SESSION_MSG_ENTITY);
    }

    public SessionMsgEntity mSessionMsgEntity() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getParcelable(Keys.M_SESSION_MSG_ENTITY);
    }

    // Absent keys leave the target's fields untouched, so any values set earlier survive parsing.
    public void into(ChatHistoryTimelineFragment target) {
      if (hasMSession()) {
        target.mSession = mSession();
      }
      if (hasMSessionMsgEntity()) {
        target.mSessionMsgEntity = mSessionMsgEntity();
      }
    }
  }
}
