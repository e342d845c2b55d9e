/*
 * Binds three required views from the fragment's layout into AddWorksheetFragment fields and
 * returns an unbinder that clears them again. bind looks up each view by id through the Finder,
 * casts it into the matching field, and returns the InnerUnbinder made by createUnbinder. The
 * unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class AddWorksheetFragment$$ViewBinder<T extends AddWorksheetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_common_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    target.mRflCommonLayout = finder.castView(view, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    return unbinder;
  }

  /**
   * Kept protected and overridable so a subclass can return an unbinder that also clears its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddWorksheetFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected and marks this unbinder as spent for
      // the check above.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the fragment stops holding its views after
     * teardown.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mLayoutEmpty = null;
      target.mRflCommonLayout = null;
    }
  }
}
