/*
 * Finds the avatar, name, app count, star icon and star area views of a HomeAppGroupViewHolder by
 * id, and assigns all five to its fields. The returned Unbinder keeps the target until unbind
 * nulls those fields. After that the target is null, so a second unbind throws.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class HomeAppGroupViewHolder$$ViewBinder<T extends HomeAppGroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each required lookup fails, naming the field, when the id is missing. castView converts the
    // result to the field's declared type.
    target.mIvGroupAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_group_avatar, "field 'mIvGroupAvatar'"), R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
    target.mTvGroupName = finder.castView(finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'"), R.id.tv_group_name, "field 'mTvGroupName'");
    target.mTvGroupAppCount = finder.castView(finder.findRequiredView(source, R.id.tv_group_app_count, "field 'mTvGroupAppCount'"), R.id.tv_group_app_count, "field 'mTvGroupAppCount'");
    target.mIvMarked = finder.castView(finder.findRequiredView(source, R.id.iv_marked, "field 'mIvMarked'"), R.id.iv_marked, "field 'mIvMarked'");
    // mLlMarked is cast to LinearLayout. The holder subscribes to clicks on it separately from the
    // whole row.
    target.mLlMarked = finder.castView(finder.findRequiredView(source, R.id.ll_marked, "field 'mLlMarked'"), R.id.ll_marked, "field 'mLlMarked'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeAppGroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Null target means the bindings were already cleared by an earlier call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields bind set, so the holder keeps no view references.
     */
    protected void unbind(T target) {
      target.mIvGroupAvatar = null;
      target.mTvGroupName = null;
      target.mTvGroupAppCount = null;
      target.mIvMarked = null;
      target.mLlMarked = null;
    }
  }
}
