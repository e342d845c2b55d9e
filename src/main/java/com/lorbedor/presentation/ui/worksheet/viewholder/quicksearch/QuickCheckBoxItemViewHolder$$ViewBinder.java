/*
 * Fills mTvOption and mLlBg of a QuickCheckBoxItemViewHolder from tv_option and ll_bg in the
 * source. It hands back an InnerUnbinder that clears both fields. A second call to unbind on the
 * same unbinder throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickCheckBoxItemViewHolder$$ViewBinder<T extends QuickCheckBoxItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name is used in the error raised when tv_option or ll_bg is missing or not
    // castable.
    target.mTvOption = finder.castView((View) finder.findRequiredView(source, R.id.tv_option, "field 'mTvOption'"), R.id.tv_option, "field 'mTvOption'");
    target.mLlBg = finder.castView((View) finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'"), R.id.ll_bg, "field 'mLlBg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuickCheckBoxItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This check is what makes unbind usable only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // With target gone, the holder is no longer referenced from here.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvOption = null;
      target.mLlBg = null;
    }
  }
}
