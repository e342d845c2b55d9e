/*
 * Packs a title, a list of workflow beans and an app into an argument Bundle for
 * WorkflowProgressFragment, and reads them back into its fields. A caller chains Builder setters
 * and then calls bundle() or create(), which attaches the Bundle as the fragment's arguments.
 * Later, parse(bundle).into(fragment) copies each present key into the fragment's fields. The Keys
 * constants are the only link between writer and reader, so a key renamed on one side only is
 * silently lost. saveState and restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkflowBean;

import java.util.ArrayList;

public class WorkflowProgressFragmentBundler {

  public static final String TAG = "WorkflowProgressFragmentBundler";

  public interface Keys {
    String M_TITLE = "m_title";

    String M_WORKFLOW_BEANS = "m_workflow_beans";

    String M_APP = "m_app";

  }

  /**
   * Returns the given Bundle untouched, or a fresh empty one when state is null; no field of
   * target is read or written.
   */
  public static Bundle saveState(final WorkflowProgressFragment target, final Bundle state) {
    final Bundle bundle = state == null ? new Bundle() : state;
    return bundle;
  }

  public static void restoreState(final WorkflowProgressFragment target, final Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private String mTitle;

    private ArrayList<WorkflowBean> mWorkflowBeans;

    private HomeApp mApp;

    private Builder() {
    }

    public Builder mTitle(final String mTitle) {
      this.mTitle = mTitle;
      return this;
    }

    public Builder mWorkflowBeans(final ArrayList<WorkflowBean> mWorkflowBeans) {
      this.mWorkflowBeans = mWorkflowBeans;
      return this;
    }

    public Builder mApp(final HomeApp mApp) {
      this.mApp = mApp;
      return this;
    }

    /**
     * Null values are skipped rather than stored, so the Parser's has... checks later report them
     * as absent and into() leaves the matching fragment field at its current value.
     */
    public Bundle bundle() {
      final Bundle bundle = new Bundle();
      if (mTitle != null)
        bundle.putString(Keys.M_TITLE, mTitle);
      if (mWorkflowBeans != null)
        bundle.putParcelableArrayList(Keys.M_WORKFLOW_BEANS, mWorkflowBeans);
      if (mApp != null)
        bundle.putParcelable(Keys.M_APP, mApp);
      return bundle;
    }


    /**
     * The arguments are attached before the fragment is handed back, so they are already in place
     * when the caller adds it to a fragment manager.
     */
    public WorkflowProgressFragment create() {
      final WorkflowProgressFragment fragment = new WorkflowProgressFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle makes every has... method false and every getter return null, so into() then
     * changes nothing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey(Keys.M_TITLE);
    }

    public String mTitle() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMWorkflowBeans() {
      return !isNull() && bundle.containsKey(Keys.M_WORKFLOW_BEANS);
    }

    public ArrayList<WorkflowBean> mWorkflowBeans() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_WORKFLOW_BEANS);
    }

    public boolean hasMApp() {
      return !isNull() && bundle.containsKey(Keys.M_APP);
    }

    public HomeApp mApp() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_APP);
    }

    /**
     * Each field is assigned only when its key exists. For example, a Bundle holding only m_title
     * changes mTitle and leaves mWorkflowBeans and mApp as they were. target must not be null.
     */
    public void into(final WorkflowProgressFragment target) {
      if (hasMTitle()) {
        target.mTitle = mTitle();
      }
      if (hasMWorkflowBeans()) {
        target.mWorkflowBeans = mWorkflowBeans();
      }
      if (hasMApp()) {
        target.mApp = mApp();
      }
    }
  }
}
