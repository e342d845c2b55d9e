/*
 * Binds the weekday label and the selection mark of a SelectCalendarOnlyShowWorkViewHolder. Each
 * view is looked up by id and cast to its field type. It returns an unbinder that clears both
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCalendarOnlyShowWorkViewHolder$$ViewBinder<T extends SelectCalendarOnlyShowWorkViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_week_name, "field 'mTvWeekName'");
    target.mTvWeekName = (TextView) finder.castView(view, R.id.tv_week_name, "field 'mTvWeekName'");
    // If the label lookup above throws, mIvSelected is never assigned, because each lookup
    // finishes before the next one starts.
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  /**
   * A subclass can use this protected hook to return an InnerUnbinder that also clears fields of
   * its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectCalendarOnlyShowWorkViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A used unbinder has a null target, so calling unbind again throws IllegalStateException
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvWeekName = null;
      target.mIvSelected = null;
    }
  }
}
