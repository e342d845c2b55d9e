/*
 * Packs the arguments for TextFiledDetailFragment into a Bundle and unpacks them back into the
 * fragment's fields. Builder gathers a class, an id and a WorksheetTemplateControl, and bundle()
 * writes only the non-null ones under the strings listed in Keys; create() sets that bundle as the
 * new fragment's arguments. Parser wraps a bundle that may be null, and into() copies each value
 * into the fragment only when its key is present, so absent values leave the target's fields
 * untouched. saveState adds nothing: it hands back the given bundle, or a new empty one when given
 * null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class TextFiledDetailFragmentBundler {
  public static final String TAG = "TextFiledDetailFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static void restoreState(TextFiledDetailFragment target, Bundle state) {
  }

  public static Bundle saveState(TextFiledDetailFragment target, Bundle state) {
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
     * Null values are skipped rather than stored, so a Parser over this bundle reports them as
     * absent through its has methods.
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

    public TextFiledDetailFragment create() {
      TextFiledDetailFragment frag = new TextFiledDetailFragment();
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
      // Returns null without reading the bundle when the key is missing; otherwise the stored
      // value is passed to Utils.silentCast together with the expected type name and TAG.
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
     * A Parcelable of another type stored under this key would fail the cast with
     * ClassCastException.
     */
    public WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null : ((WorksheetTemplateControl) bundle.getParcelable("m_template_control"));
    }

    public void into(TextFiledDetailFragment target) {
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
