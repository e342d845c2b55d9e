/*
 * Assigns the delete icon, title and URL views of an invitation-link row to a UsingLinkAdapterItem
 * and returns an Unbinder that clears them. Each view is found by id in source as a required view
 * and cast to its field's type. The unbinder keeps the target until its single allowed unbind call
 * nulls the three fields.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class UsingLinkAdapterItem$$ViewBinder<T extends UsingLinkAdapterItem> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvLinkDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_link_delete, "field 'mIvLinkDelete'"), R.id.iv_link_delete, "field 'mIvLinkDelete'");
    target.mTvUsingLinkTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_using_link_title, "field 'mTvUsingLinkTitle'"), R.id.tv_using_link_title, "field 'mTvUsingLinkTitle'");
    target.mTvUsingLinkUrl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_using_link_url, "field 'mTvUsingLinkUrl'"), R.id.tv_using_link_url, "field 'mTvUsingLinkUrl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UsingLinkAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after the first call, so a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind assigns.
     */
    protected void unbind(T target) {
      target.mIvLinkDelete = null;
      target.mTvUsingLinkTitle = null;
      target.mTvUsingLinkUrl = null;
    }
  }
}
