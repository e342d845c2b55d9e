/*
 * ButterKnife binder for the header view. bind looks up each of the eight annotated child views by
 * id in source, casts it to the field's type and stores it in the target's package-private field.
 * It then returns an unbinder that holds the target. The first call to unbind nulls those eight
 * fields and drops the target; a second call throws IllegalStateException. Subclasses can override
 * createUnbinder or unbind(T) to extend the cleanup.
 */
package com.lorbedor.presentation.ui.schedule.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleCategoryHeaderView$$ViewBinder<T extends ScheduleCategoryHeaderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups; it holds the same target whose fields are filled below.
    ScheduleCategoryHeaderView$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is used in ButterKnife's error message when the id is missing
    // or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.img_item_schedule_category_work, "field 'mImgItemScheduleCategoryWork'");
    target.mImgItemScheduleCategoryWork = finder.castView(view, R.id.img_item_schedule_category_work, "field 'mImgItemScheduleCategoryWork'");
    view = finder.findRequiredView(source, R.id.iv_select_tick_work, "field 'mIvSelectTickWork'");
    target.mIvSelectTickWork = finder.castView(view, R.id.iv_select_tick_work, "field 'mIvSelectTickWork'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_category_work, "field 'mTvItemScheduleCategoryWork'");
    target.mTvItemScheduleCategoryWork = finder.castView(view, R.id.tv_item_schedule_category_work, "field 'mTvItemScheduleCategoryWork'");
    view = finder.findRequiredView(source, R.id.img_item_schedule_category_task, "field 'mImgItemScheduleCategoryTask'");
    target.mImgItemScheduleCategoryTask = finder.castView(view, R.id.img_item_schedule_category_task, "field 'mImgItemScheduleCategoryTask'");
    view = finder.findRequiredView(source, R.id.iv_select_tick_task, "field 'mIvSelectTickTask'");
    target.mIvSelectTickTask = finder.castView(view, R.id.iv_select_tick_task, "field 'mIvSelectTickTask'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_category_task, "field 'mTvItemScheduleCategoryTask'");
    target.mTvItemScheduleCategoryTask = finder.castView(view, R.id.tv_item_schedule_category_task, "field 'mTvItemScheduleCategoryTask'");
    view = finder.findRequiredView(source, R.id.rl_schedule_work_layout, "field 'mRlScheduleWorkLayout'");
    target.mRlScheduleWorkLayout = finder.castView(view, R.id.rl_schedule_work_layout, "field 'mRlScheduleWorkLayout'");
    view = finder.findRequiredView(source, R.id.rl_schedule_task_layout, "field 'mRlScheduleTaskLayout'");
    target.mRlScheduleTaskLayout = finder.castView(view, R.id.rl_schedule_task_layout, "field 'mRlScheduleTaskLayout'");
    return unbinder;
  }

  /**
   * Hook for subclasses to return an unbinder that clears additional bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleCategoryHeaderView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the bound flag: null means the bindings were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are nulled, so a repeated call reaches the check above and
      // throws.
      target = null;
    }

    /**
     * Releases only the eight view references; the target's other fields, such as its callbacks,
     * are left untouched.
     */
    protected void unbind(T target) {
      target.mImgItemScheduleCategoryWork = null;
      target.mIvSelectTickWork = null;
      target.mTvItemScheduleCategoryWork = null;
      target.mImgItemScheduleCategoryTask = null;
      target.mIvSelectTickTask = null;
      target.mTvItemScheduleCategoryTask = null;
      target.mRlScheduleWorkLayout = null;
      target.mRlScheduleTaskLayout = null;
    }
  }
}
