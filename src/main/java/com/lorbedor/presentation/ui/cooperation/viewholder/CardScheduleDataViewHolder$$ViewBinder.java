/*
 * Binds and releases the three view fields of CardScheduleDataViewHolder. bind finds each required
 * view by id under source, casts where needed and stores it on the target. The returned Unbinder
 * nulls the same fields, and it works once.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CardScheduleDataViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CardScheduleDataViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> binding = createUnbinder(target);
    // The tag color strip is a plain View, so it needs no cast.
    target.mVTagColor = (View) finder.findRequiredView(source, R.id.v_tag_color, "field 'mVTagColor'");
    target.mTvScheduleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_schedule_name, "field 'mTvScheduleName'"), R.id.tv_schedule_name, "field 'mTvScheduleName'");
    target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    return binding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CardScheduleDataViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again after a successful call throws, because target is cleared below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each of the three fields assigned in bind.
     */
    protected void unbind(T target) {
      target.mVTagColor = null;
      target.mTvScheduleName = null;
      target.mTvTime = null;
    }
  }
}
