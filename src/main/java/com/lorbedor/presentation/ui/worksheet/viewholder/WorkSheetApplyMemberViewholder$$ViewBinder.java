/*
 * Binds the five view fields of the member-application holder to views in its inflated layout and
 * returns an unbinder that clears them again. `InnerUnbinder` keeps the holder until `unbind`,
 * then nulls each field.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class WorkSheetApplyMemberViewholder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetApplyMemberViewholder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before the lookups so it already holds the target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // In ButterKnife, `findRequiredView` throws if the id is absent, and `castView` throws if
        // the view is not a RoundedImageView. The field name only appears in those errors.
        target.mIvAvatar = ((RoundedImageView) finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'"));
        target.mTvAgree = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'"), R.id.tv_agree, "field 'mTvAgree'"));
        target.mTvReject = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_reject, "field 'mTvReject'"), R.id.tv_reject, "field 'mTvReject'"));
        target.mTvName = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'"));
        target.mTvInviter = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_inviter, "field 'mTvInviter'"), R.id.tv_inviter, "field 'mTvInviter'"));
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetApplyMemberViewholder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so calling it twice throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears every field `bind` assigned, releasing the holder's view references.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvAgree = null;
            target.mTvReject = null;
            target.mTvName = null;
            target.mTvInviter = null;
        }
    }
}
