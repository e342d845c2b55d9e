/*
 * Shows one project role as a list row with its organize name. The constructor inflates
 * item_worksheet_depart_list, binds the text view and forwards long presses on the row to an
 * optional listener. bind only sets the text.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetProjectRoleListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_depart_name)
    TextView mTvDepartName;


    public WorkSheetProjectRoleListViewHolder(ViewGroup parent, OnRecyclerItemLongClickListener itemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_depart_list, parent, false));
        ButterKnife.bind(this, itemView);

        // The position is read at the moment of the long press, so it stays correct after the row
        // is recycled or moved. A null listener makes long presses do nothing.
        RxViewUtil.longClicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(itemLongClickListener != null){
                            itemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }


    public void bind(ProjectRole selectDepartment){
        mTvDepartName.setText(selectDepartment.mOrganizeName);
    }
}
