/*
 * Carries ProjectCommentsFragment's arguments. Builder puts companyId, folderId, the member list
 * and the folder name into a Bundle under the Keys names, and create attaches that Bundle to a new
 * fragment. Parser reads the same keys back, and into copies each key that is present onto the
 * fragment's fields. saveState and restoreState keep only companyId and folderId, under keys of
 * their own that differ from Keys. Null values are skipped when writing, and absent keys leave
 * fields untouched when reading.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class ProjectCommentsFragmentBundler {
  public static final String TAG = "ProjectCommentsFragmentBundler";

  public static Bundle saveState(ProjectCommentsFragment target, Bundle state) {
    // A null state gets a fresh Bundle, so the caller always receives a non-null result.
    if (state == null) {
      state = new Bundle();
    }
    // Null fields are left out rather than written, so a later restore leaves those fields as they
    // are.
    if (target.companyId != null) {
      state.putString("companyId", (java.lang.String) target.companyId);
    }
    if (target.folderId != null) {
      state.putString("folderId", (java.lang.String) target.folderId);
    }
    return state;
  }

  public static void restoreState(ProjectCommentsFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    // Only keys that are present are restored; a missing key keeps the field's current value.
    if (state.containsKey("companyId")) {
      target.companyId = (java.lang.String) state.getString("companyId");
    }
    if (state.containsKey("folderId")) {
      target.folderId = (java.lang.String) state.getString("folderId");
    }
  }

  public static ProjectCommentsFragmentBundler.Builder build() {
    return new ProjectCommentsFragmentBundler.Builder();
  }

  public static ProjectCommentsFragmentBundler.Parser parse(Bundle extras) {
    return new ProjectCommentsFragmentBundler.Parser(extras);
  }

  public static class Builder {
    private java.lang.String companyId;

    private java.lang.String folderId;

    private java.util.ArrayList<com.lorbedor.data.model.local.Contact> mMembers;

    private java.lang.String mFolderName;

    private Builder() {
    }

    public ProjectCommentsFragmentBundler.Builder companyId(java.lang.String value) {
      this.companyId = value;
      return this;
    }

    public ProjectCommentsFragmentBundler.Builder folderId(java.lang.String value) {
      this.folderId = value;
      return this;
    }

    public ProjectCommentsFragmentBundler.Builder mMembers(java.util.ArrayList<com.lorbedor.data.model.local.Contact> value) {
      this.mMembers = value;
      return this;
    }

    public ProjectCommentsFragmentBundler.Builder mFolderName(java.lang.String value) {
      this.mFolderName = value;
      return this;
    }

    public Bundle bundle() {
      Bundle extras = new Bundle();
      if (companyId != null) {
        extras.putString(Keys.COMPANY_ID, companyId);
      }
      if (folderId != null) {
        extras.putString(Keys.FOLDER_ID, folderId);
      }
      if (mMembers != null) {
        // Contacts are stored as a parcelable list, which requires Contact to be Parcelable.
        extras.putParcelableArrayList(Keys.M_MEMBERS, mMembers);
      }
      if (mFolderName != null) {
        extras.putString(Keys.M_FOLDER_NAME, mFolderName);
      }
      return extras;
    }

    public com.lorbedor.presentation.ui.task.ProjectCommentsFragment create() {
      ProjectCommentsFragment fragment = new ProjectCommentsFragment();
      fragment.setArguments(this.bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle makes every has-check return false and every getter return null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    /**
     * Returns null both for a null bundle and for a missing key; hasCompanyId tells the two apart
     * from a present key.
     */
    public java.lang.String companyId() {
      if (isNull()) return null;
      return bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasFolderId() {
      return !isNull() && bundle.containsKey(Keys.FOLDER_ID);
    }

    public java.lang.String folderId() {
      if (isNull()) return null;
      return bundle.getString(Keys.FOLDER_ID);
    }

    public boolean hasMMembers() {
      return !isNull() && bundle.containsKey(Keys.M_MEMBERS);
    }

    public java.util.ArrayList<com.lorbedor.data.model.local.Contact> mMembers() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_MEMBERS);
    }

    public boolean hasMFolderName() {
      return !isNull() && bundle.containsKey(Keys.M_FOLDER_NAME);
    }

    public java.lang.String mFolderName() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_FOLDER_NAME);
    }

    /**
     * Copies only the keys that are present, so an absent key keeps the field's existing value
     * instead of overwriting it with null.
     */
    public void into(ProjectCommentsFragment target) {
      if (hasCompanyId()) {
        target.companyId = companyId();
      }
      if (hasFolderId()) {
        target.folderId = folderId();
      }
      if (hasMMembers()) {
        target.mMembers = mMembers();
      }
      if (hasMFolderName()) {
        target.mFolderName = mFolderName();
      }
    }
  }

  public interface Keys {
    String COMPANY_ID = "company_id";

    String FOLDER_ID = "folder_id";

    String M_MEMBERS = "m_members";

    String M_FOLDER_NAME = "m_folder_name";
  }
}
