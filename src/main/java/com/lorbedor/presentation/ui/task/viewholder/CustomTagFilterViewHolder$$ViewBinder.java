/*
 * Binds the three views of a tag row onto CustomTagFilterViewHolder. The tag colour circle, the
 * tag name text and the selected-mark image are each found by resource id in the source and cast
 * to their field type, and bind returns an unbinder holding the target. The unbinder's unbind
 * nulls those same fields and then the target.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

public class CustomTagFilterViewHolder$$ViewBinder<T extends CustomTagFilterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTcvTagColor = (TagCircleView) finder.castView((View) finder.findRequiredView(source, R.id.tcv_tag_color, "field 'mTcvTagColor'"), R.id.tcv_tag_color, "field 'mTcvTagColor'");
    target.mTvTagName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'"), R.id.tv_tag_name, "field 'mTvTagName'");
    target.mIvTagSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tag_selected, "field 'mIvTagSelected'"), R.id.iv_tag_selected, "field 'mIvTagSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomTagFilterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable step that unbind calls once per binding, between the null check and clearing the
     * target.
     */
    protected void unbind(T target) {
      target.mTcvTagColor = null;
      target.mTvTagName = null;
      target.mIvTagSelected = null;
    }
  }
}
