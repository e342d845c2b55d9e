/*
 * Binds the six views of the level field fragment onto its fields after the base binder has bound
 * the inherited ones, and clears them again on unbind. bind looks each view up by id with Butter
 * Knife's Finder, casts it to the field's declared type and returns the unbinder the base
 * produced. createUnbinder supplies the InnerUnbinder below, so that unbinding reaches these six
 * fields as well as the base ones.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorksheetLevelFiledFragment$$ViewBinder<T extends WorksheetLevelFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast holds because createUnbinder is overridden here to return this class's
        // InnerUnbinder.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        // findRequiredView fails with the quoted field description when the layout lacks the id,
        // so each of these ids must exist in the layout this fragment inflates.
        target.mStarBar = finder.castView(finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'"), R.id.starBar, "field 'mStarBar'");
        target.mLlLevel = finder.castView(finder.findRequiredView(source, R.id.ll_level, "field 'mLlLevel'"), R.id.ll_level, "field 'mLlLevel'");
        target.mRbType1 = finder.castView(finder.findRequiredView(source, R.id.rb_type1, "field 'mRbType1'"), R.id.rb_type1, "field 'mRbType1'");
        target.mRbType2 = finder.castView(finder.findRequiredView(source, R.id.rb_type2, "field 'mRbType2'"), R.id.rb_type2, "field 'mRbType2'");
        target.mRadioGroup = finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
        target.mLlNotAllowSame = finder.castView(finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorksheetLevelFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(final T target) {
            // Base fields are cleared first, then this subclass's six views, so the fragment holds
            // no view of the destroyed layout.
            super.unbind(target);

            target.mStarBar = null;
            target.mLlLevel = null;
            target.mRbType1 = null;
            target.mRbType2 = null;
            target.mRadioGroup = null;
            target.mLlNotAllowSame = null;
        }
    }
}
