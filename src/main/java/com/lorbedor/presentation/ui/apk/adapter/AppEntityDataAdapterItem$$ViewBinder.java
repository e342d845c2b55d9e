/*
 * Connects an AppEntityDataAdapterItem to its views. bind finds three required views by id in the
 * source and casts them into the item's fields. It returns an unbinder that later sets those
 * fields back to null.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class AppEntityDataAdapterItem$$ViewBinder<T extends AppEntityDataAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvRoundBg = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_round_bg, "field 'mIvRoundBg'"), R.id.iv_round_bg, "field 'mIvRoundBg'");
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound item until unbind. Setting target to null afterwards makes a second unbind
   * call throw instead of clearing the fields again.
   */
  protected static class InnerUnbinder<T extends AppEntityDataAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind set, so the item does not keep references to its
     * views once unbound.
     */
    protected void unbind(T target) {
      target.mIvRoundBg = null;
      target.mTvName = null;
      target.mIvIcon = null;
    }
  }
}
