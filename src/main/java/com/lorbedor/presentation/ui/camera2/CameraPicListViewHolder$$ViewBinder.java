/*
 * Binds the four views of a picture-list row onto a CameraPicListViewHolder and later clears them.
 * bind finds each required view by id in the source, casts it and stores it in the matching holder
 * field. It returns an unbinder that was created before the lookups. That unbinder's unbind nulls
 * the same four fields and refuses to run a second time.
 */
package com.lorbedor.presentation.ui.camera2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CameraPicListViewHolder$$ViewBinder<T extends CameraPicListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'");
    target.mLlDelete = finder.castView(view, R.id.ll_delete, "field 'mLlDelete'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'");
    target.mIvVideo = finder.castView(view, R.id.iv_video, "field 'mIvVideo'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
    target.mRlVideo = finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CameraPicListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here instead of silently
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvImage = null;
      target.mLlDelete = null;
      target.mIvVideo = null;
      target.mRlVideo = null;
    }
  }
}
