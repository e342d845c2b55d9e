/*
 * Binds the three required views iv_icon, iv_clear and tv_name of a RelevanceDeletedViewHolder to
 * its fields. It returns an InnerUnbinder that later sets all three back to null. The unbinder
 * holds the holder only until its first unbind; calling unbind again throws IllegalStateException
 * because the stored target has already been cleared.
 */
package com.lorbedor.presentation.ui.task.viewholder.relevance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class RelevanceDeletedViewHolder$$ViewBinder<T extends RelevanceDeletedViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mIvClear = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'"), R.id.iv_clear, "field 'mIvClear'");
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    return unbinder;
  }

  /**
   * This method is protected so that a subclass binder can supply an InnerUnbinder whose unbind(T)
   * override also nulls its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RelevanceDeletedViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mIvClear = null;
      target.mTvName = null;
    }
  }
}
