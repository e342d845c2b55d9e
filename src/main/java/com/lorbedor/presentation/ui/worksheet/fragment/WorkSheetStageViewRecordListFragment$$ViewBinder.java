/*
 * Binds the stage-view fragment's six layout views into its fields and clears them again. bind
 * finds each view by its R.id through the Finder and casts it to the field's type before assigning
 * it. A missing view fails with the quoted field name, because findRequiredView is the
 * required-view lookup. bind returns an InnerUnbinder that holds the fragment. That unbinder's
 * unbind nulls the same six fields and then drops its reference, so it can run only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;

public class WorkSheetStageViewRecordListFragment$$ViewBinder<T extends WorkSheetStageViewRecordListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvEditFiled = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'"), R.id.tv_edit_filed, "field 'mTvEditFiled'");
    target.mLlEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRlMyRoot = (MyDispatchRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_my_root, "field 'mRlMyRoot'"), R.id.rl_my_root, "field 'mRlMyRoot'");
    target.mRlFullScreen = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'"), R.id.rl_full_screen, "field 'mRlFullScreen'");
    target.mTvEmptyContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_content, "field 'mTvEmptyContent'"), R.id.tv_empty_content, "field 'mTvEmptyContent'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can return its own InnerUnbinder subclass, which can clear
   * further fields in its unbind(T) override.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetStageViewRecordListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call on the same unbinder fails here
      // instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvEditFiled = null;
      target.mLlEmpty = null;
      target.mRecyclerView = null;
      target.mRlMyRoot = null;
      target.mRlFullScreen = null;
      target.mTvEmptyContent = null;
    }
  }
}
