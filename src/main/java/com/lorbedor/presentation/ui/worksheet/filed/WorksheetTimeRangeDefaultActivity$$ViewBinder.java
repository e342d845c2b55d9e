/*
 * Binds the time-range screen's eleven views onto the activity's fields and clears them again.
 * Those views are six radio buttons, their radio group, and the start and end labels with the rows
 * that hold them. bind looks up each id in source through the Finder, casts it to the field's
 * declared type and stores it. It then returns an InnerUnbinder holding the same target, and
 * calling unbind on that object nulls every field bound here.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetTimeRangeDefaultActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for all lookups; each view is cast straight into its field and nothing
    // else keeps it.
    View view;
    view = finder.findRequiredView(source, R.id.rb_none, "field 'mRbNone'");
    target.mRbNone = finder.castView(view, R.id.rb_none, "field 'mRbNone'");
    view = finder.findRequiredView(source, R.id.rb_current, "field 'mRbCurrent'");
    target.mRbCurrent = finder.castView(view, R.id.rb_current, "field 'mRbCurrent'");
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
    target.mRbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
    view = finder.findRequiredView(source, R.id.rb_last_seven_week, "field 'mRbLastSevenWeek'");
    target.mRbLastSevenWeek = finder.castView(view, R.id.rb_last_seven_week, "field 'mRbLastSevenWeek'");
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
    target.mRbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
    view = finder.findRequiredView(source, R.id.rb_designated, "field 'mRbDesignated'");
    target.mRbDesignated = finder.castView(view, R.id.rb_designated, "field 'mRbDesignated'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'mRlStartTime'");
    target.mRlStartTime = finder.castView(view, R.id.rl_start_time, "field 'mRlStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.rl_end_time, "field 'mRlEndTime'");
    target.mRlEndTime = finder.castView(view, R.id.rl_end_time, "field 'mRlEndTime'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass can return its own InnerUnbinder subtype
   * without rewriting bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity only until unbind runs, then drops the reference so this object no
   * longer points at the activity.
   */
  protected static class InnerUnbinder<T extends WorksheetTimeRangeDefaultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind sets; a field added to bind but not here would keep
     * its view after unbinding.
     */
    protected void unbind(T target) {
      target.mRbNone = null;
      target.mRbCurrent = null;
      target.mRbThisWeek = null;
      target.mRbLastSevenWeek = null;
      target.mRbThisMonth = null;
      target.mRbDesignated = null;
      target.mRadioGroup = null;
      target.mTvStartTime = null;
      target.mRlStartTime = null;
      target.mTvEndTime = null;
      target.mRlEndTime = null;
    }
  }
}
