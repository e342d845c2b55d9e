/*
 * Looks up the three required child views of a CurrentWorkFlowNodeUserViewHolder row by resource
 * id, casts them to the field types and assigns them to the holder's package-visible fields. It
 * returns an unbinder that later sets those same fields back to null. bind creates the unbinder
 * before any lookup, so a subclass that overrides createUnbinder can supply its own.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class CurrentWorkFlowNodeUserViewHolder$$ViewBinder<T extends CurrentWorkFlowNodeUserViewHolder> implements ViewBinder<T> {
  @Override
  @CallSuper
  @UiThread
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the row layout, and the quoted field
    // description appears in that error message.
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CurrentWorkFlowNodeUserViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so any second call throws here; each unbinder
      // works once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This clears every field that bind set, so the holder stops referencing the row's views.
     */
    protected void unbind(T target) {
      target.mIvSelected = null;
      target.mIvAvatar = null;
      target.mTvName = null;
    }
  }
}
