/*
 * Binds each view field of a NewContactViewHolder to its view in a layout and clears those fields
 * again. bind looks up nine views by resource id on the given source and stores them on the
 * target. It returns an InnerUnbinder that holds the target until unbind() nulls the same nine
 * fields. ButterKnife.bind(this, itemView) in the holder's constructor is what reaches this
 * binder, so the fields are set before any holder method uses them.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class NewContactViewHolder$$ViewBinder<T extends NewContactViewHolder> implements ViewBinder<T> {

    /**
     * Protected so a subclass can return its own InnerUnbinder subclass, one that also clears
     * extra fields through unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is missing from the
        // layout, and castView fails when the view has a different class. Either failure stops
        // binding at that field.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mIvAvatar = (RoundedImageView) finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mTvOperate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate'"), R.id.tv_operate, "field 'mTvOperate'");
        target.mTvRefuse = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'"), R.id.tv_refuse, "field 'mTvRefuse'");
        target.mTvName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mJobInfo = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.job_info, "field 'mJobInfo'"), R.id.job_info, "field 'mJobInfo'");
        target.mTvCompany = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'"), R.id.tv_company, "field 'mTvCompany'");
        target.mTvProfession = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'"), R.id.tv_profession, "field 'mTvProfession'");
        target.mTvApplyInfo = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_apply_info, "field 'mTvApplyInfo'"), R.id.tv_apply_info, "field 'mTvApplyInfo'");
        // The field's declared type is plain View, so the found view is assigned without a
        // castView check.
        target.mDivider = (View) finder.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
        return unbinder;
    }

    protected static class InnerUnbinder<T extends NewContactViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is read first, its fields are cleared, and then the reference is dropped. A
         * second call finds null and throws, so each unbinder can be used only once.
         */
        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears the same nine fields that bind assigned, so the holder keeps no reference to the
         * views after unbinding.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvOperate = null;
            target.mTvRefuse = null;
            target.mTvName = null;
            target.mJobInfo = null;
            target.mTvCompany = null;
            target.mTvProfession = null;
            target.mTvApplyInfo = null;
            target.mDivider = null;
        }
    }
}
