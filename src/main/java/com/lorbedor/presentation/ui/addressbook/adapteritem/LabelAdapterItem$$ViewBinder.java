/*
 * Connects LabelAdapterItem's single title field to the view with id tv_label_title, failing
 * through findRequiredView if the layout lacks that id. It returns an Unbinder that nulls the
 * field once; calling unbind a second time throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class LabelAdapterItem$$ViewBinder<T extends LabelAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_label_title, "field 'mTvLabelTitle'");
    target.mTvLabelTitle = finder.castView(view, R.id.tv_label_title, "field 'mTvLabelTitle'");
    return unbinder;
  }

  /**
   * Kept overridable so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LabelAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvLabelTitle = null;
    }
  }
}
