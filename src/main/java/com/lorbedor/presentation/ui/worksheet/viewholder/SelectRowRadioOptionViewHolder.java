/*
 * Shows one option of a worksheet select control as a list row, drawn either as a radio button or
 * as a check box, with its label and an optional colored background. The constructor inflates the
 * row, binds the views through ButterKnife and forwards each click to the listener with the row
 * position. bind fills the row from a TaskProjectOption and records which widget style is active,
 * and the click handler reads that choice later.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class SelectRowRadioOptionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rb_checked)
    RadioButton mRbChecked;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.cb_checked)
    CheckBox mCbChecked;
    /**
     * Set by bind and read by the click handler, so a click toggles the check box only after bind
     * has run with isCheckBox true.
     */
    private boolean mIsCheckBox;

    public SelectRowRadioOptionViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // The row is inflated with parent for layout params but not attached (false), because
        // RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_row_radio_option, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // The listener is told about the click before the check box flips, so it sees
                    // the state from before this click. With a null listener nothing happens, not
                    // even the toggle.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    if (mIsCheckBox) {
                        mCbChecked.setChecked(!mCbChecked.isChecked());
                    }
                }
            }
        });
    }

    /**
     * Shows exactly one of the two widgets and sets its checked state from option.isSelected. With
     * showColor true and a non-empty option.color, the background takes that color, and the text
     * is text_main on a light color and white otherwise. In every other case the text and
     * background use the default colors. Every path sets both the text color and the background,
     * so a reused row never keeps the previous option's colors.
     */
    public void bind(TaskProjectOption option, boolean showColor, boolean isCheckBox) {
        this.mIsCheckBox = isCheckBox;
        mTvValue.setText(option.value);
        if (isCheckBox) {
            mRbChecked.setVisibility(View.GONE);
            mCbChecked.setVisibility(View.VISIBLE);
            mCbChecked.setChecked(option.isSelected);
        } else {
            mRbChecked.setVisibility(View.VISIBLE);
            mCbChecked.setVisibility(View.GONE);
            mRbChecked.setChecked(option.isSelected);
        }
        if (showColor) {
            if (!TextUtils.isEmpty(option.color)) {
                if (WorkSheetControlUtils.isLightColor(option.color)) {
                    mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
                } else {
                    mTvValue.setTextColor(ResUtil.getColorRes(R.color.white));
                }
                // option.color must be in a form Color.parseColor accepts, such as #RRGGBB or
                // #AARRGGBB.
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(option.color));
            } else {
                mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
            }
        } else {
            mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
        }
    }

}
