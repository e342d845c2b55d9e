/*
 * Packs and unpacks the arguments of WorksheetTimeFiledFragment. Builder collects an optional
 * class, id and template control, and bundle() writes only the non-null ones under the Keys names.
 * create() attaches that bundle to a new fragment. Parser reads the same keys back, and into()
 * copies each key that is present onto the fragment's fields, leaving the others as they were.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetTimeFiledFragmentBundler {
  public static final String TAG = "WorksheetTimeFiledFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * The builder and parser spell these same strings inline, so renaming a key means changing all
   * three places.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_TEMPLATE_CONTROL = "m_template_control";
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private WorksheetTemplateControl mTemplateControl;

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

    public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
      this.mTemplateControl = mTemplateControl;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        // The class goes in as a Serializable extra, while the template control goes in as a
        // Parcelable.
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

    public WorksheetTimeFiledFragment create() {
      WorksheetTimeFiledFragment fragment = new WorksheetTimeFiledFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Keeps no state; it only makes sure the caller gets a non-null bundle, and restoreState below
   * reads nothing back.
   */
  public static Bundle saveState(WorksheetTimeFiledFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorksheetTimeFiledFragment target, Bundle state) {
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * With a null bundle every has-check is false and every getter returns null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    public Class mClass() {
      if (hasMClass()) {
        // Goes through silentCast because getSerializable returns a Serializable, not a Class.
        return Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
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

    /**
     * Checking each key first keeps values already set on the target when that argument is
     * missing.
     */
    public void into(WorksheetTimeFiledFragment target) {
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
  }
}
