/*
 * Binds the nine views that the settings activity uses, and clears them again later, using Butter
 * Knife. bind looks up each view in source by resource id, casts it to the field's declared type
 * and assigns it straight into the target's package-visible field. It returns an InnerUnbinder
 * that holds the target until unbind sets those same fields back to null. Fields are usable only
 * between bind and unbind, and unbind may run just once.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigfat.numberprogressbar.NumberProgressBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.SizeTextView;

public class KnowledgeSettingActivity$$ViewBinder<T extends KnowledgeSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is obtained through the overridable createUnbinder, so a subclass can return
    // its own InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is found and then cast; the quoted field description appears in the failure
    // message if the id is absent from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_data_usage, "field 'mTvFileCenterSettingDataUsage'");
    target.mTvFileCenterSettingDataUsage = finder.castView(view, R.id.tv_data_usage, "field 'mTvFileCenterSettingDataUsage'");
    view = finder.findRequiredView(source, R.id.tv_data_usage_num, "field 'stvDataUsage'");
    target.stvDataUsage = finder.castView(view, R.id.tv_data_usage_num, "field 'stvDataUsage'");
    view = finder.findRequiredView(source, R.id.pb_data_usage, "field 'npbDataUsage'");
    target.npbDataUsage = finder.castView(view, R.id.pb_data_usage, "field 'npbDataUsage'");
    view = finder.findRequiredView(source, R.id.rl_data_usage, "field 'rlDataUsage'");
    target.rlDataUsage = finder.castView(view, R.id.rl_data_usage, "field 'rlDataUsage'");
    view = finder.findRequiredView(source, R.id.tv_data_usage_loading, "field 'tvDataUsageLoadingFailed'");
    target.tvDataUsageLoadingFailed = finder.castView(view, R.id.tv_data_usage_loading, "field 'tvDataUsageLoadingFailed'");
    view = finder.findRequiredView(source, R.id.rl_data_usage_loading, "field 'rlDataUsageLoading'");
    target.rlDataUsageLoading = finder.castView(view, R.id.rl_data_usage_loading, "field 'rlDataUsageLoading'");
    view = finder.findRequiredView(source, R.id.sw_transform_only_on_wifi, "field 'swTransformOnlyOnWifi'");
    target.swTransformOnlyOnWifi = finder.castView(view, R.id.sw_transform_only_on_wifi, "field 'swTransformOnlyOnWifi'");
    view = finder.findRequiredView(source, R.id.rl_transform_only_on_wifi, "field 'rlTransformOnlyOnWifi'");
    target.rlTransformOnlyOnWifi = finder.castView(view, R.id.rl_transform_only_on_wifi, "field 'rlTransformOnlyOnWifi'");
    view = finder.findRequiredView(source, R.id.foot_text, "field 'mFootText'");
    target.mFootText = finder.castView(view, R.id.foot_text, "field 'mFootText'");
    return unbinder;
  }

  /**
   * Hook for subclasses that bind more fields and need a matching unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends KnowledgeSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps this unbinder from holding the activity after its views are
      // cleared.
      this.target = null;
    }

    /**
     * Must null exactly the fields assigned in bind; a field added there but not here keeps its
     * view alive after unbinding.
     */
    protected void unbind(T target) {
      target.mTvFileCenterSettingDataUsage = null;
      target.stvDataUsage = null;
      target.npbDataUsage = null;
      target.rlDataUsage = null;
      target.tvDataUsageLoadingFailed = null;
      target.rlDataUsageLoading = null;
      target.swTransformOnlyOnWifi = null;
      target.rlTransformOnlyOnWifi = null;
      target.mFootText = null;
    }
  }
}
