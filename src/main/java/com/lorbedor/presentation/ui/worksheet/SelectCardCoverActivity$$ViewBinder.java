/*
 * Generated view binder for SelectCardCoverActivity that looks up five views by id in the source
 * and assigns them to the activity's fields. Each findRequiredView fails when the layout lacks
 * that id, and castView returns the view as the field's type. The returned unbinder nulls all five
 * fields so the activity stops referring to its views; it works once and throws if called again.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class SelectCardCoverActivity$$ViewBinder<T extends SelectCardCoverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned after every field has been assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mTvCardShowFiledValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_card_show_filed_value, "field 'mTvCardShowFiledValue'"), R.id.tv_card_show_filed_value, "field 'mTvCardShowFiledValue'");
    target.mLlCoverShow = finder.castView((View) finder.findRequiredView(source, R.id.ll_cover_show, "field 'mLlCoverShow'"), R.id.ll_cover_show, "field 'mLlCoverShow'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mLlSetting = finder.castView((View) finder.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting'"), R.id.ll_setting, "field 'mLlSetting'");
    target.mSbShowCover = finder.castView((View) finder.findRequiredView(source, R.id.sb_show_cover, "field 'mSbShowCover'"), R.id.sb_show_cover, "field 'mSbShowCover'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectCardCoverActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a repeated unbind is reported here as an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind assigned, so none of them refers to a view after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mTvCardShowFiledValue = null;
      target.mLlCoverShow = null;
      target.mRecyclerView = null;
      target.mLlSetting = null;
      target.mSbShowCover = null;
    }
  }
}
