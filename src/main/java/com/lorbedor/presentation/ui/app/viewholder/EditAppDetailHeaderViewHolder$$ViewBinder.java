/*
 * Looks up the fifteen views of the app editing header by resource id in the given source, casts
 * each to its field's declared type and stores it on the holder. It then returns an unbinder that
 * nulls the same fifteen fields. The holder's constructor relies on these fields being set before
 * it subscribes to clicks and attaches the icon pager adapter. unbind can run only once, since the
 * unbinder drops its target afterwards.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.rd.PageIndicatorView;

public class EditAppDetailHeaderViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.app.viewholder.EditAppDetailHeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but returned only after every lookup, so if a lookup fails, no
    // unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_icon_type, "field 'mTvIconType'");
    target.mTvIconType = finder.castView(view, R.id.tv_icon_type, "field 'mTvIconType'");
    // The name field is cast to EditText, which the holder needs for its text watcher.
    view = finder.findRequiredView(source, R.id.et_app_name, "field 'mEtAppName'");
    target.mEtAppName = finder.castView(view, R.id.et_app_name, "field 'mEtAppName'");
    view = finder.findRequiredView(source, R.id.recycler_view_color, "field 'mRecyclerViewColor'");
    target.mRecyclerViewColor = finder.castView(view, R.id.recycler_view_color, "field 'mRecyclerViewColor'");
    // The icon pager and its page indicator are bound as a pair, and the holder connects the
    // indicator to this pager at the end of its bind.
    view = finder.findRequiredView(source, R.id.view_pager_icon, "field 'mViewPagerIcon'");
    target.mViewPagerIcon = finder.castView(view, R.id.view_pager_icon, "field 'mViewPagerIcon'");
    view = finder.findRequiredView(source, R.id.view_pager_indicator, "field 'mViewPagerIndicator'");
    target.mViewPagerIndicator = finder.castView(view, R.id.view_pager_indicator, "field 'mViewPagerIndicator'");
    view = finder.findRequiredView(source, R.id.re_description, "field 'mReDescription'");
    target.mReDescription = finder.castView(view, R.id.re_description, "field 'mReDescription'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.ll_desc, "field 'mLlDesc'");
    target.mLlDesc = finder.castView(view, R.id.ll_desc, "field 'mLlDesc'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'");
    target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
    // mTvDescEmpty is cast to the custom DrawableBoundsTextView rather than a plain TextView,
    // matching its declared field type.
    view = finder.findRequiredView(source, R.id.tv_desc_empty, "field 'mTvDescEmpty'");
    target.mTvDescEmpty = finder.castView(view, R.id.tv_desc_empty, "field 'mTvDescEmpty'");
    view = finder.findRequiredView(source, R.id.rl_desc, "field 'mRlDesc'");
    target.mRlDesc = finder.castView(view, R.id.rl_desc, "field 'mRlDesc'");
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
    target.mTvLookMore = finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
    // These two layouts act as the system and custom icon tabs, and their clicks switch the icon
    // type in the holder.
    view = finder.findRequiredView(source, R.id.rl_system_bg, "field 'mRlSystemBg'");
    target.mRlSystemBg = finder.castView(view, R.id.rl_system_bg, "field 'mRlSystemBg'");
    view = finder.findRequiredView(source, R.id.rl_custom_bg, "field 'mRlCustomBg'");
    target.mRlCustomBg = finder.castView(view, R.id.rl_custom_bg, "field 'mRlCustomBg'");
    // The last lookup is the wrapper around both tabs, which the holder hides when there is no
    // custom icon list.
    view = finder.findRequiredView(source, R.id.ll_select_icon_page, "field 'mLlSelectIconPage'");
    target.mLlSelectIconPage = finder.castView(view, R.id.ll_select_icon_page, "field 'mLlSelectIconPage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.viewholder.EditAppDetailHeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here because the first one cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the fields in the same order bind filled them, and both lists must cover the same
     * fifteen fields.
     */
    protected void unbind(T target) {
      target.mTvIconType = null;
      target.mEtAppName = null;
      target.mRecyclerViewColor = null;
      target.mViewPagerIcon = null;
      target.mViewPagerIndicator = null;
      target.mReDescription = null;
      target.mIvArrow = null;
      target.mLlDesc = null;
      target.mLlName = null;
      target.mTvDescEmpty = null;
      target.mRlDesc = null;
      target.mTvLookMore = null;
      target.mRlSystemBg = null;
      target.mRlCustomBg = null;
      target.mLlSelectIconPage = null;
    }
  }
}
