/*
 * Connects the views of WorkSheetBarQRCodeViewHolder. bind resolves nine required views by id from
 * the source, casts each to its field type and returns an unbinder for the target. The divider is
 * stored as a plain View with no cast. The unbinder's unbind nulls all nine fields and then
 * forgets the target, so it can run only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class WorkSheetBarQRCodeViewHolder$$ViewBinder<T extends WorkSheetBarQRCodeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WorkSheetBarQRCodeViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup uses findRequiredView, so a layout lacking any of these ids fails the bind
    // instead of leaving a null field; the quoted field name labels that failure.
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
        target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
        target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
        target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
        target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.iv_bar_code, "field 'mIvBarCode'");
        target.mIvBarCode = finder.castView(view, R.id.iv_bar_code, "field 'mIvBarCode'");
    view = finder.findRequiredView(source, R.id.rl_bar_code_container, "field 'mRlBarCodeContainer'");
        target.mRlBarCodeContainer = finder.castView(view, R.id.rl_bar_code_container, "field 'mRlBarCodeContainer'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        // mVDivider is declared as View, so the found view is assigned directly without castView.
        target.mVDivider = view;
    return unbinder;
  }

  protected WorkSheetBarQRCodeViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new WorkSheetBarQRCodeViewHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetBarQRCodeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, rather than clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors the assignments in bind field for field, so a new binding has to be added in both
     * places.
     */
    protected void unbind(T target) {
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mTvControlName = null;
      target.mIvDesc = null;
      target.mCustomLayout = null;
      target.mLlControlName = null;
      target.mIvBarCode = null;
      target.mRlBarCodeContainer = null;
      target.mVDivider = null;
    }
  }
}
