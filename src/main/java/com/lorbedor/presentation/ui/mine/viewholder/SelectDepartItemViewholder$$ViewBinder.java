/*
 * Wires the three views of a department row into SelectDepartItemViewholder. mTvFirstChar and
 * mTvDepartment are cast to TextView, and mVDivider is stored as a plain View. bind returns an
 * InnerUnbinder that nulls all three fields on its first unbind call and throws
 * IllegalStateException on any later one.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

@SuppressWarnings("unchecked")
public class SelectDepartItemViewholder$$ViewBinder<T extends SelectDepartItemViewholder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView call stops with the quoted field name if its id is missing from
    // source, so all three ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_first_char, "field 'mTvFirstChar'");
    target.mTvFirstChar = finder.castView(view, R.id.tv_first_char, "field 'mTvFirstChar'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
    target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // No cast is needed here because the field type is View.
    target.mVDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectDepartItemViewholder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing is what lets the next unbind call detect the repeat.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvFirstChar = null;
      target.mTvDepartment = null;
      target.mVDivider = null;
    }
  }
}
