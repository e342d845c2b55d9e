/*
 * Extends the base field binder with one extra view, mTvFiledNameTip, for the line field fragment.
 * bind finds and casts it after the base bind, and the InnerUnbinder from createUnbinder nulls it
 * after the base fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorksheetLinFiledFragment$$ViewBinder<T extends WorksheetLinFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        // Fails with the quoted description if the inflated layout has no tv_filed_name_tip.
        target.mTvFiledNameTip = finder.castView(finder.findRequiredView(source, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'"), R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorksheetLinFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(final T target) {
            super.unbind(target);

            // Cleared after the base fields so the fragment keeps no reference to the destroyed
            // view.
            target.mTvFiledNameTip = null;
        }
    }
}
