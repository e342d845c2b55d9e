/*
 * Connects the six view fields of SelectTextScanInputTypeActivity to their layout views and undoes
 * that link later. bind resolves each id from source, casts the view to the field's declared type
 * and stores it on the target. It returns an unbinder that keeps the target until unbind clears
 * every field.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectTextScanInputTypeActivity$$ViewBinder<T extends SelectTextScanInputTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned if every lookup succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name
    // identifies which binding failed.
    view = finder.findRequiredView(source, R.id.iv_not_limit, "field 'mIvNotLimit'");
    target.mIvNotLimit = (ImageView) finder.castView(view, R.id.iv_not_limit, "field 'mIvNotLimit'");
    view = finder.findRequiredView(source, R.id.ll_not_limit, "field 'mLlNotLimit'");
    target.mLlNotLimit = (LinearLayout) finder.castView(view, R.id.ll_not_limit, "field 'mLlNotLimit'");
    view = finder.findRequiredView(source, R.id.iv_one_d_code, "field 'mIvOneDCode'");
    target.mIvOneDCode = (ImageView) finder.castView(view, R.id.iv_one_d_code, "field 'mIvOneDCode'");
    view = finder.findRequiredView(source, R.id.ll_one_d_code, "field 'mLlOneDCode'");
    target.mLlOneDCode = (LinearLayout) finder.castView(view, R.id.ll_one_d_code, "field 'mLlOneDCode'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = (ImageView) finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.ll_qr_code, "field 'mLlQrCode'");
    target.mLlQrCode = (LinearLayout) finder.castView(view, R.id.ll_qr_code, "field 'mLlQrCode'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectTextScanInputTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target was set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields bind set, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mIvNotLimit = null;
      target.mLlNotLimit = null;
      target.mIvOneDCode = null;
      target.mLlOneDCode = null;
      target.mIvQrCode = null;
      target.mLlQrCode = null;
    }
  }
}
