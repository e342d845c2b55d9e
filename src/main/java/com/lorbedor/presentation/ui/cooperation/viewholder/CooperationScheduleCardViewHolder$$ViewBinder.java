/*
 * Binds each of the fifteen view fields of a CooperationScheduleCardViewHolder to the view with
 * the matching id under a source, and returns an unbinder that later sets those same fields back
 * to null. bind looks up each id through the Finder, casts it to the field's declared type and
 * assigns it. createUnbinder supplies the Unbinder, which keeps the target until unbind clears it.
 * Calls must go bind first and then unbind once, since a second unbind throws.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class CooperationScheduleCardViewHolder$$ViewBinder<T extends CooperationScheduleCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and only holds the target, so it is ready to
    // return once all fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description if the id is missing from the source, and
    // castView converts the found View to the field's type; the description names the field in
    // either error.
    target.mIvAdd = finder.castView(finder.<View>findRequiredView(source, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'");
    target.mIvMoreAction = finder.castView(finder.<View>findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'"), R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mIvPreviousDay = finder.castView(finder.<View>findRequiredView(source, R.id.iv_previous_day, "field 'mIvPreviousDay'"), R.id.iv_previous_day, "field 'mIvPreviousDay'");
    target.mTvCurrentDay = finder.castView(finder.<View>findRequiredView(source, R.id.tv_current_day, "field 'mTvCurrentDay'"), R.id.tv_current_day, "field 'mTvCurrentDay'");
    target.mIvNextDay = finder.castView(finder.<View>findRequiredView(source, R.id.iv_next_day, "field 'mIvNextDay'"), R.id.iv_next_day, "field 'mIvNextDay'");
    target.mViewPager = finder.castView(finder.<View>findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mTvAllDaySchedule = finder.castView(finder.<View>findRequiredView(source, R.id.tv_all_day_schedule, "field 'mTvAllDaySchedule'"), R.id.tv_all_day_schedule, "field 'mTvAllDaySchedule'");
    target.mTvMoreAllDaySchedule = finder.castView(finder.<View>findRequiredView(source, R.id.tv_more_all_day_schedule, "field 'mTvMoreAllDaySchedule'"), R.id.tv_more_all_day_schedule, "field 'mTvMoreAllDaySchedule'");
    target.mLlScheduleDataContainer = finder.castView(finder.<View>findRequiredView(source, R.id.ll_schedule_data_container, "field 'mLlScheduleDataContainer'"), R.id.ll_schedule_data_container, "field 'mLlScheduleDataContainer'");
    target.mLlRootContainer = finder.castView(finder.<View>findRequiredView(source, R.id.ll_root_container, "field 'mLlRootContainer'"), R.id.ll_root_container, "field 'mLlRootContainer'");
    target.mTvLoading = finder.castView(finder.<View>findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'"), R.id.tv_loading, "field 'mTvLoading'");
    target.mTvReload = finder.castView(finder.<View>findRequiredView(source, R.id.tv_reload, "field 'mTvReload'"), R.id.tv_reload, "field 'mTvReload'");
    target.mLlLoadError = finder.castView(finder.<View>findRequiredView(source, R.id.ll_load_error, "field 'mLlLoadError'"), R.id.ll_load_error, "field 'mLlLoadError'");
    target.mRlTopViewpagerInd = finder.castView(finder.<View>findRequiredView(source, R.id.rl_top_viewpager_ind, "field 'mRlTopViewpagerInd'"), R.id.rl_top_viewpager_ind, "field 'mRlTopViewpagerInd'");
    target.mRlBottomSchdule = finder.castView(finder.<View>findRequiredView(source, R.id.rl_bottom_schdule, "field 'mRlBottomSchdule'"), R.id.rl_bottom_schdule, "field 'mRlBottomSchdule'");
    // The returned unbinder is the only handle that can later clear these fields.
    return unbinder;
  }

  /**
   * Kept protected so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target between bind and unbind, and dropping it marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends CooperationScheduleCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A local copy is checked and used so that this.target can be nulled only after all fields
      // are cleared.
      T target = this.target;
      // A null target means unbind already ran once, so a repeated call fails here instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releases the holder so this unbinder no longer keeps it reachable.
      this.target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field left out here keeps its view after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mIvAdd = null;
      target.mIvMoreAction = null;
      target.mIvPreviousDay = null;
      target.mTvCurrentDay = null;
      target.mIvNextDay = null;
      target.mViewPager = null;
      target.mTvAllDaySchedule = null;
      target.mTvMoreAllDaySchedule = null;
      target.mLlScheduleDataContainer = null;
      target.mLlRootContainer = null;
      target.mTvLoading = null;
      target.mTvReload = null;
      target.mLlLoadError = null;
      target.mRlTopViewpagerInd = null;
      target.mRlBottomSchdule = null;
    }
  }
}
