/*
 * Looks up each view that EditCompanyCardActivity marks with @BindView and stores it in that
 * field. bind finds each view by id and casts it to the field's type, then returns an
 * InnerUnbinder. That unbinder sets every field back to null and works exactly once. Both sides
 * must list the same fields, or a view stays held after unbind.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binds the fields for EditCompanyCardActivity and any subclass of it.
 */
public class EditCompanyCardActivity$$ViewBinder<T extends EditCompanyCardActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before the lookups and holds the same target whose fields are
        // filled below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the layout lacks the id; the quoted field name is used in
        // that error message.
        view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'");
        // castView gives the view the field's declared type and reports the same field name if the
        // cast fails.
        target.mTvRefuse = finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
        view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'");
        target.mTvAgree = finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
        view = finder.findRequiredView(source, R.id.ll_bottom_action, "field 'mLlBottomAction'");
        target.mLlBottomAction = finder.castView(view, R.id.ll_bottom_action, "field 'mLlBottomAction'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
        target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.et_company, "field 'mEtCompany'");
        target.mEtCompany = finder.castView(view, R.id.et_company, "field 'mEtCompany'");
        view = finder.findRequiredView(source, R.id.ll_company_layout, "field 'mLlCompanyLayout'");
        target.mLlCompanyLayout = finder.castView(view, R.id.ll_company_layout, "field 'mLlCompanyLayout'");
        view = finder.findRequiredView(source, R.id.et_department, "field 'mEtDepartment'");
        target.mEtDepartment = finder.castView(view, R.id.et_department, "field 'mEtDepartment'");
        view = finder.findRequiredView(source, R.id.et_job, "field 'mEtJob'");
        target.mEtJob = finder.castView(view, R.id.et_job, "field 'mEtJob'");
        view = finder.findRequiredView(source, R.id.et_job_number, "field 'mEtJobNumber'");
        target.mEtJobNumber = finder.castView(view, R.id.et_job_number, "field 'mEtJobNumber'");
        view = finder.findRequiredView(source, R.id.et_work_location, "field 'mEtWorkLocation'");
        target.mEtWorkLocation = finder.castView(view, R.id.et_work_location, "field 'mEtWorkLocation'");
        view = finder.findRequiredView(source, R.id.et_work_phone, "field 'mEtWorkPhone'");
        target.mEtWorkPhone = finder.castView(view, R.id.et_work_phone, "field 'mEtWorkPhone'");
        view = finder.findRequiredView(source, R.id.sv_root, "field 'mSvRoot'");
        target.mSvRoot = finder.castView(view, R.id.sv_root, "field 'mSvRoot'");
        view = finder.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerifyCode'");
        target.mEtVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'mEtVerifyCode'");
        view = finder.findRequiredView(source, R.id.iv_verify_code_img, "field 'mIvVerifyCodeImg'");
        target.mIvVerifyCodeImg = finder.castView(view, R.id.iv_verify_code_img, "field 'mIvVerifyCodeImg'");
        view = finder.findRequiredView(source, R.id.tv_another, "field 'mTvAnother'");
        target.mTvAnother = finder.castView(view, R.id.tv_another, "field 'mTvAnother'");
        view = finder.findRequiredView(source, R.id.ll_verify_code, "field 'mLlVerifyCode'");
        target.mLlVerifyCode = finder.castView(view, R.id.ll_verify_code, "field 'mLlVerifyCode'");
        return unbinder;
    }

    /**
     * A protected hook, so a subclass binder can return its own InnerUnbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends EditCompanyCardActivity> implements Unbinder {
        /**
         * Holds the activity until unbind; null afterwards marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the target frees the activity and makes any further unbind call fail.
            target = null;
        }

        /**
         * Clears every field set in bind, so the activity no longer holds references to its views.
         */
        protected void unbind(T target) {
            target.mTvRefuse = null;
            target.mTvAgree = null;
            target.mLlBottomAction = null;
            target.mEtName = null;
            target.mEtEmail = null;
            target.mEtPhone = null;
            target.mEtCompany = null;
            target.mLlCompanyLayout = null;
            target.mEtDepartment = null;
            target.mEtJob = null;
            target.mEtJobNumber = null;
            target.mEtWorkLocation = null;
            target.mEtWorkPhone = null;
            target.mSvRoot = null;
            target.mEtVerifyCode = null;
            target.mIvVerifyCodeImg = null;
            target.mTvAnother = null;
            target.mLlVerifyCode = null;
        }
    }
}
