/*
 * Passes an id string and a Class object to VideoRecordActivity through Intent extras. Builder
 * keeps both as optional values alongside intent flags, animations and options. bundle() writes
 * the non-null ones, the id with putString and the Class with putSerializable. Parser reads them
 * back by the same Keys, and into() sets the activity's mId and mClass only for keys that exist.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class VideoRecordActivityBundler {
  public static final String TAG = "VideoRecordActivityBundler";

  public interface Keys {
    String M_ID = "m_id";

    String M_CLASS = "m_class";
  }

  public static void restoreState(VideoRecordActivity target, Bundle state) {
  }

  /**
   * Leaves the Bundle untouched; its only effect is turning a null argument into a new empty
   * Bundle.
   */
  public static Bundle saveState(VideoRecordActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMId() {
      return !isNull() && this.bundle.containsKey(Keys.M_ID);
    }

    /**
     * Reads without a hasMId() check, so a missing key and a null Bundle both give null.
     */
    public String mId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.M_ID);
    }

    public boolean hasMClass() {
      return !isNull() && this.bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Returns null unless the key exists; the serialized value goes through Utils.silentCast with
     * "java.lang.Class" and TAG.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    /**
     * Fields are set only for present keys, so a Bundle with only M_ID keeps the activity's
     * existing mClass.
     */
    public void into(VideoRecordActivity target) {
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
    }
  }

  public static class Builder {
    private String mId;

    private Class mClass;

    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private android.os.Bundle options;

    private Builder() {
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    /**
     * Flags combine by OR: adding 0x2 to a builder holding 0x8 gives 0xA.
     */
    public Builder addFlag(int intent) {
      this.flags |= intent;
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

    public Builder options(android.os.Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(this.mId != null) {
        bundle.putString(Keys.M_ID, this.mId);
      }
      if(this.mClass != null) {
        // Class implements Serializable, which is what lets it go into the Bundle with
        // putSerializable.
        bundle.putSerializable(Keys.M_CLASS, this.mClass);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, VideoRecordActivity.class);
      intent.putExtras(this.bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    /**
     * Launches with options if they are set; the animation override needs an Activity context and
     * an enter or exit resource other than the default -1.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(this.intent(context));
      } else {
        context.startActivity(this.intent(context), options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  /**
   * A null Intent gives a Parser over a null Bundle; the cast makes the call resolve to
   * parse(Bundle).
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return parse((Bundle)null);
    }
    return parse(intent.getExtras());
  }
}
