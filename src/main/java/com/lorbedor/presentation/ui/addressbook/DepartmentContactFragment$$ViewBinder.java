/*
 * Binds the four views that DepartmentContactFragment reads to fields of the fragment, and later
 * clears them. bind looks up each view by resource id and assigns it to its field, then returns an
 * InnerUnbinder that holds the fragment. Calling that unbinder's unbind nulls the same four
 * fields, after which any later use of them in the fragment will find null.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class DepartmentContactFragment$$ViewBinder<T extends DepartmentContactFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if all four lookups
    // succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when no view with the id exists in source, and castView throws when
    // the view is not of the field's type. The quoted field name is the text used in those errors.
    target.mRvDepartmentContact = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_department_contact, "field 'mRvDepartmentContact'"), R.id.rv_department_contact, "field 'mRvDepartmentContact'");
    target.mRflDepartmentContact = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rfl_department_contact, "field 'mRflDepartmentContact'"), R.id.rfl_department_contact, "field 'mRflDepartmentContact'");
    target.mFastScroller = (RecyclerViewFastScroller) finder.castView((View) finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'"), R.id.fast_scroller, "field 'mFastScroller'");
    target.mLayoutEmpty = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'"), R.id.layout_empty, "field 'mLayoutEmpty'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DepartmentContactFragment> implements Unbinder {
    /**
     * Set to null after the first unbind. It doubles as the marker that the bindings are already
     * gone.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more fields. The final unbind() still guards against
     * repeat calls and drops the target.
     */
    protected void unbind(T target) {
      target.mRvDepartmentContact = null;
      target.mRflDepartmentContact = null;
      target.mFastScroller = null;
      target.mLayoutEmpty = null;
    }
  }
}
