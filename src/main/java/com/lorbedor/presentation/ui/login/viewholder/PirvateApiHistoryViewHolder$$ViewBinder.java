/*
 * Butter Knife binder for PirvateApiHistoryViewHolder. bind looks up four required views in the
 * source by resource id, casts them and stores them in the holder's package-private fields. It
 * then returns an InnerUnbinder that keeps the holder. Calling unbind nulls those fields and drops
 * the reference, and a second call throws.
 */
package com.lorbedor.presentation.ui.login.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PirvateApiHistoryViewHolder$$ViewBinder<T extends PirvateApiHistoryViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails, naming the field, if the id is absent, and castView checks the
    // widget type, so a layout lacking tv_host or using another widget type fails here at bind
    // time.
    target.mTvHost = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_host, "field 'mTvHost'"), R.id.tv_host, "field 'mTvHost'");
    target.mTvUrlString = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_url_string, "field 'mTvUrlString'"), R.id.tv_url_string, "field 'mTvUrlString'");
    target.mTvVersion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'"), R.id.tv_version, "field 'mTvVersion'");
    target.mIvSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  /**
   * A protected factory lets a subclass binder return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PirvateApiHistoryViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first unbind, a repeated call becomes this exception
      // instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvHost = null;
      target.mTvUrlString = null;
      target.mTvVersion = null;
      target.mIvSelected = null;
    }
  }
}
