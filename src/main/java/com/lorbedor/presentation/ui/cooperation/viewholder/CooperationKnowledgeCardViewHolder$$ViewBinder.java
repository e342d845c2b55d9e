/*
 * Connects the CooperationKnowledgeCardViewHolder fields to the views of the knowledge card layout
 * and returns an object that releases them. bind resolves each of the ten ids under source with
 * findRequiredView, casts the result to the field's declared type and assigns it, so the loading,
 * error, empty, list and footer views are all set before the holder uses them. createUnbinder lets
 * a subclass substitute its own InnerUnbinder. The unbinder can run only once: it nulls all ten
 * fields, then drops its target, and any later call throws an IllegalStateException.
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

public class CooperationKnowledgeCardViewHolder$$ViewBinder<T extends CooperationKnowledgeCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the same target whose fields the lookups below fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mIvMoreAction = finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
    // The nested list is looked up like any other view here; its layout manager and adapter are
    // set later by the holder's bind.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.tv_reload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.ll_load_error, "field 'mLlLoadError'");
    target.mLlLoadError = finder.castView(view, R.id.ll_load_error, "field 'mLlLoadError'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'");
    target.mTvLoading = finder.castView(view, R.id.tv_loading, "field 'mTvLoading'");
    view = finder.findRequiredView(source, R.id.tv_more_knowledges, "field 'mTvMoreKnowledges'");
    target.mTvMoreKnowledges = finder.castView(view, R.id.tv_more_knowledges, "field 'mTvMoreKnowledges'");
    view = finder.findRequiredView(source, R.id.rl_bottom_knowledge, "field 'mRlBottomKnowledge'");
    target.mRlBottomKnowledge = finder.castView(view, R.id.rl_bottom_knowledge, "field 'mRlBottomKnowledge'");
    view = finder.findRequiredView(source, R.id.ll_knowlege_data_container, "field 'mLlKnowlegeDataContainer'");
    target.mLlKnowlegeDataContainer = finder.castView(view, R.id.ll_knowlege_data_container, "field 'mLlKnowlegeDataContainer'");
    view = finder.findRequiredView(source, R.id.ll_root_container, "field 'mLlRootContainer'");
    target.mLlRootContainer = finder.castView(view, R.id.ll_root_container, "field 'mLlRootContainer'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CooperationKnowledgeCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throwing on a null target makes a repeated release visible instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields drops the holder's references to the card's views.
     */
    protected void unbind(T target) {
      target.mIvMoreAction = null;
      target.mRecyclerView = null;
      target.mTvReload = null;
      target.mLlLoadError = null;
      target.mTvLoading = null;
      target.mTvMoreKnowledges = null;
      target.mRlBottomKnowledge = null;
      target.mLlKnowlegeDataContainer = null;
      target.mLlRootContainer = null;
      target.mLlEmpty = null;
    }
  }
}
