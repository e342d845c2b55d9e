/*
 * Binds the to-do row's views into a NewToDoListAdapterItem with ButterKnife and returns an
 * unbinder that releases them. bind resolves each view id against the given source and assigns it
 * to the matching package-private field on the target. The returned InnerUnbinder later nulls
 * those same fields, and it may be used only once.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The type parameter lets subclasses of NewToDoListAdapterItem reuse this binder, since every
 * assignment goes through the target's inherited fields.
 */
public class NewToDoListAdapterItem$$ViewBinder<T extends NewToDoListAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned after all nineteen views
    // are found and cast.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and castView throws if the
    // view's type does not match the field. The quoted field name is used only in those error
    // messages.
    view = finder.findRequiredView(source, R.id.tv_status_and_type, "field 'mTvStatusAndType'");
    target.mTvStatusAndType = finder.castView(view, R.id.tv_status_and_type, "field 'mTvStatusAndType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_notify_content, "field 'mTvNotifyContent'");
    target.mTvNotifyContent = finder.castView(view, R.id.tv_notify_content, "field 'mTvNotifyContent'");
    view = finder.findRequiredView(source, R.id.iv_app, "field 'mIvApp'");
    target.mIvApp = finder.castView(view, R.id.iv_app, "field 'mIvApp'");
    view = finder.findRequiredView(source, R.id.rl_bg_app, "field 'mRlBgApp'");
    target.mRlBgApp = finder.castView(view, R.id.rl_bg_app, "field 'mRlBgApp'");
    view = finder.findRequiredView(source, R.id.tv_already_read, "field 'mTvAlreadyRead'");
    target.mTvAlreadyRead = finder.castView(view, R.id.tv_already_read, "field 'mTvAlreadyRead'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'mLlType'");
    target.mLlType = finder.castView(view, R.id.ll_type, "field 'mLlType'");
    view = finder.findRequiredView(source, R.id.tv_handling, "field 'mTvHandling'");
    target.mTvHandling = finder.castView(view, R.id.tv_handling, "field 'mTvHandling'");
    view = finder.findRequiredView(source, R.id.ll_time_content, "field 'mLlTimeContent'");
    target.mLlTimeContent = finder.castView(view, R.id.ll_time_content, "field 'mLlTimeContent'");
    view = finder.findRequiredView(source, R.id.tv_handle_status, "field 'mTvHandleStatus'");
    target.mTvHandleStatus = finder.castView(view, R.id.tv_handle_status, "field 'mTvHandleStatus'");
    view = finder.findRequiredView(source, R.id.tv_stop_info, "field 'mTvStopInfo'");
    target.mTvStopInfo = finder.castView(view, R.id.tv_stop_info, "field 'mTvStopInfo'");
    view = finder.findRequiredView(source, R.id.recyclerview_controls, "field 'mRecyclerviewControls'");
    target.mRecyclerviewControls = finder.castView(view, R.id.recyclerview_controls, "field 'mRecyclerviewControls'");
    view = finder.findRequiredView(source, R.id.tv_handle, "field 'mTvHandle'");
    target.mTvHandle = finder.castView(view, R.id.tv_handle, "field 'mTvHandle'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'");
    target.mTvAgree = finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'");
    target.mTvRefuse = finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'");
    target.mTvAppName = finder.castView(view, R.id.tv_app_name, "field 'mTvAppName'");
    view = finder.findRequiredView(source, R.id.tv_node_name, "field 'mTvNodeName'");
    target.mTvNodeName = finder.castView(view, R.id.tv_node_name, "field 'mTvNodeName'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can supply an unbinder that also clears its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target until unbind is called, so the unbinder alone keeps it reachable.
   */
  protected static class InnerUnbinder<T extends NewToDoListAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference makes the unbinder single-use and stops it from holding the row
      // after release.
      target = null;
    }

    /**
     * Nulls each of the nineteen fields assigned in bind. A new field must be added both here and
     * in bind.
     */
    protected void unbind(T target) {
      target.mTvStatusAndType = null;
      target.mTvTime = null;
      target.mIvAvatar = null;
      target.mTvContent = null;
      target.mTvNotifyContent = null;
      target.mIvApp = null;
      target.mRlBgApp = null;
      target.mTvAlreadyRead = null;
      target.mLlType = null;
      target.mTvHandling = null;
      target.mLlTimeContent = null;
      target.mTvHandleStatus = null;
      target.mTvStopInfo = null;
      target.mRecyclerviewControls = null;
      target.mTvHandle = null;
      target.mTvAgree = null;
      target.mTvRefuse = null;
      target.mTvAppName = null;
      target.mTvNodeName = null;
    }
  }
}
