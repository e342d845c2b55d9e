/*
 * Creates WorkSheetCheckboxFieldFragment instances with their arguments and reads those arguments
 * back into the fragment. The nested Builder holds an optional class, id and
 * WorksheetTemplateControl; bundle() stores each one that is non-null under the matching Keys
 * string, and create() attaches the result with setArguments. The nested Parser accepts a null
 * bundle, answering false from every has check, and into() assigns a fragment field only for keys
 * that exist. restoreState does nothing, and saveState just returns the supplied bundle or a fresh
 * empty one.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetCheckboxFieldFragmentBundler {
  public static final String TAG = "WorkSheetCheckboxFieldFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static void restoreState(WorkSheetCheckboxFieldFragment target, Bundle state) {
  }

  public static Bundle saveState(WorkSheetCheckboxFieldFragment target, Bundle state) {
    Bundle outState = null;
    if (state != null) {
      outState = state;
    } else {
      outState = new Bundle();
    }
    return outState;
  }

  public interface  Keys {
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

    /**
     * Leaving a setter uncalled, or passing it null, means that key is not written at all.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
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

    public WorkSheetCheckboxFieldFragment create() {
      WorkSheetCheckboxFieldFragment frag = new WorkSheetCheckboxFieldFragment();
      frag.setArguments(bundle());
      return frag;
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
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
      return !isNull() && bundle.containsKey("m_class");
    }

    public Class mClass() {
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey("m_id");
    }

    /**
     * Gives null when the bundle is null or holds no id, since Bundle.getString returns null for a
     * missing key.
     */
    public String mId() {
      return isNull() ? null : bundle.getString("m_id");
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey("m_template_control");
    }

    public WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null : ((WorksheetTemplateControl) bundle.getParcelable("m_template_control"));
    }

    /**
     * Each guard keeps fields whose keys are absent, so calling this on a fragment that already
     * holds values overwrites only the ones present in the bundle.
     */
    public void into(WorkSheetCheckboxFieldFragment target) {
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
