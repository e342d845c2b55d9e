/*
 * Assigns DateTimeSoltV2ViewHolder's view fields from source and clears them again. bind looks up
 * each required id through the ButterKnife Finder, casts the view to the field's type, assigns it
 * to the target and returns an InnerUnbinder holding that target. Unbinding works once only: it
 * nulls every field and then drops the target, so a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class DateTimeSoltV2ViewHolder$$ViewBinder<T extends DateTimeSoltV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so each id below must exist in the inflated view.
    target.mTvStartDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'"), R.id.tv_start_date, "field 'mTvStartDate'");
    target.mTvStartTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'"), R.id.tv_start_time, "field 'mTvStartTime'");
    target.mLlStartTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'"), R.id.ll_start_time, "field 'mLlStartTime'");
    target.mTvEndDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'"), R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'"), R.id.tv_end_time, "field 'mTvEndTime'");
    target.mLlEndTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime'"), R.id.ll_end_time, "field 'mLlEndTime'");
    target.mTvDuration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'"), R.id.tv_duration, "field 'mTvDuration'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DateTimeSoltV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are cleared. This makes a repeated call
      // fail fast instead of nulling the fields again.
      this.target = null;
    }

    /**
     * Must list the same fields that bind assigns, so that no view reference outlives the unbind.
     */
    protected void unbind(T target) {
      target.mTvStartDate = null;
      target.mTvStartTime = null;
      target.mLlStartTime = null;
      target.mTvEndDate = null;
      target.mTvEndTime = null;
      target.mLlEndTime = null;
      target.mTvDuration = null;
    }
  }
}
