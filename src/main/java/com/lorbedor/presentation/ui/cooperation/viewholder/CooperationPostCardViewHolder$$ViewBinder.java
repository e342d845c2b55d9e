/*
 * Binds the eleven view fields of CooperationPostCardViewHolder from its inflated layout and
 * returns an unbinder that clears those same fields again. For each field, bind looks up the id in
 * source, fails if the view is missing, and casts it to the field's type. InnerUnbinder keeps the
 * target until its unbind is called, and unbind works only once.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class CooperationPostCardViewHolder$$ViewBinder<T extends CooperationPostCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder only keeps a reference to target, so it can be created before the fields are
    // set; it is returned after all eleven are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // In ButterKnife, findRequiredView throws with the quoted field description when the id is not
    // in the layout. castView throws when the view is not of the field's type, so a layout change
    // surfaces here at bind time rather than later.
    target.mIvAdd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'");
    target.mIvMoreAction = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'"), R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvReload = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'"), R.id.tv_reload, "field 'mTvReload'");
    target.mLlLoadError = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_load_error, "field 'mLlLoadError'"), R.id.ll_load_error, "field 'mLlLoadError'");
    target.mTvLoading = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'"), R.id.tv_loading, "field 'mTvLoading'");
    target.mTvTopNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_num, "field 'mTvTopNum'"), R.id.tv_top_num, "field 'mTvTopNum'");
    target.mTvMorePosts = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_more_posts, "field 'mTvMorePosts'"), R.id.tv_more_posts, "field 'mTvMorePosts'");
    target.mRlBottomPost = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom_post, "field 'mRlBottomPost'"), R.id.rl_bottom_post, "field 'mRlBottomPost'");
    target.mLlPostDataContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_post_data_container, "field 'mLlPostDataContainer'"), R.id.ll_post_data_container, "field 'mLlPostDataContainer'");
    target.mLlRootContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root_container, "field 'mLlRootContainer'"), R.id.ll_root_container, "field 'mLlRootContainer'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CooperationPostCardViewHolder> implements Unbinder {
    /**
     * This becomes null after the first unbind, and that null is what marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of nulling an already released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the fields assigned in bind, in the same order, so a field added to bind
     * needs a matching line here.
     */
    protected void unbind(T target) {
      target.mIvAdd = null;
      target.mIvMoreAction = null;
      target.mRecyclerView = null;
      target.mTvReload = null;
      target.mLlLoadError = null;
      target.mTvLoading = null;
      target.mTvTopNum = null;
      target.mTvMorePosts = null;
      target.mRlBottomPost = null;
      target.mLlPostDataContainer = null;
      target.mLlRootContainer = null;
    }
  }
}
