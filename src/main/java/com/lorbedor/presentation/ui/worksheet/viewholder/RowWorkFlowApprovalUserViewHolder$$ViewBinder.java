/*
 * Binds three views of a RowWorkFlowApprovalUserViewHolder: the avatar, the count label and the
 * approval status icon. Each is looked up by id in the source and cast to the type of its field.
 * It returns an unbinder that nulls all three fields. Lookups run in field order, so if one
 * throws, the fields after it stay unset.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class RowWorkFlowApprovalUserViewHolder$$ViewBinder<T extends RowWorkFlowApprovalUserViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_more_count, "field 'mTvMoreCount'");
    target.mTvMoreCount = (TextView) finder.castView(view, R.id.tv_more_count, "field 'mTvMoreCount'");
    view = finder.findRequiredView(source, R.id.iv_approval_status, "field 'mIvApprovalStatus'");
    target.mIvApprovalStatus = (ImageView) finder.castView(view, R.id.iv_approval_status, "field 'mIvApprovalStatus'");
    return unbinder;
  }

  /**
   * A subclass can override this hook to return an InnerUnbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RowWorkFlowApprovalUserViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after its fields are cleared, so a second unbind throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvMoreCount = null;
      target.mIvApprovalStatus = null;
    }
  }
}
