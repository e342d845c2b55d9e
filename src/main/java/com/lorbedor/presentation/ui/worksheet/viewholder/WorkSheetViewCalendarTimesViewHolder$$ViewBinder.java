/*
 * Wires the calendar-times row's nine view fields to the views in the inflated row and returns an
 * Unbinder that clears them again. bind looks each id up through the Finder, casts the view to the
 * field's type and stores it on the target. The InnerUnbinder keeps that target so unbind can null
 * the same nine fields once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetViewCalendarTimesViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewCalendarTimesViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only after every required view is
    // found. A missing or mistyped view throws from the Finder first, and any fields already set
    // stay in place.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Plain View fields need no castView. The quoted string only names the field in the Finder's
    // error message.
    target.mViewStartTimeCircle = (View) finder.findRequiredView(source, R.id.view_start_time_circle, "field 'mViewStartTimeCircle'");
    target.mTvStartTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'"), R.id.tv_start_time, "field 'mTvStartTime'");
    target.mLlSelectStartTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_start_time, "field 'mLlSelectStartTime'"), R.id.ll_select_start_time, "field 'mLlSelectStartTime'");
    target.mViewEndTimeCircle = (View) finder.findRequiredView(source, R.id.view_end_time_circle, "field 'mViewEndTimeCircle'");
    target.mTvEndTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'"), R.id.tv_end_time, "field 'mTvEndTime'");
    target.mLlSelectEndTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_end_time, "field 'mLlSelectEndTime'"), R.id.ll_select_end_time, "field 'mLlSelectEndTime'");
    target.mEtAddTag = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_add_tag, "field 'mEtAddTag'"), R.id.et_add_tag, "field 'mEtAddTag'");
    target.mIvDeleteTimeGroup = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete_time_group, "field 'mIvDeleteTimeGroup'"), R.id.iv_delete_time_group, "field 'mIvDeleteTimeGroup'");
    target.mIvClearTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear_tag, "field 'mIvClearTag'"), R.id.iv_clear_tag, "field 'mIvClearTag'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewCalendarTimesViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once. The target is dropped after its fields are cleared, so a second
      // call finds null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind sets, so the two lists have to change together
     * when a field is added.
     */
    protected void unbind(T target) {
      target.mViewStartTimeCircle = null;
      target.mTvStartTime = null;
      target.mLlSelectStartTime = null;
      target.mViewEndTimeCircle = null;
      target.mTvEndTime = null;
      target.mLlSelectEndTime = null;
      target.mEtAddTag = null;
      target.mIvDeleteTimeGroup = null;
      target.mIvClearTag = null;
    }
  }
}
