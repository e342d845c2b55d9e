/*
 * Looks up each view the activity declares with @BindView by its id in the source and assigns it
 * to the matching field. A missing view or a view of the wrong type fails with a message that
 * names the field. The returned unbinder nulls the same fields exactly once, so the activity no
 * longer holds its views.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

public class NewWorkFlowToDoPagerActivity$$ViewBinder<T extends NewWorkFlowToDoPagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps the target so the same fields can be cleared later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from the source, and castView fails when the
    // view is not a ViewPager. The string names the field in either error.
    target.mViewPager = (ViewPager) finder.castView(finder.<View>findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mIvToDo = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_to_do, "field 'mIvToDo'"), R.id.iv_to_do, "field 'mIvToDo'");
    target.mTvTodo = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_todo, "field 'mTvTodo'"), R.id.tv_todo, "field 'mTvTodo'");
    target.mLlTodo = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.ll_todo, "field 'mLlTodo'"), R.id.ll_todo, "field 'mLlTodo'");
    target.mIvFinished = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_finished, "field 'mIvFinished'"), R.id.iv_finished, "field 'mIvFinished'");
    target.mTvFinished = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_finished, "field 'mTvFinished'"), R.id.tv_finished, "field 'mTvFinished'");
    target.mLlFinished = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.ll_finished, "field 'mLlFinished'"), R.id.ll_finished, "field 'mLlFinished'");
    target.mFlFilter = (FrameLayout) finder.castView(finder.<View>findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'"), R.id.fl_filter, "field 'mFlFilter'");
    target.mDrawer = (RightDisableDrawerLayout) finder.castView(finder.<View>findRequiredView(source, R.id.drawer, "field 'mDrawer'"), R.id.drawer, "field 'mDrawer'");
    target.mMyToolbar = (Toolbar) finder.castView(finder.<View>findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'"), R.id.my_toolbar, "field 'mMyToolbar'");
    // The field is typed as a plain View, so no castView check is needed.
    target.mShadowView = (View) finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    target.mRlToolbar = (RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'"), R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mIvSearch = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
    target.mLlSearch = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.ll_search, "field 'mLlSearch'"), R.id.ll_search, "field 'mLlSearch'");
    target.mEtSearch = (EditText) finder.castView(finder.<View>findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    target.mIvCloseSearch = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_close_search, "field 'mIvCloseSearch'"), R.id.iv_close_search, "field 'mIvCloseSearch'");
    target.mIvMyCreated = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_my_created, "field 'mIvMyCreated'"), R.id.iv_my_created, "field 'mIvMyCreated'");
    target.mTvMyCreated = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_my_created, "field 'mTvMyCreated'"), R.id.tv_my_created, "field 'mTvMyCreated'");
    target.mLlMyCreated = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.ll_my_created, "field 'mLlMyCreated'"), R.id.ll_my_created, "field 'mLlMyCreated'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewWorkFlowToDoPagerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned; non-view fields such as mWorkFlowUnreadCount are
     * left untouched.
     */
    protected void unbind(T target) {
      target.mViewPager = null;
      target.mIvToDo = null;
      target.mTvTodo = null;
      target.mLlTodo = null;
      target.mIvFinished = null;
      target.mTvFinished = null;
      target.mLlFinished = null;
      target.mFlFilter = null;
      target.mDrawer = null;
      target.mMyToolbar = null;
      target.mShadowView = null;
      target.mRlToolbar = null;
      target.mIvSearch = null;
      target.mLlSearch = null;
      target.mEtSearch = null;
      target.mIvCloseSearch = null;
      target.mIvMyCreated = null;
      target.mTvMyCreated = null;
      target.mLlMyCreated = null;
    }
  }
}
