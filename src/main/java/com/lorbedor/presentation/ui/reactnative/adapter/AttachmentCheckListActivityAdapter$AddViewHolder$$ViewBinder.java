/*
 * Connects an AddViewHolder to its layout through ButterKnife. bind finds the required root_view,
 * casts it to SquareLayout and stores it in mRoot, then returns an unbinder that holds the target
 * until unbind nulls the field.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SquareLayout;

public class AttachmentCheckListActivityAdapter$AddViewHolder$$ViewBinder<T extends AttachmentCheckListActivityAdapter.AddViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's required lookup throws when the id is absent, using the quoted field
    // description in the message; castView fails the same way on a wrong view type.
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRoot'");
    target.mRoot = (SquareLayout) finder.castView(view, R.id.root_view, "field 'mRoot'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttachmentCheckListActivityAdapter.AddViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRoot = null;
    }
  }
}
