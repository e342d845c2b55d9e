/*
 * Fills the sent file row's type label, title and icon after the right-row binder has set its own
 * base views, and clears the three on unbind. The unbinder comes back from the parent chain and is
 * cast to this level's InnerUnbinder, which createUnbinder here supplies; its unbind walks up
 * through every level, so one call releases the whole holder.
 */
package com.lorbedor.app.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

/**
 * Binds the views of ChatRightFileViewHolder on top of its base bindings.
 */
public class ChatRightFileViewHolder$$ViewBinder<T extends com.lorbedor.app.viewholders.ChatRightFileViewHolder> extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // A missing id, or a view whose type does not match the field, throws here; the quoted name
    // identifies the field in that error.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.app.viewholders.ChatRightFileViewHolder> extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Clearing runs parent first, then this level's three file views.
     */
    protected void unbind(T target) {
      super.unbind(target);
      target.tvType = null;
      target.tvTitle = null;
      target.ivIcon = null;
    }
  }
}
