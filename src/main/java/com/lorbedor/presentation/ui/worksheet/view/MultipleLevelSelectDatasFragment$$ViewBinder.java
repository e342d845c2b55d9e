/*
 * Binds and unbinds the three views of MultipleLevelSelectDatasFragment. bind looks up each view
 * by id with findRequiredView, casts it to the field type, assigns it and returns an InnerUnbinder
 * holding the fragment. Calling unbind on that object nulls the same three fields.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MultipleLevelSelectDatasFragment$$ViewBinder<T extends MultipleLevelSelectDatasFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error naming the field when the layout lacks the id, so a missing
    // view fails at bind time.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mIvClearSearch = (ImageView) finder.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MultipleLevelSelectDatasFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is nulled after the first; dropping the reference
      // also means the unbinder no longer holds the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass binder can clear extra fields and still call this.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mEtSearch = null;
      target.mIvClearSearch = null;
    }
  }
}
