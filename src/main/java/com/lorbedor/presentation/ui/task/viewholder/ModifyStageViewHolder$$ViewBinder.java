/*
 * Looks up the stage name text and the selected-mark image by resource id in the source, casts
 * them onto the target, and returns an unbinder holding the target.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ModifyStageViewHolder$$ViewBinder<T extends ModifyStageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvStageName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stage_name, "field 'mTvStageName'"), R.id.tv_stage_name, "field 'mTvStageName'");
    target.mIvSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifyStageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target field doubles as the bound flag: unbind nulls it at the end, so a repeat call
      // reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears both views set in bind so the holder no longer references them.
     */
    protected void unbind(T target) {
      target.mTvStageName = null;
      target.mIvSelected = null;
    }
  }
}
