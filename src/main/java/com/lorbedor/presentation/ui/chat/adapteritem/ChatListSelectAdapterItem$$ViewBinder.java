/*
 * Fills the five view fields of a ChatListSelectAdapterItem from an inflated row and clears them
 * later. bind finds each required view by id, casts it to its field type and stores it. It then
 * hands back an unbinder that keeps the target. unbind nulls the avatar, name, count, company and
 * tick fields and forgets the target, which makes a second call fail.
 */
package com.lorbedor.presentation.ui.chat.adapteritem;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class ChatListSelectAdapterItem$$ViewBinder<T extends ChatListSelectAdapterItem> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    // mIvAvatar is declared as a RoundedImageView, so the view with id iv_avatar must be of that
    // type for the cast to work.
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.iv_tick, "field 'mIvTick'");
    target.mIvTick = finder.castView(view, R.id.iv_tick, "field 'mIvTick'");
    // The unbinder is returned only after all five lookups succeed.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatListSelectAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override public final void unbind() {
      // A second unbind throws because target was cleared by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets every field bind assigned, so no view from the old layout stays reachable.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvCount = null;
      target.mTvCompany = null;
      target.mIvTick = null;
    }
  }
}
