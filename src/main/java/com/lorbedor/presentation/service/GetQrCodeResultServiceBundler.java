/*
 * Carries the scanned text to GetQrCodeResultService. The Builder puts it under the "text" key in
 * a Bundle or in an Intent that starts the service, and the Parser reads it back onto a service
 * instance.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GetQrCodeResultServiceBundler {

  public static final String TAG = "GetQrCodeResultServiceBundler";

  public interface Keys {
    String TEXT = "text";
  }

  public static Bundle saveState(GetQrCodeResultService into, Bundle outState) {
    // Stores nothing; returns outState, or a new empty bundle when it is null.
    if (outState == null) outState = new Bundle();
    return outState;
  }

  public static void restoreState(GetQrCodeResultService into, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser with no bundle, so hasText is false and text returns null.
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

    public boolean hasText() {
      return !isNull() && bundle.containsKey(Keys.TEXT);
    }

    public String text() {
      if (isNull()) return null;
      return bundle.getString(Keys.TEXT);
    }

    public  void into(GetQrCodeResultService getQrCodeResultService) {
      // Only a present key overwrites the field; a key mapped to null still sets it to null.
      if (hasText()) getQrCodeResultService.text = text();

    }
  }

  public static class Builder {
    private String text;
    private Builder() {
    }

    public Builder text(String _text) {
      text = _text;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null text is left out, so a parsed service keeps its previous field value.
      if (text != null) bundle.putString(Keys.TEXT, text);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, GetQrCodeResultService.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context context) {
      context.startService(intent(context));
    }

  }
}
