/*
 * Carries RichEditorActivity's launch arguments through Intent extras. Builder collects values,
 * writes only the non-null ones into a Bundle under the Keys names, and start launches the
 * activity with optional flags, options and transition animations. Parser reads a Bundle or an
 * Intent's extras back, and its into method copies only the keys that are present into the
 * activity's fields. saveState and restoreState carry nothing, so the fields depend on the intent
 * alone.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class RichEditorActivityBundler {
  public static final String TAG = "RichEditorActivityBundler";

  /**
   * Builder.bundle and Parser must use the same strings, or values written by one will not be
   * found by the other.
   */
  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_CONTENT = "m_content";
    String M_CAN_EDIT = "m_can_edit";
    String M_CONTROL_ID = "m_control_id";
    String M_CONTROL_NAME = "m_control_name";
  }

  /**
   * Does nothing, so no field is restored from saved state.
   */
  public static void restoreState(RichEditorActivity target, Bundle state) {
  }

  /**
   * Returns the given Bundle unchanged, or a new empty one when it is null.
   */
  public static Bundle saveState(RichEditorActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static RichEditorActivityBundler.Builder build() {
    return new RichEditorActivityBundler.Builder();
  }

  public static RichEditorActivityBundler.Parser parse(Bundle bundle) {
    return new RichEditorActivityBundler.Parser(bundle);
  }

  /**
   * A null intent yields a Parser whose isNull is true. Every getter then returns null or its
   * default, and into changes nothing.
   */
  public static RichEditorActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      return new RichEditorActivityBundler.Parser(null);
    }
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

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Returns null when the bundle is null or has no class entry.
     */
    public Class mClass() {
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMContent() {
      return !isNull() && bundle.containsKey(Keys.M_CONTENT);
    }

    public String mContent() {
      return isNull() ? null : bundle.getString(Keys.M_CONTENT);
    }

    public boolean hasMCanEdit() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
    }

    /**
     * The caller's default is returned both when there is no bundle and when the key is absent.
     */
    public boolean mCanEdit(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(Keys.M_CAN_EDIT, defaultValue);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMControlName() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_NAME);
    }

    public String mControlName() {
      return isNull() ? null : bundle.getString(Keys.M_CONTROL_NAME);
    }

    /**
     * Each field is assigned only if its key is present, so absent keys leave the activity's
     * current value. mCanEdit passes its own current value as the fallback.
     */
    public void into(RichEditorActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMContent()) {
        target.mContent = mContent();
      }
      if (hasMCanEdit()) {
        target.mCanEdit = mCanEdit(target.mCanEdit);
      }
      if (hasMControlId()) {
        target.mControlId = mControlId();
      }
      if (hasMControlName()) {
        target.mControlName = mControlName();
      }
    }
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private String mContent;

    /**
     * Boxed so that a value never set (null) can be told apart from false. Only set values are
     * written to the bundle.
     */
    private Boolean mCanEdit;

    private String mControlId;

    private String mControlName;

    private Bundle options;

    /**
     * Accumulated with bitwise OR. For example, addFlag(1) then addFlag(4) leaves 5.
     */
    private int flags;

    /**
     * -1 marks "not set" for both animation fields.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public RichEditorActivityBundler.Builder mClass(Class value) {
      this.mClass = value;
      return this;
    }

    public RichEditorActivityBundler.Builder mId(String value) {
      this.mId = value;
      return this;
    }

    public RichEditorActivityBundler.Builder mContent(String value) {
      this.mContent = value;
      return this;
    }

    public RichEditorActivityBundler.Builder mCanEdit(boolean value) {
      this.mCanEdit =value;
      return this;
    }

    public RichEditorActivityBundler.Builder mControlId(String value) {
      this.mControlId = value;
      return this;
    }

    public RichEditorActivityBundler.Builder mControlName(String value) {
      this.mControlName = value;
      return this;
    }

    public RichEditorActivityBundler.Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public RichEditorActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public RichEditorActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public RichEditorActivityBundler.Builder options(Bundle value) {
      this.options = value;
      return this;
    }

    /**
     * Skips null values, so the Parser's has-checks report only the arguments the caller actually
     * supplied.
     */
    public Bundle bundle() {
      Bundle state = new Bundle();
      if (mClass != null) {
        state.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        state.putString(Keys.M_ID, mId);
      }
      if (mContent != null) {
        state.putString(Keys.M_CONTENT, mContent);
      }
      if (mCanEdit != null) {
        state.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
      }
      if (mControlId != null) {
        state.putString(Keys.M_CONTROL_ID, mControlId);
      }
      if (mControlName != null) {
        state.putString(Keys.M_CONTROL_NAME, mControlName);
      }
      return state;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, RichEditorActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with exactly the accumulated value.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Options are passed only when non-null. The transition is overridden only when context is an
     * Activity and at least one animation was set, and both stored values are passed as they are.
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
}
