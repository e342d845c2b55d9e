/*
 * Fills a SearchActivity's view fields from its layout and returns an object that clears them
 * again. bind walks a fixed list of resource ids, looks each one up in the given source through
 * the Finder, casts it to the field's declared type and stores it on the target. The two shadow
 * fields keep the raw View with no cast. The returned InnerUnbinder holds the same target; on
 * unbind it sets every one of those fields back to null and then drops its own reference, so it
 * can be used once. createUnbinder sits between the two steps so a subclass can supply its own
 * unbinder.
 */
package com.lorbedor.presentation.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all fields are
    // assigned. If a required view is missing, the lookup fails and no unbinder reaches the
    // caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines finds the view by id and then casts it. The quoted field name is the
    // description the Finder uses in its error when the id is absent or the view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_filter, "field 'mRvFilter'");
    target.mRvFilter = finder.castView(view, R.id.rv_filter, "field 'mRvFilter'");
    view = finder.findRequiredView(source, R.id.dl, "field 'mDl'");
    target.mDl = finder.castView(view, R.id.dl, "field 'mDl'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.iv_address_book, "field 'mIvAddressBook'");
    target.mIvAddressBook = finder.castView(view, R.id.iv_address_book, "field 'mIvAddressBook'");
    view = finder.findRequiredView(source, R.id.iv_post, "field 'mIvPost'");
    target.mIvPost = finder.castView(view, R.id.iv_post, "field 'mIvPost'");
    view = finder.findRequiredView(source, R.id.iv_task, "field 'mIvTask'");
    target.mIvTask = finder.castView(view, R.id.iv_task, "field 'mIvTask'");
    view = finder.findRequiredView(source, R.id.iv_knowledge, "field 'mIvKnowledge'");
    target.mIvKnowledge = finder.castView(view, R.id.iv_knowledge, "field 'mIvKnowledge'");
    view = finder.findRequiredView(source, R.id.ll_init, "field 'mLlInit'");
    target.mLlInit = finder.castView(view, R.id.ll_init, "field 'mLlInit'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'mLlData'");
    target.mLlData = finder.castView(view, R.id.ll_data, "field 'mLlData'");
    view = finder.findRequiredView(source, R.id.rl_task_star, "field 'mRlTaskStar'");
    target.mRlTaskStar = finder.castView(view, R.id.rl_task_star, "field 'mRlTaskStar'");
    view = finder.findRequiredView(source, R.id.rl_task_colleague, "field 'mRlTaskColleague'");
    target.mRlTaskColleague = finder.castView(view, R.id.rl_task_colleague, "field 'mRlTaskColleague'");
    view = finder.findRequiredView(source, R.id.ll_init_task, "field 'mLlInitTask'");
    target.mLlInitTask = finder.castView(view, R.id.ll_init_task, "field 'mLlInitTask'");
    view = finder.findRequiredView(source, R.id.ll_init_pic_and_file, "field 'mLlInitPicFile'");
    target.mLlInitPicFile = finder.castView(view, R.id.ll_init_pic_and_file, "field 'mLlInitPicFile'");
    view = finder.findRequiredView(source, R.id.iv_file, "field 'mIvFile'");
    target.mIvFile = finder.castView(view, R.id.iv_file, "field 'mIvFile'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.iv_chat_histroy, "field 'mIvChatHistroy'");
    target.mIvChatHistroy = finder.castView(view, R.id.iv_chat_histroy, "field 'mIvChatHistroy'");
    view = finder.findRequiredView(source, R.id.iv_app, "field 'mIvApp'");
    target.mIvApp = finder.castView(view, R.id.iv_app, "field 'mIvApp'");
    view = finder.findRequiredView(source, R.id.iv_task_star, "field 'mIvTaskStar'");
    target.mIvTaskStar = finder.castView(view, R.id.iv_task_star, "field 'mIvTaskStar'");
    view = finder.findRequiredView(source, R.id.iv_task_colleague, "field 'mIvTaskColleague'");
    target.mIvTaskColleague = finder.castView(view, R.id.iv_task_colleague, "field 'mIvTaskColleague'");
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    // The shadow fields are declared as plain View, so the found view is stored directly without
    // the cast step.
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    // Same as mShadowView: stored as a raw View with no cast.
    target.mTabShadow = view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mIvClearSearch = finder.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'");
    // The caller keeps this to release the views later; the target fields stay set until unbind is
    // called.
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can override it to return an InnerUnbinder subclass whose
   * unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the target reference from bind until unbind. A null target marks the unbinder as already
   * used.
   */
  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed; subclasses extend unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped after clearing, so this unbinder no longer keeps the activity reachable and any
      // later call hits the guard above.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, in the same order. A field added to bind needs
     * a matching line here, or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mRvFilter = null;
      target.mDl = null;
      target.mIvFilter = null;
      target.mIvAddressBook = null;
      target.mIvPost = null;
      target.mIvTask = null;
      target.mIvKnowledge = null;
      target.mLlInit = null;
      target.mLlNoData = null;
      target.mLlData = null;
      target.mRlTaskStar = null;
      target.mRlTaskColleague = null;
      target.mLlInitTask = null;
      target.mLlInitPicFile = null;
      target.mIvFile = null;
      target.mIvPic = null;
      target.mIvChatHistroy = null;
      target.mIvApp = null;
      target.mIvTaskStar = null;
      target.mIvTaskColleague = null;
      target.mShadowView = null;
      target.mTvTitle = null;
      target.mTvCompany = null;
      target.mTabShadow = null;
      target.mIvBack = null;
      target.mEtSearch = null;
      target.mIvClearSearch = null;
    }
  }
}
