/*
 * Binds the six annotated view fields of WorkflowProgressParentViewHolder, including mTvUrge, to
 * views found by id in the source. It returns an unbinder that later nulls those same fields.
 * Field access in the holder depends on bind having run first, and the InnerUnbinder it returns
 * clears the target only once.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WorkflowProgressParentViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressParentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The protected createUnbinder hook lets an override supply an InnerUnbinder subclass that
    // clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every field except mDrive, which is a plain View, is cast to its declared type after lookup.
    // The quoted label identifies the field when its required id cannot be found.
    target.mDrive = finder.findRequiredView(source, com.lorbedor.R.id.view_divider, "field 'mDrive'");
    target.mIvPoint = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.iv_point, "field 'mIvPoint'"), com.lorbedor.R.id.iv_point, "field 'mIvPoint'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.recycler_view, "field 'mRecyclerView'"), com.lorbedor.R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvReceiveTime = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.tv_receive_time, "field 'mTvReceiveTime'"), com.lorbedor.R.id.tv_receive_time, "field 'mTvReceiveTime'");
    target.mTvDueTime = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.tv_due_time, "field 'mTvDueTime'"), com.lorbedor.R.id.tv_due_time, "field 'mTvDueTime'");
    target.mTvUrge = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.tv_urge, "field 'mTvUrge'"), com.lorbedor.R.id.tv_urge, "field 'mTvUrge'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressParentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again throws, because target was set to null by the first call.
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
      target.mTvUrge = null;
    }
  }
}
