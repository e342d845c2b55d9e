/*
 * Connects the four view fields of the contact-list activity to views found by id in a source, and
 * returns a handle that later clears them. bind looks up each required view through the Finder,
 * casts it to the field's type and stores it on the target. The returned InnerUnbinder holds the
 * target until unbind is called once, then nulls those same fields and drops its reference.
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

public class DepartmentContactListActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes the same id and field description to both the find and the cast step, so
    // a failure in either step names the field.
    target.mRvDepartmentContact = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_department_contact, "field 'mRvDepartmentContact'"), R.id.rv_department_contact, "field 'mRvDepartmentContact'");
    target.mFastScroller = (RecyclerViewFastScroller) finder.castView((View) finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'"), R.id.fast_scroller, "field 'mFastScroller'");
    target.mRflDepartmentContact = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rfl_department_contact, "field 'mRflDepartmentContact'"), R.id.rfl_department_contact, "field 'mRflDepartmentContact'");
    target.mLayoutEmpty = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'"), R.id.layout_empty, "field 'mLayoutEmpty'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here and each
      // unbinder works exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same four fields that bind set, so the activity no longer holds the views.
     */
    protected void unbind(T target) {
      target.mRvDepartmentContact = null;
      target.mFastScroller = null;
      target.mRflDepartmentContact = null;
      target.mLayoutEmpty = null;
    }
  }
}
