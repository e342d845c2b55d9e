/*
 * Binds the four view fields of a SelectOptionDialog by looking up required views by resource id
 * in the source and casting them to the field types. It returns an unbinder that later clears
 * those fields. The unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectOptionDialog$$ViewBinder<T extends SelectOptionDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, but it is returned only after every required
    // view has been found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvRangeHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_range_hint, "field 'mTvRangeHint'"), R.id.tv_range_hint, "field 'mTvRangeHint'");
    target.mTvRangError = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rang_error, "field 'mTvRangError'"), R.id.tv_rang_error, "field 'mTvRangError'");
    target.mRlRange = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_range, "field 'mRlRange'"), R.id.rl_range, "field 'mRlRange'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectOptionDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind() throws instead of quietly doing nothing, because the target
      // reference has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target releases the dialog and is how a repeat call is detected.
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvRangeHint = null;
      target.mTvRangError = null;
      target.mRlRange = null;
    }
  }
}
