/*
 * Assigns the fragment's three view fields from a root view and clears them again on unbind. bind
 * resolves each id with findRequiredView and castView, then returns an unbinder that holds the
 * fragment. unbind nulls the same three fields and then drops its reference to the fragment.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class InviteContactsFragment$$ViewBinder<T extends InviteContactsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field description is passed along so that the error for a missing view, or one of the
    // wrong type, names the field.
    target.mRvCommonRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRvCommonRecycler'"), R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    target.mRflCommonLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'"), R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    target.mContactNoPermissionLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.contact_no_permission_layout, "field 'mContactNoPermissionLayout'"), R.id.contact_no_permission_layout, "field 'mContactNoPermissionLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InviteContactsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvCommonRecycler = null;
      target.mRflCommonLayout = null;
      target.mContactNoPermissionLayout = null;
    }
  }
}
