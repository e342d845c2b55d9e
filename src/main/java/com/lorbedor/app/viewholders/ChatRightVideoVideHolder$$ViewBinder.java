/*
 * Binds the thumbnail image and duration text of ChatRightVideoVideHolder after the
 * ChatRightViewHolder binder has bound the shared outgoing-row views, and nulls both again on
 * unbind. Both directions call the parent first, so the inherited fields are set before and
 * cleared before this level's two fields.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatRightVideoVideHolder$$ViewBinder<T extends com.lorbedor.app.viewholders.ChatRightVideoVideHolder> extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // R.id.sdv_pic is the same id the picture binder uses; each holder binds it to its own sdvPic
    // field.
    view = finder.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic'");
    target.sdvPic = finder.castView(view, R.id.sdv_pic, "field 'sdvPic'");
    view = finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    target.mTvVideoDuration = finder.castView(view, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.app.viewholders.ChatRightVideoVideHolder> extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    protected void unbind(T target) {
      // The parent unbinder clears rlMessage, ivError and pbSending first, then this level nulls
      // its two fields.
      super.unbind(target);
      target.sdvPic = null;
      target.mTvVideoDuration = null;
    }
  }
}
