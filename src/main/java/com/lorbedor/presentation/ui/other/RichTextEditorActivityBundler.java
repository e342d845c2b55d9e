/*
 * Carries RichTextEditorActivity's launch arguments in an Android Bundle. Builder collects
 * optional values, bundle() writes only those that were set, and intent() or start() wraps them in
 * an Intent for that activity. On the receiving side, parse() wraps the extras or a saved-state
 * Bundle in a Parser, and its into() copies each present key onto the activity's fields. Both
 * sides use the string constants in Keys, and those constants are the only thing that keeps them
 * in step.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class RichTextEditorActivityBundler {
  public static final String TAG = "RichTextEditorActivityBundler";

  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_CONTENT = "m_content";

    String M_CAN_EDIT = "m_can_edit";

    String M_CONTROL_ID = "m_control_id";

    String M_CONTROL_NAME = "m_control_name";

    String M_INTO_EDIT_MODE = "m_into_edit_mode";
  }

  public static void restoreState(RichTextEditorActivity target, Bundle state) {
  }

  /**
   * Writes nothing; it only makes the result non-null, returning the given Bundle as is or a new
   * empty one for null.
   */
  public static Bundle saveState(RichTextEditorActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Read-only view over a Bundle that may be null; each getter checks isNull() first, so a Parser
   * made from a null Intent yields null strings and the caller's fallback booleans instead of
   * throwing.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && this.bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the String getters, this one checks the key itself, and the value stored with
     * putSerializable is handed to Utils.silentCast with the expected type name and TAG instead of
     * being cast directly.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && this.bundle.containsKey(Keys.M_ID);
    }

    /**
     * No hasMId() check is needed here, because Bundle.getString returns null for an absent key.
     */
    public String mId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.M_ID);
    }

    public boolean hasMContent() {
      return !isNull() && this.bundle.containsKey(Keys.M_CONTENT);
    }

    public String mContent() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.M_CONTENT);
    }

    public boolean hasMCanEdit() {
      return !isNull() && this.bundle.containsKey(Keys.M_CAN_EDIT);
    }

    /**
     * orElse comes back both for a null Bundle and for an absent key, so mCanEdit(true) on empty
     * extras gives true.
     */
    public boolean mCanEdit(boolean orElse) {
      if (isNull()) {
        return orElse;
      }
      return this.bundle.getBoolean(Keys.M_CAN_EDIT, orElse);
    }

    public boolean hasMControlId() {
      return !isNull() && this.bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMControlName() {
      return !isNull() && this.bundle.containsKey(Keys.M_CONTROL_NAME);
    }

    public String mControlName() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(Keys.M_CONTROL_NAME);
    }

    public boolean hasMIntoEditMode() {
      return !isNull() && this.bundle.containsKey(Keys.M_INTO_EDIT_MODE);
    }

    public boolean mIntoEditMode(boolean orElse) {
      if (isNull()) {
        return orElse;
      }
      return this.bundle.getBoolean(Keys.M_INTO_EDIT_MODE, orElse);
    }

    /**
     * Writes a field only when its key is present, so anything the launcher never set keeps the
     * activity's own value. The booleans pass the field's current value as the fallback, so even
     * the getter's fallback path leaves the field unchanged.
     */
    public void into(RichTextEditorActivity target) {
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
      if (hasMIntoEditMode()) {
        target.mIntoEditMode = mIntoEditMode(target.mIntoEditMode);
      }
    }
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private String mContent;

    /**
     * Boxed so that never set (null) differs from false; bundle() skips null, so an unset flag is
     * absent from the extras rather than stored as false.
     */
    private Boolean mCanEdit;

    private String mControlId;

    private String mControlName;

    private Boolean mIntoEditMode;

    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private android.os.Bundle options;

    private Builder() {
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mContent(String mContent) {
      this.mContent = mContent;
      return this;
    }

    public Builder mCanEdit(boolean mCanEdit) {
      this.mCanEdit = mCanEdit;
      return this;
    }

    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    public Builder mControlName(String mControlName) {
      this.mControlName = mControlName;
      return this;
    }

    public Builder mIntoEditMode(boolean mIntoEditMode) {
      this.mIntoEditMode = mIntoEditMode;
      return this;
    }

    /**
     * ORs the flag in, so calls add up: addFlag(0x1) then addFlag(0x4) leaves flags at 0x5.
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
      if(this.mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, this.mClass);
      }
      if(this.mId != null) {
        bundle.putString(Keys.M_ID, this.mId);
      }
      if(this.mContent != null) {
        bundle.putString(Keys.M_CONTENT, this.mContent);
      }
      if(this.mCanEdit != null) {
        bundle.putBoolean(Keys.M_CAN_EDIT, this.mCanEdit);
      }
      if(this.mControlId != null) {
        bundle.putString(Keys.M_CONTROL_ID, this.mControlId);
      }
      if(this.mControlName != null) {
        bundle.putString(Keys.M_CONTROL_NAME, this.mControlName);
      }
      if(this.mIntoEditMode != null) {
        bundle.putBoolean(Keys.M_INTO_EDIT_MODE, this.mIntoEditMode);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, RichTextEditorActivity.class);
      intent.putExtras(this.bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    /**
     * Options, when given, go to the two-argument startActivity. The transition is overridden only
     * for an Activity context, and only if enterAnimRes or exitAnimRes was changed from its -1
     * default; otherwise both values are ignored.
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
   * A null Intent gives a Parser over a null Bundle, so callers need not check it first; the cast
   * selects the Bundle overload, which a bare null could not do.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return parse((Bundle)null);
    }
    return parse(intent.getExtras());
  }
}
