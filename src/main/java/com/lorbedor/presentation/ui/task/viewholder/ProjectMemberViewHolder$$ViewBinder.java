/*
 * Binds the five views of a ProjectMemberViewHolder to its fields and clears them again. bind
 * looks up each id in the source through the Finder, casts the view to the field's type and stores
 * it on the target. It then returns an InnerUnbinder that holds the target. Calling unbind on that
 * object sets the same five fields back to null and drops its reference, so a second unbind
 * throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectMemberViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectMemberViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made through the protected createUnbinder before any lookup, so a subclass
    // can supply its own InnerUnbinder with extra clearing steps.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when iv_avatar is absent from the
    // source. Binding therefore stops at the first missing id.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
    target.mIvAction = finder.castView(view, R.id.iv_action, "field 'mIvAction'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    view = finder.findRequiredView(source, R.id.admin_text, "field 'mAdminText'");
    target.mAdminText = finder.castView(view, R.id.admin_text, "field 'mAdminText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectMemberViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind is rejected rather than ignored, because the first call sets target to
      // null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls exactly the fields bind set. A field added to bind must also be cleared here, or the
     * view stays referenced after unbind.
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
