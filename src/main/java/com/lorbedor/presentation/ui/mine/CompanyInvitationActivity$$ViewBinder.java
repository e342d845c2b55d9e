/*
 * Binds six views of a CompanyInvitationActivity into the activity's fields: the logo, the company
 * name and code labels, the refuse and join buttons, and the toolbar. It returns an Unbinder that
 * nulls all six. Each lookup is required, so bind stops with an error naming the field description
 * if an id is missing or has the wrong type. When that happens, the fields after it stay
 * unassigned.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class CompanyInvitationActivity$$ViewBinder<T extends CompanyInvitationActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object view) {
        InnerUnbinder<T> innerBinder = createUnbinder(target);
        target.mRivLogo = (RoundedImageView) finder.castView((View) finder.findRequiredView(view, R.id.riv_logo, "field 'mRivLogo'"), R.id.riv_logo, "field 'mRivLogo'");
        target.mTvCompanyName = (TextView) finder.castView((View) finder.findRequiredView(view, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
        target.mTvCompanyCode = (TextView) finder.castView((View) finder.findRequiredView(view, R.id.tv_company_code, "field 'mTvCompanyCode'"), R.id.tv_company_code, "field 'mTvCompanyCode'");
        target.mBtnRefuse = (Button) finder.castView((View) finder.findRequiredView(view, R.id.btn_refuse, "field 'mBtnRefuse'"), R.id.btn_refuse, "field 'mBtnRefuse'");
        target.mBtnJoin = (Button) finder.castView((View) finder.findRequiredView(view, R.id.btn_join, "field 'mBtnJoin'"), R.id.btn_join, "field 'mBtnJoin'");
        // The view with id toolbar goes into mMyToolbar. The activity copies it into its base
        // toolbar field in initToolbar.
        target.mMyToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(view, R.id.toolbar, "field 'mMyToolbar'"), R.id.toolbar, "field 'mMyToolbar'");
        return innerBinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CompanyInvitationActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first unbind, a repeated call throws, so each
            // binder clears the activity only once.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(this.target);
            this.target = null;
        }

        /**
         * Subclasses may override this to clear extra fields. It must stay in step with bind, so
         * every field assigned there is nulled here.
         */
        protected void unbind(T target) {
            target.mRivLogo = null;
            target.mTvCompanyName = null;
            target.mTvCompanyCode = null;
            target.mBtnRefuse = null;
            target.mBtnJoin = null;
            target.mMyToolbar = null;
        }
    }
}
