/*
 * Binds four views of the target fragment from layout ids and can later clear them. bind looks up
 * each id with findRequiredView, casts the result into the matching field, and returns an
 * InnerUnbinder that holds the target. Calling unbind once sets the same four fields to null and
 * drops the target. A second call finds the target gone and throws.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowAppProcessFragment$$ViewBinder<T extends SelectWorkFlowAppProcessFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once all four views are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_apk_name, "field 'mTvApkName'");
    target.mTvApkName = finder.castView(view, R.id.tv_apk_name, "field 'mTvApkName'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'");
    target.mFlTop = finder.castView(view, R.id.fl_top, "field 'mFlTop'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkFlowAppProcessFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        T target = this.target;
        // The first unbind sets target to null, so this check turns a repeated call into an
        // IllegalStateException instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        this.target = null;
    }

    /**
     * Must null exactly the fields that bind filled, so the four assignments here mirror the four
     * in bind.
     */
    protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mIvBack = null;
            target.mTvApkName = null;
            target.mFlTop = null;
      }
  }
}
