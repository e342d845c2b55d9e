/*
 * Binds the twelve views of DebugInfoActivity's layout into its package-visible fields, and clears
 * them again later. bind looks up each view by resource id, casts it to the field's type and
 * stores it on the target. It then returns an InnerUnbinder that holds that target. Calling unbind
 * on that object nulls the same twelve fields and drops its reference, so it works only once per
 * bind.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class DebugInfoActivity$$ViewBinder<T extends DebugInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only if every lookup below
    // succeeds; if one fails, the fields already assigned stay set on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source, so
    // every id here must exist in the layout. castView likewise throws if the view is not of the
    // field's type, for example a plain View under tv_local_token.
    view = finder.findRequiredView(source, R.id.tv_local_token, "field 'mTvLocalToken'");
    target.mTvLocalToken = (TextView) finder.castView(view, R.id.tv_local_token, "field 'mTvLocalToken'");
    view = finder.findRequiredView(source, R.id.tv_net_token, "field 'mTvNetToken'");
    target.mTvNetToken = (TextView) finder.castView(view, R.id.tv_net_token, "field 'mTvNetToken'");
    view = finder.findRequiredView(source, R.id.tv_local_account_id, "field 'mTvLocalAccountId'");
    target.mTvLocalAccountId = (TextView) finder.castView(view, R.id.tv_local_account_id, "field 'mTvLocalAccountId'");
    view = finder.findRequiredView(source, R.id.tv_net_account_id, "field 'mTvNetAccountId'");
    target.mTvNetAccountId = (TextView) finder.castView(view, R.id.tv_net_account_id, "field 'mTvNetAccountId'");
    view = finder.findRequiredView(source, R.id.tv_local_name, "field 'mTvLocalName'");
    target.mTvLocalName = (TextView) finder.castView(view, R.id.tv_local_name, "field 'mTvLocalName'");
    view = finder.findRequiredView(source, R.id.tv_net_name, "field 'mTvNetName'");
    target.mTvNetName = (TextView) finder.castView(view, R.id.tv_net_name, "field 'mTvNetName'");
    view = finder.findRequiredView(source, R.id.tv_local_device, "field 'mTvLocalDevice'");
    target.mTvLocalDevice = (TextView) finder.castView(view, R.id.tv_local_device, "field 'mTvLocalDevice'");
    view = finder.findRequiredView(source, R.id.tv_net_device, "field 'mTvNetDevice'");
    target.mTvNetDevice = (TextView) finder.castView(view, R.id.tv_net_device, "field 'mTvNetDevice'");
    view = finder.findRequiredView(source, R.id.ll_notification_test, "field 'mLlNotificationTest'");
    target.mLlNotificationTest = (LinearLayout) finder.castView(view, R.id.ll_notification_test, "field 'mLlNotificationTest'");
    view = finder.findRequiredView(source, R.id.ll_register_push, "field 'mLlRegisterPush'");
    target.mLlRegisterPush = (LinearLayout) finder.castView(view, R.id.ll_register_push, "field 'mLlRegisterPush'");
    view = finder.findRequiredView(source, R.id.btn_register_umeng_push, "field 'mBtnRegisterUmengPush'");
    target.mBtnRegisterUmengPush = (Button) finder.castView(view, R.id.btn_register_umeng_push, "field 'mBtnRegisterUmengPush'");
    // The view is cast to the library's SwitchButton, so the layout must declare that widget class
    // under sw_show_socket.
    view = finder.findRequiredView(source, R.id.sw_show_socket, "field 'mSwShowSocket'");
    target.mSwShowSocket = (SwitchButton) finder.castView(view, R.id.sw_show_socket, "field 'mSwShowSocket'");
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can return its own InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DebugInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Must null exactly the fields that bind assigned; a field added to bind but left out here
     * keeps its view reference after unbind.
     */
    protected void unbind(T target) {
      target.mTvLocalToken = null;
      target.mTvNetToken = null;
      target.mTvLocalAccountId = null;
      target.mTvNetAccountId = null;
      target.mTvLocalName = null;
      target.mTvNetName = null;
      target.mTvLocalDevice = null;
      target.mTvNetDevice = null;
      target.mLlNotificationTest = null;
      target.mLlRegisterPush = null;
      target.mBtnRegisterUmengPush = null;
      target.mSwShowSocket = null;
    }
  }
}
