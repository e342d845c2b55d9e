/*
 * Binds two views of CopyTemplateSelectActivity by id into its fields and returns an unbinder that
 * nulls those same fields exactly once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CopyTemplateSelectActivity$$ViewBinder<T extends CopyTemplateSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout. A missing cb_copy_all or recycler_view therefore shows up at bind time rather than
    // as a later null.
    view = finder.findRequiredView(source, R.id.cb_copy_all, "field 'mCbCopyAll'");
    target.mCbCopyAll = finder.<CheckBox>castView(view, R.id.cb_copy_all, "field 'mCbCopyAll'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CopyTemplateSelectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag: after the first unbind it is null, so a second
      // call throws instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCbCopyAll = null;
      target.mRecyclerView = null;
    }
  }
}
