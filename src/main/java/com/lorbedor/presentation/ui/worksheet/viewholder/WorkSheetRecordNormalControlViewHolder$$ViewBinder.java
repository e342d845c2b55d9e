/*
 * Wires the many views of the normal worksheet control row to fields of
 * WorkSheetRecordNormalControlViewHolder and clears them again. bind looks up every view id in
 * source through the Finder, casts most of them to their field types and returns an InnerUnbinder
 * that holds the target. Calling unbind on that object nulls each field bind set. The two stay in
 * step: every field assigned in bind has a matching null assignment in unbind(T), so a view added
 * to one belongs in the other too.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.NumberTickSeekBar;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class WorkSheetRecordNormalControlViewHolder$$ViewBinder<T extends WorkSheetRecordNormalControlViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder comes from the overridable createUnbinder, so a subclass binder can supply
        // its own unbinder that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws an exception naming the field when the id is absent from source,
        // so every view listed here must exist in the inflated layout; a missing one stops binding
        // at that point and leaves the later fields unset.
        view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        // castView casts to the declared field type; the description string only feeds the error
        // message when the view's class does not match.
        target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'");
        target.mEtControlValue = finder.castView(view, R.id.et_control_value, "field 'mEtControlValue'");
        view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
        target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
        view = finder.findRequiredView(source, R.id.iv_email_or_phone, "field 'mIvEmailOrPhone'");
        target.mIvEmailOrPhone = finder.castView(view, R.id.iv_email_or_phone, "field 'mIvEmailOrPhone'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'");
        target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
        view = finder.findRequiredView(source, R.id.linearLayout2, "field 'mLinearLayout2'");
        target.mLinearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'mLinearLayout2'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        // The divider field takes a plain View, so the found view is stored directly without
        // castView.
        target.mVDivider = view;
        view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
        target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
        view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
        target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
        view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
        target.mTvLookMore = finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
        view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
        target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
        view = finder.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode'");
        target.mTvCountryCode = finder.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'");
        view = finder.findRequiredView(source, R.id.ll_country_code, "field 'mLlCountryCode'");
        target.mLlCountryCode = finder.castView(view, R.id.ll_country_code, "field 'mLlCountryCode'");
        view = finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
        target.mTvNegativeNumber = finder.castView(view, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
        view = finder.findRequiredView(source, R.id.rl_left, "field 'mRlLeft'");
        target.mRlLeft = finder.castView(view, R.id.rl_left, "field 'mRlLeft'");
        view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
        target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
        view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
        // The custom layout and the seek bar below are app view classes, so the layout must use
        // those exact classes for castView to succeed.
        target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
        view = finder.findRequiredView(source, R.id.tv_prefix, "field 'mTvPrefix'");
        target.mTvPrefix = finder.castView(view, R.id.tv_prefix, "field 'mTvPrefix'");
        view = finder.findRequiredView(source, R.id.tv_suffix, "field 'mTvSuffix'");
        target.mTvSuffix = finder.castView(view, R.id.tv_suffix, "field 'mTvSuffix'");
        view = finder.findRequiredView(source, R.id.iv_summary_refresh, "field 'mIvSummaryRefresh'");
        target.mIvSummaryRefresh = finder.castView(view, R.id.iv_summary_refresh, "field 'mIvSummaryRefresh'");
        view = finder.findRequiredView(source, R.id.number_seek_bar, "field 'mNumberSeekBar'");
        target.mNumberSeekBar = finder.castView(view, R.id.number_seek_bar, "field 'mNumberSeekBar'");
        view = finder.findRequiredView(source, R.id.linearLayout3, "field 'mLinearLayout3'");
        target.mLinearLayout3 = finder.castView(view, R.id.linearLayout3, "field 'mLinearLayout3'");
        view = finder.findRequiredView(source, R.id.tv_number_value, "field 'mTvNumberValue'");
        target.mTvNumberValue = finder.castView(view, R.id.tv_number_value, "field 'mTvNumberValue'");
        view = finder.findRequiredView(source, R.id.ll_number, "field 'mLlNumber'");
        target.mLlNumber = finder.castView(view, R.id.ll_number, "field 'mLlNumber'");
        view = finder.findRequiredView(source, R.id.et_number_progress_divider, "field 'mEtNumberProgressDivider'");
        // This view is stored uncast like mVDivider. The binder returns only after all views were
        // found, so a returned unbinder means every field is set.
        target.mEtNumberProgressDivider = view;
        return unbinder;
    }

    /**
     * Protected hook: bind always goes through it, so overriding it is the one place to change
     * which unbinder is returned.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound holder until unbind; T is bounded so unbind(T) can reach the holder's fields
     * directly.
     */
    protected static class InnerUnbinder<T extends WorkSheetRecordNormalControlViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the unbound flag: after the first call it is null, and a second
            // call throws instead of clearing an already cleared holder.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Nulled after the fields are cleared, so the unbinder keeps no reference to the
            // holder or its views.
            target = null;
        }

        /**
         * Clears each field bind assigned, in the same order, so the holder no longer keeps the
         * old layout's views alive; an override should clear its own fields and call this one.
         */
        protected void unbind(T target) {
            target.mTvControlName = null;
            target.mEtControlValue = null;
            target.mIvRightArrow = null;
            target.mIvEmailOrPhone = null;
            target.mRlRight = null;
            target.mLinearLayout2 = null;
            target.mVDivider = null;
            target.mIvDesc = null;
            target.mIvQrCode = null;
            target.mTvLookMore = null;
            target.mLlControlName = null;
            target.mTvCountryCode = null;
            target.mLlCountryCode = null;
            target.mTvNegativeNumber = null;
            target.mRlLeft = null;
            target.mIvNoPermissionEdit = null;
            target.mTvRequiredInput = null;
            target.mCustomLayout = null;
            target.mTvPrefix = null;
            target.mTvSuffix = null;
            target.mIvSummaryRefresh = null;
            target.mNumberSeekBar = null;
            target.mLinearLayout3 = null;
            target.mTvNumberValue = null;
            target.mLlNumber = null;
            target.mEtNumberProgressDivider = null;
        }
    }
}
