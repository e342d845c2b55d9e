/*
 * Carries the row-name screen's one argument, the old name, through intents. Builder stores the
 * name under its key only when it is non-null and builds or starts an intent for
 * EditWorkSheetRowNameActivity, with accumulated flags, optional launch options and optional
 * transition animations. Parser reads the name back from a bundle or intent and copies it into the
 * activity only when the key is present. saveState and restoreState carry no state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditWorkSheetRowNameActivityBundler {
  public static final String TAG = "EditWorkSheetRowNameActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser over no bundle, so hasMOldName is false and mOldName returns
    // null.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static void restoreState(EditWorkSheetRowNameActivity target, Bundle savedInstanceState) {

  }

  public static Bundle saveState(EditWorkSheetRowNameActivity target, Bundle state) {
    // Returns the given bundle, or a new empty one, without adding anything.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public interface Keys {

    String M_OLD_NAME = "m_old_name";
  }

  public static class Builder {
    private String mOldName;

    private Bundle options;

    private int flags;

    /**
     * -1 means not set; start skips the transition override only when both animations are still
     * -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mOldName(String mOldName) {
      this.mOldName = mOldName;
      return this;
    }

    public Builder addFlag(int flag) {
      this.flags |= flag;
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

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      // A null name is not stored, so the Parser later reports the key as absent.
      if (this.mOldName != null) {
        bundler.putString(Keys.M_OLD_NAME, mOldName);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditWorkSheetRowNameActivity.class);
      intent.putExtras(this.bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(this.intent(context));
      } else {
        context.startActivity(this.intent(context), options);
      }
      // Transitions can only be overridden on an Activity; other contexts start the screen with
      // the default animation.
      if (context instanceof Activity) {
        if (enterAnimRes == -1 && exitAnimRes == -1) {
          return;
        }
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

    public boolean hasMOldName() {
      return !isNull() && bundle.containsKey(Keys.M_OLD_NAME);
    }

    public String mOldName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_OLD_NAME);
    }

    public void into(EditWorkSheetRowNameActivity target) {
      // Leaves the activity's field unchanged when the extra is missing.
      if (hasMOldName()) {
        target.mOldName = mOldName();
      }
    }
  }
}
