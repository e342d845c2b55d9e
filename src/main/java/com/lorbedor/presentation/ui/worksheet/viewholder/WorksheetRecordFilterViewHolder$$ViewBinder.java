/*
 * Fills the three view fields of a WorksheetRecordFilterViewHolder by looking up their ids in the
 * source view, and returns an InnerUnbinder that later sets those fields back to null. bind has to
 * run before the holder uses its views. Each unbinder can clear its target only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetRecordFilterViewHolder$$ViewBinder<T extends WorksheetRecordFilterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView looks up each id in source, and castView converts the result to the field's
    // type. The quoted field name is the text ButterKnife puts in its error when the view is
    // missing or has the wrong type.
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvSelected = finder.castView((View) finder.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected'"), R.id.tv_selected, "field 'mTvSelected'");
    target.mLlRoot = finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRecordFilterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be released and marks this unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvSelected = null;
      target.mLlRoot = null;
    }
  }
}
