/*
 * Binds the filter fragment's view fields to the views in its layout and returns an unbinder that
 * clears them again. bind looks up each view by id through the Finder, casts it to the field's
 * type and assigns it. The InnerUnbinder it returns holds the fragment until unbind sets every
 * bound field back to null. bind must run before the fragment touches its views, and unbind may
 * run only once per bind.
 */
package com.lorbedor.presentation.ui.task;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectFilterFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a subclass can return an
    // InnerUnbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from source, so all eight fields are non-null
    // once bind returns. The quoted text names the field in that failure.
    target.mRgStatus = finder.castView(finder.<RadioGroup>findRequiredView(source, R.id.rg_status, "field 'mRgStatus'"), R.id.rg_status, "field 'mRgStatus'");
    target.mRgSort = finder.castView(finder.<RadioGroup>findRequiredView(source, R.id.rg_sort, "field 'mRgSort'"), R.id.rg_sort, "field 'mRgSort'");
    target.mLlTag = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_tag, "field 'mLlTag'"), R.id.ll_tag, "field 'mLlTag'");
    target.mTvSelectedTagTips = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'"), R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    target.mTvReset = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_reset, "field 'mTvReset'"), R.id.tv_reset, "field 'mTvReset'");
    target.mTvConfirm = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
    target.mRecyclerView = finder.castView(finder.<RecyclerView>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mLlCustomTag = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_custom_tag, "field 'mLlCustomTag'"), R.id.ll_custom_tag, "field 'mLlCustomTag'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectFilterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A cleared target marks a second unbind, which is rejected rather than run against a
      // fragment whose fields are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected and makes the next unbind hit the
      // check above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRgStatus = null;
      target.mRgSort = null;
      target.mLlTag = null;
      target.mTvSelectedTagTips = null;
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mRecyclerView = null;
      target.mLlCustomTag = null;
    }
  }
}
