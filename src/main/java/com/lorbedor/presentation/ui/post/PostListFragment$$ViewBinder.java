/*
 * Connects the post list fragment's view fields to its layout. bind looks up each required view ID
 * in source, casts the view to the field's type, stores it on the target, and then returns an
 * unbinder that holds that target. Calling unbind on that unbinder nulls every field bind set and
 * drops the target, and a second call throws.
 */
package com.lorbedor.presentation.ui.post;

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
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class PostListFragment$$ViewBinder<T extends PostListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups; it only stores the target, so creating it first
    // touches no views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the ID is absent from source, and the quoted field name is what
    // that failure reports; castView then converts the found View to the field's declared type.
    target.mRlPostList = finder.castView(finder.findRequiredView(source, R.id.rl_post_list, "field 'mRlPostList'"), R.id.rl_post_list, "field 'mRlPostList'");
    target.mRvPostList = finder.castView(finder.findRequiredView(source, R.id.rv_post_list, "field 'mRvPostList'"), R.id.rv_post_list, "field 'mRvPostList'");
    // These three empty-state views are stored as plain View, so no cast step is needed.
    target.mEmptyPostInFilter = finder.findRequiredView(source, R.id.view_no_post_in_filter, "field 'mEmptyPostInFilter'");
    target.mEmptyPost = finder.findRequiredView(source, R.id.view_empty_post, "field 'mEmptyPost'");
    target.mEmptyError = finder.findRequiredView(source, R.id.view_empty_error, "field 'mEmptyError'");
    target.mTvFilter = finder.castView(finder.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter'"), R.id.tv_filter, "field 'mTvFilter'");
    target.mIvFilterIcon = finder.castView(finder.findRequiredView(source, R.id.iv_filter_icon, "field 'mIvFilterIcon'"), R.id.iv_filter_icon, "field 'mIvFilterIcon'");
    target.mLlFilter = finder.castView(finder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter'"), R.id.ll_filter, "field 'mLlFilter'");
    target.mTvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
    target.mRlFilterIcon = finder.castView(finder.findRequiredView(source, R.id.rl_filter_icon, "field 'mRlFilterIcon'"), R.id.rl_filter_icon, "field 'mRlFilterIcon'");
    target.mRbTop = finder.castView(finder.findRequiredView(source, R.id.rb_top, "field 'mRbTop'"), R.id.rb_top, "field 'mRbTop'");
    target.mRbCollect = finder.castView(finder.findRequiredView(source, R.id.rb_collect, "field 'mRbCollect'"), R.id.rb_collect, "field 'mRbCollect'");
    target.mRbPublishByMe = finder.castView(finder.findRequiredView(source, R.id.rb_publish_by_me, "field 'mRbPublishByMe'"), R.id.rb_publish_by_me, "field 'mRbPublishByMe'");
    // The ll_top_post_filter ID is bound to a field declared as RelativeLayout, so the view at
    // that ID must be one for the cast to succeed.
    target.mRlFilterContainer = finder.castView(finder.findRequiredView(source, R.id.ll_top_post_filter, "field 'mRlFilterContainer'"), R.id.ll_top_post_filter, "field 'mRlFilterContainer'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass whose unbind(T) also clears
   * their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PostListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the fragment reachable and marks
      // the bindings as cleared.
      target = null;
    }

    /**
     * Nulls the same fourteen fields that bind assigned, so the fragment keeps no view references
     * afterwards.
     */
    protected void unbind(T target) {
      target.mRlPostList = null;
      target.mRvPostList = null;
      target.mEmptyPostInFilter = null;
      target.mEmptyPost = null;
      target.mEmptyError = null;
      target.mTvFilter = null;
      target.mIvFilterIcon = null;
      target.mLlFilter = null;
      target.mTvCount = null;
      target.mRlFilterIcon = null;
      target.mRbTop = null;
      target.mRbCollect = null;
      target.mRbPublishByMe = null;
      target.mRlFilterContainer = null;
    }
  }
}
