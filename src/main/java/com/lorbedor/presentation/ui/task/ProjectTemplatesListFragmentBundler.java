/*
 * Builds and reads the arguments of ProjectTemplatesListFragment. Builder collects four optional
 * strings, and create returns a new fragment with them set as its arguments. Parser wraps an
 * arguments Bundle, and into copies each present value into the matching fragment field. saveState
 * and restoreState keep no fields, so the values live only in the fragment arguments.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectTemplatesListFragmentBundler {
  public static final String TAG = "ProjectTemplatesListFragmentBundler";

  /**
   * Argument names used by both Builder.bundle and Parser; the two sides must agree on each
   * string.
   */
  public interface Keys {

    String M_TEMPLATE_TYPE_NAME = "m_template_type_name";

    String M_TEMPLATE_ID = "m_template_id";

    String M_PROJECT_ID = "m_project_id";

    String M_APP_ID = "m_app_id";
  }

  /**
   * Returns the given state, or a new Bundle when it is null, writing no fragment field into it.
   */
  public static Bundle saveState(ProjectTemplatesListFragment target, Bundle state) {
    Bundle bundleObject;

    bundleObject = state;

    if (bundleObject == null) {
      bundleObject = new Bundle();
    }

    return bundleObject;
  }

  public static void restoreState(ProjectTemplatesListFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null Bundle gives a Parser whose getters return null and whose into changes nothing.
   */
  public static Parser parse(Bundle param) {
    return new Parser(param);
  }

  public static class Builder {

    private String mTemplateTypeName;

    private String mTemplateId;

    private String mProjectId;

    private String mAppId;

    private Builder() {
    }

    public Builder mTemplateTypeName(String mTemplateTypeName) {
      this.mTemplateTypeName = mTemplateTypeName;
      return this;
    }

    public Builder mTemplateId(String mTemplateId) {
      this.mTemplateId = mTemplateId;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    /**
     * Only non-null values are put; e.g. setting just mTemplateId("-1") gives a one-entry bundle,
     * and Parser.hasMProjectId on it returns false.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mTemplateTypeName != null) {
        bundle.putString(ProjectTemplatesListFragmentBundler.Keys.M_TEMPLATE_TYPE_NAME, this.mTemplateTypeName);
      }

      if (this.mTemplateId != null) {
        bundle.putString(ProjectTemplatesListFragmentBundler.Keys.M_TEMPLATE_ID, this.mTemplateId);
      }

      if (this.mProjectId != null) {
        bundle.putString(ProjectTemplatesListFragmentBundler.Keys.M_PROJECT_ID, this.mProjectId);
      }

      if (this.mAppId != null) {
        bundle.putString(ProjectTemplatesListFragmentBundler.Keys.M_APP_ID, this.mAppId);
      }

      return bundle;
    }

    /**
     * bundle() makes a new Bundle on each call, so two fragments created from one Builder do not
     * share an arguments object.
     */
    public ProjectTemplatesListFragment create() {
      ProjectTemplatesListFragment projectTemplatesListFragment = new ProjectTemplatesListFragment();
      projectTemplatesListFragment.setArguments(this.bundle());
      return projectTemplatesListFragment;
    }
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    /**
     * True whenever the key exists, even if its stored value is null.
     */
    public boolean hasMTemplateTypeName() {
      return !this.isNull() && this.bundle.containsKey(ProjectTemplatesListFragmentBundler.Keys.M_TEMPLATE_TYPE_NAME);
    }

    public String mTemplateTypeName() {
      if (this.isNull()) {
        return null;
      }
      return this.bundle.getString(ProjectTemplatesListFragmentBundler.Keys.M_TEMPLATE_TYPE_NAME);
    }

    public boolean hasMTemplateId() {
      return !this.isNull() && this.bundle.containsKey(ProjectTemplatesListFragmentBundler.Keys.M_TEMPLATE_ID);
    }

    public String mTemplateId() {
      if (this.isNull()) {
        return null;
      }
      return this.bundle.getString(ProjectTemplatesListFragmentBundler.Keys.M_TEMPLATE_ID);
    }

    public boolean hasMProjectId() {
      return !this.isNull() && this.bundle.containsKey(ProjectTemplatesListFragmentBundler.Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (this.isNull()) {
        return null;
      }
      return this.bundle.getString(ProjectTemplatesListFragmentBundler.Keys.M_PROJECT_ID);
    }

    public boolean hasMAppId() {
      return !this.isNull() && this.bundle.containsKey(ProjectTemplatesListFragmentBundler.Keys.M_APP_ID);
    }

    public String mAppId() {
      if (this.isNull()) {
        return null;
      }
      return this.bundle.getString(ProjectTemplatesListFragmentBundler.Keys.M_APP_ID);
    }

    /**
     * Absent keys leave fields as they were; e.g. a bundle holding only m_template_id sets
     * mTemplateId and keeps the other three fields.
     */
    public void into(ProjectTemplatesListFragment target) {

      if (this.hasMTemplateTypeName()) {
        target.mTemplateTypeName = this.mTemplateTypeName();
      }

      if (this.hasMTemplateId()) {
        target.mTemplateId = this.mTemplateId();
      }

      if (this.hasMProjectId()) {
        target.mProjectId = this.mProjectId();
      }

      if (this.hasMAppId()) {
        target.mAppId = this.mAppId();
      }
    }
  }
}
