/*
 * Binds a tag row's color circle, name text and selected-mark image from the row view into the
 * holder's fields, and returns an unbinder that clears those three fields. Unlike the fragment
 * binder, this class is final and has no createUnbinder hook, so it cannot be extended; its unbind
 * clears the fields inline, then drops the holder reference.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public final class TaskFilterTagFragment$TagViewHolder$$ViewBinder<T extends TaskFilterTagFragment.TagViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = new InnerUnbinder<>(target);
    View view;
    // Each lookup throws if the row layout lacks the id, naming the field in the message.
    view = finder.findRequiredView(source, R.id.tcv_tag_color, "field 'mTcvTagColor'");
    target.mTcvTagColor = finder.castView(view, R.id.tcv_tag_color, "field 'mTcvTagColor'");
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
    view = finder.findRequiredView(source, R.id.iv_tag_selected, "field 'mIvTagSelected'");
    target.mIvTagSelected = finder.castView(view, R.id.iv_tag_selected, "field 'mIvTagSelected'");
    return unbinder;
  }

  protected static final class InnerUnbinder<T extends TaskFilterTagFragment.TagViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so the second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mTcvTagColor = null;
      target.mTvTagName = null;
      target.mIvTagSelected = null;
      target = null;
    }
  }
}
