/*
 * Binds AddressViewHolder's two text views and its choice mark to their layout ids, and its
 * unbinder nulls them once. bind fetches each required view from source, casts it to the field
 * type and returns an unbinder that holds the target; calling unbind a second time throws.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddressViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.viewholder.AddressViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that an overriding createUnbinder controls what unbind clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails, naming the field, if the id is missing, before any later field is set.
    view = finder.findRequiredView(source, R.id.textview_address, "field 'textview_address'");
    target.textview_address = finder.castView(view, R.id.textview_address, "field 'textview_address'");
    view = finder.findRequiredView(source, R.id.textview_detail_address, "field 'textview_detail_address'");
    target.textview_detail_address = finder.castView(view, R.id.textview_detail_address, "field 'textview_detail_address'");
    view = finder.findRequiredView(source, R.id.img_address_choose, "field 'img_address_choose'");
    target.img_address_choose = finder.castView(view, R.id.img_address_choose, "field 'img_address_choose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.viewholder.AddressViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, which is what makes a repeat call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textview_address = null;
      target.textview_detail_address = null;
      target.img_address_choose = null;
    }
  }
}
