/*
 * Attaches the three view fields of the selected-role row holder to the children with matching ids
 * in the source. It returns an unbinder that nulls those three fields again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class ProjectRoleSelectedViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.ProjectRoleSelectedViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup fails at bind time if its id is missing. mTvChildCount is cast to
   * DrawableBoundsTextView, so the view with that id must be of that type.
   */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    target.mRlBg = finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'"), R.id.rl_bg, "field 'mRlBg'");
    target.mTvChildCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_child_count, "field 'mTvChildCount'"), R.id.tv_child_count, "field 'mTvChildCount'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass may return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.ProjectRoleSelectedViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds the target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvValue = null;
      target.mRlBg = null;
      target.mTvChildCount = null;
    }
  }
}
