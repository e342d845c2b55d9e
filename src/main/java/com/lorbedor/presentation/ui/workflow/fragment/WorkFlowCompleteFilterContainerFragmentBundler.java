/*
 * Packs and unpacks the container fragment's two arguments: the filter type int under
 * m_filter_type and the WorkFlowFilter under m_work_flow_filter. Builder collects them, bundle
 * writes only the values that were set, and create attaches that bundle to a new fragment. Parser
 * reads a bundle that may be null, and into copies the values present onto the fragment. saveState
 * and restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowFilter;

public class WorkFlowCompleteFilterContainerFragmentBundler {

  public static final String TAG = "WorkFlowCompleteFilterContainerFragmentBundler";

  public static Bundle saveState(WorkFlowCompleteFilterContainerFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorkFlowCompleteFilterContainerFragment target, Bundle state) {
  }

  public static WorkFlowCompleteFilterContainerFragmentBundler.Builder build() {
    return new WorkFlowCompleteFilterContainerFragmentBundler.Builder();
  }

  public static WorkFlowCompleteFilterContainerFragmentBundler.Parser parse(Bundle bundle) {
    return new WorkFlowCompleteFilterContainerFragmentBundler.Parser(bundle);
  }

  public interface Keys {
    String M_FILTER_TYPE = "m_filter_type";
    String M_WORK_FLOW_FILTER = "m_work_flow_filter";
  }

  public static class Builder {
    /**
     * Boxed so that an unset type stays null and is left out of the bundle, which keeps it
     * distinct from an explicit 0.
     */
    private Integer mFilterType;

    private WorkFlowFilter mWorkFlowFilter;

    private Builder() {
    }

    public WorkFlowCompleteFilterContainerFragmentBundler.Builder mFilterType(int mFilterType) {
      this.mFilterType = mFilterType;
      return this;
    }

    public WorkFlowCompleteFilterContainerFragmentBundler.Builder mWorkFlowFilter(WorkFlowFilter mWorkFlowFilter) {
      this.mWorkFlowFilter = mWorkFlowFilter;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Unboxing happens only after the null check, so a type that was never set writes no key.
      if (mFilterType != null) {
        bundle.putInt("m_filter_type", mFilterType);
      }
      if (mWorkFlowFilter != null) {
        bundle.putParcelable("m_work_flow_filter", mWorkFlowFilter);
      }
      return bundle;
    }

    public WorkFlowCompleteFilterContainerFragment create() {
      WorkFlowCompleteFilterContainerFragment mIns = new WorkFlowCompleteFilterContainerFragment();
      mIns.setArguments(bundle());
      return mIns;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle, as from a fragment created without arguments, makes every has-check false and
     * every getter return its default or null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMFilterType() {
      return !isNull() && bundle.containsKey("m_filter_type");
    }

    /**
     * defVal is returned when the bundle is null or lacks the key; for example, a bundle without
     * the key and defVal 3 gives 3.
     */
    public int mFilterType(int defVal) {
      if (!isNull()) {
        return bundle.getInt("m_filter_type", defVal);
      } else {
        return defVal;
      }
    }

    public boolean hasMWorkFlowFilter() {
      return !isNull() && bundle.containsKey("m_work_flow_filter");
    }

    public WorkFlowFilter mWorkFlowFilter() {
      if (!isNull()) {
        return (WorkFlowFilter) bundle.getParcelable("m_work_flow_filter");
      } else {
        return null;
      }
    }

    public void into(WorkFlowCompleteFilterContainerFragment mIns) {
      if (hasMFilterType()) {
        // The field's own value is passed as the default, so a getInt fallback leaves it
        // unchanged.
        mIns.mFilterType = mFilterType(mIns.mFilterType);
      }
      if (hasMWorkFlowFilter()) {
        // Replaces the field only when the key exists, so a fragment without this argument keeps a
        // null filter.
        mIns.mWorkFlowFilter = mWorkFlowFilter();
      }
    }
  }
}
