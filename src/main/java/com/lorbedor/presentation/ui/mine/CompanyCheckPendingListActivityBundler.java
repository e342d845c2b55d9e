/*
 * Builds the launch Intent for CompanyCheckPendingListActivity and reads it back. Builder collects
 * an optional project id, intent flags, animation resources and start options, and start launches
 * the activity from any Context. Parser wraps the extras Bundle, and into copies the project id
 * onto the activity only when the key is present. saveState and restoreState keep nothing, so the
 * project id comes only from the launch extras.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CompanyCheckPendingListActivityBundler {
  public static final String TAG = "CompanyCheckPendingListActivityBundler";

  public static CompanyCheckPendingListActivityBundler.Builder build() {
    return new CompanyCheckPendingListActivityBundler.Builder();
  }

  public static CompanyCheckPendingListActivityBundler.Parser parse(Bundle source) {
    return new CompanyCheckPendingListActivityBundler.Parser(source);
  }

  public static CompanyCheckPendingListActivityBundler.Parser parse(Intent source) {
    // A null Intent yields a Parser over null. Its isNull is then true, hasMProjectId is false,
    // and mProjectId returns null instead of throwing.
    if(source == null) return new CompanyCheckPendingListActivityBundler.Parser(null); else return parse(source.getExtras());
  }

  public static Bundle saveState(CompanyCheckPendingListActivity target, Bundle state) {
    if(state == null) { state = new Bundle(); }
    return state;
  }

  public static void restoreState(CompanyCheckPendingListActivity target, Bundle state) {
  }

  public static interface Keys {
    public static final String M_PROJECT_ID = "m_project_id";
  }

  public static class Builder {
    private String mProjectId;

    /**
     * -1 marks an animation that was not requested. start overrides the transition only when at
     * least one of enter or exit differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Bundle options;

    private Builder() {
    }

    public CompanyCheckPendingListActivityBundler.Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public CompanyCheckPendingListActivityBundler.Builder addFlag(int flags) {
      // Flags are OR-ed, so repeated calls add up: addFlag(1) followed by addFlag(4) leaves flags
      // at 5.
      this.flags |= flags;
      return this;
    }

    public CompanyCheckPendingListActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public CompanyCheckPendingListActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public CompanyCheckPendingListActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null project id is left out of the Bundle, so a parser reading it later sees
      // hasMProjectId as false.
      if(mProjectId != null) { bundle.putString(Keys.M_PROJECT_ID, mProjectId); }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CompanyCheckPendingListActivity.class);
      Bundle bundle = bundle();
      intent.putExtras(bundle);
      // setFlags replaces the Intent's flags with the accumulated value, which is 0 when addFlag
      // was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) { context.startActivity(intent(context)); }
      else { context.startActivity(intent(context), options); }
      if(context instanceof Activity) {
        // The transition can only be overridden on an Activity context. With any other Context,
        // the animation values are ignored.
        if(this.enterAnimRes != -1 || this.exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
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

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public void into(CompanyCheckPendingListActivity target) {
      // Guarding on the key leaves the activity's current mProjectId untouched when the extras
      // lack it.
      if(hasMProjectId()) { target.mProjectId = mProjectId(); }
    }
  }
}
