package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

/**
 * This class is intended to be used with ChatHistoryPagerFragment.
 * <br/><br/>
 * It provides an API to write arguments and read saved state from a bundle according to
 * the defined fields in ChatHistoryPagerFragment.
 * <br/><br/>
 *
 * It also provides a builder implementation that could be used to write arguments to the bundle
 * for ChatHistoryPagerFragment.
 * <br/><br/>
 *
 * In your fragment's onCreate method you could read the arguments like this:
 * <pre>
 * <code>
 *     ChatHistoryPagerFragment chatHistoryPagerFragment = ...
 *     ChatHistoryPagerFragmentBundler.parse(getArguments()).into(chatHistoryPagerFragment);
 * </code>
 * </pre>
 */
@SuppressWarnings("unused")
public class ChatHistoryPagerFragmentBundler {
  /**
   * Reads and writes ChatHistoryPagerFragment arguments under the key in Keys.
   */
  public static final String TAG = ChatHistoryPagerFragmentBundler.class.getSimpleName();

  public interface Keys {
    /**
     * The Builder writes with this key and the Parser reads with it, so both sides must use the
     * same string.
     */
    String M_SESSION = "m_session";
  }

  /**
   * Bundler parser implementation. See {@link ChatHistoryPagerFragmentBundler} for more detail.
   * <p>
   * It provides public methods (<b>into</b>) to intialize arguments.
   * <br/><br/>
   * It also provides methods to check if the {@link ChatHistoryPagerFragment} has valid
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
      // Safe on a null bundle: it returns false instead of throwing.
      return !isNull() && bundle.containsKey(Keys.M_SESSION);
    }
    public Session mSession() {
      if (isNull()) return null;
      // Returns null when the key is absent, but into() only calls this after hasMSession() is
      // true.
      return bundle.getParcelable(Keys.M_SESSION);
    }

    public void into(ChatHistoryPagerFragment chatHistoryPagerFragment) {
      if(!isNull()) {
            // If the key is absent, mSession is left as it was rather than set to null.
            if(hasMSession()) {
          chatHistoryPagerFragment.mSession = mSession();
          }
      }
    }
  }

  /**
   * Bundle builder for {@link ChatHistoryPagerFragment} fields.
   * <br/><br/>
   * Use this method to make a bundle that could be later used to initialize {@link ChatHistoryPagerFragment} arguments.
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
      // A null session is not written, so hasMSession() will be false for this bundle when it is
      // parsed.
      if (!(this.mSession == null)) bundle.putParcelable(Keys.M_SESSION, this.mSession);
      return bundle;
    }

    public ChatHistoryPagerFragment create() {
      ChatHistoryPagerFragment fragment = new ChatHistoryPagerFragment();
      // The fragment always gets a non-null argument bundle, even when no session was set.
      fragment.setArguments(bundle());

      return fragment;
    }
  }

  /**
   * When saving instance state to a bundle use this method with a null bundle instance.
   * <pre>
   * <code>
   *   Bundle outState = ChatHistoryPagerFragmentBundler.saveState(chatHistoryPagerFragment, null);
   * </code>
   * </pre>
   * Then use the outState bundle where you save your fragment's instance state.
   */
  public static Bundle saveState(ChatHistoryPagerFragment target, Bundle savedInstanceState) {
    // No fragment fields are written, so the bundle comes back unchanged, or empty if the input
    // was null.
    Bundle bundle = savedInstanceState;
    if (bundle == null)
      bundle = new Bundle();

    return bundle;
  }

  /**
   * When restoring from a previously saved bundle you could use this method to restore your
   * {@link ChatHistoryPagerFragment} fields.
   * <br><br/>
   * A typical usage might look like:
   * <br>
   * <pre>
   * <code>
   *   ChatHistoryPagerFragmentBundler.restoreState(chatHistoryPagerFragment, savedInstanceState);
   * </code>
   * </pre>
   */
  public static void restoreState(ChatHistoryPagerFragment target, Bundle savedInstanceState) {
    // No fields are restored; this method only returns.
    if (savedInstanceState == null)
      return;
  }

  /**
   * Builder instance that could be used to initialize arguments to {@link ChatHistoryPagerFragment}.
   * Use the returned builder to make a bundle to write directly to {@link ChatHistoryPagerFragment} arguments
   * or use the {@link Builder#bundle()} to get the bundle and write to it.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Use this method to parse a given bundle that is initially made from the {@link Builder}
   * or use {@link ChatHistoryPagerFragment#getArguments()} to get the argument bundle.
   * <br/><br/>
   * See {@link Parser} for the API it provides or the details of when writing to fields
   * from a {@link Bundle}.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

}
