/*
 * Assigns the avatar, selection mark, name and root views of a ProjectFilterChargerViewholder from
 * the inflated row. It returns an unbinder that nulls those four fields. The unbinder works once:
 * after its first unbind it drops its holder reference and any further call throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectFilterChargerViewholder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectFilterChargerViewholder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.lorbedor.presentation.ui.task.viewholder.ProjectFilterChargerViewholder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each required lookup throws, naming the field, when the row layout has no view with that id.
    target.mIvAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvSelectStatus = finder.castView((View) finder.findRequiredView(source, R.id.iv_select_status, "field 'mIvSelectStatus'"), R.id.iv_select_status, "field 'mIvSelectStatus'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    // The holder's constructor reads mRoot right after ButterKnife.bind to attach its click
    // subscription, so this view must be found here.
    target.mRoot = finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'mRoot'"), R.id.root, "field 'mRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectFilterChargerViewholder> implements Unbinder {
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
     * Clears the same four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mIvSelectStatus = null;
      target.mTvName = null;
      target.mRoot = null;
    }
  }
}
