/*
 * Butter Knife binder for FeedbackActivity. bind looks up five required views by id, casts each
 * one to its field's type and assigns it. It returns an unbinder that can clear those same fields
 * exactly once.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not the field's type. The description string names the field in those errors.
    target.mTvFeedbackCreate = finder.castView(finder.<View>findRequiredView(source, R.id.tv_feedback_create, "field 'mTvFeedbackCreate'"), R.id.tv_feedback_create, "field 'mTvFeedbackCreate'");
    target.mLlFeedbackList = finder.castView(finder.<View>findRequiredView(source, R.id.ll_feedback_list, "field 'mLlFeedbackList'"), R.id.ll_feedback_list, "field 'mLlFeedbackList'");
    target.mIvFeedbackListNotify = finder.castView(finder.<View>findRequiredView(source, R.id.iv_feedback_list_notify, "field 'mIvFeedbackListNotify'"), R.id.iv_feedback_list_notify, "field 'mIvFeedbackListNotify'");
    target.mLlFeedbackChat = finder.castView(finder.<View>findRequiredView(source, R.id.ll_feedback_chat, "field 'mLlFeedbackChat'"), R.id.ll_feedback_chat, "field 'mLlFeedbackChat'");
    target.mIvFeedbackChat = finder.castView(finder.<View>findRequiredView(source, R.id.iv_feedback_chat, "field 'mIvFeedbackChat'"), R.id.iv_feedback_chat, "field 'mIvFeedbackChat'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears every field that bind assigned, so the views are no longer held by the activity.
     */
    protected void unbind(T target) {
      target.mTvFeedbackCreate = null;
      target.mLlFeedbackList = null;
      target.mIvFeedbackListNotify = null;
      target.mLlFeedbackChat = null;
      target.mIvFeedbackChat = null;
    }
  }
}
