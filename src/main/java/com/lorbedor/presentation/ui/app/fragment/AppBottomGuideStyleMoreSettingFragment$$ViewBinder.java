/*
 * Looks up four required child views in the source by resource id, casts each to its field type
 * and assigns it to the fragment, then returns an unbinder that holds the fragment.
 * findRequiredView and castView receive a field description, which they use in their error
 * messages when a view is absent or has the wrong type. Calling unbind on the returned object
 * nulls the same four fields and drops its reference to the fragment, so a second call fails.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class AppBottomGuideStyleMoreSettingFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and subclasses can supply their own through
    // createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.sw_show_worksheet_hided, "field 'mSwShowWorksheetHided'");
    target.mSwShowWorksheetHided = (SwitchButton) finder.castView(view, R.id.sw_show_worksheet_hided, "field 'mSwShowWorksheetHided'");
    view = finder.findRequiredView(source, R.id.ll_show_hide_config, "field 'mLlShowHideConfig'");
    target.mLlShowHideConfig = (LinearLayout) finder.castView(view, R.id.ll_show_hide_config, "field 'mLlShowHideConfig'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, and this check turns a repeated call into an
      // IllegalStateException instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mSwShowWorksheetHided = null;
      target.mLlShowHideConfig = null;
      target.mRefreshLayout = null;
    }
  }
}
