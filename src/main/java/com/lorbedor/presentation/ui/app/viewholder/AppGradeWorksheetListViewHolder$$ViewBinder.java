/*
 * Finds the worksheet cell's icon, name, marker and root layout through the ButterKnife Finder,
 * casts them and assigns them to the holder. It returns an InnerUnbinder that can null them
 * exactly once. Calling unbind a second time throws IllegalStateException, because the unbinder
 * forgets its target after the first call.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppGradeWorksheetListViewHolder$$ViewBinder<T extends AppGradeWorksheetListViewHolder > implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T > unbinder = createUnbinder(target);
        // Each findRequiredView call throws with the quoted field name if the id is absent. The
        // layout given as source must contain all four ids.
        target.mIvWorksheetIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_worksheet_icon, "field 'mIvWorksheetIcon'"), R.id.iv_worksheet_icon, "field 'mIvWorksheetIcon'");
        target.mTvWorksheetName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_worksheet_name, "field 'mTvWorksheetName'"), R.id.tv_worksheet_name, "field 'mTvWorksheetName'");
        target.mIvWorksheetHide = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_worksheet_hide, "field 'mIvWorksheetHide'"), R.id.iv_worksheet_hide, "field 'mIvWorksheetHide'");
        target.mRootLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'"), R.id.root_layout, "field 'mRootLayout'");
        return unbinder;
    }

    /**
     * An overridable hook, so a subclass binder can return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AppGradeWorksheetListViewHolder > implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is set to null after the first unbind, so this guard rejects any repeat
            // call.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbind(target);

            this.target = null;
        }

        /**
         * Nulls exactly the four fields that bind assigned.
         */
        protected void unbind(T target) {
            target.mIvWorksheetIcon = null;
            target.mTvWorksheetName = null;
            target.mIvWorksheetHide = null;
            target.mRootLayout = null;
        }
    }
}
