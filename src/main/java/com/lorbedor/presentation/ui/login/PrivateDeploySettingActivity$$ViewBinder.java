/*
 * Wires the activity's six view fields to views found in the inflated layout, and returns an
 * unbinder that later clears those fields. bind fills each field by looking up a required view by
 * id and casting it, and the unbinder holds the target until its single allowed unbind call.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class PrivateDeploySettingActivity$$ViewBinder<T extends PrivateDeploySettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes the field name as its description, so a view that is missing or of the
    // wrong type is reported against the field that needed it, not only against the id.
    target.mEtInput = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'"), R.id.et_input, "field 'mEtInput'");
    target.mIvQrCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mBtnConfirm = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mLlFindDetails = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_find_details, "field 'mLlFindDetails'"), R.id.ll_find_details, "field 'mLlFindDetails'");
    target.mTvHistory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_history, "field 'mTvHistory'"), R.id.tv_history, "field 'mTvHistory'");
    target.mSbLocalSplicing = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_local_splicing, "field 'mSbLocalSplicing'"), R.id.sb_local_splicing, "field 'mSbLocalSplicing'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrivateDeploySettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws, so callers must unbind exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and marks the bindings as cleared.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mEtInput = null;
      target.mIvQrCode = null;
      target.mBtnConfirm = null;
      target.mLlFindDetails = null;
      target.mTvHistory = null;
      target.mSbLocalSplicing = null;
    }
  }
}
