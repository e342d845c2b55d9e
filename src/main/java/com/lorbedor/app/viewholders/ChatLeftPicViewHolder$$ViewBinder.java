/*
 * Adds the picture row's three required views to the left-row binder. The parent's bind runs first
 * and returns the unbinder built by the createUnbinder override here, which is why the cast to
 * this InnerUnbinder succeeds. On unbind the parent's fields are cleared first, then these three.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatLeftPicViewHolder$$ViewBinder<T extends ChatLeftPicViewHolder> extends ChatLeftViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // sdvPic is declared as ImageView in the holder, so castView accepts any ImageView subclass
    // found at R.id.sdv_pic.
    target.sdvPic = finder.castView((View) finder.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic'"), R.id.sdv_pic, "field 'sdvPic'");
    target.mLayoutPicProgress = finder.castView((View) finder.findRequiredView(source, R.id.layout_pic_progress, "field 'mLayoutPicProgress'"), R.id.layout_pic_progress, "field 'mLayoutPicProgress'");
    target.mTvPicProgress = finder.castView((View) finder.findRequiredView(source, R.id.tv_pic_progress, "field 'mTvPicProgress'"), R.id.tv_pic_progress, "field 'mTvPicProgress'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatLeftPicViewHolder> extends ChatLeftViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.sdvPic = null;
      target.mLayoutPicProgress = null;
      target.mTvPicProgress = null;
    }
  }
}
