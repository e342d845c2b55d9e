/*
 * Implements the ButterKnife ViewBinder for the add-relevance view holder. bind looks up three
 * required views by id in the source, assigns them to the holder's fields and returns an unbinder
 * that keeps the target. Calling unbind on that unbinder nulls the same three fields and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetStageViewAddRelevanceViewHolder$$ViewBinder<T extends WorkSheetStageViewAddRelevanceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mLlAddRelevance = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_add_relevance, "field 'mLlAddRelevance'"), R.id.ll_add_relevance, "field 'mLlAddRelevance'");
    target.mTvControlName = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvCardShowNumMax = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card_show_num_max, "field 'mTvCardShowNumMax'"), R.id.tv_card_show_num_max, "field 'mTvCardShowNumMax'");
    return unbinder;
  }

  /**
   * This is an overridable hook so a subclass can return its own InnerUnbinder. bind creates the
   * unbinder before it assigns any field.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetStageViewAddRelevanceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the bound flag: null means unbind has already run once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLlAddRelevance = null;
      target.mTvControlName = null;
      target.mTvCardShowNumMax = null;
    }
  }
}
