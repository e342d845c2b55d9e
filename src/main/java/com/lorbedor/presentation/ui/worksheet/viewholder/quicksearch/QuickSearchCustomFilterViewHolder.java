/*
 * Shows the custom-filter entry of the quick-search list and reports taps on it. The constructor
 * inflates item_fast_filter_custom_filter, binds the check icon and subscribes to clicks once,
 * forwarding each to onCustomFilterClick. bind only toggles the icon.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class QuickSearchCustomFilterViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.iv_selected)
  ImageView mIvSelected;

  public QuickSearchCustomFilterViewHolder(ViewGroup parent, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fast_filter_custom_filter, parent, false));
    ButterKnife.bind(this, itemView);
    RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        if (onFilterValuesUpdateListener != null) {
          // The tap carries no position or data, and with a null listener it does nothing.
          onFilterValuesUpdateListener.onCustomFilterClick();
        }
      }
    });
  }

  public void bind(boolean selected) {
    // GONE rather than INVISIBLE, so an unselected entry reserves no space for the icon.
    mIvSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
  }
}
