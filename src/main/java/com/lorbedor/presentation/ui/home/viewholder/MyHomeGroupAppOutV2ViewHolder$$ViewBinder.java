/*
 * Connects the eight view fields of MyHomeGroupAppOutV2ViewHolder to views in its inflated layout,
 * and later clears them. bind looks up each id in source through the Finder, casts the view to the
 * field's widget type and stores it on the target. It then returns an InnerUnbinder that holds the
 * target until unbind sets every field back to null. Each unbinder can be unbound once; a second
 * call throws because the target reference is already gone.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MyHomeGroupAppOutV2ViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.home.viewholder.MyHomeGroupAppOutV2ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it holds the target. Each findRequiredView
    // call fails with an exception when its id is absent from source, so a layout missing any of
    // these ids stops the bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvTypeIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type_icon, "field 'mIvTypeIcon'"), R.id.iv_type_icon, "field 'mIvTypeIcon'");
    target.mTvTypeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type_name, "field 'mTvTypeName'"), R.id.tv_type_name, "field 'mTvTypeName'");
    target.mLlExpireExpend = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_expire_expend, "field 'mLlExpireExpend'"), R.id.ll_expire_expend, "field 'mLlExpireExpend'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvAppCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_app_count, "field 'mTvAppCount'"), R.id.tv_app_count, "field 'mTvAppCount'");
    target.mTvEmptyTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_tips, "field 'mTvEmptyTips'"), R.id.tv_empty_tips, "field 'mTvEmptyTips'");
    target.mTvAllProjects = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_all_project, "field 'mTvAllProjects'"), R.id.tv_all_project, "field 'mTvAllProjects'");
    target.mWndEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_app, "field 'mWndEmpty'"), R.id.ll_no_app, "field 'mWndEmpty'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an InnerUnbinder subclass that also clears its
   * own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.home.viewholder.MyHomeGroupAppOutV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran on this unbinder, so the call fails instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are reset, so the next call reaches the guard above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mIvTypeIcon = null;
      target.mTvTypeName = null;
      target.mLlExpireExpend = null;
      target.mRecyclerView = null;
      target.mTvAppCount = null;
      target.mTvEmptyTips = null;
      target.mTvAllProjects = null;
      target.mWndEmpty = null;
    }
  }
}
