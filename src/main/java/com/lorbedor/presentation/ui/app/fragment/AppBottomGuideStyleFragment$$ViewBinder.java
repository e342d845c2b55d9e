/*
 * Connects the fragment's @BindView fields to views in the inflated layout and clears them again
 * on unbind. bind looks up each id in the source with findRequiredView, casts the view to the
 * field's type and stores it on the target, then returns an InnerUnbinder holding that target. The
 * fragment calls ButterKnife.bind in onCreateView and unbind in onDestroyView, after which every
 * listed field is null. A second unbind on the same binding throws instead of clearing again.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.ControllableScrollViewPager;

public class AppBottomGuideStyleFragment$$ViewBinder<T extends AppBottomGuideStyleFragment> implements ViewBinder<T> {
  /**
   * Each lookup passes a field description, so a missing required id stops binding at that field
   * with a message naming it, and fields bound before it stay set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so it can be returned once every field is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mIvBottomGuide1 = finder.castView(finder.findRequiredView(source, R.id.iv_bottom_guide_1, "field 'mIvBottomGuide1'"), R.id.iv_bottom_guide_1, "field 'mIvBottomGuide1'");
    target.mTvWorksheetName1 = finder.castView(finder.findRequiredView(source, R.id.tv_worksheet_name_1, "field 'mTvWorksheetName1'"), R.id.tv_worksheet_name_1, "field 'mTvWorksheetName1'");
    target.mLlBottomGuide1 = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_guide_1, "field 'mLlBottomGuide1'"), R.id.ll_bottom_guide_1, "field 'mLlBottomGuide1'");
    target.mIvBottomGuide2 = finder.castView(finder.findRequiredView(source, R.id.iv_bottom_guide_2, "field 'mIvBottomGuide2'"), R.id.iv_bottom_guide_2, "field 'mIvBottomGuide2'");
    target.mTvWorksheetName2 = finder.castView(finder.findRequiredView(source, R.id.tv_worksheet_name_2, "field 'mTvWorksheetName2'"), R.id.tv_worksheet_name_2, "field 'mTvWorksheetName2'");
    target.mLlBottomGuide2 = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_guide_2, "field 'mLlBottomGuide2'"), R.id.ll_bottom_guide_2, "field 'mLlBottomGuide2'");
    target.mIvBottomGuide3 = finder.castView(finder.findRequiredView(source, R.id.iv_bottom_guide_3, "field 'mIvBottomGuide3'"), R.id.iv_bottom_guide_3, "field 'mIvBottomGuide3'");
    target.mTvWorksheetName3 = finder.castView(finder.findRequiredView(source, R.id.tv_worksheet_name_3, "field 'mTvWorksheetName3'"), R.id.tv_worksheet_name_3, "field 'mTvWorksheetName3'");
    target.mLlBottomGuide3 = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_guide_3, "field 'mLlBottomGuide3'"), R.id.ll_bottom_guide_3, "field 'mLlBottomGuide3'");
    target.mIvBottomGuide4 = finder.castView(finder.findRequiredView(source, R.id.iv_bottom_guide_4, "field 'mIvBottomGuide4'"), R.id.iv_bottom_guide_4, "field 'mIvBottomGuide4'");
    target.mTvWorksheetName4 = finder.castView(finder.findRequiredView(source, R.id.tv_worksheet_name_4, "field 'mTvWorksheetName4'"), R.id.tv_worksheet_name_4, "field 'mTvWorksheetName4'");
    target.mLlBottomGuide4 = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_guide_4, "field 'mLlBottomGuide4'"), R.id.ll_bottom_guide_4, "field 'mLlBottomGuide4'");
    target.mIvBottomGuideMore = finder.castView(finder.findRequiredView(source, R.id.iv_bottom_guide_more, "field 'mIvBottomGuideMore'"), R.id.iv_bottom_guide_more, "field 'mIvBottomGuideMore'");
    target.mTvWorksheetNameMore = finder.castView(finder.findRequiredView(source, R.id.tv_worksheet_name_more, "field 'mTvWorksheetNameMore'"), R.id.tv_worksheet_name_more, "field 'mTvWorksheetNameMore'");
    target.mLlBottomGuideMore = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_guide_more, "field 'mLlBottomGuideMore'"), R.id.ll_bottom_guide_more, "field 'mLlBottomGuideMore'");
    target.mLlBottomTab = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_tab, "field 'mLlBottomTab'"), R.id.ll_bottom_tab, "field 'mLlBottomTab'");
    target.mLlContainer = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    target.mIvEmpty = finder.castView(finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'"), R.id.iv_empty, "field 'mIvEmpty'");
    target.mTvEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'"), R.id.tv_empty, "field 'mTvEmpty'");
    target.mLlEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    target.mIvError = finder.castView(finder.findRequiredView(source, R.id.iv_error, "field 'mIvError'"), R.id.iv_error, "field 'mIvError'");
    target.mTvErrorMsg = finder.castView(finder.findRequiredView(source, R.id.tv_error_msg, "field 'mTvErrorMsg'"), R.id.tv_error_msg, "field 'mTvErrorMsg'");
    target.mTvApplyJoin = finder.castView(finder.findRequiredView(source, R.id.tv_apply_join, "field 'mTvApplyJoin'"), R.id.tv_apply_join, "field 'mTvApplyJoin'");
    target.mLlError = finder.castView(finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'"), R.id.ll_error, "field 'mLlError'");
    // mViewBar is declared as a plain View, so the lookup result needs no cast.
    target.mViewBar = finder.findRequiredView(source, R.id.view_bar, "field 'mViewBar'");
    target.mTvFixedAccountTips = finder.castView(finder.findRequiredView(source, R.id.tv_fixed_account_tips, "field 'mTvFixedAccountTips'"), R.id.tv_fixed_account_tips, "field 'mTvFixedAccountTips'");
    target.mLlFixedTips = finder.castView(finder.findRequiredView(source, R.id.ll_fixed_tips, "field 'mLlFixedTips'"), R.id.ll_fixed_tips, "field 'mLlFixedTips'");
    target.mSvErrorView = finder.castView(finder.findRequiredView(source, R.id.sv_error_view, "field 'mSvErrorView'"), R.id.sv_error_view, "field 'mSvErrorView'");
    return unbinder;
  }

  /**
   * Overridable factory, so a binder for a subclass can return an unbinder that also clears its
   * own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends AppBottomGuideStyleFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice, which would otherwise null the fields of a target that may
      // have been bound again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and makes any later call throw.
      target = null;
    }

    /**
     * Nulls exactly the fields bind set, which is why the fragment's image callbacks check their
     * views for null before use.
     */
    protected void unbind(T target) {
      target.mViewPager = null;
      target.mIvBottomGuide1 = null;
      target.mTvWorksheetName1 = null;
      target.mLlBottomGuide1 = null;
      target.mIvBottomGuide2 = null;
      target.mTvWorksheetName2 = null;
      target.mLlBottomGuide2 = null;
      target.mIvBottomGuide3 = null;
      target.mTvWorksheetName3 = null;
      target.mLlBottomGuide3 = null;
      target.mIvBottomGuide4 = null;
      target.mTvWorksheetName4 = null;
      target.mLlBottomGuide4 = null;
      target.mIvBottomGuideMore = null;
      target.mTvWorksheetNameMore = null;
      target.mLlBottomGuideMore = null;
      target.mLlBottomTab = null;
      target.mLlContainer = null;
      target.mIvEmpty = null;
      target.mTvEmpty = null;
      target.mLlEmpty = null;
      target.mIvError = null;
      target.mTvErrorMsg = null;
      target.mTvApplyJoin = null;
      target.mLlError = null;
      target.mViewBar = null;
      target.mTvFixedAccountTips = null;
      target.mLlFixedTips = null;
      target.mSvErrorView = null;
    }
  }
}
