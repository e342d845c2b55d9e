/*
 * Carries the time-range fragment's three arguments in a Bundle. Builder puts each non-null value
 * under a fixed key and attaches the bundle to a new fragment. Parser reads the same keys back,
 * and into copies only the keys present onto the fragment's fields. Keys is the only place the key
 * strings live, so Builder and Parser cannot drift apart. The fragment has no extra saved state,
 * so saveState and restoreState add and read nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetTimeRangeFiledFragmentBundler {
  public static final String TAG = "WorksheetTimeRangeFiledFragmentBundler";

  /**
   * Reuses the given bundle, or makes an empty one if it is null, and adds nothing to it.
   */
  public static Bundle saveState(WorksheetTimeRangeFiledFragment target, Bundle state) {
    Bundle bundle = state==null ? new Bundle() : state;
    return bundle;
  }

  public static void restoreState(WorksheetTimeRangeFiledFragment target, Bundle state) {
  }

  public static Builder build() { return new Builder(); }
  public static Parser parse(Bundle arg) { return new Parser(arg);}

  public static class Parser {
    private Bundle arguments;

    private Parser(Bundle arg) {
      arguments = arg;
    }

    /**
     * Every has check and getter below treats a null arguments bundle as holding nothing.
     */
    public boolean isNull() { return (arguments == null); }

    public boolean hasMClass() {
       return !isNull() && arguments.containsKey(Keys.M_CLASS);
    }

    /**
     * Utils.silentCast is given null as the fallback value for a stored object that is not a
     * Class.
     */
    public Class mClass() {
       if (hasMClass()) {
             return
             Utils.silentCast("mClass", this.arguments.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorksheetTimeRangeFiledFragmentBundler");
       }
       return null;
    }

    public boolean hasMId() {
       return !isNull() && arguments.containsKey(Keys.M_ID);
    }

    /**
     * Unlike mClass, this does not check for the key; Bundle.getString gives null for a key that
     * is absent.
     */
    public String mId() {
       if (isNull()) {
         return null;
       }
       return arguments.getString(Keys.M_ID);
    }

    public boolean hasMTemplateControl() {
       return !isNull() && arguments.containsKey(Keys.M_TEMPLATE_CONTROL);
    }

    public WorksheetTemplateControl mTemplateControl() {
       if (isNull()) {
         return null;
       }
       return (WorksheetTemplateControl) arguments.getParcelable(Keys.M_TEMPLATE_CONTROL);
    }

    /**
     * Only keys that are present are copied, so a field whose value was left out by the Builder
     * keeps its current value.
     */
    public void into(WorksheetTimeRangeFiledFragment target) {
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

  public static class Builder {
    private Class mClass;
    private String mId; 
    private WorksheetTemplateControl mTemplateControl; 

    private Builder() {
    }

    public Builder mClass(Class value) {
       mClass = value;
        return this;
    } 
    public Builder mId(String value) {
       mId = value;
        return this;
    } 
    public Builder mTemplateControl(WorksheetTemplateControl value) {
       mTemplateControl = value;
        return this;
    } 

    /**
     * Null values are left out rather than stored, so has checks on the parsed bundle report them
     * as absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mTemplateControl != null) {
        bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
      }
      return bundle;
    }
    /**
     * The fragment reads these arguments back through Bundler.inject in its initInjector.
     */
    public WorksheetTimeRangeFiledFragment create() {
      WorksheetTimeRangeFiledFragment fragment = new WorksheetTimeRangeFiledFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static interface Keys {
     final static String M_CLASS = "m_class";
     final static String M_ID = "m_id";
     final static String M_TEMPLATE_CONTROL = "m_template_control";
  }
}
