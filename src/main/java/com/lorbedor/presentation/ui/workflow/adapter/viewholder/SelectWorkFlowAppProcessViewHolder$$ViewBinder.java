/*
 * Finds the process-name text and the selected-check icon in a
 * SelectWorkFlowAppProcessViewHolder's layout by id, casts each to its field's type and assigns
 * it. It then returns an unbinder that holds the holder and nulls both fields on unbind.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowAppProcessViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowAppProcessViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned once both fields are set; a subclass may override
    // createUnbinder to supply a different InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_process_name, "field 'mTvProcessName'");
    target.mTvProcessName = finder.castView(view, R.id.tv_process_name, "field 'mTvProcessName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowAppProcessViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are cleared makes this unbinder single-use: a
      // second unbind finds null and throws.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvProcessName = null;
      target.mIvSelected = null;
    }
  }
}
