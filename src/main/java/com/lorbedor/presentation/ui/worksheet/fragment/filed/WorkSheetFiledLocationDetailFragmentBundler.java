/*
 * Moves the arguments of WorkSheetFiledLocationDetailFragment between a Bundle and the fragment's
 * fields. Builder records a class, an id and the WorksheetTemplateControl the fragment edits,
 * bundle() writes each non-null one under its Keys name, and create() returns a fragment carrying
 * that bundle as arguments. Parser reads the same keys, tolerates a null bundle, and into() sets a
 * fragment field only when its key exists. saveState and restoreState move no fields; saveState
 * only returns the given bundle or a new one.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetFiledLocationDetailFragmentBundler {
  public static final String TAG = "WorkSheetFiledLocationDetailFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static void restoreState(WorkSheetFiledLocationDetailFragment target, Bundle state) {
  }

  public static Bundle saveState(WorkSheetFiledLocationDetailFragment target, Bundle state) {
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

    /**
     * Callers should set mTemplateControl first: the fragment dereferences it without null checks
     * once its view is set up.
     */
    public WorkSheetFiledLocationDetailFragment create() {
      WorkSheetFiledLocationDetailFragment frag = new WorkSheetFiledLocationDetailFragment();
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
      // An absent key gives null without reading the bundle; a present value goes through
      // Utils.silentCast with the expected type name and TAG.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey("m_id");
    }

    public String mId() {
      return isNull() ? null : bundle.getString("m_id");
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey("m_template_control");
    }

    /**
     * Returns null when nothing is stored, since Bundle.getParcelable returns null for a missing
     * key, and the cast passes on null.
     */
    public WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null : ((WorksheetTemplateControl) bundle.getParcelable("m_template_control"));
    }

    /**
     * Unlike the getters, this skips absent keys, so a missing template control leaves the
     * target's existing value in place.
     */
    public void into(WorkSheetFiledLocationDetailFragment target) {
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
