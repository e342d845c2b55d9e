/*
 * Carries the container fragment's five arguments through a Bundle. Builder collects values and
 * writes only those that were set into a bundle under the Keys names. Its create method then
 * attaches that bundle as the new fragment's arguments. Parser reads a bundle back, and into
 * copies each present key onto the fragment's package-private fields, leaving the fields for
 * absent keys unchanged. saveState and restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectFilterContainerFragmentBundler {
  public static final String TAG = "ProjectFilterContainerFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Bundle saveState(ProjectFilterContainerFragment fragment,
      Bundle outState) {
    // Nothing is saved; a null outState becomes an empty bundle, so a bundle is always returned.
    return outState == null ? new Bundle() : outState;
  }

  public static void restoreState(ProjectFilterContainerFragment fragment,
      Bundle savedState) {
  }

  /**
   * Used by both bundle() and Parser, so a key changed here changes writing and reading together.
   */
  public interface Keys {
    String M_PROJECT_ID = "m_project_id";

    String M_COMPANY_ID = "m_company_id";

    String PROJECT_OR_STAGE = "project_or_stage";

    String IS_FROM_PROJECT_LIST = "is_from_project_list";

    String IS_SEARCH = "is_search";
  }

  public static class Builder {
    private String mProjectId;

    private String mCompanyId;

    /**
     * Boxed Boolean so that an unset flag stays null and is left out of the bundle, instead of
     * being written as false.
     */
    private Boolean projectOrStage;

    private Boolean isFromProjectList;

    private Boolean isSearch;

    private Builder() {
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mCompanyId(String mCompanyId) {
      this.mCompanyId = mCompanyId;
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

    /**
     * Example: build().mProjectId("p1").isSearch(true).bundle() holds only m_project_id and
     * is_search. The other three keys are absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mCompanyId != null) {
        bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
      }
      if (projectOrStage != null) {
        bundle.putBoolean(Keys.PROJECT_OR_STAGE, projectOrStage);
      }
      if (isFromProjectList != null) {
        bundle.putBoolean(Keys.IS_FROM_PROJECT_LIST, isFromProjectList);
      }
      if (isSearch != null) {
        bundle.putBoolean(Keys.IS_SEARCH, isSearch);
      }
      return bundle;
    }

    public ProjectFilterContainerFragment create() {
      ProjectFilterContainerFragment fragment = new ProjectFilterContainerFragment();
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
     * With a null bundle, each has method returns false, each String getter returns null and each
     * boolean getter returns its default.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMCompanyId() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
    }

    public String mCompanyId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_COMPANY_ID);
    }

    public boolean hasProjectOrStage() {
      return !isNull() && bundle.containsKey(Keys.PROJECT_OR_STAGE);
    }

    /**
     * defaultOption is returned when the bundle is null or lacks the key.
     */
    public boolean projectOrStage(boolean defaultOption) {
      if (isNull()) {
        return defaultOption;
      } else {
        return bundle.getBoolean(Keys.PROJECT_OR_STAGE, defaultOption);
      }
    }

    public boolean hasIsFromProjectList() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_PROJECT_LIST);
    }

    public boolean isFromProjectList(boolean defaultOption) {
      if (isNull()) {
        return defaultOption;
      } else {
        return bundle.getBoolean(Keys.IS_FROM_PROJECT_LIST, defaultOption);
      }
    }

    public boolean hasIsSearch() {
      return !isNull() && bundle.containsKey(Keys.IS_SEARCH);
    }

    public boolean isSearch(boolean defaultOption) {
      if (isNull()) {
        return defaultOption;
      } else {
        return bundle.getBoolean(Keys.IS_SEARCH, defaultOption);
      }
    }

    public void into(ProjectFilterContainerFragment fragment) {
      // The has checks leave a field untouched when its key is missing. For the flags, the current
      // field value is also passed as the default, so the getter alone would keep it too. Example:
      // with the bundle above, mProjectId becomes "p1" and isSearch becomes true, while
      // mCompanyId, projectOrStage and isFromProjectList keep their values.
      if (hasMProjectId()) {
        fragment.mProjectId = mProjectId();
      }

      if (hasMCompanyId()) {
        fragment.mCompanyId = mCompanyId();
      }

      if (hasProjectOrStage()) {
        fragment.projectOrStage = projectOrStage(fragment.projectOrStage);
      }

      if (hasIsFromProjectList()) {
        fragment.isFromProjectList = isFromProjectList(fragment.isFromProjectList);
      }

      if (hasIsSearch()) {
        fragment.isSearch = isSearch(fragment.isSearch);
      }
    }
  }
}
