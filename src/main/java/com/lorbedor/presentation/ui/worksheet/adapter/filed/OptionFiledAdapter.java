/*
 * Shows a list of TaskProjectOption entries in a RecyclerView, one row per option with its value
 * and delete, check and color controls. Clicks on those controls go to a single ItemClickListener,
 * along with the row position and holder. Options marked isSelected get view type 1, and holders
 * built for that type show a default-value label with a check icon; other rows show an empty
 * check. setShowColor switches the color area for every row and rebinds all of them, tinting each
 * row from its option's color string.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.ArrayList;

import rx.functions.Action1;

public class OptionFiledAdapter extends BaseRecyclerViewAdapter<OptionFiledAdapter.ViewHolder> {

    /**
     * Kept as the caller passed it, not copied, so changes made through this reference appear only
     * after a notify call.
     */
    public ArrayList<TaskProjectOption> mOptions;
    public Context mContext;
    private LayoutInflater mInflater;
    private OptionFiledAdapter.ItemClickListener mItemClickListener;
    /**
     * False until setShowColor is called; onBindViewHolder reads it to decide whether the color
     * area is shown.
     */
    private boolean mShowColor;
    private final int mType;

    /**
     * Rebinds every row, since the color area's visibility is only set in onBindViewHolder.
     */
    public void setShowColor(boolean showColor) {
        mShowColor = showColor;
        notifyDataSetChanged();
    }

    public OptionFiledAdapter(ArrayList<TaskProjectOption> options, Context context, int type) {
        mOptions = options;
        mContext = context;
        mType = type;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public OptionFiledAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The select flag is fixed when the holder is built. A row whose option changes isSelected
        // therefore gets a different view type and a freshly built holder, not a relabeled one.
        if (viewType == 1) {
            return new OptionFiledAdapter.ViewHolder(mInflater.inflate(R.layout.item_worksheet_filed_option, parent, false), true);
        }
        return new OptionFiledAdapter.ViewHolder(mInflater.inflate(R.layout.item_worksheet_filed_option, parent, false), false);
    }

    @Override
    public void onBindViewHolder(final OptionFiledAdapter.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final TaskProjectOption option = mOptions.get(position);
        holder.mTvValue.setText(option.value);
        // A click subscription is added on every bind. The delete click reports the position
        // captured at bind time, while the other three read getLayoutPosition when the click
        // happens.
        RxViewUtil.clicks(holder.mImageDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mItemClickListener != null) {
                    mItemClickListener.deletedClick(position, holder);
                }
            }
        });
        RxViewUtil.clicks(holder.mTvValue).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mItemClickListener != null) {
                    mItemClickListener.textClick(holder.getLayoutPosition(), holder);
                }
            }
        });
        RxViewUtil.clicks(holder.mTvCheck).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mItemClickListener != null) {
                    mItemClickListener.checkClick(holder.getLayoutPosition(), holder);
                }
            }
        });
        RxViewUtil.clicks(holder.mRlColor).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mItemClickListener != null) {
                    mItemClickListener.changeColor(holder.getLayoutPosition(), holder);
                }
            }
        });
        // In color mode the single-choice swatch is shown and the multiple-choice icon is hidden.
        if (mShowColor) {
            holder.mRlColor.setVisibility(View.VISIBLE);
            holder.mRlSingleChoiceColor.setVisibility(View.VISIBLE);
            holder.mIvMultipleChoice.setVisibility(View.GONE);
            // Color.parseColor throws on a null or malformed color string; the tint is then
            // transparent, so the row never keeps the previous item's color.
            int color = Color.TRANSPARENT;
            try {
                color = Color.parseColor(option.color);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Tints the existing background drawable of mIvBgColor in place; any failure is
                // logged and the row keeps its current tint.
                ImageUtil.changeDrawableColor(holder.mIvBgColor.getBackground(), color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Only mRlColor is hidden here, so mRlSingleChoiceColor and mIvMultipleChoice keep
            // whatever visibility they last had.
            holder.mRlColor.setVisibility(View.GONE);
        }
    }

    public void setItemClickListener(OptionFiledAdapter.ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null option list counts as empty, so getItemViewType is never asked for a position.
        return mOptions != null ? mOptions.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        final TaskProjectOption option = mOptions.get(position);
        // Example: an option with isSelected true maps to 1, and onCreateViewHolder then builds
        // its holder with select true.
        return option.isSelected ? 1 : 0;
    }

    /**
     * Fields are package-private so the binder in this package can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvValue;
        DrawableBoundsTextView mTvCheck;
        ImageView mImageDelete;
        ImageView mIvBgColor;
        ImageView mIvControlType;
        RelativeLayout mRlSingleChoiceColor;
        ImageView mIvMultipleChoice;
        RelativeLayout mRlColor;

        public ViewHolder(View itemView, boolean select) {
            super(itemView);
            // Must come first, because mTvCheck stays null until the binder fills it.
            ButterKnife.bind(this, itemView);
            if (select) {
                mTvCheck.setText(itemView.getContext().getString(R.string.default_value));
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_choose_svg);
                // setCompoundDrawables uses the drawable's existing bounds rather than its
                // intrinsic size, and places the icon on the right side only.
                mTvCheck.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Recycled views of this type still get explicit empty text and no icon here.
                mTvCheck.setText("");
                mTvCheck.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Each callback receives the row position and its holder.
     */
    public interface ItemClickListener {
        void textClick(int position, ViewHolder holder);

        void deletedClick(int position, ViewHolder holder);

        void checkClick(int position, ViewHolder holder);

        void changeColor(int position, ViewHolder holder);
    }
}
