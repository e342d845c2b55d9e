/*
 * Binds the activity's nine annotated view fields by looking each view up by ID and casting it to
 * the field's type, and later clears them again. bind returns an unbinder that holds the activity;
 * calling unbind nulls every field, and calling it a second time throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class WorkSheetCustomFilterActivity$$ViewBinder<T extends WorkSheetCustomFilterActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can be returned holding the same target the fields are
    // set on.
    InnerUnbinder<T> result = createUnbinder(target);
    View view;
    // findRequiredView fails when the ID is absent from the layout; the field description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'");
    target.mRlEmptyLayout = (LinearLayout) finder.castView(view, R.id.rl_empty_layout, "field 'mRlEmptyLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_add_filter_condition, "field 'mLlAddFilterCondition'");
    target.mLlAddFilterCondition = (LinearLayout) finder.castView(view, R.id.ll_add_filter_condition, "field 'mLlAddFilterCondition'");
    view = finder.findRequiredView(source, R.id.ll_save_filter, "field 'mLlSaveFilter'");
    target.mLlSaveFilter = (RelativeLayout) finder.castView(view, R.id.ll_save_filter, "field 'mLlSaveFilter'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.tv_save_or_change_public, "field 'mTvSaveOrChangePublic'");
    target.mTvSaveOrChangePublic = (TextView) finder.castView(view, R.id.tv_save_or_change_public, "field 'mTvSaveOrChangePublic'");
    view = finder.findRequiredView(source, R.id.sb_change_public, "field 'mSbChangePublic'");
    target.mSbChangePublic = (SwitchButton) finder.castView(view, R.id.sb_change_public, "field 'mSbChangePublic'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = (TextView) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'");
    target.mLlDelete = (LinearLayout) finder.castView(view, R.id.ll_delete, "field 'mLlDelete'");
    return result;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCustomFilterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing, because target was cleared on
      // the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped after the fields are nulled, so the unbinder no longer keeps the
      // activity alive.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRlEmptyLayout = null;
      target.mRecyclerView = null;
      target.mLlAddFilterCondition = null;
      target.mLlSaveFilter = null;
      target.mLlContainer = null;
      target.mTvSaveOrChangePublic = null;
      target.mSbChangePublic = null;
      target.mBtnDelete = null;
      target.mLlDelete = null;
    }
  }
}
