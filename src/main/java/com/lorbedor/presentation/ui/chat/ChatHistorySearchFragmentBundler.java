package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

/**
 * This class is intended to be used with ChatHistorySearchFragment.
 * <br/><br/>
 * It provides an API to write arguments and read saved state from a bundle according to
 * the defined fields in ChatHistorySearchFragment.
 * <br/><br/>
 *
 * It also provides a builder implementation that could be used to write arguments to the bundle
 * for ChatHistorySearchFragment.
 * <br/><br/>
 *
 * In your fragment's onCreate method you could read the arguments like this:
 * <pre>
 * <code>
 *     ChatHistorySearchFragment chatHistorySearchFragment = ...
 *     ChatHistorySearchFragmentBundler.parse(getArguments()).into(chatHistorySearchFragment);
 * </code>
 * </pre>
 */
@SuppressWarnings("unused")
public class ChatHistorySearchFragmentBundler {
  /**
   * Reads and writes ChatHistorySearchFragment arguments; the keywords are not stored in the
   * argument bundle.
   */
  public static final String TAG = ChatHistorySearchFragmentBundler.class.getSimpleName();

  public interface Keys {
    /**
     * The Builder and the Parser must use this same key.
     */
    String M_SESSION = "m_session";
  }

  /**
   * Bundler parser implementation. See {@link ChatHistorySearchFragmentBundler} for more detail.
   * <p>
   * It provides public methods (<b>into</b>) to intialize arguments.
   * <br/><br/>
   * It also provides methods to check if the {@link ChatHistorySearchFragment} has valid
   * arguments to start the fragment.
   * <br>
   * <b>isNull()</b> returns true if there were no arguments set.
   *
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
        this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSession() {
      // Returns false on a null bundle instead of throwing.
      return !isNull() && bundle.containsKey(Keys.M_SESSION);
    }
    public Session mSession() {
      if (isNull()) return null;
      return bundle.getParcelable(Keys.M_SESSION);
    }

    public void into(ChatHistorySearchFragment chatHistorySearchFragment) {
      if(!isNull()) {
            if(hasMSession()) {
          // Only set when the key is present; otherwise the existing value is kept.
          chatHistorySearchFragment.mSession = mSession();
          }
      }
    }
  }

  /**
   * Bundle builder for {@link ChatHistorySearchFragment} fields.
   * <br/><br/>
   * Use this method to make a bundle that could be later used to initialize {@link ChatHistorySearchFragment} arguments.
   */
  public static class Builder {
    private Session mSession;

    private Builder() {
    }

    public Builder mSession(Session mSession) {
      this.mSession = mSession;
      return this;
    }
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null session is left out, so the parser will see no session.
      if (!(this.mSession == null)) bundle.putParcelable(Keys.M_SESSION, this.mSession);
      return bundle;
    }

    public ChatHistorySearchFragment create() {
      ChatHistorySearchFragment fragment = new ChatHistorySearchFragment();
      // The fragment always has a non-null argument bundle.
      fragment.setArguments(bundle());

      return fragment;
    }
  }

  /**
   * When saving instance state to a bundle use this method with a null bundle instance.
   * <pre>
   * <code>
   *   Bundle outState = ChatHistorySearchFragmentBundler.saveState(chatHistorySearchFragment, null);
   * </code>
   * </pre>
   * Then use the outState bundle where you save your fragment's instance state.
   */
  public static Bundle saveState(ChatHistorySearchFragment target, Bundle savedInstanceState) {
    // No fields are saved, and mKeywords is not kept across a state restore.
    Bundle bundle = savedInstanceState;
    if (bundle == null)
      bundle = new Bundle();

    return bundle;
  }

  /**
   * When restoring from a previously saved bundle you could use this method to restore your
   * {@link ChatHistorySearchFragment} fields.
   * <br><br/>
   * A typical usage might look like:
   * <br>
   * <pre>
   * <code>
   *   ChatHistorySearchFragmentBundler.restoreState(chatHistorySearchFragment, savedInstanceState);
   * </code>
   * </pre>
   */
  public static void restoreState(ChatHistorySearchFragment target, Bundle savedInstanceState) {
    // Restores nothing; this method only returns.
    if (savedInstanceState == null)
      return;
  }

  /**
   * Builder instance that could be used to initialize arguments to {@link ChatHistorySearchFragment}.
   * Use the returned builder to make a bundle to write directly to {@link ChatHistorySearchFragment} arguments
   * or use the {@link Builder#bundle()} to get the bundle and write to it.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Use this method to parse a given bundle that is initially made from the {@link Builder}
   * or use {@link ChatHistorySearchFragment#getArguments()} to get the argument bundle.
   * <br/><br/>
   * See {@link Parser} for the API it provides or the details of when writing to fields
   * from a {@link Bundle}.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

}
