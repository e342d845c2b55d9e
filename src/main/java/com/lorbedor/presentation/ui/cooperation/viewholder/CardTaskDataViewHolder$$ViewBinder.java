/*
 * Fills the view fields of a CardTaskDataViewHolder from a task card layout and returns an object
 * that empties them again. bind looks up each id under source, casts the view to the field's
 * declared type and assigns it. createUnbinder is the hook through which a subclass can supply its
 * own InnerUnbinder. The returned unbinder works only once: it nulls the five fields and drops its
 * target, so a second call throws.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagLabel;

public class CardTaskDataViewHolder$$ViewBinder<T extends CardTaskDataViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView treats the id as mandatory, and the quoted text names the field in the
    // error raised when that lookup fails.
    view = finder.findRequiredView(source, R.id.cb_finished, "field 'mCbFinished'");
    target.mCbFinished = finder.castView(view, R.id.cb_finished, "field 'mCbFinished'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    target.mTlTaskColorTag = finder.castView(view, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    view = finder.findRequiredView(source, R.id.view_task_finsished_click, "field 'mViewTaskFinsishedClick'");
    // This field is declared as a plain View, so the found view is assigned without a cast.
    target.mViewTaskFinsishedClick = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CardTaskDataViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated release fails loudly instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCbFinished = null;
      target.mTvName = null;
      target.mTvTips = null;
      target.mTlTaskColorTag = null;
      target.mViewTaskFinsishedClick = null;
    }
  }
}
