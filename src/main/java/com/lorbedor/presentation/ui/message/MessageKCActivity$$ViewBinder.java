/*
 * Binds the rg_filter radio group into MessageKCActivity.mRgFilter on top of the base message
 * screen's bindings, and clears it again on unbind. bind lets the superclass bind its views first
 * and then looks up the group. The inner unbinder nulls the field after the superclass has
 * released its own views.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageKCActivity$$ViewBinder<T extends MessageKCActivity> extends MessageBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast requires super.bind to return an InnerUnbinder; any other Unbinder type would raise
    // a ClassCastException here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Required lookup; the quoted field name is what the Finder reports if rg_filter is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'");
    target.mRgFilter = finder.castView(view, R.id.rg_filter, "field 'mRgFilter'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MessageKCActivity> extends MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mRgFilter = null;

    }
  }
}
