/*
 * Binds the view fields of a BaseModuleActivity to the views with matching ids in its layout, and
 * clears those fields again on request. bind looks up each id under the given source through the
 * Finder, casts the view to the field's type and stores it on the target. It then returns an
 * InnerUnbinder that holds the target until unbind nulls the same nineteen fields. mAppBar,
 * mContent and mVsContent are neither bound nor cleared here; BaseModuleActivity.onLayoutInflated
 * assigns them with findViewById.
 */
package com.lorbedor.presentation.ui.base;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

@SuppressWarnings({ "unchecked", "TryFinallyCanBeTryWithResources" })
public class BaseModuleActivity$$ViewBinder<T extends BaseModuleActivity>
    implements ViewBinder<T> {

  // Each view is required, so bind either fills every field or stops at the first lookup that
  // fails. The unbinder is created before the lookups but only reaches the caller when all of them
  // succeed.
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is only used by the finder to name the field when the view is
    // missing or has the wrong type. It has no effect on a successful lookup.
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView =
        finder.castView(view, R.id.search_view, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout =
        finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mDrawerContainer'");
    target.mDrawerContainer =
        finder.castView(view, R.id.fl_drawer_container, "field 'mDrawerContainer'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mMyToolbar'");
    target.mMyToolbar =
        finder.castView(view, R.id.toolbar, "field 'mMyToolbar'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle'");
    target.mTvSubtitle =
        finder.castView(view, R.id.tv_subtitle, "field 'mTvSubtitle'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
    target.mToolbarLayout =
        finder.castView(view, R.id.toolbar_layout, "field 'mToolbarLayout'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout =
        finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.iv_header_image, "field 'mHeaderImage'");
    target.mHeaderImage =
        finder.castView(view, R.id.iv_header_image, "field 'mHeaderImage'");
    view = finder.findRequiredView(source, R.id.tv_header_guide_title, "field 'mTvHeaderGuideTitle'");
    target.mTvHeaderGuideTitle =
        finder.castView(view, R.id.tv_header_guide_title, "field 'mTvHeaderGuideTitle'");
    view = finder.findRequiredView(source, R.id.tv_content_guide_title, "field 'mTvContentGuideTitle'");
    target.mTvContentGuideTitle =
        finder.castView(view, R.id.tv_content_guide_title, "field 'mTvContentGuideTitle'");
    view = finder.findRequiredView(source, R.id.tv_content_guide_subtitle, "field 'mTvContentGuideSubtitle'");
    target.mTvContentGuideSubtitle =
        finder.castView(view, R.id.tv_content_guide_subtitle, "field 'mTvContentGuideSubtitle'");
    view = finder.findRequiredView(source, R.id.btn_content_guide_create, "field 'mBtnContentGuideCreate'");
    target.mBtnContentGuideCreate =
        finder.castView(view, R.id.btn_content_guide_create, "field 'mBtnContentGuideCreate'");
    view = finder.findRequiredView(source, R.id.tv_talk_later, "field 'mTvTalkLater'");
    target.mTvTalkLater =
        finder.castView(view, R.id.tv_talk_later, "field 'mTvTalkLater'");
    view = finder.findRequiredView(source, R.id.tv_has_net_to_join, "field 'mTvHasNetToJoin'");
    target.mTvHasNetToJoin =
        finder.castView(view, R.id.tv_has_net_to_join, "field 'mTvHasNetToJoin'");
    view = finder.findRequiredView(source, R.id.ll_content_guide, "field 'mLlContentGuide'");
    target.mLlContentGuide =
        finder.castView(view, R.id.ll_content_guide, "field 'mLlContentGuide'");
    view = finder.findRequiredView(source, R.id.fab_menu, "field 'mFabMenu'");
    target.mFabMenu =
        finder.castView(view, R.id.fab_menu, "field 'mFabMenu'");
    // mCover and mShadow are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mCover'");
    target.mCover =
        view;
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mShadow'");
    target.mShadow =
        view;
    // The coordinator container is bound last, after the drawer, toolbar, header, guide and FAB
    // views. This order has no dependency between lookups, because each one reads only the source.
    view = finder.findRequiredView(source, R.id.cl_container, "field 'mClContainer'");
    target.mClContainer =
        finder.castView(view, R.id.cl_container, "field 'mClContainer'");
    return unbinder;
  }

  // Protected so a binder for a subclass can return its own InnerUnbinder that also clears the
  // subclass's extra fields.
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  // Holds the bound activity until unbind runs. The target is set to null afterwards, so the
  // activity is no longer reachable from the unbinder.
  public static class InnerUnbinder<T extends BaseModuleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed by a subclass. Subclasses extend the
     * protected unbind(T) instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds the target already nulled and throws, so bindings can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the nineteen fields in the order bind assigned them. After this, any use of these
     * views in the activity meets a NullPointerException.
     */
    protected void unbind(T target) {
      target.mSearchView = null;
      target.mDrawerLayout = null;
      target.mDrawerContainer = null;
      target.mMyToolbar = null;
      target.mTvSubtitle = null;
      target.mToolbarLayout = null;
      target.mTabLayout = null;
      target.mHeaderImage = null;
      target.mTvHeaderGuideTitle = null;
      target.mTvContentGuideTitle = null;
      target.mTvContentGuideSubtitle = null;
      target.mBtnContentGuideCreate = null;
      target.mTvTalkLater = null;
      target.mTvHasNetToJoin = null;
      target.mLlContentGuide = null;
      target.mFabMenu = null;
      target.mCover = null;
      target.mShadow = null;
      target.mClContainer = null;
    }
  }
}
