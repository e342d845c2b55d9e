/*
 * Adapts a list of TitleBottomSheetEntity objects to RecyclerView rows: entries with a negative id
 * become separator lines, all others become text rows with an optional left icon. Only text rows
 * are bound and get a click subscription, which calls the adapter's item click listener when the
 * entry at that position is enabled. The list instance passed in is kept rather than copied, so
 * the owner's later changes are seen once it notifies the adapter.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.List;

import rx.functions.Action1;

public class TitleBottomSheetAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * View type constants returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int TYPE_NORMAL = 0;
    private final int TYPE_LINE = 1;

    private List<TitleBottomSheetEntity> mEntityList;

    public TitleBottomSheetAdapter(List<TitleBottomSheetEntity> entityList) {
        this.mEntityList = entityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LINE) {
            return new LineViewHolder(parent);
        }
        return new CommonSheetViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Separator rows get no binding and no click handling.
        if (holder instanceof CommonSheetViewHolder) {
            final CommonSheetViewHolder viewHolder = (CommonSheetViewHolder) holder;
            viewHolder.bind(mEntityList.get(position));
            RxViewUtil.clicks(viewHolder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Disabled entries are still shown but their taps are ignored.
                    if (mItemClickListener != null && mEntityList.get(position).enable) {
                        mItemClickListener.onItemClick(viewHolder, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return mEntityList != null ? mEntityList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // entries with a negative id are separator lines
        return mEntityList.get(position).id < 0 ? TYPE_LINE : TYPE_NORMAL;
    }

    public class CommonSheetViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_value)
        DrawableBoundsTextView mTvValue;
        private final Context mContext;

        public CommonSheetViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_sheet_title, parent, false));
            ButterKnife.bind(this, itemView);
            mContext = parent.getContext();
        }

        public void bind(TitleBottomSheetEntity entity) {
            mTvValue.setText(entity.value);
            // Only positive icon ids load a drawable; zero or negative clears any icon left from
            // an earlier bind of a recycled holder.
            if (entity.iconId > 0) {
                Drawable drawable = itemView.getContext().getResources().getDrawable(entity.iconId);
                mTvValue.setCompoundDrawables(drawable, null, null, null);
            } else {
                mTvValue.setCompoundDrawables(null, null, null, null);
            }
            mTvValue.setEnabled(entity.enable);
            try {
                // Enabled entries use their own text colour, disabled ones the gray resource
                // colour; a failure here only prints its stack trace and leaves the previous
                // colour.
                mTvValue.setTextColor(entity.enable ? entity.valueColor : mContext.getResources().getColor(R.color.text_gray));
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemView.setEnabled(entity.enable);
        }
    }

    class LineViewHolder extends RecyclerView.ViewHolder {

        public LineViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_sheet_line, parent, false));
        }
    }
}
