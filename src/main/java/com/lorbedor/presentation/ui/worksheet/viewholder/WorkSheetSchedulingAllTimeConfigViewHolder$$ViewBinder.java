/*
 * Butter Knife binder for the scheduling time-tag item: it finds the required date-duration and
 * time-tag TextViews by id, assigns them to the holder and returns an InnerUnbinder that later
 * sets both fields to null. The holder's bind reads these fields, so binding has to finish first.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class WorkSheetSchedulingAllTimeConfigViewHolder$$ViewBinder<T extends WorkSheetSchedulingAllTimeConfigViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws when its id is missing, so a mismatched layout fails as soon as the
    // holder is created.
    view = finder.findRequiredView(source, R.id.tv_date_duration, "field 'mTvDateDuration'");
    target.mTvDateDuration = finder.castView(view, R.id.tv_date_duration, "field 'mTvDateDuration'");
    view = finder.findRequiredView(source, R.id.tv_time_tag, "field 'mTvTimeTag'");
    target.mTvTimeTag = finder.castView(view, R.id.tv_time_tag, "field 'mTvTimeTag'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetSchedulingAllTimeConfigViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target after unbind makes any second call fail fast with IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvDateDuration = null;
      target.mTvTimeTag = null;
    }
  }
}
