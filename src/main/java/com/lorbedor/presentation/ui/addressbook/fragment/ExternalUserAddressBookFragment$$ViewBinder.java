/*
 * Assigns ExternalUserAddressBookFragment's list and refresh views from the layout through
 * ButterKnife's Finder. It returns an unbinder that sets both fields back to null. Each view is
 * looked up through the required-view path, and castView ties it to the field's declared type.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ExternalUserAddressBookFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_address_book, "field 'mRvAddressBook'");
    // The description string names the field, so a failed lookup or cast can report which field it
    // was for.
    target.mRvAddressBook = finder.<RecyclerView>castView(view, R.id.rv_address_book, "field 'mRvAddressBook'");
    view = finder.findRequiredView(source, R.id.rfl_address_book, "field 'mRflAddressBook'");
    target.mRflAddressBook = finder.<RefreshLayout>castView(view, R.id.rfl_address_book, "field 'mRflAddressBook'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the two fields that bind assigns; a field added to bind must be added here
     * too.
     */
    protected void unbind(T target) {
      target.mRvAddressBook = null;
      target.mRflAddressBook = null;
    }
  }
}
