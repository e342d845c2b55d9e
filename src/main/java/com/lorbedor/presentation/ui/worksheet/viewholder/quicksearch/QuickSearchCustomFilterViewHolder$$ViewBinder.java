/*
 * Binds the single check icon of a QuickSearchCustomFilterViewHolder. bind fetches iv_selected
 * from the source, casts it to ImageView and stores it in mIvSelected, then returns an
 * InnerUnbinder. Its unbind nulls that field once and forgets the target, so calling unbind again
 * throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickSearchCustomFilterViewHolder$$ViewBinder<T extends QuickSearchCustomFilterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when iv_selected is absent, and the quoted field name names the
    // broken binding.
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QuickSearchCustomFilterViewHolder> implements Unbinder {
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
     * Only one field was bound, so only one is cleared.
     */
    protected void unbind(T target) {
      target.mIvSelected = null;
    }
  }
}
