/*
 * Binds the three views that AddressSystemFiledFragment reads from its layout (the address-book
 * list, the refresh container and the root LinearLayout) into the fragment's package-private
 * fields. It returns an unbinder that sets those fields back to null. bind looks up each id in the
 * source through ButterKnife's required-view path on the Finder, and castView ties each found view
 * to its field's type.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class AddressSystemFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.fragment.AddressSystemFiledFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_address_book, "field 'mRvAddressBook'");
    target.mRvAddressBook = finder.<RecyclerView>castView(view, R.id.rv_address_book, "field 'mRvAddressBook'");
    view = finder.findRequiredView(source, R.id.rfl_address_book, "field 'mRflAddressBook'");
    target.mRflAddressBook = finder.<RefreshLayout>castView(view, R.id.rfl_address_book, "field 'mRflAddressBook'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.<LinearLayout>castView(view, R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass binder return an InnerUnbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.fragment.AddressSystemFiledFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so any later call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the three fields that bind assigns; a field bound above but left out here
     * would keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.mRvAddressBook = null;
      target.mRflAddressBook = null;
      target.mLlRoot = null;
    }
  }
}
