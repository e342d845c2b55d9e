/*
 * Wires the fifteen view fields of a ContactCompanyCardViewHolder to the widgets in its item
 * layout, and clears them again on unbind. bind looks up each id in source through the Finder,
 * which fails when a required view is absent, casts the view to the field's declared type and
 * assigns it. It returns an InnerUnbinder holding the target, and that unbinder is the only link
 * back to the holder. Calling unbind on it nulls every field and drops the target, so a second
 * call throws.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactCompanyCardViewHolder$$ViewBinder<T extends ContactCompanyCardViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, through the protected createUnbinder hook; if
        // a lookup below throws, the unbinder is never returned and the fields already assigned
        // stay set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The text passed with each id only names the target field for the Finder's error message
        // when the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
        // castView takes its result type from the assignment, so for example mLlName below
        // receives the view cast to LinearLayout.
        target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'");
        target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
        target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
        view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
        target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
        view = finder.findRequiredView(source, R.id.ll_department, "field 'mLlDepartment'");
        target.mLlDepartment = finder.castView(view, R.id.ll_department, "field 'mLlDepartment'");
        view = finder.findRequiredView(source, R.id.tv_job, "field 'mTvJob'");
        target.mTvJob = finder.castView(view, R.id.tv_job, "field 'mTvJob'");
        view = finder.findRequiredView(source, R.id.ll_job, "field 'mLlJob'");
        target.mLlJob = finder.castView(view, R.id.ll_job, "field 'mLlJob'");
        view = finder.findRequiredView(source, R.id.tv_job_number, "field 'mTvJobNumber'");
        target.mTvJobNumber = finder.castView(view, R.id.tv_job_number, "field 'mTvJobNumber'");
        view = finder.findRequiredView(source, R.id.ll_job_number, "field 'mLlJobNumber'");
        target.mLlJobNumber = finder.castView(view, R.id.ll_job_number, "field 'mLlJobNumber'");
        view = finder.findRequiredView(source, R.id.tv_work_location, "field 'mTvWorkLocation'");
        target.mTvWorkLocation = finder.castView(view, R.id.tv_work_location, "field 'mTvWorkLocation'");
        view = finder.findRequiredView(source, R.id.ll_work_location, "field 'mLlWorkLocation'");
        target.mLlWorkLocation = finder.castView(view, R.id.ll_work_location, "field 'mLlWorkLocation'");
        view = finder.findRequiredView(source, R.id.tv_work_phone, "field 'mTvWorkPhone'");
        target.mTvWorkPhone = finder.castView(view, R.id.tv_work_phone, "field 'mTvWorkPhone'");
        view = finder.findRequiredView(source, R.id.ll_work_phone, "field 'mLlWorkPhone'");
        target.mLlWorkPhone = finder.castView(view, R.id.ll_work_phone, "field 'mLlWorkPhone'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that also clears their own extra fields;
     * the default just holds the target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ContactCompanyCardViewHolder> implements Unbinder {
        /**
         * Non-null from bind until the first unbind call, and null afterwards; null is what marks
         * the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Keeps each unbinder single-use: after the first successful call, target is null and
            // every later call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields are cleared before the reference is dropped, because the overridable
            // unbind(T) needs the target to reach them.
            unbind(target);
            this.target = null;
        }

        /**
         * Sets back to null every field that bind assigned, in the same order, so the holder no
         * longer keeps the widgets reachable.
         */
        protected void unbind(T target) {
            target.mTvCompanyName = null;
            target.mTvName = null;
            target.mLlName = null;
            target.mTvCompany = null;
            target.mLlCompany = null;
            target.mTvDepartment = null;
            target.mLlDepartment = null;
            target.mTvJob = null;
            target.mLlJob = null;
            target.mTvJobNumber = null;
            target.mLlJobNumber = null;
            target.mTvWorkLocation = null;
            target.mLlWorkLocation = null;
            target.mTvWorkPhone = null;
            target.mLlWorkPhone = null;
        }
    }
}
