/*
 * Shows one department in a selectable list, with a radio button or check box, the name, a child
 * arrow and an icon. A tap on the left cover reports a selection change and flips the visible
 * control at once. The right cover appears only when the department has children and asks for the
 * next level. bind must run before the first tap because it sets the single or multiple mode that
 * the left-cover handler reads. It also resets every view, so a recycled row carries no earlier
 * state.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.adapter.NewSelectDepartAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class NewSelectDepartViewHolder extends RecyclerView.ViewHolder {
    RadioButton mRbSingle;
    CheckBox mCbMultiple;
    TextView mTvDepartName;
    ImageView mIvHasChild;
    View mViewLeftCover;
    View mViewRightCover;
    View mDivider;
    ImageView mIvDepartment;

    /**
     * Set in bind and read by the left-cover click handler to choose which of the two controls to
     * flip.
     */
    private boolean mIsMultiple;

    public NewSelectDepartViewHolder(ViewGroup parent, final NewSelectDepartAdapter.OnDepartClickListener onDepartClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_select_department, parent, false));
        ButterKnife.bind(this, itemView);
        // With a null listener a tap does nothing, not even the visual toggle. Otherwise the
        // listener is told first, then the visible control is flipped locally, so the row shows
        // the tap without waiting for a rebind.
        RxViewUtil.clicks(mViewLeftCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onDepartClickListener != null) {
                    onDepartClickListener.onSelectChange(getLayoutPosition());
                    if (mIsMultiple) {
                        mCbMultiple.setChecked(!mCbMultiple.isChecked());
                    } else {
                        mRbSingle.setChecked(!mRbSingle.isChecked());
                    }
                }
            }
        });
        RxViewUtil.clicks(mViewRightCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onDepartClickListener != null) {
                    onDepartClickListener.onNextLevelClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Both controls receive isSelected, so switching between single and multiple mode on a
     * recycled row leaves them in step even though only one is visible.
     */
    public void bind(SelectDepartment selectDepartment, boolean isMulitipleSelect, String companyId, boolean isTreeSelectMode) {
        mIsMultiple = isMulitipleSelect;
        mRbSingle.setVisibility(isMulitipleSelect ? View.GONE : View.VISIBLE);
        mCbMultiple.setVisibility(isMulitipleSelect ? View.VISIBLE : View.GONE);
        mRbSingle.setChecked(selectDepartment.isSelected);
        mCbMultiple.setChecked(selectDepartment.isSelected);
        mTvDepartName.setText(selectDepartment.departmentName);
        // The arrow and the right cover use the same test. A null or empty child list hides both,
        // so onNextLevelClick cannot fire for that row. For example, 0 children gives GONE and 3
        // children gives VISIBLE.
        mIvHasChild.setVisibility(selectDepartment.mChildDeparts != null && selectDepartment.mChildDeparts.size() > 0 ? View.VISIBLE : View.GONE);
        mViewRightCover.setVisibility(selectDepartment.mChildDeparts != null && selectDepartment.mChildDeparts.size() > 0 ? View.VISIBLE : View.GONE);
        try {
            // A row whose id equals a non-empty companyId gets ic_all_group_department. Every
            // other row, including every row when companyId is empty, gets
            // ic_select_department_new, which is also what the catch falls back to.
            if (!TextUtils.isEmpty(companyId) && companyId.equals(selectDepartment.departmentId)) {
                mIvDepartment.setImageResource(R.drawable.ic_all_group_department);
            } else {
                mIvDepartment.setImageResource(R.drawable.ic_select_department_new);
            }
        } catch (Exception e) {
            mIvDepartment.setImageResource(R.drawable.ic_select_department_new);
            e.printStackTrace();
        }

        try {
            // A null parent id hides the divider, so a recycled row never keeps its old
            // visibility.
            mDivider.setVisibility("user-departments".equals(selectDepartment.mParentDepartmentId) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The left cover holds the select click handler, so it takes the same enabled state as the
        // two controls it toggles.
        mCbMultiple.setEnabled(selectDepartment.enabled);
        mRbSingle.setEnabled(selectDepartment.enabled);
        mViewLeftCover.setEnabled(selectDepartment.enabled);
    }
}
