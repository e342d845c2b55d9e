/*
 * Connects the app-selection fragment's view fields to the views in its inflated layout, and
 * clears them again. bind looks up each required view by resource id in source, casts it to the
 * field's type and assigns it to the target. It then returns an InnerUnbinder that holds that
 * target, and calling unbind on it nulls the same six fields. The fragment's onCreateView and
 * onDestroyView drive this pair of calls.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowFilterAppFragment$$ViewBinder<T extends SelectWorkFlowFilterAppFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through an overridable factory method, so a subclass can return its
    // own InnerUnbinder that clears extra fields.
    SelectWorkFlowFilterAppFragment$$ViewBinder.InnerUnbinder<T> viewBinder = createUnbinder(target);
    // The description string sent with each id names the field in the error ButterKnife raises
    // when a required view is missing or has the wrong type.
    target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    target.mFlTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'"), R.id.fl_top, "field 'mFlTop'");
    target.mIvAllSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_all_selected, "field 'mIvAllSelected'"), R.id.iv_all_selected, "field 'mIvAllSelected'");
    target.mRlAllSelectd = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_all_selectd, "field 'mRlAllSelectd'"), R.id.rl_all_selectd, "field 'mRlAllSelectd'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    // mTabShadow is declared as a plain View, so no castView step is needed.
    target.mTabShadow = (View) finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    return viewBinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkFlowFilterAppFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of running again, because target is set to null after
      // the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvBack = null;
      target.mFlTop = null;
      target.mIvAllSelected = null;
      target.mRlAllSelectd = null;
      target.mRecyclerView = null;
      target.mTabShadow = null;
    }
  }
}
