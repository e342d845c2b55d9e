/*
 * Binds the six views of a TaskMemberApplyViewHolder by resource id and returns an Unbinder that
 * clears them again. bind looks up each required view in source, casts it to the field's type and
 * stores it on the target. The InnerUnbinder made first keeps the target so that a single later
 * unbind() can null those same fields.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class TaskMemberApplyViewHolder$$ViewBinder<T extends TaskMemberApplyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView and castView both get the id and a field description, so a missing view or
    // one of the wrong type is reported by name. This field is a RoundedImageView and the rest are
    // TextViews.
    target.mIvAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvAgree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'"), R.id.tv_agree, "field 'mTvAgree'");
    target.mTvReject = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reject, "field 'mTvReject'"), R.id.tv_reject, "field 'mTvReject'");
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvInviter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inviter, "field 'mTvInviter'"), R.id.tv_inviter, "field 'mTvInviter'");
    target.mTvDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'"), R.id.tv_des, "field 'mTvDes'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskMemberApplyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind() fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvAgree = null;
      target.mTvReject = null;
      target.mTvName = null;
      target.mTvInviter = null;
      target.mTvDes = null;
    }
  }
}
