/*
 * Binds the views of NewSendPostActivity's layout to its fields and clears them again. bind()
 * looks up each view by resource id in the source through the Finder, casts it to the field's type
 * and stores it on the target, and then returns an unbinder made by createUnbinder. Calling
 * unbind() on that object sets the same fields back to null and drops its reference to the
 * activity, so a second call throws. The lookups in bind() and the clears in unbind(T) cover the
 * same fields, so a field added to one list has to be added to the other.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigfat.library.DotsView;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyEditTextEx;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * T lets the binder work with the activity class or any subclass of it.
 */
public class NewSendPostActivity$$ViewBinder<T extends NewSendPostActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so it can clear these fields
    // later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception that quotes the description string when the id is
    // missing, and castView fails with the same description when the view is not of the field's
    // type. A layout change therefore shows up here as a named error rather than as a null field
    // later on.
    target.mEtContent = (MyEditTextEx) finder.castView(finder.<View>findRequiredView(source, R.id.et_content, "field 'mEtContent'"), R.id.et_content, "field 'mEtContent'");
    target.mRvPicture = (RecyclerView) finder.castView(finder.<View>findRequiredView(source, R.id.rv_picture, "field 'mRvPicture'"), R.id.rv_picture, "field 'mRvPicture'");
    target.mRvDocument = (RecyclerView) finder.castView(finder.<View>findRequiredView(source, R.id.rv_document, "field 'mRvDocument'"), R.id.rv_document, "field 'mRvDocument'");
    target.mChbRepost = (CheckBox) finder.castView(finder.<View>findRequiredView(source, R.id.chb_repost, "field 'mChbRepost'"), R.id.chb_repost, "field 'mChbRepost'");
    target.mIvTag = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_tag, "field 'mIvTag'"), R.id.iv_tag, "field 'mIvTag'");
    target.mIvAt = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_at, "field 'mIvAt'"), R.id.iv_at, "field 'mIvAt'");
    target.mIvFace = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_face, "field 'mIvFace'"), R.id.iv_face, "field 'mIvFace'");
    target.mIvPic = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_pic, "field 'mIvPic'"), R.id.iv_pic, "field 'mIvPic'");
    target.mIvDoc = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_doc, "field 'mIvDoc'"), R.id.iv_doc, "field 'mIvDoc'");
    target.mLlBottomOperate = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.ll_bottom_operate, "field 'mLlBottomOperate'"), R.id.ll_bottom_operate, "field 'mLlBottomOperate'");
    target.mVpExpression = (ViewPager) finder.castView(finder.<View>findRequiredView(source, R.id.vp_expression, "field 'mVpExpression'"), R.id.vp_expression, "field 'mVpExpression'");
    target.mDvExpression = (DotsView) finder.castView(finder.<View>findRequiredView(source, R.id.dv_expression, "field 'mDvExpression'"), R.id.dv_expression, "field 'mDvExpression'");
    target.mLlExpression = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.ll_expression, "field 'mLlExpression'"), R.id.ll_expression, "field 'mLlExpression'");
    // No cast is needed here, because this field is held as a plain View.
    target.mVoteView = finder.findRequiredView(source, R.id.vote_view, "field 'mVoteView'");
    target.mRvVoteOptions = (RecyclerView) finder.castView(finder.<View>findRequiredView(source, R.id.rv_vote_options, "field 'mRvVoteOptions'"), R.id.rv_vote_options, "field 'mRvVoteOptions'");
    // The view under this id is cast to TextView, so the layout must supply a TextView or a
    // subclass of it.
    target.mRlAddOption = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.rl_add_option, "field 'mRlAddOption'"), R.id.rl_add_option, "field 'mRlAddOption'");
    target.mTvOptionCount = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_option_count, "field 'mTvOptionCount'"), R.id.tv_option_count, "field 'mTvOptionCount'");
    target.mLayoutOptionCount = (RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.layout_option_count, "field 'mLayoutOptionCount'"), R.id.layout_option_count, "field 'mLayoutOptionCount'");
    target.mTvDeadLine = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_dead_line, "field 'mTvDeadLine'"), R.id.tv_dead_line, "field 'mTvDeadLine'");
    target.mLayoutDeadLine = (RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.layout_dead_line, "field 'mLayoutDeadLine'"), R.id.layout_dead_line, "field 'mLayoutDeadLine'");
    target.mSwAnonymous = (SwitchButton) finder.castView(finder.<View>findRequiredView(source, R.id.sw_anonymous, "field 'mSwAnonymous'"), R.id.sw_anonymous, "field 'mSwAnonymous'");
    target.mTvLinkTitle = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_link_title, "field 'mTvLinkTitle'"), R.id.tv_link_title, "field 'mTvLinkTitle'");
    target.mLlPostLink = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.ll_post_link, "field 'mLlPostLink'"), R.id.ll_post_link, "field 'mLlPostLink'");
    target.mIvLocation = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_location, "field 'mIvLocation'"), R.id.iv_location, "field 'mIvLocation'");
    // These fields use the app's DrawableBoundsTextView, so a plain TextView in the layout would
    // fail the cast.
    target.mTvLocation = (DrawableBoundsTextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_location, "field 'mTvLocation'"), R.id.tv_location, "field 'mTvLocation'");
    target.mIvLinkThumb = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_link_thumb, "field 'mIvLinkThumb'"), R.id.iv_link_thumb, "field 'mIvLinkThumb'");
    target.mTvSelectedGroup = (DrawableBoundsTextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_selected_group, "field 'mTvSelectedGroup'"), R.id.tv_selected_group, "field 'mTvSelectedGroup'");
    target.mRlTransmitToPost = (RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.rl_transmit_to_post, "field 'mRlTransmitToPost'"), R.id.rl_transmit_to_post, "field 'mRlTransmitToPost'");
    // Like mVoteView, this is kept as a plain View without a cast.
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewSendPostActivity> implements Unbinder {
    /**
     * Stays non-null until the first unbind(); that null value is what detects a repeated call.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws instead of silently clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the clears lets the activity be released and arms the check
      // above.
      target = null;
    }

    /**
     * Nulls every field that bind() set, in the same order, so the views are no longer reachable
     * through the activity.
     */
    protected void unbind(T target) {
      target.mEtContent = null;
      target.mRvPicture = null;
      target.mRvDocument = null;
      target.mChbRepost = null;
      target.mIvTag = null;
      target.mIvAt = null;
      target.mIvFace = null;
      target.mIvPic = null;
      target.mIvDoc = null;
      target.mLlBottomOperate = null;
      target.mVpExpression = null;
      target.mDvExpression = null;
      target.mLlExpression = null;
      target.mVoteView = null;
      target.mRvVoteOptions = null;
      target.mRlAddOption = null;
      target.mTvOptionCount = null;
      target.mLayoutOptionCount = null;
      target.mTvDeadLine = null;
      target.mLayoutDeadLine = null;
      target.mSwAnonymous = null;
      target.mTvLinkTitle = null;
      target.mLlPostLink = null;
      target.mIvLocation = null;
      target.mTvLocation = null;
      target.mIvLinkThumb = null;
      target.mTvSelectedGroup = null;
      target.mRlTransmitToPost = null;
      target.mVDivider = null;
    }
  }
}
