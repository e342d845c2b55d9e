/*
 * Binds OtherCollaboratorsActivity's fragment container for ButterKnife. bind() finds the view
 * with id fl_fragment in source, casts it to FrameLayout and stores it in mFlFragment. It returns
 * an unbinder that later clears that field.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OtherCollaboratorsActivity$$ViewBinder<T extends OtherCollaboratorsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout; the string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.fl_fragment, "field 'mFlFragment'");
    target.mFlFragment = finder.<FrameLayout>castView(view, R.id.fl_fragment, "field 'mFlFragment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OtherCollaboratorsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because the first one drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFlFragment = null;
    }
  }
}
