/*
 * Wires an APKIconViewHolder's two image fields to the views with ids iv_background and
 * iv_app_icon under the given source, and returns an Unbinder that clears them again. bind looks
 * up and casts each view. The InnerUnbinder then nulls the same two fields once.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class APKIconViewHolder$$ViewBinder<T extends APKIconViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvBackground = finder.castView((View) finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'"), R.id.iv_background, "field 'mIvBackground'");
    target.mIvAppIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'"), R.id.iv_app_icon, "field 'mIvAppIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends APKIconViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the cleared flag. It is nulled after the first unbind, so any later call
      // throws IllegalStateException instead of clearing the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvBackground = null;
      target.mIvAppIcon = null;
    }
  }
}
