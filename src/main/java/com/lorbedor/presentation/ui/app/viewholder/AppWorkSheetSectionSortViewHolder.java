/*
 * Shows one section name in a sortable list, along with a sort handle. A long press on the handle
 * passes this holder itself, not a position, to the sort listener, which is wired once in the
 * constructor.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.adapter.AppWorkSheetSectionSortAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppWorkSheetSectionSortViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_section_name)
    TextView mTvSectionName;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;

    public AppWorkSheetSectionSortViewHolder(ViewGroup parent, final AppWorkSheetSectionSortAdapter.OnItemSortClickListener onItemSortClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_worksheet_section_sort, parent, false));
        ButterKnife.bind(this, itemView);

        // Only a long press on the sort icon triggers the callback; taps on the icon or on the
        // rest of the row do nothing here.
        RxViewUtil.longClicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onItemSortClickListener != null) {
                    onItemSortClickListener.onSortLongClick(AppWorkSheetSectionSortViewHolder.this);
                }
            }
        });
    }

    /**
     * Only the name is refreshed on each bind, because the long-press handler needs no per-item
     * state.
     */
    public void bind(AppSection appSection) {
        mTvSectionName.setText(appSection.name);
    }
}
