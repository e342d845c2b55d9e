/*
 * Binds the five view fields of a ChatFileAdapterItem and clears them again. bind looks up each
 * view by id in the source, casts it to its field's type and assigns it. It then returns an
 * unbinder holding the target. Calling unbind on that unbinder resets every field it set and drops
 * the target, so the binder must bind before it can unbind, and unbind works only once.
 */
package com.lorbedor.presentation.ui.chat.adapteritem;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ChatFileAdapterItem$$ViewBinder<T extends ChatFileAdapterItem> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, but it is only returned after all five views are
    // found and cast.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name goes into the error that ButterKnife raises when the id is not in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.tv_creator, "field 'mTvCreator'");
    target.mTvCreator = finder.castView(view, R.id.tv_creator, "field 'mTvCreator'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatFileAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override public final void unbind() {
      // target is nulled after the first call, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the item keeps no references to its old
     * view tree.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvTime = null;
      target.mTvName = null;
      target.mTvSize = null;
      target.mTvCreator = null;
    }
  }
}
