/*
 * Wires the activity's view fields to the views in its layout, and later clears them. bind looks
 * up each required id through the Finder, casts the view to the field's type and stores it on the
 * target. It then returns an InnerUnbinder that holds the target; calling unbind on that object
 * once nulls the same sixteen fields. createUnbinder is the hook that lets a subclass supply its
 * own unbinder.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class PushSettingsActivity$$ViewBinder<T extends PushSettingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after every lookup below
    // succeeds; a missing view aborts bind with an exception, and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, and castView fails the same way if the view is not of the field's declared type; the
    // quoted text only feeds those messages.
    view = finder.findRequiredView(source, R.id.rb_mi_notify, "field 'mRbMiNotify'");
    target.mRbMiNotify = finder.castView(view, R.id.rb_mi_notify, "field 'mRbMiNotify'");
    view = finder.findRequiredView(source, R.id.rb_mi_touchuan, "field 'mRbMiTouchuan'");
    target.mRbMiTouchuan = finder.castView(view, R.id.rb_mi_touchuan, "field 'mRbMiTouchuan'");
    view = finder.findRequiredView(source, R.id.rb_umeng_touchuan, "field 'mRbUmengTouchuan'");
    target.mRbUmengTouchuan = finder.castView(view, R.id.rb_umeng_touchuan, "field 'mRbUmengTouchuan'");
    view = finder.findRequiredView(source, R.id.rb_hw_notify, "field 'mRbHwNotify'");
    target.mRbHwNotify = finder.castView(view, R.id.rb_hw_notify, "field 'mRbHwNotify'");
    view = finder.findRequiredView(source, R.id.rg_push_line, "field 'mRgPushLine'");
    target.mRgPushLine = finder.castView(view, R.id.rg_push_line, "field 'mRgPushLine'");
    view = finder.findRequiredView(source, R.id.rl_own_test, "field 'mRlOwnTest'");
    target.mRlOwnTest = finder.castView(view, R.id.rl_own_test, "field 'mRlOwnTest'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.tv_push_version, "field 'mTvPushVersion'");
    target.mTvPushVersion = finder.castView(view, R.id.tv_push_version, "field 'mTvPushVersion'");
    view = finder.findRequiredView(source, R.id.tv_system_version, "field 'mTvSystemVersion'");
    target.mTvSystemVersion = finder.castView(view, R.id.tv_system_version, "field 'mTvSystemVersion'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend'");
    target.mTvRecommend = finder.castView(view, R.id.tv_recommend, "field 'mTvRecommend'");
    view = finder.findRequiredView(source, R.id.ll_select_push_line, "field 'mLlSelectPushLine'");
    target.mLlSelectPushLine = finder.castView(view, R.id.ll_select_push_line, "field 'mLlSelectPushLine'");
    view = finder.findRequiredView(source, R.id.rl_push_desc, "field 'mRlPushDesc'");
    target.mRlPushDesc = finder.castView(view, R.id.rl_push_desc, "field 'mRlPushDesc'");
    view = finder.findRequiredView(source, R.id.rb_vivo_notify, "field 'mRbVivoNotify'");
    target.mRbVivoNotify = finder.castView(view, R.id.rb_vivo_notify, "field 'mRbVivoNotify'");
    // The two divider fields are plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.divider_vivo, "field 'mDividerVivo'");
    target.mDividerVivo = view;
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'mLlRecommend'");
    target.mLlRecommend = finder.castView(view, R.id.ll_recommend, "field 'mLlRecommend'");
    view = finder.findRequiredView(source, R.id.divider_umeng, "field 'mDividerUmeng'");
    target.mDividerUmeng = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PushSettingsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run once, so a second call fails instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are nulled is what makes the second-call check above
      // trip, and it also drops this unbinder's reference to the activity.
      this.target = null;
    }

    /**
     * Overridable per-field clearing step, called from unbind with a non-null target; it must null
     * every field that bind assigns so the views are not held through the activity.
     */
    protected void unbind(T target) {
      target.mRbMiNotify = null;
      target.mRbMiTouchuan = null;
      target.mRbUmengTouchuan = null;
      target.mRbHwNotify = null;
      target.mRgPushLine = null;
      target.mRlOwnTest = null;
      target.mTvTips = null;
      target.mTvPushVersion = null;
      target.mTvSystemVersion = null;
      target.mTvRecommend = null;
      target.mLlSelectPushLine = null;
      target.mRlPushDesc = null;
      target.mRbVivoNotify = null;
      target.mDividerVivo = null;
      target.mLlRecommend = null;
      target.mDividerUmeng = null;
    }
  }
}
