/*
 * Carries WorkflowProgressV2Fragment's arguments: a list of workflow beans, a detail entity and
 * three boolean flags. The Builder stores the flags as boxed Booleans so that an unset flag can be
 * left out of the Bundle entirely. The Parser then reads each flag using the target's current
 * value as the default. As a result, parse(bundle).into(fragment) changes only the fields whose
 * keys were written, and flags the caller never set keep whatever value the fragment field already
 * had. saveState and restoreState store nothing.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;

import java.util.ArrayList;

public class WorkflowProgressV2FragmentBundler {

  public static final String TAG = "WorkflowProgressV2FragmentBundler";

  public interface Keys {
    String M_WORKFLOW_BEANS = "m_workflow_beans";

    String M_ENTITY = "m_entity";

    String NEED_LOAD_FROM_NET = "need_load_from_net";

    String M_IS_APP_ADMIN = "m_is_app_admin";

    String M_IS_FROM_ROW = "m_is_from_row";

  }

  public static Bundle saveState(final WorkflowProgressV2Fragment target, final Bundle state) {
    final Bundle bundle = state == null ? new Bundle() : state;
    return bundle;
  }

  public static void restoreState(final WorkflowProgressV2Fragment target, final Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private ArrayList<WorkflowBean> mWorkflowBeans;

    private NewWorkflowDetailInfoEntity mEntity;

    /**
     * Null means not set. A setter call boxes the primitive, so after needLoadFromNet(false) this
     * holds Boolean.FALSE and the key is written.
     */
    private Boolean needLoadFromNet;

    private Boolean mIsAppAdmin;

    private Boolean mIsFromRow;

    private Builder() {
    }

    public Builder mWorkflowBeans(final ArrayList<WorkflowBean> mWorkflowBeans) {
      this.mWorkflowBeans = mWorkflowBeans;
      return this;
    }

    public Builder mEntity(final NewWorkflowDetailInfoEntity mEntity) {
      this.mEntity = mEntity;
      return this;
    }

    /**
     * The setter takes a primitive boolean, so once set, a flag cannot be returned to the unset
     * state.
     */
    public Builder needLoadFromNet(final boolean needLoadFromNet) {
      this.needLoadFromNet = needLoadFromNet;
      return this;
    }

    public Builder mIsAppAdmin(final boolean mIsAppAdmin) {
      this.mIsAppAdmin = mIsAppAdmin;
      return this;
    }

    public Builder mIsFromRow(final boolean mIsFromRow) {
      this.mIsFromRow = mIsFromRow;
      return this;
    }

    /**
     * Each key is put only when its value is non-null. For example, a Builder given only
     * mIsAppAdmin(true) yields a Bundle holding just m_is_app_admin = true.
     */
    public Bundle bundle() {
      final Bundle bundle = new Bundle();
      if (mWorkflowBeans != null)
        bundle.putParcelableArrayList(Keys.M_WORKFLOW_BEANS, mWorkflowBeans);
      if (mEntity != null)
        bundle.putParcelable(Keys.M_ENTITY, mEntity);
      if (needLoadFromNet != null)
        bundle.putBoolean(Keys.NEED_LOAD_FROM_NET, needLoadFromNet);
      if (mIsAppAdmin != null)
        bundle.putBoolean(Keys.M_IS_APP_ADMIN, mIsAppAdmin);
      if (mIsFromRow != null)
        bundle.putBoolean(Keys.M_IS_FROM_ROW, mIsFromRow);
      return bundle;
    }


    public WorkflowProgressV2Fragment create() {
      final WorkflowProgressV2Fragment fragment = new WorkflowProgressV2Fragment();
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
     * For a null bundle every has... check is false, the object getters return null and the flag
     * getters return their default, so into() changes nothing.
     */
    public boolean isNull() {
      return bundle == null;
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

    public boolean hasMEntity() {
      return !isNull() && bundle.containsKey(Keys.M_ENTITY);
    }

    public NewWorkflowDetailInfoEntity mEntity() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_ENTITY);
    }

    public boolean hasNeedLoadFromNet() {
      return !isNull() && bundle.containsKey(Keys.NEED_LOAD_FROM_NET);
    }

    /**
     * Returns defaultValue for a null Bundle. Bundle.getBoolean also returns it when the key is
     * missing or holds a value that is not a boolean.
     */
    public boolean needLoadFromNet(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.NEED_LOAD_FROM_NET, defaultValue);
    }

    public boolean hasMIsAppAdmin() {
      return !isNull() && bundle.containsKey(Keys.M_IS_APP_ADMIN);
    }

    public boolean mIsAppAdmin(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_IS_APP_ADMIN, defaultValue);
    }

    public boolean hasMIsFromRow() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FROM_ROW);
    }

    public boolean mIsFromRow(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_IS_FROM_ROW, defaultValue);
    }

    /**
     * For the flags, the current field value is passed as the default, so a present key replaces
     * it with the stored boolean, while an absent key skips the assignment. Tracing the Bundle
     * above, only mIsAppAdmin becomes true; needLoadFromNet and mIsFromRow keep their current
     * values.
     */
    public void into(final WorkflowProgressV2Fragment target) {
      if (hasMWorkflowBeans()) {
        target.mWorkflowBeans = mWorkflowBeans();
      }
      if (hasMEntity()) {
        target.mEntity = mEntity();
      }
      if (hasNeedLoadFromNet()) {
        target.needLoadFromNet = needLoadFromNet(target.needLoadFromNet);
      }
      if (hasMIsAppAdmin()) {
        target.mIsAppAdmin = mIsAppAdmin(target.mIsAppAdmin);
      }
      if (hasMIsFromRow()) {
        target.mIsFromRow = mIsFromRow(target.mIsFromRow);
      }
    }
  }
}
