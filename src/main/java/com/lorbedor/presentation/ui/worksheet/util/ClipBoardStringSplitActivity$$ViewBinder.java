/*
 * Connects ClipBoardStringSplitActivity's view fields to the inflated layout and clears them
 * again. bind looks up each id in source, casts the view to the field's type and assigns it on
 * target. It returns an InnerUnbinder that holds target until unbind sets the four fields back to
 * null.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ClipBoardStringSplitActivity$$ViewBinder<T extends ClipBoardStringSplitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception naming the field when the id is absent, so layout
    // ids and bound fields must stay in step.
    target.mTvClipBoardEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_clip_board_null, "field 'mTvClipBoardEmpty'"), R.id.tv_clip_board_null, "field 'mTvClipBoardEmpty'");
    target.mTvClipBoardContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_clip_board_content, "field 'mTvClipBoardContent'"), R.id.tv_clip_board_content, "field 'mTvClipBoardContent'");
    // No cast is needed here because the field is declared as a plain View.
    target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClipBoardStringSplitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException because target is nulled after the first.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvClipBoardEmpty = null;
      target.mTvClipBoardContent = null;
      target.mVDivider = null;
      target.mRecyclerView = null;
    }
  }
}
