/*
 * Binds the picture, progress frame and progress text views of ChatRightPicViewHolder from the
 * item layout, on top of the views the ChatRightViewHolder binder already binds, and clears them
 * again on unbind. bind runs the parent binder first and then looks up each of its own views by
 * id. The nested unbinder resets the parent's fields before nulling these three, so the two levels
 * always bind and clear in the same order.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatRightPicViewHolder$$ViewBinder<T extends com.lorbedor.app.viewholders.ChatRightPicViewHolder> extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent binder runs first so rlMessage and the other inherited fields are set before this
    // level adds its own; the cast expects the returned unbinder to be this class's InnerUnbinder,
    // which createUnbinder below supplies.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView uses the description string in its error when the id is absent, and
    // castView converts the found view to the type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic'");
    target.sdvPic = finder.castView(view, R.id.sdv_pic, "field 'sdvPic'");
    view = finder.findRequiredView(source, R.id.layout_pic_progress, "field 'mLayoutPicProgress'");
    target.mLayoutPicProgress = finder.castView(view, R.id.layout_pic_progress, "field 'mLayoutPicProgress'");
    view = finder.findRequiredView(source, R.id.tv_pic_progress, "field 'mTvPicProgress'");
    target.mTvPicProgress = finder.castView(view, R.id.tv_pic_progress, "field 'mTvPicProgress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.app.viewholders.ChatRightPicViewHolder> extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    protected void unbind(T target) {
      super.unbind(target);
      target.sdvPic = null;
      target.mLayoutPicProgress = null;
      target.mTvPicProgress = null;
    }
  }
}
