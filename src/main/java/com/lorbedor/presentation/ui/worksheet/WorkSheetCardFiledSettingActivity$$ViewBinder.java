/*
 * Binds the five views that WorkSheetCardFiledSettingActivity uses into its fields and returns an
 * Unbinder that clears them again. bind looks up each view by id in source with findRequiredView,
 * casts it to the field's type with castView and assigns it to the target. The returned
 * InnerUnbinder keeps the target until unbind is called once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class WorkSheetCardFiledSettingActivity$$ViewBinder<T extends WorkSheetCardFiledSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, and createUnbinder is protected so a subclass can
    // supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field, so a missing or wrongly typed view is reported
    // against the field it was meant for.
    target.mSbAuto = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_auto, "field 'mSbAuto'"), R.id.sb_auto, "field 'mSbAuto'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvStageTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stage_tips, "field 'mTvStageTips'"), R.id.tv_stage_tips, "field 'mTvStageTips'");
    target.mSbShowControlName = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_show_control_name, "field 'mSbShowControlName'"), R.id.sb_show_control_name, "field 'mSbShowControlName'");
    target.mRlShowControlName = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_show_control_name, "field 'mRlShowControlName'"), R.id.rl_show_control_name, "field 'mRlShowControlName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCardFiledSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mSbAuto = null;
      target.mRecyclerView = null;
      target.mTvStageTips = null;
      target.mSbShowControlName = null;
      target.mRlShowControlName = null;
    }
  }
}
