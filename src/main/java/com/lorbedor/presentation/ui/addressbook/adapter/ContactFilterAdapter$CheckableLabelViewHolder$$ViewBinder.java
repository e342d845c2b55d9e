/*
 * Connects a CheckableLabelViewHolder to its layout. bind looks up the required view with id
 * chb_label through the Finder, casts it to DrawableBoundsCheckBox and stores it in the holder's
 * mChbLabel. It then returns an InnerUnbinder that keeps the holder until unbind clears that
 * field.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

public class ContactFilterAdapter$CheckableLabelViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.adapter.ContactFilterAdapter.CheckableLabelViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.chb_label, "field 'mChbLabel'");
    target.mChbLabel = (DrawableBoundsCheckBox) finder.castView(view, R.id.chb_label, "field 'mChbLabel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.adapter.ContactFilterAdapter.CheckableLabelViewHolder>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first unbind, so a second call fails here instead of
      // touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mChbLabel = null;
    }
  }
}
