/*
 * Moves companyId and folderId for ProjectLogsFragment through Bundles in two separate ways.
 * Builder writes them as fragment arguments under Keys.COMPANY_ID and Keys.FOLDER_ID, and Parser
 * reads those keys back into a fragment. saveState and restoreState instead keep the fields across
 * recreation under the keys "companyId" and "folderId". Each path writes only non-null values and
 * reads only keys that are present, so an absent value leaves the target field unchanged.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectLogsFragmentBundler {
  public static final String TAG = "ProjectLogsFragmentBundler";

  public interface Keys {
    public static final String COMPANY_ID = "company_id";

    public static final String FOLDER_ID = "folder_id";
  }

  public static Builder build() {
    return new Builder();
  }

  public static void restoreState(ProjectLogsFragment object, Bundle savedInstanceState) {
    // A null Bundle, as on a first creation, leaves both fields as they are.
    if (savedInstanceState == null) return;
    if (savedInstanceState.containsKey("companyId")) {
      object.companyId = savedInstanceState.getString("companyId");
    }

    if (savedInstanceState.containsKey("folderId")) {
      object.folderId = savedInstanceState.getString("folderId");
    }

  }

  public static Bundle saveState(ProjectLogsFragment object, Bundle savedInstanceState) {
    // Writes into the caller's Bundle when one is given, so other entries in it are kept;
    // otherwise a fresh Bundle is returned.
    Bundle bundle = savedInstanceState == null ? new Bundle() : savedInstanceState;
    if (object.companyId != null) {
      bundle.putString("companyId", object.companyId);
    }

    if (object.folderId != null) {
      bundle.putString("folderId", object.folderId);
    }

    return bundle;
  }

  public static class Builder {
    private String companyId;

    private String folderId;

    private Builder() {
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder folderId(String folderId) {
      this.folderId = folderId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      // Null values are skipped, so a Builder with neither setter called yields an empty Bundle.
      if (companyId != null) {
        bundle.putString(Keys.COMPANY_ID, companyId);
      }

      if (folderId != null) {
        bundle.putString(Keys.FOLDER_ID, folderId);
      }

      return bundle;
    }

    public ProjectLogsFragment create() {
      ProjectLogsFragment fragment = new ProjectLogsFragment();
      fragment.setArguments(bundle());
      return fragment;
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

    /**
     * Every other Parser method checks this first, so a null Bundle gives false from the has
     * methods and null from the getters instead of throwing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      if (isNull()) {
          return null;
      }
      return bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasFolderId() {
      return !isNull() && bundle.containsKey(Keys.FOLDER_ID);
    }

    public String folderId() {
      if (isNull()) {
          return null;
      }
      return bundle.getString(Keys.FOLDER_ID);
    }

    public void into(ProjectLogsFragment object) {

      // Fields are overwritten only when the key exists; for example a Bundle holding just
      // company_id sets companyId and leaves folderId untouched.
      if (hasCompanyId()) {
        object.companyId = companyId();
      }

      if (hasFolderId()) {
        object.folderId = folderId();
      }

    }
  }
}
