/*
 * Connects the post filter fragment's fields to the views of its inflated layout, wires four radio
 * buttons to its onClick handler and returns an unbinder that reverses both. bind looks up each
 * required id in the source, casts the view to the field's type and assigns it. The four clickable
 * views are also kept on the unbinder so their listeners can be removed later. The unbinder holds
 * the fragment until unbind is first called; it then clears every bound field and click listener
 * and refuses any later call.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.WrapperRecyclerView;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class PostFilterFragment$$ViewBinder<T extends PostFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is bound; unbind needs
    // those references to detach the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that point; castView likewise
    // reports a view of the wrong type.
    target.mRlHeader = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_header, "field 'mRlHeader'"), R.id.rl_header, "field 'mRlHeader'");
    target.mTvReset = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'"), R.id.tv_reset, "field 'mTvReset'");
    target.mTvConfirm = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
    target.mLlBottom = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
    // One variable is reused for the four clickable buttons because each view is needed three
    // times: for the fragment field, for the unbinder and for its click listener.
    View view;
    view = finder.findRequiredView(source, R.id.chb_top_post, "field 'mChbTopPost' and method 'onClick'");
    target.mChbTopPost = (DrawableBoundsRadioButton) finder.castView(view, R.id.chb_top_post, "field 'mChbTopPost'");
    unbinder.topPostView = view;
    // DebouncingOnClickListener drops a click that arrives right after an earlier one, so a double
    // tap reaches onClick once; all four buttons share that handler, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chb_collected_by_me, "field 'mChbCollectedByMe' and method 'onClick'");
    target.mChbCollectedByMe = (DrawableBoundsRadioButton) finder.castView(view, R.id.chb_collected_by_me, "field 'mChbCollectedByMe'");
    unbinder.collectedByMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chb_replied_by_me, "field 'mChbRepliedByMe' and method 'onClick'");
    target.mChbRepliedByMe = (DrawableBoundsRadioButton) finder.castView(view, R.id.chb_replied_by_me, "field 'mChbRepliedByMe'");
    unbinder.repliedByMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chb_published_by_me, "field 'mChbPublishedByMe' and method 'onClick'");
    target.mChbPublishedByMe = (DrawableBoundsRadioButton) finder.castView(view, R.id.chb_published_by_me, "field 'mChbPublishedByMe'");
    unbinder.publishedByMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDrgBelong = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.drg_belong, "field 'mDrgBelong'"), R.id.drg_belong, "field 'mDrgBelong'");
    target.mRecyclerViewMostCommon = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view_most_common, "field 'mRecyclerViewMostCommon'"), R.id.recycler_view_most_common, "field 'mRecyclerViewMostCommon'");
    target.mLlMostCommon = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_most_common, "field 'mLlMostCommon'"), R.id.ll_most_common, "field 'mLlMostCommon'");
    target.mTvTypeTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_type_title, "field 'mTvTypeTitle'"), R.id.tv_type_title, "field 'mTvTypeTitle'");
    target.mTvFilterType = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_filter_type, "field 'mTvFilterType'"), R.id.tv_filter_type, "field 'mTvFilterType'");
    target.mFlType = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_type, "field 'mFlType'"), R.id.fl_type, "field 'mFlType'");
    target.mTvTimeTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time_title, "field 'mTvTimeTitle'"), R.id.tv_time_title, "field 'mTvTimeTitle'");
    target.mTvFilterTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_filter_time, "field 'mTvFilterTime'"), R.id.tv_filter_time, "field 'mTvFilterTime'");
    target.mFlTime = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_time, "field 'mFlTime'"), R.id.fl_time, "field 'mFlTime'");
    // No cast here because the field is declared as a plain View.
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mRvPostRange = (WrapperRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_post_range, "field 'mRvPostRange'"), R.id.rv_post_range, "field 'mRvPostRange'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PostFilterFragment> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is how a repeated call is detected.
     */
    private T target;

    /**
     * Held here rather than read back from the fragment, so the listener can still be removed
     * while the fragment's fields are being cleared.
     */
    View topPostView;

    View collectedByMeView;

    View repliedByMeView;

    View publishedByMeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException instead of working on an already cleared
      // fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each click listener before dropping the matching field, so a released view keeps no
     * listener that calls back into the fragment; every field assigned by bind is nulled here.
     */
    protected void unbind(T target) {
      target.mRlHeader = null;
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mLlBottom = null;
      topPostView.setOnClickListener(null);
      target.mChbTopPost = null;
      collectedByMeView.setOnClickListener(null);
      target.mChbCollectedByMe = null;
      repliedByMeView.setOnClickListener(null);
      target.mChbRepliedByMe = null;
      publishedByMeView.setOnClickListener(null);
      target.mChbPublishedByMe = null;
      target.mDrgBelong = null;
      target.mRecyclerViewMostCommon = null;
      target.mLlMostCommon = null;
      target.mTvTypeTitle = null;
      target.mTvFilterType = null;
      target.mFlType = null;
      target.mTvTimeTitle = null;
      target.mTvFilterTime = null;
      target.mFlTime = null;
      target.mVDivider = null;
      target.mRvPostRange = null;
    }
  }
}
