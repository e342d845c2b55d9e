/*
 * Carries ChatHistoryTimelineActivity's launch arguments in an Intent. A Builder collects the
 * session, target message, search flag, intent flags, transition animations and launch options;
 * bundle() and intent() pack them under the Keys strings, and start() launches the activity. On
 * the receiving side, parse wraps the extras in a Parser, and its into copies each value that is
 * present onto the activity's fields. Both sides depend on the same key strings.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

@SuppressWarnings("ALL")
public class ChatHistoryTimelineActivityBundler {

  public static final String TAG = "ChatHistoryTimelineActivityBundler";

  public interface Keys {
    String M_SESSION = "m_session";

    String M_SESSION_MSG_ENTITY = "m_session_msg_entity";

    String M_IS_FROM_SEARCH = "m_is_from_search";
  }

  /**
   * Nothing is written into the state; a null state is replaced by an empty Bundle, so the result
   * is never null.
   */
  public static Bundle saveState(ChatHistoryTimelineActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ChatHistoryTimelineActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent gives a Parser with no bundle, whose isNull is true and whose getters return
   * null or the supplied default.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private Session mSession;

    private SessionMsgEntity mSessionMsgEntity;

    /**
     * Boxed so bundle() can tell an unset flag (null) from an explicit false and leave the key
     * out.
     */
    private Boolean mIsFromSearch;

    /**
     * Accumulated by addFlag with bitwise OR; for example, adding 0x10 and then 0x20 gives 0x30.
     */
    private int flags;

    /**
     * -1 means not set; start overrides the transition only if either animation differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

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

    public Builder mIsFromSearch(boolean mIsFromSearch) {
      this.mIsFromSearch = mIsFromSearch;
      return this;
    }

    public Builder addFlag(int flag){
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes){
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes){
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(Bundle options){
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSession != null) {
        bundle.putParcelable(Keys.M_SESSION, mSession);
      }
      if (mSessionMsgEntity != null) {
        bundle.putParcelable(Keys.M_SESSION_MSG_ENTITY, mSessionMsgEntity);
      }
      // Unset values are left out entirely, so the Parser's has-checks report them as absent
      // rather than as null.
      if (mIsFromSearch != null) {
        bundle.putBoolean(Keys.M_IS_FROM_SEARCH, mIsFromSearch);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ChatHistoryTimelineActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options != null){
        context.startActivity(intent(context), options);
      } else {
        context.startActivity(intent(context));
      }
      // The transition override needs an Activity; for any other Context the animation values are
      // ignored.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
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

    public boolean hasMIsFromSearch() {
      return !isNull() && this.bundle.containsKey(Keys.M_IS_FROM_SEARCH);
    }

    // The default is returned when there is no bundle or when the key is missing.
    public boolean mIsFromSearch(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return this.bundle.getBoolean(Keys.M_IS_FROM_SEARCH, defaultValue);
    }

    // Only keys present in the bundle overwrite the target, so absent arguments keep their current
    // values; the search flag uses its current value as the fallback.
    public void into(ChatHistoryTimelineActivity target) {
      if (hasMSession()) {
        target.mSession = mSession();
      }
      if (hasMSessionMsgEntity()) {
        target.mSessionMsgEntity = mSessionMsgEntity();
      }
      if (hasMIsFromSearch()) {
        target.mIsFromSearch = mIsFromSearch(target.mIsFromSearch);
      }
    }
  }
}
