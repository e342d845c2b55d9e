/*
 * Connects SetScheduleCategoryActivity's mRecyclerView field to the view with id recycler_view,
 * and returns an unbinder that later sets that field back to null. bind looks the view up through
 * the Finder, and InnerUnbinder keeps the target only until the first unbind.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SetScheduleCategoryActivity$$ViewBinder<T extends SetScheduleCategoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The required lookup fails if the layout has no recycler_view, and the text names the field
    // for that error message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetScheduleCategoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing is allowed once: target is set to null afterwards, so a second call finds null and
     * throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    /**
     * Hook that does the actual field clearing; unbind() calls it only while the target is still
     * held.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
