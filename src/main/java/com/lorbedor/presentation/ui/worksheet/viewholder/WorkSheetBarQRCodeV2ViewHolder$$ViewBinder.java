/*
 * Wires the single bar-code image view of WorkSheetBarQRCodeV2ViewHolder. bind looks up the
 * required iv_bar_code view in the source, casts it into mIvBarCode and returns an unbinder that
 * holds the target. Calling unbind on that unbinder nulls the field and drops the target.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetBarQRCodeV2ViewHolder$$ViewBinder<T extends WorkSheetBarQRCodeV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WorkSheetBarQRCodeV2ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_bar_code, "field 'mIvBarCode'");
        target.mIvBarCode = finder.castView(view, R.id.iv_bar_code, "field 'mIvBarCode'");
    return unbinder;
  }

  protected WorkSheetBarQRCodeV2ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new WorkSheetBarQRCodeV2ViewHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetBarQRCodeV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so this guard turns a repeated call into an
      // IllegalStateException instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvBarCode = null;
    }
  }
}
