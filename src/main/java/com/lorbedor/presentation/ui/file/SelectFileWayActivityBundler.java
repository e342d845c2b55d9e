/*
 * Carries SelectFileWayActivity's three launch arguments in an Intent's extras. Builder stores
 * them together with flags, animations and start options, and its bundle method writes only the
 * non-null ones. Parser reads the same literal keys back, and its into method assigns each present
 * value to the activity. The string keys are repeated in the builder, the parser and Keys, so
 * changing one requires changing all three. saveState and restoreState store nothing.
 */
package com.lorbedor.presentation.ui.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectFileWayActivityBundler {

  /* Keys for mapping data into the bundle */
  public interface Keys {
    String M_EXTENSION_LIST = "m_extension_list";

    String M_CLASS = "m_class";

    String M_ID = "m_id";
  }

  public static final String TAG = "SelectFileWayActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // With no intent, the parser wraps a null bundle. All its getters then yield null and its has
    // methods yield false.
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Hands back the state it received, or a new empty Bundle, with nothing added.
   */
  public static Bundle saveState(SelectFileWayActivity target, Bundle state) {
    if(state == null) { state = new Bundle(); }
    return state;
  }

  public static void restoreState(SelectFileWayActivity target, Bundle savedState) { }

  public static class Builder {
    private ArrayList<String> mExtensionList;
    private Class mClass;
    private String mId;
    private int flags;

    /**
     * -1 marks an animation as not chosen. start checks both values before calling
     * overridePendingTransition.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;

    private Builder() { }

    public Builder mExtensionList(ArrayList<String> mExtensionList) {
      this.mExtensionList = mExtensionList;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    private Bundle options;

    public Builder addFlag(int flag) {
      // Flags are combined by OR, so repeated calls add bits rather than replace them.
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

      // Null arguments are skipped. Their keys are then absent, and into leaves those fields at
      // their current values.
      if(this.mExtensionList != null) { bundler.putStringArrayList("m_extension_list", this.mExtensionList); }
      if(this.mClass != null) { bundler.putSerializable("m_class", this.mClass); }
      if(this.mId != null) { bundler.putString("m_id", this.mId); }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectFileWayActivity.class);
      intent.putExtras(bundle());
      // This replaces any flags already on the intent, leaving 0 when addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // A non-Activity context never gets a transition override, even when animations were set.
      if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)){
        Activity activity = (Activity)context;
        activity.overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMExtensionList() {
      return !isNull() && this.bundle.containsKey("m_extension_list");
    }

    public ArrayList<String> mExtensionList() {
      if(isNull()) {
        return null;
      }

      // A missing key returns null here as well.
      return this.bundle.getStringArrayList("m_extension_list");
    }

    public boolean hasMClass() {
      return !isNull() && this.bundle.containsKey("m_class");
    }

    public Class mClass() {
      // Only this getter checks that the key exists. It relies on Utils.silentCast, with a null
      // fallback, to return the stored value as a Class.
      if(hasMClass()) {
        return Utils.silentCast("mClass", this.bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
      }

      return null;
    }

    public boolean hasMId() {
      return !isNull() && this.bundle.containsKey("m_id");
    }

    public String mId() {
      if(isNull()) {
        return null;
      }

      return this.bundle.getString("m_id");
    }

    /**
     * Copies only the keys present in the bundle, so the activity must call this through
     * Bundler.inject before reading its arguments.
     */
    public void into(SelectFileWayActivity target) {
      if(hasMExtensionList()) {
        target.mExtensionList = mExtensionList();
      }

      if(hasMClass()) {
        target.mClass = mClass();
      }

      if(hasMId()) {
        target.mId = mId();
      }
    }
  }
}
