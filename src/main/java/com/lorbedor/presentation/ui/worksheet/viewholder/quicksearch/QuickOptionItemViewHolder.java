/*
 * Shows one selectable option chip in a quick-search list and reports taps on it. The constructor
 * inflates item_quick_search_option, binds the views through ButterKnife and subscribes to item
 * clicks once. bind runs again each time the holder is reused, storing the outer position and the
 * option that the click handler reads later. A click therefore reports whatever was bound last.
 * isSelected picks the selected background with white text, or the normal background with main
 * text color.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class QuickOptionItemViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.tv_option)
  TextView mTvOption;
  @BindView(R.id.ll_bg)
  LinearLayout mLlBg;

  /**
   * Outer position handed in by bind and reported as the first click argument; it is separate from
   * getLayoutPosition, which is this chip's index in its own list.
   */
  private int mOutposition;
  private TaskProjectOption mOption;

  public QuickOptionItemViewHolder(ViewGroup parent, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_option, parent, false));
    ButterKnife.bind(this, itemView);
    // Subscribed once per holder, not per bind; the handler reads the fields at click time, so it
    // stays right after the holder is rebound to another option.
    RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        if (onFilterValuesUpdateListener != null) {
          // The option goes in the third slot and the relevance-record slot is null, since this
          // holder only carries plain options.
          onFilterValuesUpdateListener.onOptionRelevanceClick(mOutposition, getLayoutPosition(), mOption, null);
        }
      }
    });
  }

  public void bind(TaskProjectOption option, int outPos) {
    mOutposition = outPos;
    mOption = option;
    mTvOption.setText(option.value);
    mLlBg.setBackground(option.isSelected ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected)
                                          : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
    mTvOption.setTextColor(option.isSelected ? ResUtil.getColorRes(R.color.white)
                                          : ResUtil.getColorRes(R.color.text_main));
  }
}
