package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Fills an AppRoleJobsViewHolder's avatar, name, action and owner-label fields from its row view,
 * and hands back an unbinder that later sets those same four fields to null. Every lookup is
 * required and is followed by a cast to the field's type. InnerUnbinder keeps the target from bind
 * until its single unbind.
 */
public class AppRoleJobsViewHolder$$ViewBinder<T extends AppRoleJobsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The protected createUnbinder lets a subclass return its own InnerUnbinder type here.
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

  protected static class InnerUnbinder<T extends AppRoleJobsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, since the first call already dropped the target.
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
