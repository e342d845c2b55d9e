/*
 * ButterKnife view binding for AddTaskTagActivity: bind looks up the three @BindView views in the
 * given source and assigns them to the activity's fields, and the returned Unbinder clears those
 * fields again. The unbinder is tied to one target and can be used only once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagGroup;

public class AddTaskTagActivity$$ViewBinder<T extends AddTaskTagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);

    // findRequiredView fails for a missing id, and castView fails for a wrong view type; the
    // quoted field name goes into those error messages.
    target.mTgEditTags = finder.castView(finder.<View>findRequiredView(source, R.id.tg_edit_tags, "field 'mTgEditTags'"), R.id.tg_edit_tags, "field 'mTgEditTags'");
    target.mRvTaskTag = finder.castView(finder.<View>findRequiredView(source, R.id.rv_task_tag, "field 'mRvTaskTag'"), R.id.rv_task_tag, "field 'mRvTaskTag'");
    target.mTvTagLabel = finder.castView(finder.<View>findRequiredView(source, R.id.tv_tag_label, "field 'mTvTagLabel'"), R.id.tv_tag_label, "field 'mTvTagLabel'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddTaskTagActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the view fields so the activity no longer holds its views after unbinding.
     */
    protected void unbind(T target) {
      target.mTgEditTags = null;
      target.mRvTaskTag = null;
      target.mTvTagLabel = null;
    }
  }
}
