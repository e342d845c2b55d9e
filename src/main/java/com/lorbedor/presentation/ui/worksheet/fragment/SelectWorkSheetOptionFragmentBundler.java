/*
 * Packs the arguments of SelectWorkSheetOptionFragment into a Bundle and reads them back. Builder
 * collects a control, an app id, a worksheet id and a project id, and writes only the non-null
 * ones under the names in Keys. create() attaches that Bundle as the fragment's arguments. Parser
 * wraps a Bundle, which may be null, and into() copies each value whose key is present onto the
 * fragment's fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectWorkSheetOptionFragmentBundler {
  public static final String TAG = SelectWorkSheetOptionFragmentBundler.class.getSimpleName();

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Writes no fields; it only guarantees a non-null Bundle, creating one when state is null.
   */
  public static Bundle saveState(SelectWorkSheetOptionFragment injectable, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectWorkSheetOptionFragment injectable, Bundle savedState) {
    if (savedState == null) return;
  }

  /**
   * Builder and Parser both use these names, so renaming a key means Parser can no longer read
   * bundles written under the old name.
   */
  public interface Keys {
    String M_CONTROL = "m_control";
    String M_APP_ID = "m_app_id";
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_PROJECT_ID = "m_project_id";
  }

  public static class Builder {
    private WorksheetTemplateControl mControl;

    private String mAppId;

    private String mWorkSheetId;

    private String mProjectId;

    private Builder() {
    }

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }

    
    public Builder mAppId(java.lang.String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    
    public Builder mWorkSheetId(java.lang.String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    
    public Builder mProjectId(java.lang.String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    
    /**
     * Null values are skipped, so an unset field leaves its key absent rather than storing null;
     * for example, build().mAppId("a").bundle() holds only m_app_id.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mControl != null){
        bundle.putParcelable(Keys.M_CONTROL, mControl);
      }
      if(mAppId != null){
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if(mWorkSheetId != null){
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if(mProjectId != null){
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      return bundle;
    }

    public SelectWorkSheetOptionFragment create() {
      SelectWorkSheetOptionFragment fragment = new SelectWorkSheetOptionFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every getter returns null and every has-check returns false when the wrapped Bundle is null,
     * so parse(null) can be used without a guard.
     */
    public boolean isNull(){
      return bundle == null;
    }

    public boolean hasMControl(){
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }
  
    public WorksheetTemplateControl mControl(){
      if(isNull()) return null;
      return bundle.getParcelable(Keys.M_CONTROL);
    }
    public boolean hasMAppId(){
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }
  
    public String mAppId(){
      if(isNull()) return null;
      return bundle.getString(Keys.M_APP_ID);
    }
    public boolean hasMWorkSheetId(){
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }
  
    public String mWorkSheetId(){
      if(isNull()) return null;
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }
    public boolean hasMProjectId(){
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }
  
    public String mProjectId(){
      if(isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    /**
     * A field is assigned only when its key exists, so missing keys leave the fragment's current
     * values untouched; with only m_app_id present, mControl, mWorkSheetId and mProjectId keep
     * what they had.
     */
    public void into(SelectWorkSheetOptionFragment injectable) {
      if (hasMControl()) {
        injectable.mControl = mControl();
      }
      if (hasMAppId()) {
        injectable.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        injectable.mWorkSheetId = mWorkSheetId();
      }
      if (hasMProjectId()) {
        injectable.mProjectId = mProjectId();
      }
    }
  }
}
