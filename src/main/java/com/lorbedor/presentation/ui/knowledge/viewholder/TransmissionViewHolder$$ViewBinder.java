/*
 * Looks up eight views of a file transfer row by resource id, casts those with a concrete widget
 * type and stores each on the target holder, then returns an unbinder that nulls the same eight.
 * Lookups run in a fixed order and stop at the first missing id. The unbinder clears once and
 * throws if used again.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TransmissionViewHolder$$ViewBinder<T extends TransmissionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first, so a subclass's createUnbinder decides the unbinder before any lookup; if a
    // lookup below fails, this unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_file_type, "field 'mImgFileType'");
    target.mImgFileType = (ImageView) finder.castView(view, R.id.img_file_type, "field 'mImgFileType'");
    // typeSignal is found at img_up_or_down; the quoted description names the field, so an error
    // mentions typeSignal rather than the id.
    view = finder.findRequiredView(source, R.id.img_up_or_down, "field 'typeSignal'");
    target.typeSignal = (ImageView) finder.castView(view, R.id.img_up_or_down, "field 'typeSignal'");
    view = finder.findRequiredView(source, R.id.progress_linear, "field 'mProgressLinear'");
    target.mProgressLinear = (ProgressBar) finder.castView(view, R.id.progress_linear, "field 'mProgressLinear'");
    view = finder.findRequiredView(source, R.id.tv_file, "field 'mTvFile'");
    target.mTvFile = (TextView) finder.castView(view, R.id.tv_file, "field 'mTvFile'");
    view = finder.findRequiredView(source, R.id.tv_progress_file_size, "field 'mTvProgressFileSize'");
    target.mTvProgressFileSize = (TextView) finder.castView(view, R.id.tv_progress_file_size, "field 'mTvProgressFileSize'");
    view = finder.findRequiredView(source, R.id.tv_task_status, "field 'mTvTaskStatus'");
    target.mTvTaskStatus = (TextView) finder.castView(view, R.id.tv_task_status, "field 'mTvTaskStatus'");
    view = finder.findRequiredView(source, R.id.btn_on_off, "field 'mBtnOnOff'");
    target.mBtnOnOff = (ImageView) finder.castView(view, R.id.btn_on_off, "field 'mBtnOnOff'");
    // check_rect is kept as a plain View, so only its presence is checked, not its class.
    view = finder.findRequiredView(source, R.id.check_rect, "field 'mCheckRect'");
    target.mCheckRect = view;
    return unbinder;
  }

  /**
   * Overridable factory; the default unbinder only holds the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TransmissionViewHolder> implements Unbinder {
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
     * Must mirror the eight assignments in bind; a field assigned there but not cleared here would
     * keep its view after unbind.
     */
    protected void unbind(T target) {
      target.mImgFileType = null;
      target.typeSignal = null;
      target.mProgressLinear = null;
      target.mTvFile = null;
      target.mTvProgressFileSize = null;
      target.mTvTaskStatus = null;
      target.mBtnOnOff = null;
      target.mCheckRect = null;
    }
  }
}
