/*
 * Binds JoinCompanyActivity's seven view fields to the views found by id in the given source, and
 * clears them again through the returned Unbinder. bind() looks up each id as a required view and
 * casts it to the field's type. The unbinder holds the target until unbind() nulls all seven
 * fields and then drops it, so a second unbind() throws.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class JoinCompanyActivity$$ViewBinder<T extends JoinCompanyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is missing from the source, and the description
        // string names the field in that error.
        target.mEtCompanyCode = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_company_code, "field 'mEtCompanyCode'"), R.id.et_company_code, "field 'mEtCompanyCode'");
        target.mEtVerifyCode = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerifyCode'"), R.id.et_verify_code, "field 'mEtVerifyCode'");
        target.mIvVerifyCodeImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_verify_code_img, "field 'mIvVerifyCodeImg'"), R.id.iv_verify_code_img, "field 'mIvVerifyCodeImg'");
        target.mTvAnother = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_another, "field 'mTvAnother'"), R.id.tv_another, "field 'mTvAnother'");
        target.mBtnNext = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'"), R.id.btn_next, "field 'mBtnNext'");
        target.mTvJumpJoin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jump_join, "field 'mTvJumpJoin'"), R.id.tv_jump_join, "field 'mTvJumpJoin'");
        target.mTvNoCompanyCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_company_code, "field 'mTvNoCompanyCode'"), R.id.tv_no_company_code, "field 'mTvNoCompanyCode'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) { return new InnerUnbinder<T>(target); }

    protected static class InnerUnbinder<T extends JoinCompanyActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so this check turns a repeated call
            // into an IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must list the same fields that bind() sets; any field left out here would keep its view
         * reference after unbinding.
         */
        protected void unbind(T target) {
            target.mEtCompanyCode = null;
            target.mEtVerifyCode = null;
            target.mIvVerifyCodeImg = null;
            target.mTvAnother = null;
            target.mBtnNext = null;
            target.mTvJumpJoin = null;
            target.mTvNoCompanyCode = null;
        }
    }
}
