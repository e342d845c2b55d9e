/*
 * Binds the one text view of a system message row after the ChatBaseViewHolder binder, and nulls
 * it after the parent's fields on unbind. It extends the base binder directly, not the
 * outgoing-row binder, so rlMessage, ivError and pbSending are never bound for this holder.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatSystemViewHolder$$ViewBinder<T extends com.lorbedor.app.viewholders.ChatSystemViewHolder> extends com.lorbedor.app.viewholders.ChatBaseViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // The view is required, so a layout without this id fails at bind time rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.chat_tv_xiaomi, "field 'chat_tv_xiaomi'");
    target.chat_tv_xiaomi = finder.castView(view, R.id.chat_tv_xiaomi, "field 'chat_tv_xiaomi'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.app.viewholders.ChatSystemViewHolder> extends com.lorbedor.app.viewholders.ChatBaseViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    protected void unbind(T target) {
      super.unbind(target);
      target.chat_tv_xiaomi = null;
    }
  }
}
