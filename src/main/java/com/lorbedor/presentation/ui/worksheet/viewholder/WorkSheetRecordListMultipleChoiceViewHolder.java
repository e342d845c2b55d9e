/*
 * Displays one worksheet option as a coloured chip in a RecyclerView row. The constructor inflates
 * the row and binds mTvOption through ButterKnife. bind then sets the option text and tints the
 * background with either the option's own colour or the neutral no-colour shade, choosing a text
 * colour that stays readable on it.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

public class WorkSheetRecordListMultipleChoiceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_option)
    TextView mTvOption;

    public WorkSheetRecordListMultipleChoiceViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_itemlist_single_choice, parent, false));
        // This must run after super() so that itemView exists; until then mTvOption is null and
        // bind would fail.
        ButterKnife.bind(this, itemView);
    }

    public void bind(TaskProjectOption control, boolean isColorOption) {
        mTvOption.setText(control.value);
        try {
            // The option colour is used only when colour options are on and the value contains
            // '#'. Any parse or tint failure is caught below, and the chip then gets the
            // no-colour styling.
            if (isColorOption && !TextUtils.isEmpty(control.color) && control.color.contains("#")) {
                ImageUtil.changeDrawableColor(mTvOption.getBackground(), Color.parseColor(control.color));
                // Text colour follows the background: text_main when isLightColor reports the
                // colour as light, white otherwise.
                if (WorkSheetControlUtils.isLightColor(control.color)) {
                    mTvOption.setTextColor(ResUtil.getColorRes(R.color.text_main));
                } else {
                    mTvOption.setTextColor(ResUtil.getColorRes(R.color.white));
                }
            } else {
                mTvOption.setTextColor(ResUtil.getColorRes(R.color.text_main));
                ImageUtil.changeDrawableColor(mTvOption.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
            }
        } catch (Exception e) {
            // The fallback repeats the else branch, so a value like "#zz" that parseColor rejects
            // still leaves the chip with consistent styling.
            e.printStackTrace();
            mTvOption.setTextColor(ResUtil.getColorRes(R.color.text_main));
            ImageUtil.changeDrawableColor(mTvOption.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
        }
    }
}
