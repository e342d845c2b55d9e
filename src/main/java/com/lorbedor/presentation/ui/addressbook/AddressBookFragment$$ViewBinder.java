/*
 * Binds the address-book fragment's three view fields to views looked up by resource id, and
 * returns an unbinder that clears them again. bind finds each required view in source, casts it to
 * the field's type and assigns it. The returned unbinder may run only once, after which it drops
 * its reference to the target.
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

public class AddressBookFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.AddressBookFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it holds the target from the start; subclasses
    // can supply their own through createUnbinder.
    AddressBookFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from source, using the quoted field
    // description in the message; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rv_address_book, "field 'mRvAddressBook'");
    target.mRvAddressBook = finder.castView(view, R.id.rv_address_book, "field 'mRvAddressBook'");
    view = finder.findRequiredView(source, R.id.rfl_address_book, "field 'mRflAddressBook'");
    target.mRflAddressBook = finder.castView(view, R.id.rfl_address_book, "field 'mRflAddressBook'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.AddressBookFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Called only from unbind() while target is still set; it resets exactly the three fields that
     * bind assigned.
     */
    protected void unbind(T target) {
      target.mRvAddressBook = null;
      target.mRflAddressBook = null;
      target.mLlRoot = null;
    }
  }
}
