/*
 * ButterKnife binder that looks up the six views of CompanyNetworkActivity by id and assigns them
 * to its fields. It returns an unbinder that clears them again. Each view is required, so a layout
 * missing one of the ids fails during bind, and castView checks the found view against the field
 * type.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class CompanyNetworkActivity$$ViewBinder<T extends CompanyNetworkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRvCompany = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_company, "field 'mRvCompany'"), R.id.rv_company, "field 'mRvCompany'");
    target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'"), R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mVJoinCompany = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.v_join_company, "field 'mVJoinCompany'"), R.id.v_join_company, "field 'mVJoinCompany'");
    target.mVCreateCompany = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.v_create_company, "field 'mVCreateCompany'"), R.id.v_create_company, "field 'mVCreateCompany'");
    // mVEmpty is a plain View, so no cast is needed.
    target.mVEmpty = (View) finder.findRequiredView(source, R.id.v_empty, "field 'mVEmpty'");
    target.mVFooter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.v_footer, "field 'mVFooter'"), R.id.v_footer, "field 'mVFooter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CompanyNetworkActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbind works only once; a second call throws because target was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields drops the activity's references to its views.
     */
    protected void unbind(T target) {
      target.mRvCompany = null;
      target.mRefreshLayout = null;
      target.mVJoinCompany = null;
      target.mVCreateCompany = null;
      target.mVEmpty = null;
      target.mVFooter = null;
    }
  }
}
