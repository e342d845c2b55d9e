/*
 * Fills the image, videoDuration and moreCount fields of a NineGridLayout.ViewHolder with the
 * views whose ids are image, tv_duration and tv_count under source. It returns an InnerUnbinder
 * that clears them. findRequiredView fails with the quoted field description when an id is
 * missing, and castView converts the found view to the field's type.
 */
package com.lorbedor.app.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class NineGridLayout$ViewHolder$$ViewBinder<T extends NineGridLayout.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder< T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'videoDuration'");
    target.videoDuration = finder.castView(view, R.id.tv_duration, "field 'videoDuration'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'moreCount'");
    target.moreCount = finder.castView(view, R.id.tv_count, "field 'moreCount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind; unbind works once, after which target is null and a
   * second call throws.
   */
  protected static class InnerUnbinder<T extends NineGridLayout.ViewHolder> implements Unbinder {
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
     * Nulls exactly the three fields bind set, dropping the references to the views.
     */
    protected void unbind(T target) {
      target.image = null;
      target.videoDuration = null;
      target.moreCount = null;
    }
  }
}
