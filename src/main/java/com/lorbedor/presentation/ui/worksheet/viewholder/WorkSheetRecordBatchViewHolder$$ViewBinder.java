/*
 * Attaches the record-batch row holder's view fields to their views by resource id, and later
 * detaches them. bind looks up each required view in the source through the Finder, casts it to
 * the field's type and assigns it. It then returns an InnerUnbinder holding the target. Calling
 * unbind on that object nulls the same seventeen fields and drops the target, so the bindings can
 * be cleared only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRecordBatchViewHolder$$ViewBinder<T extends WorkSheetRecordBatchViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is built before any lookup, but it is returned only if every lookup below
        // succeeds; a failing lookup propagates out of bind.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each line pairs findRequiredView with castView and passes the field description to both,
        // so a missing view or a view of the wrong type is reported with the field that needed it.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvSubTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'"), R.id.tv_sub_title, "field 'mTvSubTitle'");
        target.mTvSubValue = finder.castView(finder.findRequiredView(source, R.id.tv_sub_value, "field 'mTvSubValue'"), R.id.tv_sub_value, "field 'mTvSubValue'");
        target.mLlSubControl = finder.castView(finder.findRequiredView(source, R.id.ll_sub_control, "field 'mLlSubControl'"), R.id.ll_sub_control, "field 'mLlSubControl'");
        target.mTvThirdTitle = finder.castView(finder.findRequiredView(source, R.id.tv_third_title, "field 'mTvThirdTitle'"), R.id.tv_third_title, "field 'mTvThirdTitle'");
        target.mTvThirdValue = finder.castView(finder.findRequiredView(source, R.id.tv_third_value, "field 'mTvThirdValue'"), R.id.tv_third_value, "field 'mTvThirdValue'");
        target.mLlThirdControl = finder.castView(finder.findRequiredView(source, R.id.ll_third_control, "field 'mLlThirdControl'"), R.id.ll_third_control, "field 'mLlThirdControl'");
        target.mTvFourTitle = finder.castView(finder.findRequiredView(source, R.id.tv_four_title, "field 'mTvFourTitle'"), R.id.tv_four_title, "field 'mTvFourTitle'");
        target.mTvFourValue = finder.castView(finder.findRequiredView(source, R.id.tv_four_value, "field 'mTvFourValue'"), R.id.tv_four_value, "field 'mTvFourValue'");
        target.mLlFourControl = finder.castView(finder.findRequiredView(source, R.id.ll_four_control, "field 'mLlFourControl'"), R.id.ll_four_control, "field 'mLlFourControl'");
        target.mLlValue = finder.castView(finder.findRequiredView(source, R.id.ll_value, "field 'mLlValue'"), R.id.ll_value, "field 'mLlValue'");
        target.mIvCover = finder.castView(finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'"), R.id.iv_cover, "field 'mIvCover'");
        target.mClRoot = finder.castView(finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'"), R.id.cl_root, "field 'mClRoot'");
        target.mIvSelected = finder.castView(finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
        target.mLlRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
        target.mLlImage = finder.castView(finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'"), R.id.ll_image, "field 'mLlImage'");
        // This field's name does not match its id, recycler_view; changing that id in the layout
        // means changing this line and the holder's annotation together.
        target.mRlShowControls = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRlShowControls'"), R.id.recycler_view, "field 'mRlShowControls'");
        return unbinder;
    }

    /**
     * Overridable factory, so a binder subclass can return an unbinder subclass that also clears
     * its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetRecordBatchViewHolder> implements Unbinder {
        /**
         * Non-null until unbind runs; null marks the bindings as already cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // This guard makes unbind one-shot: a second call throws instead of clearing the
            // fields again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the reference after clearing lets the holder be collected even if this
            // unbinder object is kept.
            target = null;
        }

        /**
         * Must clear every field that bind assigns; a field assigned in bind but missing here
         * keeps its view reachable after unbinding.
         */
        protected void unbind(T target) {
            target.mTvTitle = null;
            target.mTvSubTitle = null;
            target.mTvSubValue = null;
            target.mLlSubControl = null;
            target.mTvThirdTitle = null;
            target.mTvThirdValue = null;
            target.mLlThirdControl = null;
            target.mTvFourTitle = null;
            target.mTvFourValue = null;
            target.mLlFourControl = null;
            target.mLlValue = null;
            target.mIvCover = null;
            target.mClRoot = null;
            target.mIvSelected = null;
            target.mLlRoot = null;
            target.mLlImage = null;
            target.mRlShowControls = null;
        }
    }
}
