/*
 * Bundler for OnBoardIntentService, which takes no extras: Keys is empty, the parser copies
 * nothing and the builder produces an empty bundle.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class OnBoardIntentServiceBundler {

  public static final String TAG = "OnBoardIntentServiceBundler";

  public interface Keys {
  }

  public static Bundle saveState(OnBoardIntentService into, Bundle outState) {
    // Returns outState unchanged, or a new empty bundle when it is null.
    if (outState == null) outState = new Bundle();
    return outState;
  }

  public static void restoreState(OnBoardIntentService into, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser whose isNull is true.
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

    /**
     * No fields to fill, so this is a no-op even for a non-null bundle.
     */
    public  void into(OnBoardIntentService onBoardIntentService) {

    }
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, OnBoardIntentService.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      // Launches with Context.startService and an intent carrying an empty bundle.
      context.startService(intent(context));
    }

  }
}
