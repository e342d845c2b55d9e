/*
 * Carries the account name and filed log entity list of WorkflowProgressFiledLogFragment through a
 * Bundle. Builder collects both values, writes each into a Bundle only when it is non-null, and
 * create() returns a fragment with that Bundle as its arguments. Parser reads the Bundle back, and
 * into() copies each value into the fragment only when its key is present. Both sides share the
 * strings in Keys, while saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;

import java.util.ArrayList;

public class WorkflowProgressFiledLogFragmentBundler {
  public static final String TAG = "WorkflowProgressFiledLogFragmentBundler";

  /**
   * Nothing is saved; the given Bundle is returned unchanged, or a new empty one when it is null.
   */
  public static Bundle saveState(WorkflowProgressFiledLogFragment injectable, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(WorkflowProgressFiledLogFragment injectable, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities;

    private String mAccountName;

    private Builder() {
    }

    public Builder mAccountName(String mAccountName) {
      this.mAccountName = mAccountName;
      return this;
    }

    public Builder mWorkflowFiledLogEntities(ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities) {
      this.mWorkflowFiledLogEntities = mWorkflowFiledLogEntities;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      // Null values are left out, so on the reading side hasMAccountName returns false and into
      // leaves the field untouched.
      if (mAccountName != null) {
        bundle.putString(Keys.M_ACCOUNT_NAME, mAccountName);
      }

      if (mWorkflowFiledLogEntities != null) {
        // Stored as a parcelable list, so the entities are written and read back through
        // Parcelable.
        bundle.putParcelableArrayList(Keys.M_WORKFLOW_FILED_LOG_ENTITIES, mWorkflowFiledLogEntities);
      }

      return bundle;
    }

    public WorkflowProgressFiledLogFragment create() {
      WorkflowProgressFiledLogFragment fragment = new WorkflowProgressFiledLogFragment();
      // The arguments are attached before the fragment is returned, so Bundler.inject can find
      // them later in initInjector.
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
     * A null Bundle is allowed: every getter then returns null and every has check returns false.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAccountName() {
      return !isNull() && bundle.containsKey(Keys.M_ACCOUNT_NAME);
    }

    public String mAccountName() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_ACCOUNT_NAME);
    }

    public boolean hasMWorkflowFiledLogEntities() {
      return !isNull() && bundle.containsKey(Keys.M_WORKFLOW_FILED_LOG_ENTITIES);
    }

    public ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelableArrayList(Keys.M_WORKFLOW_FILED_LOG_ENTITIES);
    }

    /**
     * Fields are overwritten only for keys present; a Bundle holding only the account name leaves
     * mWorkflowFiledLogEntities as it was.
     */
    public void into(WorkflowProgressFiledLogFragment injectable) {
      if (hasMAccountName()) {
        injectable.mAccountName = mAccountName();
      }

      if (hasMWorkflowFiledLogEntities()) {
        injectable.mWorkflowFiledLogEntities = mWorkflowFiledLogEntities();
      }
    }
  }

  /**
   * Builder writes and Parser reads with these same strings, so changing one breaks reading back
   * Bundles written with the old key.
   */
  public interface Keys {
    String M_ACCOUNT_NAME = "m_account_name";

    String M_WORKFLOW_FILED_LOG_ENTITIES = "m_workflow_filed_log_entities";
  }
}
