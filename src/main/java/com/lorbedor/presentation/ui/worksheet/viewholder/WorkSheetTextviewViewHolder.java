/*
 * Single-line worksheet label whose text is picked from string resources by a numeric type code.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class WorkSheetTextviewViewHolder extends RecyclerView.ViewHolder {

    public TextView mTv;

    public WorkSheetTextviewViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_textview, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Codes 2 to 5 each select one string. Any other code leaves the text as it was, so a recycled
     * holder keeps its previous label.
     */
    public void bind(int type) {
        switch (type) {
            case 3:
                mTv.setText(R.string.member);
                break;
            case 4:
                mTv.setText(R.string.member_from_apk);
                break;
            case 5:
                mTv.setText(R.string.member_from_apk_bottom_tips);
                break;
            case 2:
                mTv.setText(R.string.approval_into_work_sheet_member);
                break;
        }
    }

    /**
     * Callback with one method for an edit-permission click; nothing in this holder calls it.
     */
    public interface OnClickActionListener {
        void onEditPermissionClick();
    }

}
