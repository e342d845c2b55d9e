/*
 * Packs WorkSheetCommentFragment's arguments, namely the source id, member list and worksheet
 * name, into a Bundle and copies them back onto the fragment. Builder writes only non-null values
 * under the Keys names, and create() attaches the result as the fragment's arguments. Parser.into
 * then assigns each field whose key is present.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class WorkSheetCommentFragmentBundler {
  public static final String TAG = WorkSheetCommentFragmentBundler.class.getSimpleName();

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Writes nothing; it returns state, or a new Bundle when state is null.
   */
  public static Bundle saveState(WorkSheetCommentFragment injectable, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorkSheetCommentFragment injectable, Bundle savedState) {
    if (savedState == null) return;
  }

  /**
   * Builder and Parser both read these names, so they must change together.
   */
  public interface Keys {
    String M_SOURCE_ID = "m_source_id";
    String M_MEMBERS = "m_members";
    String M_WORK_SHEET_NAME = "m_work_sheet_name";
  }

  public static class Builder {
    private String mSourceId;

    private ArrayList<Contact> mMembers;

    private String mWorkSheetName;

    private Builder() {
    }

    public Builder mSourceId(java.lang.String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    
    public Builder mMembers(java.util.ArrayList<com.lorbedor.data.model.local.Contact> mMembers) {
      this.mMembers = mMembers;
      return this;
    }

    
    public Builder mWorkSheetName(java.lang.String mWorkSheetName) {
      this.mWorkSheetName = mWorkSheetName;
      return this;
    }

    
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mSourceId != null){
        bundle.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if(mMembers != null){
        // Stored as a parcelable list, which requires the Contact elements to be Parcelable for
        // this call to accept them.
        bundle.putParcelableArrayList(Keys.M_MEMBERS, mMembers);
      }
      if(mWorkSheetName != null){
        bundle.putString(Keys.M_WORK_SHEET_NAME, mWorkSheetName);
      }
      return bundle;
    }

    public WorkSheetCommentFragment create() {
      WorkSheetCommentFragment fragment = new WorkSheetCommentFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull(){
      return bundle == null;
    }

    public boolean hasMSourceId(){
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }
  
    public String mSourceId(){
      if(isNull()) return null;
      return bundle.getString(Keys.M_SOURCE_ID);
    }
    public boolean hasMMembers(){
      return !isNull() && bundle.containsKey(Keys.M_MEMBERS);
    }
  
    /**
     * Returns null for a null Bundle or a missing key; use hasMMembers to learn whether a list was
     * stored.
     */
    public ArrayList<Contact> mMembers(){
      if(isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_MEMBERS);
    }
    public boolean hasMWorkSheetName(){
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_NAME);
    }
  
    public String mWorkSheetName(){
      if(isNull()) return null;
      return bundle.getString(Keys.M_WORK_SHEET_NAME);
    }

    /**
     * Fields whose keys are missing keep their current values; with only m_source_id stored,
     * mMembers and mWorkSheetName are left as they were, so mMembers stays null on a new fragment.
     */
    public void into(WorkSheetCommentFragment injectable) {
      if (hasMSourceId()) {
        injectable.mSourceId = mSourceId();
      }
      if (hasMMembers()) {
        injectable.mMembers = mMembers();
      }
      if (hasMWorkSheetName()) {
        injectable.mWorkSheetName = mWorkSheetName();
      }
    }
  }
}
