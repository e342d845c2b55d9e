/*
 * Shows one schedule category row with a colour swatch, a name and a switch that selects the
 * category. bind copies the view model into the views. Switch changes are written back into that
 * same view model before the adapter's listener is told which row changed.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.cooperation.adapter.SetScheduleCategoryAdapter;

public class SetScheduleCategoryViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_category_color)
    ImageView mIvCategoryColor;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.sw_checked)
    SwitchButton mSwChecked;

    private final SetScheduleCategoryAdapter.OnCategoryCheckChangeListener mOnCategoryCheckChangeListener;

    /**
     * The listener may be null; it is used only from the switch callback in bind, which checks it
     * first.
     */
    public SetScheduleCategoryViewHolder(ViewGroup parent, SetScheduleCategoryAdapter.OnCategoryCheckChangeListener onCategoryCheckChangeListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_schedule_card_category, parent, false));
        ButterKnife.bind(this, itemView);
        this.mOnCategoryCheckChangeListener = onCategoryCheckChangeListener;
    }

    public void bind(final ScheduleCategoryVM scheduleCategoryVM) {
        // The swatch is the drawable resource that ScheduleBiz maps from the category's color
        // value.
        mIvCategoryColor.setImageResource(ScheduleBiz.getColorDrawableRes((scheduleCategoryVM.getData()).color));
        // Categories with id "2" and "1" show a fixed localized name instead of categoryName,
        // while any other id shows categoryName as stored. categoryId must not be null, since
        // equals is called on it.
        if ((scheduleCategoryVM.getData()).categoryId.equals("2")) {
            mTvName.setText(R.string.schedule_task);
        } else if ((scheduleCategoryVM.getData()).categoryId.equals("1")) {
            mTvName.setText(R.string.schedule_work);
        } else {
            mTvName.setText((scheduleCategoryVM.getData()).categoryName);
        }
        // The old listener is removed and the checked state is set before the new listener is
        // attached, so binding does not change any view model through it.
        mSwChecked.setOnCheckedChangeListener(null);
        mSwChecked.setChecked(scheduleCategoryVM.isSelected());
        mSwChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The view model is updated before the listener runs, so the listener already sees
                // the new selection.
                scheduleCategoryVM.setSelected(isChecked);
                if (mOnCategoryCheckChangeListener != null) {
                    // The position is read when the switch is toggled, from the holder's current
                    // layout position.
                    mOnCategoryCheckChangeListener.onCheckChange(getLayoutPosition());
                }
            }
        });
    }
}
