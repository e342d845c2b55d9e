/*
 * ButterKnife binder that assigns the activity's four bound views from the layout by id and
 * returns an unbinder that clears them. findRequiredView fails when an id is missing, so the
 * layout must hold all four.
 */
package com.lorbedor.presentation.ui.reactnative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorbedor.R;

public class AttachmentUploadActivity$$ViewBinder<T extends AttachmentUploadActivity> implements ViewBinder<T> {
  /**
   * Each field is found by id and cast to its declared type. The description string names the
   * field in the error raised when a view is absent.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mIvAddAttachment = finder.castView((View) finder.findRequiredView(source, R.id.iv_add_attachment, "field 'mIvAddAttachment'"), R.id.iv_add_attachment, "field 'mIvAddAttachment'");
    target.mLlAddAttachment = finder.castView((View) finder.findRequiredView(source, R.id.ll_add_attachment, "field 'mLlAddAttachment'"), R.id.ll_add_attachment, "field 'mLlAddAttachment'");
    target.mFabAddFile = finder.castView((View) finder.findRequiredView(source, R.id.fab_add_file, "field 'mFabAddFile'"), R.id.fab_add_file, "field 'mFabAddFile'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttachmentUploadActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first one clears the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the four fields so the activity keeps no view references; subclasses may override it.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mIvAddAttachment = null;
      target.mLlAddAttachment = null;
      target.mFabAddFile = null;
    }
  }
}
