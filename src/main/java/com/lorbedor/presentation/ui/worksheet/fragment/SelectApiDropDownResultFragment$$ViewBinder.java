/*
 * Binds the six search-bar views of SelectApiDropDownResultFragment on top of what the
 * BaseLoadMoreFragment binder binds, and clears them again on unbind. bind first calls the base
 * bind, which builds the unbinder through the overridden createUnbinder. It then looks up each
 * view by id and casts it to the field's type.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class SelectApiDropDownResultFragment$$ViewBinder<T extends SelectApiDropDownResultFragment> extends com.lorbedor.presentation.ui.base.BaseLoadMoreFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder is overridden below, so the base bind hands back this
    // class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;

    // findRequiredView fails when the id is absent from the layout, and the quoted field name
    // appears in that error. castView reports a view of the wrong type in the same way.
    view = finder.findRequiredView(source, R.id.iv_left_search, "field 'mIvLeftSearch'");
    target.mIvLeftSearch = finder.castView(view, R.id.iv_left_search, "field 'mIvLeftSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mIvClearSearch = finder.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.iv_right_search, "field 'mIvRightSearch'");
    target.mIvRightSearch = finder.castView(view, R.id.iv_right_search, "field 'mIvRightSearch'");
    view = finder.findRequiredView(source, R.id.rl_search_btn, "field 'mRlSearchBtn'");
    target.mRlSearchBtn = finder.castView(view, R.id.rl_search_btn, "field 'mRlSearchBtn'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectApiDropDownResultFragment> extends com.lorbedor.presentation.ui.base.BaseLoadMoreFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared first. The six views bound here are then set to null, so the
     * fragment keeps no view references after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mIvLeftSearch = null;
      target.mEtSearch = null;
      target.mIvClearSearch = null;
      target.mLlSearch = null;
      target.mIvRightSearch = null;
      target.mRlSearchBtn = null;
    }
  }
}
