/*
 * Looks up the six views of a ProjectBoardShowControlViewHolder by id and stores them in the
 * holder's fields: content text, grade title, star bar, seek bar, grade container and value text.
 * The unbinder returned by bind nulls all six fields on its first unbind call. It throws on any
 * later call because it has already dropped its target.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;

public class ProjectBoardShowControlViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectBoardShowControlViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.lorbedor.presentation.ui.task.viewholder.ProjectBoardShowControlViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws, naming the field, if the row layout lacks the id. castView then gives
    // the view to the field with the field's declared type, such as StarBar or CustomSeekBar.
    target.mTvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mTvGradeTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_grade_title, "field 'mTvGradeTitle'"), R.id.tv_grade_title, "field 'mTvGradeTitle'");
    target.mStarBar = finder.castView((View) finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'"), R.id.starBar, "field 'mStarBar'");
    target.mSeekBar = finder.castView((View) finder.findRequiredView(source, R.id.seek_bar, "field 'mSeekBar'"), R.id.seek_bar, "field 'mSeekBar'");
    target.mLlGradeControl = finder.castView((View) finder.findRequiredView(source, R.id.ll_grade_control, "field 'mLlGradeControl'"), R.id.ll_grade_control, "field 'mLlGradeControl'");
    target.mTvValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    return unbinder;
  }

  /**
   * The unbinder comes from this protected factory, so a subclass binder can return its own
   * unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectBoardShowControlViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null right after unbinding, so this check rejects a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the six fields that bind assigned, so the holder keeps no references to the
     * row's views.
     */
    protected void unbind(T target) {
      target.mTvContent = null;
      target.mTvGradeTitle = null;
      target.mStarBar = null;
      target.mSeekBar = null;
      target.mLlGradeControl = null;
      target.mTvValue = null;
    }
  }
}
