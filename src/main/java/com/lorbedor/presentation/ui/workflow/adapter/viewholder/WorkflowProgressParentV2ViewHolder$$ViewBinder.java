/*
 * Wires the six annotated view fields of WorkflowProgressParentV2ViewHolder to views looked up by
 * id in the given source, and returns an unbinder that later sets the same six fields back to
 * null. The holder can only use those fields after bind has run. The returned InnerUnbinder keeps
 * the target reference and can clear it once.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WorkflowProgressParentV2ViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressParentV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so it can be overridden to return a subclass of InnerUnbinder
    // that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // mDrive is declared as a plain View, so it needs no castView. Each of the other fields is
    // looked up and then cast to its declared type. The quoted text names the field in the error
    // raised when a required id is missing from the layout.
    target.mDrive = finder.findRequiredView(source, com.lorbedor.R.id.view_divider, "field 'mDrive'");
    target.mIvPoint = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.iv_point, "field 'mIvPoint'"), com.lorbedor.R.id.iv_point, "field 'mIvPoint'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.recycler_view, "field 'mRecyclerView'"), com.lorbedor.R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvReceiveTime = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.tv_receive_time, "field 'mTvReceiveTime'"), com.lorbedor.R.id.tv_receive_time, "field 'mTvReceiveTime'");
    target.mTvDueTime = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.tv_due_time, "field 'mTvDueTime'"), com.lorbedor.R.id.tv_due_time, "field 'mTvDueTime'");
    target.mTvAction = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.tv_action, "field 'mTvAction'"), com.lorbedor.R.id.tv_action, "field 'mTvAction'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressParentV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mDrive = null;
      target.mIvPoint = null;
      target.mRecyclerView = null;
      target.mTvReceiveTime = null;
      target.mTvDueTime = null;
      target.mTvAction = null;
    }
  }
}
