/*
 * Connects MultipleLevelSelectRowViewHolder to its row layout. bind finds each of eight views by
 * id in the source and stores it in the matching field of the target. The returned InnerUnbinder
 * nulls the same eight fields on its single allowed unbind call. Any new field on the holder needs
 * a line both in bind and in unbind(T), so that it is set and cleared together.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MultipleLevelSelectRowViewHolder$$ViewBinder<T extends MultipleLevelSelectRowViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mRbChecked = finder.castView((View) finder.findRequiredView(source, R.id.rb_checked, "field 'mRbChecked'"), R.id.rb_checked, "field 'mRbChecked'");
        target.mTvRowName = finder.castView((View) finder.findRequiredView(source, R.id.tv_row_name, "field 'mTvRowName'"), R.id.tv_row_name, "field 'mTvRowName'");
        target.mIvRightArrow = finder.castView((View) finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'"), R.id.iv_right_arrow, "field 'mIvRightArrow'");
        target.mRlRb = finder.castView((View) finder.findRequiredView(source, R.id.rl_rb, "field 'mRlRb'"), R.id.rl_rb, "field 'mRlRb'");
        target.mLlRight = finder.castView((View) finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
        // The two cover views are kept as plain View fields, so they are assigned without the
        // castView step that the typed fields use.
        target.mLlCoverLeft = (View) finder.findRequiredView(source, R.id.ll_cover_left, "field 'mLlCoverLeft'");
        target.mLlCoverRight = (View) finder.findRequiredView(source, R.id.ll_cover_right, "field 'mLlCoverRight'");
        target.mLlClickCover = finder.castView((View) finder.findRequiredView(source, R.id.ll_click_cover, "field 'mLlClickCover'"), R.id.ll_click_cover, "field 'mLlClickCover'");
        return unbinder;
    }

    /**
     * A subclass binder can override this to return an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MultipleLevelSelectRowViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // Calling unbind again after target has been cleared throws instead of touching the
            // holder.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mRbChecked = null;
            target.mTvRowName = null;
            target.mIvRightArrow = null;
            target.mRlRb = null;
            target.mLlRight = null;
            target.mLlCoverLeft = null;
            target.mLlCoverRight = null;
            target.mLlClickCover = null;
        }
    }
}
