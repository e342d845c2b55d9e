/*
 * Sets a sent text row's message and quoted-message views after the right-row binder has set its
 * base views, and clears both when unbound. Both ids are required, so a layout without tv_msg or
 * tv_refer fails as soon as it is bound.
 */
package com.lorbedor.app.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

/**
 * Binds the views of ChatRightMsgViewHolder on top of its base bindings.
 */
public class ChatRightMsgViewHolder$$ViewBinder<T extends com.lorbedor.app.viewholders.ChatRightMsgViewHolder> extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // The found view must be a MyTextViewEx, the type declared for tvMsg and tvRefer, or castView
    // throws.
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.tv_refer, "field 'tvRefer'");
    target.tvRefer = finder.castView(view, R.id.tv_refer, "field 'tvRefer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.app.viewholders.ChatRightMsgViewHolder> extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's fields are released before the two text views.
     */
    protected void unbind(T target) {
      super.unbind(target);
      target.tvMsg = null;
      target.tvRefer = null;
    }
  }
}
