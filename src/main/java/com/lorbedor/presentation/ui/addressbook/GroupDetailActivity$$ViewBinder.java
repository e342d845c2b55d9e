/*
 * Butter Knife view binder for GroupDetailActivity. bind looks up each required view by layout id,
 * casts it to the field's type and writes it straight into the activity's package-visible fields,
 * then returns an unbinder that holds the activity. The unbinder's unbind nulls those same
 * thirteen fields and drops the activity, so a second call throws. createUnbinder is a protected
 * hook that lets a subclass binder return an unbinder clearing extra fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ViewBinder<T> {

    /**
     * The string arguments name the field in any failure message; findRequiredView fails instead
     * of returning null for a missing id, so after bind every field is non-null.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Looked up by R.id.toolbar but stored in mGroupToolbar, which the activity's initToolbar
        // then copies into mToolbar.
        target.mGroupToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mGroupToolbar'"), R.id.toolbar, "field 'mGroupToolbar'");
        target.mTvGroupName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'"), R.id.tv_group_name, "field 'mTvGroupName'");
        target.mTvGroupType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_type, "field 'mTvGroupType'"), R.id.tv_group_type, "field 'mTvGroupType'");
        target.mTvGroupCompany = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_company, "field 'mTvGroupCompany'"), R.id.tv_group_company, "field 'mTvGroupCompany'");
        target.mTvGroupInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_info, "field 'mTvGroupInfo'"), R.id.tv_group_info, "field 'mTvGroupInfo'");
        target.mBtnApplyJoin = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_apply_join, "field 'mBtnApplyJoin'"), R.id.btn_apply_join, "field 'mBtnApplyJoin'");
        target.mBtnSendMessage = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_send_message, "field 'mBtnSendMessage'"), R.id.btn_send_message, "field 'mBtnSendMessage'");
        target.mBtnViewTrends = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_view_trends, "field 'mBtnViewTrends'"), R.id.btn_view_trends, "field 'mBtnViewTrends'");
        target.mGroupMemberLayout = (GroupMemberLayout) finder.castView((View) finder.findRequiredView(source, R.id.group_member_layout, "field 'mGroupMemberLayout'"), R.id.group_member_layout, "field 'mGroupMemberLayout'");
        target.mIvGroupAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_group_avatar, "field 'mIvGroupAvatar'"), R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
        target.mTvMemberCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_member_count, "field 'mTvMemberCount'"), R.id.tv_member_count, "field 'mTvMemberCount'");
        target.mIvEnterpriseSymbol = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_enterprise_symbol, "field 'mIvEnterpriseSymbol'"), R.id.iv_enterprise_symbol, "field 'mIvEnterpriseSymbol'");
        target.mTvGroupClosed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_closed, "field 'mTvGroupClosed'"), R.id.tv_group_closed, "field 'mTvGroupClosed'");
        // The unbinder is created before the lookups but returned only after all of them succeed.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GroupDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * One-shot: the target reference is cleared after the fields are nulled, and that null is
         * what makes a repeated unbind throw.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Overridable per-field clearing; it must cover the same fields that bind assigns so that
         * no view reference outlives the unbind.
         */
        protected void unbind(T target) {
            target.mGroupToolbar = null;
            target.mTvGroupName = null;
            target.mTvGroupType = null;
            target.mTvGroupCompany = null;
            target.mTvGroupInfo = null;
            target.mBtnApplyJoin = null;
            target.mBtnSendMessage = null;
            target.mBtnViewTrends = null;
            target.mGroupMemberLayout = null;
            target.mIvGroupAvatar = null;
            target.mTvMemberCount = null;
            target.mIvEnterpriseSymbol = null;
            target.mTvGroupClosed = null;
        }
    }
}
