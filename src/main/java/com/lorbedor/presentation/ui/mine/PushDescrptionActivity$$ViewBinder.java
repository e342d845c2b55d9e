/*
 * Copies twelve views from the inflated layout into the activity's fields and returns an Unbinder
 * that clears them again. bind looks up each view by resource id through the Finder, casts it to
 * the field's declared type and assigns it. The quoted description passed with each lookup names
 * the field in any error. createUnbinder supplies the InnerUnbinder, which keeps the target until
 * its single allowed unbind call.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PushDescrptionActivity$$ViewBinder<T extends PushDescrptionActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup and returned at the end; it keeps a reference to target so the
    // same fields can be nulled later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView throws when the id is absent from source instead of
    // returning null, so a layout missing any of these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.tv_push_version, "field 'mTvPushVersion'");
    // castView checks the found view against the field type; if the layout uses a different widget
    // class for this id, it throws with the same field description.
    target.mTvPushVersion = finder.<TextView>castView(view, R.id.tv_push_version, "field 'mTvPushVersion'");
    view = finder.findRequiredView(source, R.id.tv_system_version, "field 'mTvSystemVersion'");
    target.mTvSystemVersion = finder.<TextView>castView(view, R.id.tv_system_version, "field 'mTvSystemVersion'");
    view = finder.findRequiredView(source, R.id.tv_recommend_version, "field 'mTvRecommendVersion'");
    target.mTvRecommendVersion = finder.<TextView>castView(view, R.id.tv_recommend_version, "field 'mTvRecommendVersion'");
    view = finder.findRequiredView(source, R.id.tv_download_recommend_version, "field 'mTvDownloadRecommendVersion'");
    target.mTvDownloadRecommendVersion = finder.<TextView>castView(view, R.id.tv_download_recommend_version, "field 'mTvDownloadRecommendVersion'");
    view = finder.findRequiredView(source, R.id.tv_download_other_version, "field 'mTvDownloadOtherVersion'");
    target.mTvDownloadOtherVersion = finder.<TextView>castView(view, R.id.tv_download_other_version, "field 'mTvDownloadOtherVersion'");
    // The rl_ ids and the ll_ ids further down are separate views; both sets are bound, and the
    // activity itself only reads the ll_ ones.
    view = finder.findRequiredView(source, R.id.rl_goto_oppo_setting, "field 'mRlGotoOppoSetting'");
    target.mRlGotoOppoSetting = finder.<RelativeLayout>castView(view, R.id.rl_goto_oppo_setting, "field 'mRlGotoOppoSetting'");
    view = finder.findRequiredView(source, R.id.rl_goto_huawei_setting, "field 'mRlGotoHuaweiSetting'");
    target.mRlGotoHuaweiSetting = finder.<RelativeLayout>castView(view, R.id.rl_goto_huawei_setting, "field 'mRlGotoHuaweiSetting'");
    view = finder.findRequiredView(source, R.id.tv_other_version, "field 'mTvOtherVersion'");
    target.mTvOtherVersion = finder.<TextView>castView(view, R.id.tv_other_version, "field 'mTvOtherVersion'");
    view = finder.findRequiredView(source, R.id.ll_goto_oppo_setting, "field 'mLlGotoOppoSetting'");
    target.mLlGotoOppoSetting = finder.<LinearLayout>castView(view, R.id.ll_goto_oppo_setting, "field 'mLlGotoOppoSetting'");
    view = finder.findRequiredView(source, R.id.ll_goto_huawei_setting, "field 'mLlGotoHuaweiSetting'");
    target.mLlGotoHuaweiSetting = finder.<LinearLayout>castView(view, R.id.ll_goto_huawei_setting, "field 'mLlGotoHuaweiSetting'");
    view = finder.findRequiredView(source, R.id.ll_recommend_version, "field 'mLlRecommendVersion'");
    target.mLlRecommendVersion = finder.<LinearLayout>castView(view, R.id.ll_recommend_version, "field 'mLlRecommendVersion'");
    view = finder.findRequiredView(source, R.id.ll_other_version, "field 'mLlOtherVersion'");
    target.mLlOtherVersion = finder.<LinearLayout>castView(view, R.id.ll_other_version, "field 'mLlOtherVersion'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PushDescrptionActivity> implements Unbinder {
    /**
     * Not final because unbind sets it to null, which also marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws rather than being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared first, and only then is the reference dropped, so the overridable
      // unbind(T) always receives a live target.
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns; a view added to bind but not here keeps its
     * reference after unbinding.
     */
    protected void unbind(T target) {
      target.mTvPushVersion = null;
      target.mTvSystemVersion = null;
      target.mTvRecommendVersion = null;
      target.mTvDownloadRecommendVersion = null;
      target.mTvDownloadOtherVersion = null;
      target.mRlGotoOppoSetting = null;
      target.mRlGotoHuaweiSetting = null;
      target.mTvOtherVersion = null;
      target.mLlGotoOppoSetting = null;
      target.mLlGotoHuaweiSetting = null;
      target.mLlRecommendVersion = null;
      target.mLlOtherVersion = null;
    }
  }
}
