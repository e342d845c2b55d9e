/*
 * Butter Knife binder that first lets the base binder bind the shared field views, then looks up
 * the six phone-specific views by id and stores them on the fragment. It clears them again on
 * unbind. Both bind and InnerUnbinder.unbind delegate to the base class first, so the base views
 * are bound and released together with these.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetPhoneFiledFragment$$ViewBinder<T extends WorksheetPhoneFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast assumes the base bind returns the unbinder made by createUnbinder, which this
        // class overrides to return its own InnerUnbinder.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

        // findRequiredView throws when the layout lacks the id, and the quoted field name appears
        // in that error and in castView's type-mismatch error.
        target.mRbPhone = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_phone, "field 'mRbPhone'"), R.id.rb_phone, "field 'mRbPhone'");
        target.mRbLandline = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_landline, "field 'mRbLandline'"), R.id.rb_landline, "field 'mRbLandline'");
        target.mRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
        target.mSbSubmitConfirm = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'"), R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
        target.mSbNotAllowSame = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'"), R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
        target.mLlNotAllowSame = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
        return unbinder;
    }

    /**
     * Overridden so that unbinding runs this class's unbind, clearing the phone-specific fields as
     * well as the base ones.
     */
    @Override protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorksheetPhoneFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override protected void unbind(T target) {
            super.unbind(target);

            // Dropping the references lets the released views be collected while the fragment
            // object itself stays alive.
            target.mRbPhone = null;
            target.mRbLandline = null;
            target.mRadioGroup = null;
            target.mSbSubmitConfirm = null;
            target.mSbNotAllowSame = null;
            target.mLlNotAllowSame = null;
        }
    }
}
