/*
 * Builds and reads the argument Bundle for NewProjectFilterFragment under four string keys.
 * Builder.create makes the fragment with those arguments, and Parser.into copies them back onto
 * its fields during injection. restoreState and saveState keep no fields of their own: saveState
 * only returns the given bundle, or a new empty one.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.os.Bundle;

public class NewProjectFilterFragmentBundler {

  public static final String TAG = "NewProjectFilterFragmentBundler";

  public static void restoreState(final NewProjectFilterFragment obj, final Bundle state) {
  }

  public static Bundle saveState(final NewProjectFilterFragment obj, final Bundle state) {
    final Bundle bundle = state == null ? new Bundle() : state;
    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * Boxed types let bundle() tell an unset value (null, left out of the bundle) from an explicit
     * false.
     */
    private String mProjectId;

    private Boolean projectOrStage;

    private Boolean isFromProjectList;

    private Boolean isSearch;

    private Builder() {
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder projectOrStage(boolean projectOrStage) {
      this.projectOrStage = projectOrStage;
      return this;
    }

    public Builder isFromProjectList(boolean isFromProjectList) {
      this.isFromProjectList = isFromProjectList;
      return this;
    }

    public Builder isSearch(boolean isSearch) {
      this.isSearch = isSearch;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mProjectId != null) {
        bundle.putString("m_project_id", mProjectId);
      }
      if (projectOrStage != null) {
        bundle.putBoolean("project_or_stage", projectOrStage);
      }
      if (isFromProjectList != null) {
        bundle.putBoolean("is_from_project_list", isFromProjectList);
      }
      if (isSearch != null) {
        bundle.putBoolean("is_search", isSearch);
      }
      return bundle;
    }

    public NewProjectFilterFragment create() {
      NewProjectFilterFragment obj = new NewProjectFilterFragment();
      obj.setArguments(bundle());
      return obj;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every accessor checks this first, so a Parser built on a null bundle returns null or the
     * caller's default instead of throwing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey("m_project_id");
    }

    public String mProjectId() {
      if (isNull()) return null;
      return bundle.getString("m_project_id");
    }

    public boolean hasProjectOrStage() {
      return !isNull() && bundle.containsKey("project_or_stage");
    }

    public boolean projectOrStage(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean("project_or_stage", defaultValue);
    }

    public boolean hasIsFromProjectList() {
      return !isNull() && bundle.containsKey("is_from_project_list");
    }

    public boolean isFromProjectList(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean("is_from_project_list", defaultValue);
    }

    public boolean hasIsSearch() {
      return !isNull() && bundle.containsKey("is_search");
    }

    public boolean isSearch(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean("is_search", defaultValue);
    }

    /**
     * Only keys actually present overwrite fields. Each field's current value serves as the
     * default, so missing keys leave the fragment's defaults untouched.
     */
    public void into(NewProjectFilterFragment obj) {
      if (hasMProjectId()) {
        obj.mProjectId = mProjectId();
      }
      if (hasProjectOrStage()) {
        obj.projectOrStage = projectOrStage(obj.projectOrStage);
      }
      if (hasIsFromProjectList()) {
        obj.isFromProjectList = isFromProjectList(obj.isFromProjectList);
      }
      if (hasIsSearch()) {
        obj.isSearch = isSearch(obj.isSearch);
      }
    }
  }

  /**
   * Mirrors the literal key strings used by Builder and Parser; a change to one must be made in
   * both places.
   */
  public interface Keys {
    String M_PROJECT_ID = "m_project_id";

    String PROJECT_OR_STAGE = "project_or_stage";

    String IS_FROM_PROJECT_LIST = "is_from_project_list";

    String IS_SEARCH = "is_search";
  }
}
