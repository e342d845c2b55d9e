/*
 * Binds the voice icon, voice length view and voice length text of ChatRightVoiceViewHolder after
 * the ChatRightViewHolder binder has bound the shared outgoing-row views. On unbind the parent's
 * fields are cleared first, then these three.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatRightVoiceViewHolder$$ViewBinder<T extends com.lorbedor.app.viewholders.ChatRightVoiceViewHolder> extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_voice_icon, "field 'ivVoiceIcon'");
    target.ivVoiceIcon = finder.castView(view, R.id.iv_voice_icon, "field 'ivVoiceIcon'");
    view = finder.findRequiredView(source, R.id.v_voice_length, "field 'vVoiceLength'");
    // vVoiceLength is declared as a plain View, so the found view is assigned without going
    // through castView.
    target.vVoiceLength = view;
    view = finder.findRequiredView(source, R.id.tv_voice_length, "field 'tvVoiceLength'");
    target.tvVoiceLength = finder.castView(view, R.id.tv_voice_length, "field 'tvVoiceLength'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.app.viewholders.ChatRightVoiceViewHolder> extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    protected void unbind(T target) {
      // Chaining to the parent first means rlMessage is already null by the time these three
      // fields are cleared.
      super.unbind(target);
      target.ivVoiceIcon = null;
      target.vVoiceLength = null;
      target.tvVoiceLength = null;
    }
  }
}
