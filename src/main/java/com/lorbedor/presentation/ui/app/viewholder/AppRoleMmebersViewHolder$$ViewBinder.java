package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Fills the avatar, name, action and owner-label fields of an AppRoleMmebersViewHolder from its
 * row view and returns an unbinder that resets them to null. Each view is a required lookup by id,
 * cast to the field's type. InnerUnbinder holds the target from bind until unbind, which may be
 * called only once.
 */
public class AppRoleMmebersViewHolder$$ViewBinder<T extends AppRoleMmebersViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Goes through the protected createUnbinder, so a subclass can provide another InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mIvAction = finder.castView(finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'"), R.id.iv_action, "field 'mIvAction'");
    target.mTvOwner = finder.castView(finder.findRequiredView(source, R.id.tv_owner, "field 'mTvOwner'"), R.id.tv_owner, "field 'mTvOwner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppRoleMmebersViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the target was nulled the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mIvAction = null;
      target.mTvOwner = null;
    }
  }
}
