/*
 * Binds the tag-tips text view of an add-tag row holder to its layout view and clears that
 * reference again on unbind. bind looks up the required view in the source, casts it and returns
 * an unbinder holding the target. Unbinding nulls the field and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddTaskTagViewHolder$$ViewBinder<T extends AddTaskTagViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvAddTagTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_tag_tips, "field 'mTvAddTagTips'"), R.id.tv_add_tag_tips, "field 'mTvAddTagTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddTaskTagViewHolder> implements Unbinder {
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

    protected void unbind(T target) {
      target.mTvAddTagTips = null;
    }
  }
}
