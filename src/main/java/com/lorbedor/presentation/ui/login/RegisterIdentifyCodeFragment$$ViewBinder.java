/*
 * Connects RegisterIdentifyCodeFragment's view fields to the views of its inflated layout, and
 * clears them again later. bind looks up each required view by resource id in source, casts it to
 * the field's type and assigns it directly to the package-visible field. It then returns an
 * InnerUnbinder that holds the fragment. Calling unbind on that object nulls the same six fields,
 * and it can be called only once.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterIdentifyCodeFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, Butter Knife's
    // findRequiredView throws, so no unbinder is returned and the fields already assigned stay
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvRegisterIdentifyCodeSendTo = finder.castView((View) finder.findRequiredView(source, R.id.tv_register_identify_code_send_to, "field 'mTvRegisterIdentifyCodeSendTo'"), R.id.tv_register_identify_code_send_to, "field 'mTvRegisterIdentifyCodeSendTo'");
    target.mEtRegisterIdentifyCode = finder.castView((View) finder.findRequiredView(source, R.id.et_register_identify_code, "field 'mEtRegisterIdentifyCode'"), R.id.et_register_identify_code, "field 'mEtRegisterIdentifyCode'");
    target.mTvSendRegisterCodeLeftTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_send_register_code_left_time, "field 'mTvSendRegisterCodeLeftTime'"), R.id.tv_send_register_code_left_time, "field 'mTvSendRegisterCodeLeftTime'");
    target.mBtnRegisterNextStep = finder.castView((View) finder.findRequiredView(source, R.id.btn_register_next_step, "field 'mBtnRegisterNextStep'"), R.id.btn_register_next_step, "field 'mBtnRegisterNextStep'");
    target.mTvRegisterVoiceIdentifyCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_register_voice_identify_code, "field 'mTvRegisterVoiceIdentifyCode'"), R.id.tv_register_voice_identify_code, "field 'mTvRegisterVoiceIdentifyCode'");
    // There is no cast here because the field is declared as plain View, so any view type under
    // this id is accepted.
    target.mVoiceCodeLayout = (View) finder.findRequiredView(source, R.id.ll_voice_code_layout, "field 'mVoiceCodeLayout'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterIdentifyCodeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding is one-shot: target is nulled after the first call, so a second call reaches
      // this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Must clear exactly the fields that bind assigned; a field added to bind but not here stays
     * referenced after unbind.
     */
    protected void unbind(T target) {
      target.mTvRegisterIdentifyCodeSendTo = null;
      target.mEtRegisterIdentifyCode = null;
      target.mTvSendRegisterCodeLeftTime = null;
      target.mBtnRegisterNextStep = null;
      target.mTvRegisterVoiceIdentifyCode = null;
      target.mVoiceCodeLayout = null;
    }
  }
}
