/*
 * Connects a checklist row holder to its layout. bind looks up each required view by id in the
 * source, casts it to the field's widget type and stores it on the target, then returns an
 * unbinder that keeps the target. All fourteen fields set in bind are nulled in the unbinder's
 * unbind, in the same order. A new view field needs an entry in both places, or it is never set or
 * never cleared.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CheckDetailListViewHolder$$ViewBinder<T extends CheckDetailListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup. If a required view is missing, findRequiredView
    // throws and the fields before it stay set on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEtCheckListName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_check_list_name, "field 'mEtCheckListName'"), R.id.et_check_list_name, "field 'mEtCheckListName'");
    target.mTvCheckListItemNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_check_list_item_num, "field 'mTvCheckListItemNum'"), R.id.tv_check_list_item_num, "field 'mTvCheckListItemNum'");
    target.mIvExpend = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_expend, "field 'mIvExpend'"), R.id.iv_expend, "field 'mIvExpend'");
    target.mIvMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
    target.mLlRightAction = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_right_action, "field 'mLlRightAction'"), R.id.ll_right_action, "field 'mLlRightAction'");
    target.mRlExpend = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_expend, "field 'mRlExpend'"), R.id.rl_expend, "field 'mRlExpend'");
    target.mTvProgress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'"), R.id.tv_progress, "field 'mTvProgress'");
    target.mPbCheckList = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_check_list, "field 'mPbCheckList'"), R.id.pb_check_list, "field 'mPbCheckList'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mEtNewCheckItem = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_new_check_item, "field 'mEtNewCheckItem'"), R.id.et_new_check_item, "field 'mEtNewCheckItem'");
    target.mLlNewCheckItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_new_check_item, "field 'mLlNewCheckItem'"), R.id.ll_new_check_item, "field 'mLlNewCheckItem'");
    target.mLlContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'"), R.id.ll_content, "field 'mLlContent'");
    // mTabShadow is typed as a plain View, so the cast step is skipped and the found view is
    // stored directly.
    target.mTabShadow = (View) finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    target.mLlCheckDetailRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_check_detail_root, "field 'mLlCheckDetailRoot'"), R.id.ll_check_detail_root, "field 'mLlCheckDetailRoot'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CheckDetailListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so repeat calls throw instead of touching a cleared
      // holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and stops the unbinder from keeping
      // the holder reachable.
      target = null;
    }

    /**
     * Clears each field that bind set; a subclass can override this to clear more.
     */
    protected void unbind(T target) {
      target.mEtCheckListName = null;
      target.mTvCheckListItemNum = null;
      target.mIvExpend = null;
      target.mIvMore = null;
      target.mLlRightAction = null;
      target.mRlExpend = null;
      target.mTvProgress = null;
      target.mPbCheckList = null;
      target.mRecyclerView = null;
      target.mEtNewCheckItem = null;
      target.mLlNewCheckItem = null;
      target.mLlContent = null;
      target.mTabShadow = null;
      target.mLlCheckDetailRoot = null;
    }
  }
}
