/*
 * Connects the fragment's ten view fields to views in its inflated layout and returns an object
 * that later disconnects them. bind looks up each view by resource id and casts it to the field's
 * declared type. createUnbinder supplies the returned InnerUnbinder, which holds the fragment
 * until unbind is called once.
 */
package com.lorbedor.presentation.ui.home.fragment;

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

public class MyHomeAppsV2Fragment$$ViewBinder<T extends MyHomeAppsV2Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder can
    // supply its own. If a required view is missing, findRequiredView throws and no unbinder is
    // returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: findRequiredView fails when the id is absent from the layout,
    // and castView converts the view to the field's type. The quoted string names the field in
    // either error.
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.iv_select_company, "field 'mIvSelectCompany'");
    target.mIvSelectCompany = finder.castView(view, R.id.iv_select_company, "field 'mIvSelectCompany'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
    target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
    view = finder.findRequiredView(source, R.id.ll_app_library, "field 'mLlAppLibrary'");
    target.mLlAppLibrary = finder.castView(view, R.id.ll_app_library, "field 'mLlAppLibrary'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.rl_top_company_library, "field 'mRlTopCompanyLibrary'");
    target.mRlTopCompanyLibrary = finder.castView(view, R.id.rl_top_company_library, "field 'mRlTopCompanyLibrary'");
    return unbinder;
  }

  /**
   * This method is protected so a subclass binder can return an InnerUnbinder subclass that clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyHomeAppsV2Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: the first call sets target to null, so a second call throws
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the fragment holds no references to the
     * views afterwards.
     */
    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mIvSelectCompany = null;
      target.mLlCompany = null;
      target.mLlAppLibrary = null;
      target.mIvSearch = null;
      target.mRlSearch = null;
      target.mLlSearch = null;
      target.mRecyclerView = null;
      target.mSwipeRefresh = null;
      target.mRlTopCompanyLibrary = null;
    }
  }
}
