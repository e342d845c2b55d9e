/*
 * Binds ChatOnlyAvatarViewHolder's avatar field to the riv_avatar view and returns an Unbinder
 * that clears it again. findRequiredView fails if the view is absent, and castView checks that it
 * is an ImageView.
 */
package com.lorbedor.presentation.ui.base.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ChatOnlyAvatarViewHolder$$ViewBinder<T extends ChatOnlyAvatarViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRivAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'"), R.id.riv_avatar, "field 'mRivAvatar'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatOnlyAvatarViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // One-shot: after the first unbind the target is null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRivAvatar = null;
    }
  }
}
