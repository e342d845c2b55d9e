/*
 * Connects the five views of a WorkSheetApiBtnViewHolder to their ids in the inflated row and
 * returns an unbinder that nulls them again. The five are the finished icon, button text, status
 * text row, progress bar and button container. Each lookup fails, naming the field, if the id is
 * missing or the view has another type.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetApiBtnViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.WorkSheetApiBtnViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder holds the target from the start, but it reaches the caller only if all five
    // lookups succeed.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mIvLoadingFinished = finder.castView(finder.findRequiredView(source, R.id.iv_loading_finished, "field 'mIvLoadingFinished'"), R.id.iv_loading_finished, "field 'mIvLoadingFinished'");
    target.mTvBtn = finder.castView(finder.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn'"), R.id.tv_btn, "field 'mTvBtn'");
    target.mLlStatusText = finder.castView(finder.findRequiredView(source, R.id.ll_status_text, "field 'mLlStatusText'"), R.id.ll_status_text, "field 'mLlStatusText'");
    target.mPbLoading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'"), R.id.pb_loading, "field 'mPbLoading'");
    target.mRlBtn = finder.castView(finder.findRequiredView(source, R.id.rl_btn, "field 'mRlBtn'"), R.id.rl_btn, "field 'mRlBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.WorkSheetApiBtnViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses that override this can call it to clear these five fields.
     */
    protected void unbind(T target) {
      target.mIvLoadingFinished = null;
      target.mTvBtn = null;
      target.mLlStatusText = null;
      target.mPbLoading = null;
      target.mRlBtn = null;
    }
  }
}
