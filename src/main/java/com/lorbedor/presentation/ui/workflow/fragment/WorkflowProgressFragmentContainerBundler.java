/*
 * Writes the container fragment's five arguments (a Class, an id, a title, workflow beans and an
 * app) into a Bundle, and copies them back into WorkflowProgressFragmentContainer's @Arg fields.
 * Builder setters are chained before bundle() or create(); create attaches the Bundle as the new
 * container's arguments. On the reading side, parse wraps a possibly null Bundle and into assigns
 * only the fields whose keys are present. The Keys strings are shared by both sides, and m_title,
 * m_workflow_beans and m_app match the keys of WorkflowProgressFragmentBundler. saveState and
 * restoreState keep no state.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkflowBean;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkflowProgressFragmentContainerBundler {

  public static final String TAG = "WorkflowProgressFragmentContainerBundler";

  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_TITLE = "m_title";

    String M_WORKFLOW_BEANS = "m_workflow_beans";

    String M_APP = "m_app";

  }

  /**
   * Returns state itself, or a new empty Bundle when state is null; target is not touched.
   */
  public static Bundle saveState(final WorkflowProgressFragmentContainer target, final Bundle state) {
    final Bundle bundle = state == null ? new Bundle() : state;
    return bundle;
  }

  public static void restoreState(final WorkflowProgressFragmentContainer target, final Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private String mTitle;

    private ArrayList<WorkflowBean> mWorkflowBeans;

    private HomeApp mApp;

    private Builder() {
    }

    public Builder mClass(final Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(final String mId) {
      this.mId = mId;
      return this;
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
     * The Class is stored as a Serializable, because Bundle has no dedicated entry type for it.
     * Null fields are left out so that the Parser's has... checks return false for them.
     */
    public Bundle bundle() {
      final Bundle bundle = new Bundle();
      if (mClass != null)
        bundle.putSerializable(Keys.M_CLASS, mClass);
      if (mId != null)
        bundle.putString(Keys.M_ID, mId);
      if (mTitle != null)
        bundle.putString(Keys.M_TITLE, mTitle);
      if (mWorkflowBeans != null)
        bundle.putParcelableArrayList(Keys.M_WORKFLOW_BEANS, mWorkflowBeans);
      if (mApp != null)
        bundle.putParcelable(Keys.M_APP, mApp);
      return bundle;
    }


    public WorkflowProgressFragmentContainer create() {
      final WorkflowProgressFragmentContainer fragment = new WorkflowProgressFragmentContainer();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the other getters, this one checks for the key first and returns null when it is
     * absent. A present value is passed through Utils.silentCast with "java.lang.Class" as the
     * expected type name and null as the fallback argument.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    /**
     * Returns null both for a null Bundle and, through Bundle.getString, for a missing key.
     */
    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ID);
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
     * Keys absent from the Bundle leave the target's field as it was. For example, a Bundle built
     * with only mId and mTitle sets those two fields and leaves mClass, mWorkflowBeans and mApp
     * untouched. target must not be null.
     */
    public void into(final WorkflowProgressFragmentContainer target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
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
