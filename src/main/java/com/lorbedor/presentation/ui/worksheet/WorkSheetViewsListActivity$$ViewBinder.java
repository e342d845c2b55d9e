/*
 * Finds each view the activity needs by id in the inflated layout, casts it to the field's type
 * and stores it on the activity. The returned unbinder sets those fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetViewsListActivity$$ViewBinder<T extends WorkSheetViewsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the target, so the same target can later be cleared.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup uses findRequiredView, so a missing id fails at bind time with the field name in
    // the message, not later as a null field.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_add_view, "field 'mTvAddView'");
    target.mTvAddView = (DrawableBoundsTextView) finder.castView(view, R.id.tv_add_view, "field 'mTvAddView'");
    view = finder.findRequiredView(source, R.id.rl_worksheet_setting, "field 'mRlWorksheetSetting'");
    target.mRlWorksheetSetting = (RelativeLayout) finder.castView(view, R.id.rl_worksheet_setting, "field 'mRlWorksheetSetting'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'mRlComment'");
    target.mRlComment = (RelativeLayout) finder.castView(view, R.id.rl_comment, "field 'mRlComment'");
    view = finder.findRequiredView(source, R.id.rl_recycle_bin, "field 'mRlRecycleBin'");
    target.mRlRecycleBin = (RelativeLayout) finder.castView(view, R.id.rl_recycle_bin, "field 'mRlRecycleBin'");
    view = finder.findRequiredView(source, R.id.ll_more_container, "field 'mLlMoreContainer'");
    target.mLlMoreContainer = (LinearLayout) finder.castView(view, R.id.ll_more_container, "field 'mLlMoreContainer'");
    view = finder.findRequiredView(source, R.id.line_recyclerview, "field 'mLineRecyclerview'");
    // This field is a plain View, so it is stored without a cast.
    target.mLineRecyclerview = view;
    view = finder.findRequiredView(source, R.id.tv_commecnt, "field 'mTvCommecnt'");
    target.mTvCommecnt = (TextView) finder.castView(view, R.id.tv_commecnt, "field 'mTvCommecnt'");
    view = finder.findRequiredView(source, R.id.tv_config_tips, "field 'mTvConfigTips'");
    target.mTvConfigTips = (TextView) finder.castView(view, R.id.tv_config_tips, "field 'mTvConfigTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetViewsListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set, so the activity keeps no references to its views.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvAddView = null;
      target.mRlWorksheetSetting = null;
      target.mRlComment = null;
      target.mRlRecycleBin = null;
      target.mLlMoreContainer = null;
      target.mLineRecyclerview = null;
      target.mTvCommecnt = null;
      target.mTvConfigTips = null;
    }
  }
}
