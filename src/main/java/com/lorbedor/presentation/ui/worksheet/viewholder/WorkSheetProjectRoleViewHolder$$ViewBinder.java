/*
 * Connects three fields of a WorkSheetProjectRoleViewHolder to their views: the value text, the
 * nested flow list and the arrow icon. Each id is looked up in source and cast to the field's
 * type. The returned InnerUnbinder nulls the same three fields once and throws if asked again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.library.flowlayout.NestedRecyclerView;
import com.lorbedor.R;

public class WorkSheetProjectRoleViewHolder$$ViewBinder<T extends WorkSheetProjectRoleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEtControlValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'"), R.id.et_control_value, "field 'mEtControlValue'");
    target.mRecyclerViewTextFlow = (NestedRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'"), R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'");
    target.mIcArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ic_arrow, "field 'mIcArrow'"), R.id.ic_arrow, "field 'mIcArrow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetProjectRoleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtControlValue = null;
      target.mRecyclerViewTextFlow = null;
      target.mIcArrow = null;
    }
  }
}
