/*
 * Connects this activity's view fields to the views in its layout and later clears them again.
 * bind looks up each id in the source through the Finder, which requires the view to be present
 * and casts it to the field's type. It then returns an InnerUnbinder that holds the target.
 * Calling unbind on that object sets every field back to null and drops the target, so a second
 * call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The type parameter lets the same binder serve the activity and any subclass of it, with fields
 * written directly on the target.
 */
public class WorkSheetGroupFilterRowListActivity$$ViewBinder <T extends WorkSheetGroupFilterRowListActivity> implements ViewBinder<T>{
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups so that it holds the same target whose fields
        // are filled next.
        final WorkSheetGroupFilterRowListActivity$$ViewBinder.InnerUnbinder<T> unbinder =
                this.createUnbinder(target);
        // The description text names the field, so a missing or wrongly typed view reports which
        // field failed; the id is passed to both the lookup and the cast.
        target.myToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'myToolbar'"), R.id.toolbar, "field 'myToolbar'");
        target.mTvSearechField = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_searech_field, "field 'mTvSearechField'"), R.id.tv_searech_field, "field 'mTvSearechField'");
        target.mIvDropDown = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_drop_down, "field 'mIvDropDown'"), R.id.iv_drop_down, "field 'mIvDropDown'");
        target.mLlLeftSearchField = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_left_search_field, "field 'mLlLeftSearchField'"), R.id.ll_left_search_field, "field 'mLlLeftSearchField'");
        target.mEtSearchContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search_content, "field 'mEtSearchContent'"), R.id.et_search_content, "field 'mEtSearchContent'");
        target.mIvClearSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'"), R.id.iv_clear_search, "field 'mIvClearSearch'");
        target.mIvQrSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_search, "field 'mIvQrSearch'"), R.id.iv_qr_search, "field 'mIvQrSearch'");
        target.mLlSearchRightContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search_right_content, "field 'mLlSearchRightContent'"), R.id.ll_search_right_content, "field 'mLlSearchRightContent'");
        target.mLlQuickSearchLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_quick_search_layout, "field 'mLlQuickSearchLayout'"), R.id.ll_quick_search_layout, "field 'mLlQuickSearchLayout'");
        target.mIvFilter = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'"), R.id.iv_filter, "field 'mIvFilter'");
        target.mIvSort = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'"), R.id.iv_sort, "field 'mIvSort'");
        target.mIvMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
        target.mLlBottomActionBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'"), R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'");
        target.mTvRecordNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_record_num, "field 'mTvRecordNum'"), R.id.tv_record_num, "field 'mTvRecordNum'");
        target.mRlViewActionBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_view_action_bar, "field 'mRlViewActionBar'"), R.id.rl_view_action_bar, "field 'mRlViewActionBar'");
        target.mFrameContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'"), R.id.frame_container, "field 'mFrameContainer'");
        target.mFlDrawerContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFlDrawerContainer'"), R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
        target.mDrawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mTvEditRow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_row, "field 'mTvEditRow'"), R.id.tv_edit_row, "field 'mTvEditRow'");
        target.mTvDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'"), R.id.tv_delete, "field 'mTvDelete'");
        target.mTvAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'"), R.id.tv_action, "field 'mTvAction'");
        target.mRlListActionBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_list_action_bar, "field 'mRlListActionBar'"), R.id.rl_list_action_bar, "field 'mRlListActionBar'");
        // The add-record button is cast to DrawableBoundsTextView, so the layout view with this id
        // must be of that type.
        target.mTvAddRecord = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'"), R.id.tv_add_record, "field 'mTvAddRecord'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own unbinder subclass.
     */
    protected WorkSheetGroupFilterRowListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) { return new WorkSheetGroupFilterRowListActivity$$ViewBinder.InnerUnbinder<>(target); }

    /**
     * Keeps the target until unbind runs; after that it holds nothing.
     */
    protected static class InnerUnbinder<T extends WorkSheetGroupFilterRowListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already released, so a repeated call fails
            // instead of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears the same fields that bind filled; a field added to bind must also be cleared
         * here.
         */
        protected void unbind(T target) {
            target.myToolbar = null;
            target.mTvSearechField = null;
            target.mIvDropDown = null;
            target.mLlLeftSearchField = null;
            target.mEtSearchContent = null;
            target.mIvClearSearch = null;
            target.mIvQrSearch = null;
            target.mLlSearchRightContent = null;
            target.mLlQuickSearchLayout = null;
            target.mIvFilter = null;
            target.mIvSort = null;
            target.mIvMore = null;
            target.mLlBottomActionBar = null;
            target.mTvRecordNum = null;
            target.mRlViewActionBar = null;
            target.mFrameContainer = null;
            target.mFlDrawerContainer = null;
            target.mDrawerLayout = null;
            target.mTvEditRow = null;
            target.mTvDelete = null;
            target.mTvAction = null;
            target.mRlListActionBar = null;
            target.mTvAddRecord = null;
        }
    }
}
