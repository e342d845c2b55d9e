/*
 * Binds the activity's recycler view to its mRecyclerView field and returns an unbinder that
 * clears the field again. bind looks up R.id.recycler_view as a required view, casts it and stores
 * it on the target. It then returns the InnerUnbinder that createUnbinder made.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCardCheckBoxControlActivity$$ViewBinder<T extends SelectCardCheckBoxControlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectCardCheckBoxControlActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails with this exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * unbind() calls this hook before it drops its target, and subclasses can override it to clear
     * more fields.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
