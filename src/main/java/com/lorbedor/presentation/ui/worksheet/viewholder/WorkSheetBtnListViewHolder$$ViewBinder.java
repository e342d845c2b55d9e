/*
 * Binds the icon, name and background views of WorkSheetBtnListViewHolder. bind fetches each
 * required id from the source, casts it into mIvIcon, mBtnName and mLlBg, and returns an unbinder
 * for the target. unbind nulls those three fields and forgets the target, and a second unbind
 * throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetBtnListViewHolder$$ViewBinder<T extends WorkSheetBtnListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WorkSheetBtnListViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail the whole bind; the quoted name identifies which
    // field lacked its view.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.btn_name, "field 'mBtnName'");
        target.mBtnName = finder.castView(view, R.id.btn_name, "field 'mBtnName'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
        target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    return unbinder;
  }

  protected WorkSheetBtnListViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new WorkSheetBtnListViewHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetBtnListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Lists the same three fields that bind assigns, so the two have to change together.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mBtnName = null;
      target.mLlBg = null;
    }
  }
}
