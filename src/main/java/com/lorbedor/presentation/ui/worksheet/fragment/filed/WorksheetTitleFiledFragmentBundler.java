/*
 * Carries the title fragment's three arguments in a Bundle. Builder stores each non-null value
 * under a fixed key and attaches the bundle to a new fragment, and Parser reads the same keys
 * back. into assigns only the fields whose keys are present. The Keys interface holds the key
 * strings that both sides share. saveState and restoreState neither add nor read any extra state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetTitleFiledFragmentBundler {
  public static final String TAG = "WorksheetTitleFiledFragmentBundler";

  /**
   * Returns the given bundle, or a new empty one if it is null, with nothing added.
   */
  public static Bundle saveState(WorksheetTitleFiledFragment target, Bundle state) {
    Bundle bundle = state==null ? new Bundle() : state;
    return bundle;
  }

  public static void restoreState(WorksheetTitleFiledFragment target, Bundle state) {
  }

  public static Builder build() { return new Builder(); }
  public static Parser parse(Bundle arg) { return new Parser(arg);}

  public static class Parser {
    private Bundle arguments;

    private Parser(Bundle arg) {
      arguments = arg;
    }

    /**
     * A null arguments bundle makes every has check false and every getter return null.
     */
    public boolean isNull() { return (arguments == null); }

    public boolean hasMClass() {
       return !isNull() && arguments.containsKey(Keys.M_CLASS);
    }

    /**
     * Utils.silentCast receives null as the fallback for a stored value that is not a Class.
     */
    public Class mClass() {
       if (hasMClass()) {
             return
             Utils.silentCast("mClass", this.arguments.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorksheetTitleFiledFragmentBundler");
       }
       return null;
    }

    public boolean hasMId() {
       return !isNull() && arguments.containsKey(Keys.M_ID);
    }

    /**
     * Skips the key check; a missing key gives null from Bundle.getString.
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
     * Only keys that are present are assigned, so missing arguments leave the target's fields
     * unchanged.
     */
    public void into(WorksheetTitleFiledFragment target) {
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
     * Null values are omitted, so Parser's has checks report them as absent.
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
     * Attaches the bundle as the fragment's arguments, which initInjector later reads through
     * Bundler.inject.
     */
    public WorksheetTitleFiledFragment create() {
      WorksheetTitleFiledFragment fragment = new WorksheetTitleFiledFragment();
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
