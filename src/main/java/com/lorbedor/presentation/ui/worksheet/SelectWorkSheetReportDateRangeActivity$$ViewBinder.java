/*
 * Fills the activity's mRecyclerView field from the view with id recycler_view and returns an
 * Unbinder that later clears it. bind asks the Finder for the required view, casts it into the
 * target field, and returns the unbinder made by createUnbinder. The unbinder drops its target
 * after the first unbind, so a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetReportDateRangeActivity$$ViewBinder<T extends SelectWorkSheetReportDateRangeActivity> implements ViewBinder<T> {
	@Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can override it to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetReportDateRangeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Called only from unbind(), after the null check, so target is non-null here.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
