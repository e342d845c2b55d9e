/*
 * Extends the left-row binder with three required views of a location row. They are bound after
 * the parent's fields and nulled after them on unbind. createUnbinder is overridden so that the
 * unbinder super.bind returns is this InnerUnbinder, which keeps the cast in bind valid.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatLeftLocationViewHolder$$ViewBinder<T extends ChatLeftLocationViewHolder> extends ChatLeftViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    target.mIvMap = finder.castView((View) finder.findRequiredView(source, R.id.iv_map, "field 'mIvMap'"), R.id.iv_map, "field 'mIvMap'");
    // This is ChatLeftLocationViewHolder's own mTvTitle, separate from the card holder's field,
    // although both are looked up by R.id.tv_title.
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvTvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_tv_address, "field 'mTvTvAddress'"), R.id.tv_tv_address, "field 'mTvTvAddress'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatLeftLocationViewHolder> extends ChatLeftViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mIvMap = null;
      target.mTvTitle = null;
      target.mTvTvAddress = null;
    }
  }
}
