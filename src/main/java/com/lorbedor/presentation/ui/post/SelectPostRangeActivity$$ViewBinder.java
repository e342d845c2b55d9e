/*
 * Binds the activity's four view fields to their layout ids and returns an unbinder that sets them
 * back to null.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectPostRangeActivity$$ViewBinder<T extends SelectPostRangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field name in its message if the id is absent from
    // the layout.
    target.mRvSendRange = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_send_range, "field 'mRvSendRange'"), R.id.rv_send_range, "field 'mRvSendRange'");
    target.mTvSelectedTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_selected_title, "field 'mTvSelectedTitle'"), R.id.tv_selected_title, "field 'mTvSelectedTitle'");
    target.mTvSelectedCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_selected_count, "field 'mTvSelectedCount'"), R.id.tv_selected_count, "field 'mTvSelectedCount'");
    target.mLlBottomSelected = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_selected, "field 'mLlBottomSelected'"), R.id.ll_bottom_selected, "field 'mLlBottomSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectPostRangeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: the target is cleared afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can override it and clear more fields; unbind() passes it the
     * still-set target.
     */
    protected void unbind(T target) {
      target.mRvSendRange = null;
      target.mTvSelectedTitle = null;
      target.mTvSelectedCount = null;
      target.mLlBottomSelected = null;
    }
  }
}
