/*
 * Carries AddWorkSheetActivity's four launch extras (class, id, project id, project name) through
 * an Intent's Bundle. Builder collects those values plus intent flags, optional start options and
 * transition animations. It writes only non-null values into a Bundle, and start launches the
 * activity. Parser wraps a possibly null Bundle, reports which keys are present, and into copies
 * only present values onto the activity's fields, leaving the rest untouched. restoreState and
 * saveState keep no state for this activity, and saveState only ensures a non-null Bundle is
 * returned.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class AddWorkSheetActivityBundler {
  /**
   * Key strings shared by Builder and Parser; renaming one makes extras written under the old key
   * unreadable.
   */
  public interface Keys {
    public static final String M_CLASS = "m_class";

    public static final String M_ID = "m_id";

    public static final String M_PROJECT_ID = "m_project_id";

    public static final String M_PROJECT_NAME = "m_project_name";
  }

  public static final String TAG = "AddWorkSheetActivityBundler";

  public static  void restoreState(AddWorkSheetActivity target, Bundle state) {

  }

  public static  Bundle saveState(AddWorkSheetActivity target, Bundle state) {
    if(state == null) state = new Bundle();

    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle){
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent){
    // A null intent yields a Parser over a null bundle, so every has-check returns false and every
    // getter returns null.
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull(){
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public  Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    /**
     * Unlike mClass, this getter skips the has-check; bundle.getString already returns null for a
     * missing key.
     */
    public  String mId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public  String mProjectId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMProjectName() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_NAME);
    }

    public  String mProjectName() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_NAME);
    }

    /**
     * Fields whose key is absent keep their current values, so defaults set on the activity
     * survive a partial intent.
     */
    public void into(AddWorkSheetActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }

      if (hasMId()) {
        target.mId = mId();
      }

      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }

      if (hasMProjectName()) {
        target.mProjectName = mProjectName();
      }
    }
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private String mProjectId;

    private String mProjectName;

    /**
     * Flags accumulate by bitwise OR; for example, addFlag(1) then addFlag(4) leaves 5.
     */
    private int flags;

    /**
     * -1 marks an animation as not chosen, and start checks against it.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mClass(Class val) {
      mClass = val;
      return this;
    }

    public Builder mId(String val) {
      mId = val;
      return this;
    }

    public Builder mProjectId(String val) {
      mProjectId = val;
      return this;
    }

    public Builder mProjectName(String val) {
      mProjectName = val;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      // Null values are never written, so Parser's has-checks reflect exactly the values that were
      // set.
      if(mClass != null) {
        bundler.putSerializable(Keys.M_CLASS, mClass);
      }
      if(mId != null) {
        bundler.putString(Keys.M_ID, mId);
      }
      if(mProjectId != null) {
        bundler.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if(mProjectName != null) {
        bundler.putString(Keys.M_PROJECT_NAME, mProjectName);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AddWorkSheetActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the accumulated set.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options != null) {
        context.startActivity(intent(context), options);
      } else {
        context.startActivity(intent(context));
      }
      // overridePendingTransition exists only on Activity, so other contexts start the activity
      // without custom animations.
      if(! (context instanceof Activity)){
        return;
      }
      // Setting either animation triggers the override; the unset one is passed as -1.
      if (enterAnimRes != -1 || exitAnimRes != -1) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

  }

}
