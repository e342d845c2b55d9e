/*
 * Fills ChatBaseViewHolder's four required view fields from a layout and clears them again, under
 * Butter Knife's ViewBinder contract. bind gets its unbinder from createUnbinder before it binds
 * anything. Subclass binders override createUnbinder, so this same bind hands back their own
 * unbinder type. The unbinder holds the target until unbind nulls the fields and drops the target.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ChatBaseViewHolder$$ViewBinder<T extends ChatBaseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field text when the id is absent, so every layout
    // this holder inflates must contain all four ids. castView then casts the view to the field's
    // declared type.
    target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mTvFault = finder.castView((View) finder.findRequiredView(source, R.id.tv_fault_message, "field 'mTvFault'"), R.id.tv_fault_message, "field 'mTvFault'");
    target.mPbLoading = finder.castView((View) finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'"), R.id.pb_loading, "field 'mPbLoading'");
    target.mLlRoot = finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatBaseViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTime = null;
      target.mTvFault = null;
      target.mPbLoading = null;
      target.mLlRoot = null;
    }
  }
}
