/*
 * Binds the calendar header holder's views for Butter Knife. bind finds the four required views by
 * id, casts each one to its field type and assigns it. The unbinder it returns sets the same four
 * fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class WorkSheetCalendarBottomRowHeaderViewHolder$$ViewBinder<T extends WorkSheetCalendarBottomRowHeaderViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and the description
    // string names the affected field in that error.
    view = finder.findRequiredView(source, R.id.tv_selected_date, "field 'mTvSelectedDate'");
    target.mTvSelectedDate = finder.castView(view, R.id.tv_selected_date, "field 'mTvSelectedDate'");
    view = finder.findRequiredView(source, R.id.tv_selected_lunar_date, "field 'mTvSelectedLunarDate'");
    target.mTvSelectedLunarDate = finder.castView(view, R.id.tv_selected_lunar_date, "field 'mTvSelectedLunarDate'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand'");
    target.mIvExpand = finder.castView(view, R.id.iv_expand, "field 'mIvExpand'");
    view = finder.findRequiredView(source, R.id.ll_expand, "field 'mLlExpand'");
    target.mLlExpand = finder.castView(view, R.id.ll_expand, "field 'mLlExpand'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCalendarBottomRowHeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice throws, because the first call nulls target after clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigned, so a field added to one must also be
     * added to the other.
     */
    protected void unbind(T target) {
      target.mTvSelectedDate = null;
      target.mTvSelectedLunarDate = null;
      target.mIvExpand = null;
      target.mLlExpand = null;
    }
  }
}
