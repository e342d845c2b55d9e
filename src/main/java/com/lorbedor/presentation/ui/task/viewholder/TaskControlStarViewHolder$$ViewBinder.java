/*
 * Connects the ten view fields of TaskControlStarViewHolder to a bound layout by id, and clears
 * them again. bind finds each required view, casts it to its field's type and assigns it. It then
 * returns an InnerUnbinder that keeps the target until unbind nulls all ten fields. The field and
 * id pairs here must stay in step with the BindView annotations on the holder.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.CustomControlProgressBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class TaskControlStarViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskControlStarViewHolder> implements ViewBinder<T> {
  @Override
  @NonNull
  public Unbinder bind(@NonNull final Finder finder, @NonNull final T target, @Nullable Object source
) {
    // Each findRequiredView and castView call throws if the id is missing from the layout or the
    // view is not of the field's type, so bind either sets every field or fails.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'");
    target.mStarBar = finder.castView(view, R.id.starBar, "field 'mStarBar'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    // The id recycler_view is bound to a CustomControlProgressBar field, so the layout's view
    // under that id must be of that type for the cast to pass.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_names_value, "field 'mTvNamesValue'");
    target.mTvNamesValue = finder.castView(view, R.id.tv_names_value, "field 'mTvNamesValue'");
    view = finder.findRequiredView(source, R.id.ll_new_star_bar, "field 'mLlNewStarBar'");
    target.mLlNewStarBar = finder.castView(view, R.id.ll_new_star_bar, "field 'mLlNewStarBar'");
    return unbinder;
  }

  /** Creates a unbinder for the view bindings of com.lorbedor.presentation.ui.task.viewholder.TaskControlStarViewHolder. */
  @UiThread
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlStarViewHolder> implements Unbinder {
    private T target;

    @UiThread
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind: the first call sets target to null, so a repeat call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    @UiThread
    protected void unbind(T target) {
      // Each field that bind assigned is set back to null here, so the holder no longer keeps the
      // views. A field added to bind needs a matching line here.
      target.mTvControlName = null;
      target.mStarBar = null;
      target.mIvDesc = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mCustomLayout = null;
      target.mLlControlName = null;
      target.mRecyclerView = null;
      target.mTvNamesValue = null;
      target.mLlNewStarBar = null;
    }
  }
}
