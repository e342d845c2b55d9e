/*
 * Shows one related worksheet record as a selectable chip in a quick-search list and reports taps
 * on it. It uses the same item_quick_search_option layout as the plain option chip. The
 * constructor binds views, keeps the parent's Context and subscribes to clicks once. bind stores
 * the outer position and the record that the click handler reads when tapped. The text is the
 * record's formatted title control, and isSelected chooses the selected background with white text
 * or the normal one with main text color.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class QuickRelevanceItemViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.tv_option)
  TextView mTvOption;
  @BindView(R.id.ll_bg)
  LinearLayout mLlBg;

  /**
   * Taken from the parent in the constructor and needed by bind to format the title control's
   * value.
   */
  private final Context mContext;
  private int mOutposition;
  private WorksheetRecordListEntity mEntity;

  public QuickRelevanceItemViewHolder(ViewGroup parent, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_option, parent, false));
    ButterKnife.bind(this, itemView);

    mContext = parent.getContext();
    // One subscription for the holder's lifetime; mOutposition and mEntity are read only when the
    // click happens, so the latest bind wins.
    RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        if (onFilterValuesUpdateListener != null) {
          // Mirror of the option chip's call: the option slot is null and the record fills the
          // last slot.
          onFilterValuesUpdateListener.onOptionRelevanceClick(mOutposition, getLayoutPosition(), null, mEntity);
        }
      }
    });
  }

  public void bind(WorksheetRecordListEntity entity, int outPos) {
    mOutposition = outPos;
    mEntity = entity;
    // The shown text is the record's title control run through WorkSheetControlUtils with
    // mContext, not a raw field of the entity.
    String controlTitleValue = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext);
    mTvOption.setText(controlTitleValue);
    mLlBg.setBackground(entity.isSelected ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected)
                                          : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
    mTvOption.setTextColor(entity.isSelected ? ResUtil.getColorRes(R.color.white)
                                          : ResUtil.getColorRes(R.color.text_main));
  }
}
