/*
 * Shows one option of a choice control as a RecyclerView row: its text, a background tinted with
 * the option's colour, and a radio button or checkbox when the options are laid out for picking.
 * The constructor inflates the row, binds its views and turns a tap on the row into a toggle of
 * whichever box is visible. bind restyles every part of the reused row from the given option and
 * flags. It then attaches fresh checked-change listeners that pass each change to the
 * OnNormalOtherClickListener with the option's key. Rows with neither box visible react to taps
 * with nothing.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetOptionValueViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;

    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    @BindView(R.id.rb_check)
    RadioButton mRbCheck;

    @BindView(R.id.cb_check)
    CheckBox mCbCheck;

    /**
     * May be null; the checked-change listeners test for null before calling it.
     */
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener;

    /**
     * Fixed at construction and sent as the first argument of every onOptionCheckChanged call,
     * next to this row's own layout position.
     */
    private final int mOutControlPostion;

    public WorkSheetOptionValueViewHolder(ViewGroup parent,
                                          WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener,
                                          int outControlPostion) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_option, parent, false));
        ButterKnife.bind(this, itemView);

        this.onNormalOtherClickListener = onNormalOtherClickListener;
        mOutControlPostion = outControlPostion;

        // The checkbox is tried first; a toggle fires the listener attached in bind, so a row tap
        // reports the same way as a tap on the box. setChecked is used for the radio button too,
        // so a tap on a checked radio row unchecks it.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mCbCheck.getVisibility() == View.VISIBLE) {
                            mCbCheck.setChecked(!mCbCheck.isChecked());
                        }else if (mRbCheck.getVisibility() == View.VISIBLE) {
                            mRbCheck.setChecked(!mRbCheck.isChecked());
                        }
                    }
                });
    }

    /**
     * Every visual property is set on each call because the row is recycled. isSelectControl
     * decides whether the option colour is used, isTable picks the compact height, IsCreate with a
     * non-null control decides whether a box is shown, and hasEditPremission enables or disables
     * taps.
     */
    public void bind(SelectOptionValue selectOptionValue, boolean isSelectControl, boolean isTable, WorksheetTemplateControl customControl, boolean IsCreate, boolean hasEditPremission){
        mTvValue.setText(selectOptionValue.mValue);
        // Only a select control whose option has a non-empty mColor is tinted; every other case
        // uses bg_option_no_color with text_main text.
        if(isSelectControl){
            if(!TextUtils.isEmpty(selectOptionValue.mColor)){
                // Color.parseColor throws on a string it cannot parse; the row then gets the
                // no-colour background, while the text color below is still chosen from the same
                // string.
                try {
                    ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(selectOptionValue.mColor));
                } catch (Exception e) {
                    e.printStackTrace();
                    ImageUtil.changeDrawableColor(mRlBg.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
                }
                // White text is used on backgrounds that WorkSheetControlUtils does not judge
                // light, and text_main on light ones.
                boolean isLight = WorkSheetControlUtils.isLightColor(selectOptionValue.mColor);
                if(isLight){
                    mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
                }else {
                    mTvValue.setTextColor(ResUtil.getColorRes(R.color.white));
                }

            }else {
                mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
            }

        }else {
            mTvValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), ResUtil.getColorRes(R.color.bg_option_no_color));
        }

        // The cast requires mRlBg's parent to give it margin layout params. In a table the row is
        // fixed at 24dp with no text padding; otherwise it wraps its content with 6dp above and
        // below the text.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRlBg.getLayoutParams();
        if(isTable){
            marginLayoutParams.height = DisplayUtil.dp2Px(24);
            mTvValue.setPadding(0,0,0,0);
        }else {
            marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mTvValue.setPadding(0, DisplayUtil.dp2Px(6), 0, DisplayUtil.dp2Px(6));
        }
        // The params are set back on the view so the height change takes effect.
        mRlBg.setLayoutParams(marginLayoutParams);

        // A box is shown only while creating, for a non-null control that isControlPingPu accepts.
        // Otherwise the text is capped at 3 lines and both boxes are hidden.
        if(IsCreate && customControl != null && WorkSheetControlUtils.isControlPingPu(customControl)){
            mTvValue.setMaxLines(Integer.MAX_VALUE);
            // type 9 is shown as a single choice with a radio button
            if (customControl.mType == 9){
                mRbCheck.setVisibility(View.VISIBLE);
                mCbCheck.setVisibility(View.GONE);
                // setChecked runs before the new listeners are attached; the listener from this
                // holder's previous bind is cleared first so it reports nothing for this change.
                mRbCheck.setOnCheckedChangeListener(null);
                mRbCheck.setChecked(selectOptionValue.isSelected);
            }else {
                mRbCheck.setVisibility(View.GONE);
                mCbCheck.setVisibility(View.VISIBLE);
                mCbCheck.setOnCheckedChangeListener(null);
                mCbCheck.setChecked(selectOptionValue.isSelected);
            }
        }else {
            mTvValue.setMaxLines(3);
            mRbCheck.setVisibility(View.GONE);
            mCbCheck.setVisibility(View.GONE);
        }

        // With hasEditPremission false, both boxes and the row itself are disabled.
        mRbCheck.setEnabled(hasEditPremission);
        mCbCheck.setEnabled(hasEditPremission);
        itemView.setEnabled(hasEditPremission);

        // Both listeners are replaced on every bind, including for a hidden box. Each captures
        // this call's selectOptionValue, so the key reported is the currently bound option's. The
        // layout position is read when the change happens, not when the listener is attached.
        mRbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(onNormalOtherClickListener != null){
                    onNormalOtherClickListener.onOptionCheckChanged(mOutControlPostion, getLayoutPosition(), isChecked, selectOptionValue.mKey);
                }
            }
        });
        mCbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(onNormalOtherClickListener != null){
                    onNormalOtherClickListener.onOptionCheckChanged(mOutControlPostion, getLayoutPosition(), isChecked, selectOptionValue.mKey);
                }
            }
        });
    }
}
