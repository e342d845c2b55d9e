/*
 * Fills the footer holder's delete-app and add-section layouts from the given source, casting each
 * to LinearLayout, and returns an unbinder that clears both fields. unbind can succeed only once,
 * because the unbinder drops its target afterwards.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditAppDetailFooterViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.app.viewholder.EditAppDetailFooterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_delete_app, "field 'mLlDeleteApp'");
    target.mLlDeleteApp = finder.castView(view, R.id.ll_delete_app, "field 'mLlDeleteApp'");
    view = finder.findRequiredView(source, R.id.ll_add_section, "field 'mLlAddSection'");
    target.mLlAddSection = finder.castView(view, R.id.ll_add_section, "field 'mLlAddSection'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.viewholder.EditAppDetailFooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the two fields that bind sets, so a field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.mLlDeleteApp = null;
      target.mLlAddSection = null;
    }
  }
}
