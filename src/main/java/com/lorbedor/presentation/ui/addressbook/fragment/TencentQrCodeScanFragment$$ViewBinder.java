/*
 * Binds the scan fragment's scanner view and clears it again. bind finds the view with the
 * scan_view id, casts it into the target's mScanView field, and returns an unbinder that holds the
 * target. unbind nulls that field and drops the target, so the unbinder works only once.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.tencent.scanlib.ui.ScanCodeDetectView;

public class TencentQrCodeScanFragment$$ViewBinder<T extends TencentQrCodeScanFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when no view has this id, and the quoted field name goes into that
    // error message.
    target.mScanView = (ScanCodeDetectView) finder.castView((View) finder.findRequiredView(source, R.id.scan_view, "field 'mScanView'"), R.id.scan_view, "field 'mScanView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TencentQrCodeScanFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mScanView = null;
    }
  }
}
