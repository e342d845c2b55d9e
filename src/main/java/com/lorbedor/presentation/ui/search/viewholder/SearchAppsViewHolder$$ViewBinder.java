/*
 * Attaches SearchAppsViewHolder's icon, background layout, name and project-name views to ids in a
 * given source, and returns an Unbinder that later releases them. Each view is found by id and
 * cast to its field's type. A missing view or a wrong view type stops the binding at that field.
 * The returned InnerUnbinder holds the holder until its single allowed unbind, which nulls all
 * four fields.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SearchAppsViewHolder$$ViewBinder<T extends SearchAppsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SearchAppsViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used only in the failure message when iv_icon is absent or cannot
    // be cast.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = finder.castView(view, R.id.rl_bg, "field 'mRlBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectName = finder.castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    return unbinder;
  }

  protected SearchAppsViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SearchAppsViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchAppsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so any later call throws IllegalStateException.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbind(target);
        this.target = null;
      }
    }

    /**
     * Must clear the same four fields that bind assigns, or the holder keeps a view reference.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mRlBg = null;
      target.mTvName = null;
      target.mTvProjectName = null;
    }
  }
}
