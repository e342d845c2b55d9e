/*
 * Connects the views of WorkSheetGradeViewRecordListFullScreenActivity to its fields by resource
 * id, and returns an unbinder that clears them again. bind() asks the Finder for each required
 * view in source, casts it to the field's type and stores it on target. The returned InnerUnbinder
 * keeps target until unbind() sets every bound field to null. A second unbind() call is refused,
 * so bind and unbind must be paired one to one.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The type bound T lets this binder serve the activity and its subclasses, with each field
 * assigned directly on target.
 */
public class WorkSheetGradeViewRecordListFullScreenActivity$$ViewBinder<T extends WorkSheetGradeViewRecordListFullScreenActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is made before any lookup. It only holds target until the view lookups
		// succeed and it is returned.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView throws when source has no view with this id, and castView throws when
		// the view is not of the field's type. The quoted field name is used only in those error
		// messages. If one lookup fails, the fields assigned before it stay set.
		target.mTvEditFiled = finder.castView(finder.findRequiredView(source, R.id.tv_edit_filed, "field 'mTvEditFiled'"), R.id.tv_edit_filed, "field 'mTvEditFiled'");
		target.mLlEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
		target.mIvSearch = finder.castView(finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'"), R.id.iv_search, "field 'mIvSearch'");
		target.mIvFilter = finder.castView(finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'"), R.id.iv_filter, "field 'mIvFilter'");
		target.mIvSort = finder.castView(finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'"), R.id.iv_sort, "field 'mIvSort'");
		target.mIvMore = finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
		target.mTvAddRecord = finder.castView(finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'"), R.id.tv_add_record, "field 'mTvAddRecord'");
		target.mLlBottomActionBar = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'"), R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'");
		target.mLlBottomBar = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'"), R.id.ll_bottom_bar, "field 'mLlBottomBar'");
		target.mLlViewContainer = finder.castView(finder.findRequiredView(source, R.id.ll_view_container, "field 'mLlViewContainer'"), R.id.ll_view_container, "field 'mLlViewContainer'");
		target.mCardLoadMore = finder.castView(finder.findRequiredView(source, R.id.card_load_more, "field 'mCardLoadMore'"), R.id.card_load_more, "field 'mCardLoadMore'");
		target.mRlContent = finder.castView(finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'"), R.id.rl_content, "field 'mRlContent'");
		target.mHorContainerView = finder.castView(finder.findRequiredView(source, R.id.hor_container_view, "field 'mHorContainerView'"), R.id.hor_container_view, "field 'mHorContainerView'");
		target.mRightScrollview = finder.castView(finder.findRequiredView(source, R.id.right_scrollview, "field 'mRightScrollview'"), R.id.right_scrollview, "field 'mRightScrollview'");
		target.mRlChangeShowGrade = finder.castView(finder.findRequiredView(source, R.id.rl_change_show_grade, "field 'mRlChangeShowGrade'"), R.id.rl_change_show_grade, "field 'mRlChangeShowGrade'");
		target.mRlFullScreen = finder.castView(finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'"), R.id.rl_full_screen, "field 'mRlFullScreen'");
		target.mIvBottomShow = finder.castView(finder.findRequiredView(source, R.id.iv_bottom_show, "field 'mIvBottomShow'"), R.id.iv_bottom_show, "field 'mIvBottomShow'");
		target.mRlShowBottomBar = finder.castView(finder.findRequiredView(source, R.id.rl_show_bottom_bar, "field 'mRlShowBottomBar'"), R.id.rl_show_bottom_bar, "field 'mRlShowBottomBar'");
		target.mLlActionBar = finder.castView(finder.findRequiredView(source, R.id.ll_action_bar, "field 'mLlActionBar'"), R.id.ll_action_bar, "field 'mLlActionBar'");
		target.mRlMyRoot = finder.castView(finder.findRequiredView(source, R.id.rl_my_root, "field 'mRlMyRoot'"), R.id.rl_my_root, "field 'mRlMyRoot'");
		target.mEmptyLayout = finder.castView(finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'"), R.id.empty_layout, "field 'mEmptyLayout'");
		target.mLlTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'"), R.id.ll_title, "field 'mLlTitle'");
		// The caller must keep this unbinder and call unbind() when the views go away; otherwise
		// target keeps its view references.
		return unbinder;
	}

	/**
	 * Protected so that a subclass binder can return its own InnerUnbinder subclass, which can
	 * clear extra fields in an overridden unbind(T).
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds target between bind and unbind. A null target marks the bindings as already cleared.
	 */
	protected static class InnerUnbinder<T extends WorkSheetGradeViewRecordListFullScreenActivity> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			if (target == null) {
				// A repeated unbind() ends here, because the first call left target null.
				throw new IllegalStateException("Bindings already cleared.");
			}
			unbind(target);
			// Dropping target only after its fields are cleared makes the next call hit the
			// exception above instead of clearing twice.
			this.target = null;
		}

		/**
		 * Must null exactly the fields that bind() assigned. A field added to bind but not here
		 * would keep its view after unbinding.
		 */
		protected void unbind(T target) {
			target.mTvEditFiled = null;
			target.mLlEmpty = null;
			target.mIvSearch = null;
			target.mIvFilter = null;
			target.mIvSort = null;
			target.mIvMore = null;
			target.mTvAddRecord = null;
			target.mLlBottomActionBar = null;
			target.mLlBottomBar = null;
			target.mLlViewContainer = null;
			target.mCardLoadMore = null;
			target.mRlContent = null;
			target.mHorContainerView = null;
			target.mRightScrollview = null;
			target.mRlChangeShowGrade = null;
			target.mRlFullScreen = null;
			target.mIvBottomShow = null;
			target.mRlShowBottomBar = null;
			target.mLlActionBar = null;
			target.mRlMyRoot = null;
			target.mEmptyLayout = null;
			target.mLlTitle = null;
		}
	}
}
