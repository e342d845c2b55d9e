/*
 * Attaches ReSearchViewHolder's keyword TextView to the tv_keyword view found in a given source,
 * and returns an Unbinder that later clears it. bind must run before the holder reads mTvKeyword.
 * The returned Unbinder can release the holder only once.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ReSearchViewHolder$$ViewBinder<T extends ReSearchViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ReSearchViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when tv_keyword is missing from the source, and the quoted field name
    // appears in that failure message.
    view = finder.findRequiredView(source, R.id.tv_keyword, "field 'mTvKeyword'");
    target.mTvKeyword = finder.castView(view, R.id.tv_keyword, "field 'mTvKeyword'");
    return unbinder;
  }

  protected ReSearchViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ReSearchViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ReSearchViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbind(target);
        this.target = null;
      }
    }

    protected void unbind(T target) {
      target.mTvKeyword = null;
    }
  }
}
