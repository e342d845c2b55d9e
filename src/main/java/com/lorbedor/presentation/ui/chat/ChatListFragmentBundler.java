/*
 * Gives ChatListFragment the same builder and parser entry points as the other bundlers, though it
 * carries no arguments. Builder.create attaches an empty Bundle, Parser only reports whether it
 * received a bundle, and into, saveState and restoreState change nothing.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

@SuppressWarnings("ALL")
public class ChatListFragmentBundler {

  public static final String TAG = "ChatListFragmentBundler";

  public interface Keys {
  }

  /**
   * A null state is swapped for a new Bundle, so callers always get a non-null result.
   */
  public static Bundle saveState(ChatListFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ChatListFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public ChatListFragment create() {
      ChatListFragment fragment = new ChatListFragment();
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

    public void into(ChatListFragment target) {
    }
  }
}
