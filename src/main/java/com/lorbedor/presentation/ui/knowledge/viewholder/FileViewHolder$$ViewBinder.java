/*
 * Binds the three FileViewHolder views by id and returns an Unbinder that later clears them. bind
 * looks up each required view in source, casts it and stores it on the target. The returned
 * InnerUnbinder holds the target until unbind nulls the fields, and a second unbind call throws.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FileViewHolder$$ViewBinder<T extends FileViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description if tv_name is absent, and castView
    // checks the view's type before assignment.
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field \'title\'"), R.id.tv_name, "field \'title\'");
    target.action = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_btn, "field \'action\'"), R.id.img_btn, "field \'action\'");
    target.icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_icon, "field \'icon\'"), R.id.img_icon, "field \'icon\'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FileViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Prevents unbinding twice, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.action = null;
      target.icon = null;
    }
  }
}
