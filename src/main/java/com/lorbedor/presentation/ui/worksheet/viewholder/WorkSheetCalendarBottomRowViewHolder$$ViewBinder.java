/*
 * Binds WorkSheetCalendarBottomRowViewHolder's views for Butter Knife. bind finds the seven
 * required views of the schedule row by id, casts each one to its field type and assigns it. The
 * unbinder it returns nulls those same fields. Every id must exist in the inflated layout, since
 * each lookup is required.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class WorkSheetCalendarBottomRowViewHolder$$ViewBinder<T extends WorkSheetCalendarBottomRowViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_time_top, "field 'mTvLeftTimeTop'");
    target.mTvLeftTimeTop = finder.castView(view, R.id.tv_left_time_top, "field 'mTvLeftTimeTop'");
    view = finder.findRequiredView(source, R.id.tv_left_time_bottom, "field 'mTvLeftTimeBottom'");
    target.mTvLeftTimeBottom = finder.castView(view, R.id.tv_left_time_bottom, "field 'mTvLeftTimeBottom'");
    view = finder.findRequiredView(source, R.id.ll_left_duration_container, "field 'mLlLeftDurationContainer'");
    target.mLlLeftDurationContainer = finder.castView(view, R.id.ll_left_duration_container, "field 'mLlLeftDurationContainer'");
    view = finder.findRequiredView(source, R.id.tv_calendar_name, "field 'mTvCalendarName'");
    target.mTvCalendarName = finder.castView(view, R.id.tv_calendar_name, "field 'mTvCalendarName'");
    // view_divider is assigned without castView because its field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mViewDivider = view;
    view = finder.findRequiredView(source, R.id.tv_option, "field 'mTvOption'");
    target.mTvOption = finder.castView(view, R.id.tv_option, "field 'mTvOption'");
    view = finder.findRequiredView(source, R.id.tv_calendar_time_tag, "field 'mTvCalendarTimeTag'");
    target.mTvCalendarTimeTag = finder.castView(view, R.id.tv_calendar_time_tag, "field 'mTvCalendarTimeTag'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCalendarBottomRowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind throws IllegalStateException, because the first call nulls target after the
     * fields are cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the seven fields that bind set, so the holder keeps no view references after
     * unbinding. This list and bind must change together.
     */
    protected void unbind(T target) {
      target.mTvLeftTimeTop = null;
      target.mTvLeftTimeBottom = null;
      target.mLlLeftDurationContainer = null;
      target.mTvCalendarName = null;
      target.mViewDivider = null;
      target.mTvOption = null;
      target.mTvCalendarTimeTag = null;
    }
  }
}
