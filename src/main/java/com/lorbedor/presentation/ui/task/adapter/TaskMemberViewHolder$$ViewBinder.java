/*
 * Binds the five views of a TaskMemberViewHolder by resource id and returns an Unbinder that sets
 * them back to null. bind fills the target's fields from source, then returns the InnerUnbinder
 * created for the same target, which works only once.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class TaskMemberViewHolder$$ViewBinder<T extends TaskMemberViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required, so a layout lacking iv_avatar, iv_action, tv_name, tv_des or
    // admin_text fails binding rather than leaving a field null.
    target.mIvAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAction = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'"), R.id.iv_action, "field 'mIvAction'");
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'"), R.id.tv_des, "field 'mTvDes'");
    target.mAdminText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.admin_text, "field 'mAdminText'"), R.id.admin_text, "field 'mAdminText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskMemberViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference makes a second unbind() throw above.
      target = null;
    }

    /**
     * Subclasses can extend this to clear more fields while unbind() keeps the once-only check.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mIvAction = null;
      target.mTvName = null;
      target.mTvDes = null;
      target.mAdminText = null;
    }
  }
}
