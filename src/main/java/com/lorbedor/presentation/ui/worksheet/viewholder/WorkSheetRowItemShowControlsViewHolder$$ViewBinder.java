/*
 * Assigns the seven views a WorkSheetRowItemShowControlsViewHolder uses from source by id. They
 * are the name, value and container of the top-bottom layout, the name, record view and container
 * of the one-line layout, and the root. The returned InnerUnbinder sets all seven fields back to
 * null once, and a second call throws. createUnbinder is where a subclass can supply a different
 * unbinder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;

public class WorkSheetRowItemShowControlsViewHolder$$ViewBinder<T extends WorkSheetRowItemShowControlsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so the layout must hold the views of both layouts even though only
    // one layout is shown at a time.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    // tv_value is cast to RecordListItemView, the field's type, so a view of another type fails
    // the cast.
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.ll_top_bottom, "field 'mLlTopBottom'");
    target.mLlTopBottom = finder.castView(view, R.id.ll_top_bottom, "field 'mLlTopBottom'");
    view = finder.findRequiredView(source, R.id.tv_control_name_one_one, "field 'mTvControlNameOneOne'");
    target.mTvControlNameOneOne = finder.castView(view, R.id.tv_control_name_one_one, "field 'mTvControlNameOneOne'");
    view = finder.findRequiredView(source, R.id.record_view, "field 'mRecordView'");
    target.mRecordView = finder.castView(view, R.id.record_view, "field 'mRecordView'");
    view = finder.findRequiredView(source, R.id.rl_one_line_one, "field 'mRlOneLineOne'");
    target.mRlOneLineOne = finder.castView(view, R.id.rl_one_line_one, "field 'mRlOneLineOne'");
    view = finder.findRequiredView(source, R.id.rl_root_view, "field 'mRlRootView'");
    target.mRlRootView = finder.castView(view, R.id.rl_root_view, "field 'mRlRootView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRowItemShowControlsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping target marks this unbinder as spent; the null check above relies on it.
      target = null;
    }

    /**
     * Clears the fields in the same order that bind assigned them.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvValue = null;
      target.mLlTopBottom = null;
      target.mTvControlNameOneOne = null;
      target.mRecordView = null;
      target.mRlOneLineOne = null;
      target.mRlRootView = null;
    }
  }
}
