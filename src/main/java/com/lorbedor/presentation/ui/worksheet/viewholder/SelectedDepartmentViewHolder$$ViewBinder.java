/*
 * Binds the thirteen view fields of SelectedDepartmentViewHolder. For each field it looks up the
 * view id in the source through the Finder and casts the view to the field's type. It then returns
 * an Unbinder that sets the same thirteen fields back to null. The holder's fields are usable only
 * after bind has run, and the returned unbinder clears them once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.library.flowlayout.NestedRecyclerView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.NumberTickSeekBar;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class SelectedDepartmentViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectedDepartmentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. It holds only the target, so it can be returned
    // once every field below has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field. Finder uses it in the error it raises when the view
    // id is absent from the source or when the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = (TextView) finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.ic_arrow, "field 'mIcArrow'");
    target.mIcArrow = (ImageView) finder.castView(view, R.id.ic_arrow, "field 'mIcArrow'");
    view = finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'");
    target.mEtControlValue = (TextView) finder.castView(view, R.id.et_control_value, "field 'mEtControlValue'");
    view = finder.findRequiredView(source, R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'");
    target.mRecyclerViewTextFlow = (NestedRecyclerView) finder.castView(view, R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = (ImageView) finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = (ImageView) finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = (TextView) finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = (LinearLayout) finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = (CustomLayout) finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_option, "field 'mRlOption'");
    target.mRlOption = (RelativeLayout) finder.castView(view, R.id.rl_option, "field 'mRlOption'");
    view = finder.findRequiredView(source, R.id.number_seek_bar, "field 'mNumberSeekBar'");
    target.mNumberSeekBar = (NumberTickSeekBar) finder.castView(view, R.id.number_seek_bar, "field 'mNumberSeekBar'");
    view = finder.findRequiredView(source, R.id.ll_seek_bar, "field 'mLlSeekBar'");
    target.mLlSeekBar = (LinearLayout) finder.castView(view, R.id.ll_seek_bar, "field 'mLlSeekBar'");
    return unbinder;
  }

  /**
   * Kept as an overridable hook, so a subclass of this binder can return its own InnerUnbinder
   * subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until the first unbind call. After that the target is null, and the instance
   * marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends SelectedDepartmentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance throws instead of clearing the fields again. The
      // target is set to null only after the fields have been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same fields that bind assigns. Any field left out here would keep its view
     * reachable after the holder has been unbound.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mIcArrow = null;
      target.mEtControlValue = null;
      target.mRecyclerViewTextFlow = null;
      target.mIvDesc = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mLlControlName = null;
      target.mCustomLayout = null;
      target.mRecyclerView = null;
      target.mRlOption = null;
      target.mNumberSeekBar = null;
      target.mLlSeekBar = null;
    }
  }
}
