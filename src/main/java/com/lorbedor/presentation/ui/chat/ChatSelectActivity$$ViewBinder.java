/*
 * Binds the activity's seven view fields to layout views after the base list bindings, and clears
 * them again on unbind. bind first lets BaseLoadMoreActivity$$ViewBinder bind its own views and
 * create the unbinder. It then finds each required view by id and casts it into its field, and
 * findRequiredView fails if the layout lacks the id. createUnbinder supplies the subclass
 * InnerUnbinder, whose unbind clears the base fields and then these.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ChatSelectActivity$$ViewBinder<T extends ChatSelectActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because createUnbinder below returns InnerUnbinder, and the base call must
    // run first to create it.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_create_chat, "field 'mTvCreateChat'");
    target.mTvCreateChat = finder.castView(view, R.id.tv_create_chat, "field 'mTvCreateChat'");
    view = finder.findRequiredView(source, R.id.tv_more_contact, "field 'mTvMoreContact'");
    target.mTvMoreContact = finder.castView(view, R.id.tv_more_contact, "field 'mTvMoreContact'");
    view = finder.findRequiredView(source, R.id.tv_more_group, "field 'mTvMoreGroup'");
    target.mTvMoreGroup = finder.castView(view, R.id.tv_more_group, "field 'mTvMoreGroup'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.rv_selected, "field 'mRvSelected'");
    target.mRvSelected = finder.castView(view, R.id.rv_selected, "field 'mRvSelected'");
    view = finder.findRequiredView(source, R.id.rl_select_view, "field 'mRlSelectView'");
    target.mRlSelectView = finder.castView(view, R.id.rl_select_view, "field 'mRlSelectView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatSelectActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * After unbind these fields are null, so the activity must not touch the views again.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mTvCreateChat = null;
      target.mTvMoreContact = null;
      target.mTvMoreGroup = null;
      target.mLayoutEmpty = null;
      target.mBtnConfirm = null;
      target.mRvSelected = null;
      target.mRlSelectView = null;
    }
  }
}
