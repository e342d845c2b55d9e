/*
 * Connects the fragment's view fields to the views of its inflated layout and clears them again.
 * bind looks up each id, casts the view to the field's type and assigns it, then returns an
 * InnerUnbinder that holds the fragment. The fragment's onCreateView calls ButterKnife.bind, which
 * uses this binder, and its onDestroyView calls unbind, which nulls every field.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

/**
 * The type bound keeps this binder usable for the fragment and its subclasses.
 */
public class AppWorkSheetListFragment$$ViewBinder<T extends AppWorkSheetListFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it covers every field assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in that failure message; castView then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'");
    target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'mIvError'");
    target.mIvError = finder.castView(view, R.id.iv_error, "field 'mIvError'");
    view = finder.findRequiredView(source, R.id.tv_error_msg, "field 'mTvErrorMsg'");
    target.mTvErrorMsg = finder.castView(view, R.id.tv_error_msg, "field 'mTvErrorMsg'");
    view = finder.findRequiredView(source, R.id.tv_apply_join, "field 'mTvApplyJoin'");
    target.mTvApplyJoin = finder.castView(view, R.id.tv_apply_join, "field 'mTvApplyJoin'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'");
    target.mLlError = finder.castView(view, R.id.ll_error, "field 'mLlError'");
    view = finder.findRequiredView(source, R.id.sw_show_worksheet_hided, "field 'mSwShowWorksheetHided'");
    target.mSwShowWorksheetHided = finder.castView(view, R.id.sw_show_worksheet_hided, "field 'mSwShowWorksheetHided'");
    view = finder.findRequiredView(source, R.id.ll_show_hide_config, "field 'mLlShowHideConfig'");
    target.mLlShowHideConfig = finder.castView(view, R.id.ll_show_hide_config, "field 'mLlShowHideConfig'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");
    view = finder.findRequiredView(source, R.id.tv_fixed_account_tips, "field 'mTvFixedAccountTips'");
    target.mTvFixedAccountTips = finder.castView(view, R.id.tv_fixed_account_tips, "field 'mTvFixedAccountTips'");
    view = finder.findRequiredView(source, R.id.ll_fixed_tips, "field 'mLlFixedTips'");
    target.mLlFixedTips = finder.castView(view, R.id.ll_fixed_tips, "field 'mLlFixedTips'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment only until unbind runs.
   */
  protected static class InnerUnbinder<T extends AppWorkSheetListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, and the target is dropped afterwards so the unbinder no longer
      // keeps the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned; after this, fragment code that reads any of them
     * sees null.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvName = null;
      target.mIvDesc = null;
      target.mLlName = null;
      target.mLlBg = null;
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mIvEmpty = null;
      target.mTvEmpty = null;
      target.mLlEmpty = null;
      target.mIvError = null;
      target.mTvErrorMsg = null;
      target.mTvApplyJoin = null;
      target.mLlError = null;
      target.mSwShowWorksheetHided = null;
      target.mLlShowHideConfig = null;
      target.mScrollview = null;
      target.mTvFixedAccountTips = null;
      target.mLlFixedTips = null;
    }
  }
}
