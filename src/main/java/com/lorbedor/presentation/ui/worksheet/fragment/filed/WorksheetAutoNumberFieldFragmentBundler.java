/*
 * Moves the auto-number fragment's three inputs (class, id and template control) in and out of an
 * Android Bundle. Builder writes only the values that are set, then puts the bundle on a new
 * fragment as its arguments. Parser reads a bundle back and, in into, copies only the keys that
 * are present onto the fragment's fields. The state hooks keep nothing, so saveState returns the
 * given bundle or a new empty one.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetAutoNumberFieldFragmentBundler {
  public static final String TAG = "WorksheetAutoNumberFieldFragmentBundler";

  public static void restoreState(WorksheetAutoNumberFieldFragment target,
      Bundle savedInstanceState) {
  }

  public static Bundle saveState(WorksheetAutoNumberFieldFragment target, Bundle state) {
    // With a null state an empty Bundle is returned, so a caller always gets a non-null result.
    if (state == null) {
      return new Bundle();
    }

    return state;
  }

  public interface Keys {
    /**
     * These key strings are the same literals the Builder writes and the Parser reads.
     */
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_TEMPLATE_CONTROL = "m_template_control";
  }

  public static WorksheetAutoNumberFieldFragmentBundler.Builder build() {
    return new WorksheetAutoNumberFieldFragmentBundler.Builder();
  }

  public static WorksheetAutoNumberFieldFragmentBundler.Parser parse(Bundle bundle) {
    return new WorksheetAutoNumberFieldFragmentBundler.Parser(bundle);
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private WorksheetTemplateControl mTemplateControl;

    public WorksheetAutoNumberFieldFragmentBundler.Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public WorksheetAutoNumberFieldFragmentBundler.Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public WorksheetAutoNumberFieldFragmentBundler.Builder mTemplateControl(
        WorksheetTemplateControl mTemplateControl) {
      this.mTemplateControl = mTemplateControl;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      // Null values are skipped rather than stored, so Parser's has* checks report them as absent.
      if (mClass != null) {
        bundle.putSerializable("m_class", mClass);
      }

      if (mId != null) {
        bundle.putString("m_id", mId);
      }

      if (mTemplateControl != null) {
        bundle.putParcelable("m_template_control", mTemplateControl);
      }

      return bundle;
    }

    public WorksheetAutoNumberFieldFragment create() {
      WorksheetAutoNumberFieldFragment fragment = new WorksheetAutoNumberFieldFragment();
      // The fragment gets its inputs only through its arguments bundle.
      fragment.setArguments(bundle());

      return fragment;
    }

    private Builder() {
    }
  }

  public static class Parser {
    private Bundle bundle;

    public boolean isNull() {
      // A Parser built on a null bundle reports every key as absent, and into then changes
      // nothing.
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    public Class mClass() {
      if (hasMClass()) {
        // silentCast is given the expected type name, a null fallback and the tag. An entry under
        // m_class that is not a Class yields null here, not a ClassCastException.
        return (Class) Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", (Class)null, TAG);
      }

      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey("m_id");
    }

    public String mId() {
      if (isNull()) {
        return null;
      }

      // Unlike mClass, there is no has* check here; Bundle.getString returns null when the key is
      // absent.
      return bundle.getString("m_id");
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey("m_template_control");
    }

    public WorksheetTemplateControl mTemplateControl() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelable("m_template_control");
    }

    public void into(WorksheetAutoNumberFieldFragment target) {
      // Each field is assigned only when its key exists, so values already on the target survive
      // for missing keys.
      if (hasMClass()) {
        target.mClass = mClass();
      }

      if (hasMId()) {
        target.mId = mId();
      }

      if (hasMTemplateControl()) {
        target.mTemplateControl = mTemplateControl();
      }
    }

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }
  }
}
