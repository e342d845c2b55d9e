/*
 * Packs the launch arguments of ChatTextCopyEditActivity (a class, an id and the text to show)
 * into an Intent and reads them back. Builder writes only the values that were set, under the Keys
 * strings, and starts the activity with optional flags, options and animations. Parser wraps the
 * extras, which may be null, and into copies only present keys onto the activity's fields.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class ChatTextCopyEditActivityBundler {
  public static final String TAG = "ChatTextCopyEditActivityBundler";

  /**
   * No saved state is read or written; saveState only guarantees a non-null Bundle.
   */
  public static void restoreState(ChatTextCopyEditActivity target, Bundle savedState) {}

  public static Bundle saveState(ChatTextCopyEditActivity target, Bundle outState) {
    return outState == null ? new Bundle() : outState;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  /**
   * A null intent gives a Parser with no Bundle, so every has method is false.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser((Bundle) null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Class mClass;

    private String mId;

    private String copyText;

    private Builder() {}

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder copyText(String copyText) {
      this.copyText = copyText;
      return this;
    }

    /**
     * Flags are ORed together and later replace the intent's flags in one setFlags call.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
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

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Null values are left out, so build().copyText("hi").bundle() holds only copy_text, and into
     * keeps the activity's mClass and mId as they were.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (mClass != null) {
        bundler.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundler.putString(Keys.M_ID, mId);
      }
      if (copyText != null) {
        bundler.putString(Keys.COPY_TEXT, copyText);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ChatTextCopyEditActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The transition override applies only when started from an Activity with an animation other
     * than -1.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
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

    public boolean hasMClass() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * A missing key or missing Bundle returns null; a present value is passed to Utils.silentCast
     * with null as the fallback.
     */
    public Class mClass() {
      if (hasMClass()) {
        Serializable serializabled = bundle.getSerializable(Keys.M_CLASS);
        return Utils.silentCast("mClass", serializabled, "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasCopyText() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.COPY_TEXT);
    }

    public String copyText() {
      if (isNull()) return null;
      return bundle.getString(Keys.COPY_TEXT);
    }

    /**
     * Fields are assigned only for present keys; the activity's setView reads copyText's length,
     * so callers must supply copyText.
     */
    public void into(ChatTextCopyEditActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasCopyText()) {
        target.copyText = copyText();
      }
    }
  }

  /**
   * Shared by bundle and Parser; the m_class and m_id strings match those in
   * ChatSelectActivityBundler.Keys.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String COPY_TEXT = "copy_text";
  }
}
